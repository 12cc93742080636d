// Stand-in name: androidx.viewbinding.ViewBindings.findChildViewById (y).
package kc;

import android.view.View;

import androidx.viewbinding.ViewBindings;

public final class v_2 {
    public static <T extends View> T y(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
