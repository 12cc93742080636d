package extensions;

import android.view.View;

/**
 * Slides of the map's bottom panels: a panel slides down out of sight by its own height, or back
 * up to its laid-out place.
 */
public final class ContextKt {
    private ContextKt() {
    }

    public static void slide(View view, boolean down) {
        view.animate().translationY(down ? (float) view.getHeight() : 0F);
    }

    /** Shows the whole panel again, wherever it was dragged or slid to. */
    public static void expand(View view) {
        view.animate().translationY(0F);
    }
}
