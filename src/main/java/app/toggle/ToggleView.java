/*
 * Builds the view for one toggle item in one of two ways. If a layout is given, it is inflated and
 * its standard text and icon children are looked up. Otherwise an icon view and a text view are
 * created in code, with density-based padding. Then the item is attached as a tag, its label and
 * icon are applied, and the theme's selectable background is set as the foreground.
 */
package app.toggle;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import com.renmebex.app.manager.worldfleetii.R;

import display.ViewFinder;

public final class ToggleView extends FrameLayout {
    public final TextView title;
    public final ImageView iconView;

    public ToggleView(@NonNull Context context, @NonNull ToggleItem item, @LayoutRes Integer layout) {
        super(context);

        // The view id equals the item id, which ToggleItem keeps non-zero.
        setId(item.id);
        if (layout != null) {
            inflate(context, layout, this);

            // An inflated layout may lack either child, so the later steps check both for null.
            title = findViewById(android.R.id.text1);
            iconView = findViewById(android.R.id.icon);
        } else {
            title = new TextView(context);
            iconView = new ImageView(context);

            addView(iconView);
            addView(title);

            // The horizontal density is read once and cached, then 8dp is converted to pixels
            if (ViewFinder.xdpi == Float.MIN_VALUE) {
                Resources resources = getContext().getResources();
                ViewFinder.xdpi = resources.getDisplayMetrics().xdpi;
            }
            // For example, an xdpi of 320 gives 320 / 160 * 8 = 16 px of padding on every side.
            int padding = Math.round(ViewFinder.xdpi / 160 * 8f);
            setPadding(padding, padding, padding, padding);
        }
        // The item is stored under R.id.tb_toggle_id, so it can be read back from the view.
        setTag(R.id.tb_toggle_id, item);
        if (title != null)
            title.setText(item.text);
        if (item.icon != null && iconView != null)
            iconView.setImageDrawable(item.icon);

        // The array is recycled right after the one drawable is read from it.
        TypedArray a = getContext().obtainStyledAttributes(
                new int[] { R.attr.selectableItemBackground }
        );
        Drawable selectableItemBackground = a.getDrawable(0);
        a.recycle();
        setForeground(selectableItemBackground);
    }
}
