/*
 * Builds screen bounds that run from the origin to 95% of the display's pixel width and height.
 */
package app.map2;

import android.util.DisplayMetrics;

import androidx.annotation.NonNull;

import com.rallevia.core.ScreenBounds;
import com.rallevia.core.ScreenPos;

public final class DisplayScreenBounds extends ScreenBounds {
    public DisplayScreenBounds(@NonNull DisplayMetrics metrics) {
        // For example, a 1080x1920 display gives a far corner of (1026, 1824).
        super(new ScreenPos(0, 0), new ScreenPos(metrics.widthPixels * .95f, metrics.heightPixels * .95f));
    }
}
