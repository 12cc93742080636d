/*
 * Holds a row layout together with its button and text label, all handed in ready-made by the
 * caller; getRoot exposes the row so the view-binding contract can attach or display it.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class ButtonTextRowBinding implements ViewBinding {
    public final LinearLayoutCompat root;
    public final MaterialButton button;
    public final MaterialTextView label;

    public ButtonTextRowBinding(LinearLayoutCompat root, MaterialButton button, MaterialTextView label) {
        this.root = root;
        this.button = button;
        this.label = label;
    }

    @Override public View getRoot() { return root; }
}
