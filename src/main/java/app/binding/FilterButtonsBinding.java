/*
 * Keeps a row layout and its two filter buttons, all supplied by the caller, so code can reach the
 * buttons directly; getRoot hands back the row as the root view.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class FilterButtonsBinding implements ViewBinding {
    public final LinearLayoutCompat root;
    public final MaterialButton firstButton;
    public final MaterialButton secondButton;

    public FilterButtonsBinding(LinearLayoutCompat root, MaterialButton firstButton, MaterialButton secondButton) {
        this.root = root;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
    }

    @Override public View getRoot() { return root; }
}
