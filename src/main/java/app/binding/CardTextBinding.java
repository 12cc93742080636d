/*
 * Wraps an already inflated card and its title and subtitle text views; nothing is inflated or
 * looked up here, and getRoot returns the card itself as the binding root.
 */
package app.binding;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

public final class CardTextBinding implements ViewBinding {
    public final CardView root;
    public final MaterialTextView title;
    public final MaterialTextView subtitle;

    public CardTextBinding(CardView root, MaterialTextView title, MaterialTextView subtitle) {
        this.root = root;
        this.title = title;
        this.subtitle = subtitle;
    }

    @Override public View getRoot() { return root; }
}
