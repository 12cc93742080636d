// Stand-in name: androidx.viewbinding.ViewBindings.findChildViewById.
package kc;

import android.view.View;

public final class ViewBindings {
    public static <T extends View> T findChildViewById(View rootView, int id) {
        return androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
    }
}
