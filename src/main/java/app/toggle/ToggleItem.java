/*
 * Data for one toggle: a non-zero id, an icon, a label, and a checked flag that can change.
 */
package app.toggle;

import android.graphics.drawable.Drawable;

final public class ToggleItem {
    public final int id;
    public final Drawable icon;
    public final CharSequence text;

    /**
     * This is the only mutable field, and it starts false.
     */
    public boolean checked;

    public ToggleItem(int id, Drawable icon, CharSequence text) {
        this.id = id;
        this.icon = icon;
        this.text = text;

        // ToggleView uses this id as its view id, so zero is rejected.
        if (id == 0)
            throw new IllegalArgumentException("Toggle must have a non-zero id");
    }
}
