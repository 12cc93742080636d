package extensions;

import android.view.View;

/**
 * Visibility from a flag: VISIBLE for true, GONE for false.
 */
public final class ViewInteropKt {
    private ViewInteropKt() {
    }

    public static int toVisibility(boolean visible) {
        return visible ? View.VISIBLE : View.GONE;
    }
}
