package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

/**
 * Only stores the row, icon and title it is given; getRoot returns the row, so callers do all
 * inflation.
 */
public final class ImageTextRowBinding implements ViewBinding {
    public final LinearLayoutCompat root;
    public final ImageView icon;
    public final MaterialTextView title;

    public ImageTextRowBinding(LinearLayoutCompat root, ImageView icon, MaterialTextView title) {
        this.root = root;
        this.icon = icon;
        this.title = title;
    }

    @Override public View getRoot() { return root; }
}
