/*
 * Map text element that places a region's name at the centre of its polygon's geometry. It is
 * styled by buildStyle with a fixed font size, no stroke, DPI scaling, a colour resource and
 * camera-facing billboard orientation.
 */
package regions;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.rallevia.graphics.Color;
import com.rallevia.styles.BillboardOrientation;
import com.rallevia.styles.TextStyle;
import com.rallevia.styles.TextStyleBuilder;
import com.rallevia.vectorelements.Text;
import com.renmebex.app.manager.worldfleetii.R;

/**
 * Name of a region, written at the centre of its outline and kept facing the camera.
 */
public final class RegionLabel extends Text {
    public RegionLabel(Context context, RegionPolygon polygon, String name) {
        // buildStyle must be static because it runs inside the super constructor call, before the
        // instance exists.
        super(polygon.getGeometry().getCenterPos(), buildStyle(context), name);
    }

    private static TextStyle buildStyle(Context context) {
        TextStyleBuilder builder = new TextStyleBuilder();
        builder.setFontSize(14.0f);
        builder.setStrokeWidth(0.0f);
        builder.setScaleWithDPI(true);
        builder.setColor(new Color(ContextCompat.getColor(context, R.color.region_name_color)));
        builder.setOrientationMode(BillboardOrientation.BILLBOARD_ORIENTATION_FACE_CAMERA);
        return builder.buildStyle();
    }
}
