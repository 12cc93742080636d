/*
 * Marker style builders for map pins, with three ways to build one. A single pin can come from a
 * drawable resource or from a cluster builder's bitmap. A numbered pin can be built from a given
 * bitmap, which is tinted by its count, labelled with that count and ranked by it. Each
 * constructor sets size 40 before its other settings.
 */
package app.map2;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.annotation.NonNull;

import com.rallevia.graphics.Color;
import com.rallevia.styles.BillboardOrientation;
import com.rallevia.styles.MarkerStyleBuilder;
import com.rallevia.utils.BitmapUtils;
import com.renmebex.app.manager.worldfleetii.R;

import app.map.layers.PinAnimationStyleBuilder;
import app.map.layers.ClusterStyleBuilder;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

public final class PinMarkerStyleBuilder extends MarkerStyleBuilder {
    public PinMarkerStyleBuilder(@NonNull Context context) {
        super();
        setSize(40.0f);
        setClickSize(40.0f);
        setColor(new Color((short) 255, (short) 255, (short) 255, (short) 255));

        // The pin drawable is decoded again on each construction and converted into the map
        // library's bitmap type.
        Bitmap pinIcon = BitmapFactory.decodeResource(context.getResources(), R.drawable.location_map);
        setBitmap(BitmapUtils.createBitmapFromAndroidBitmap(pinIcon));
        setAnimationStyle(new PinAnimationStyleBuilder().buildStyle());
        setOrientationMode(BillboardOrientation.BILLBOARD_ORIENTATION_FACE_CAMERA);
        setAnchorPoint(0.2f, 0.2f);
    }

    /**
     * Only the size and bitmap are set here, so click size, color, animation, orientation and
     * anchor keep the builder defaults.
     */
    public PinMarkerStyleBuilder(@NonNull ClusterStyleBuilder clusterBuilder) {
        super();
        setSize(40.0f);
        setBitmap(BitmapUtils.createBitmapFromAndroidBitmap(clusterBuilder.bitmap));
    }

    public PinMarkerStyleBuilder(@NonNull Resources resources, @NonNull Bitmap bitmap, long id) {
        super();
        setSize(40.0f);
        // The count doubles as placement priority after it is cast to int.
        setPlacementPriority((int) id);
        // The pin is tinted by the count (1-5, 6-15, other) and the count is drawn on a copy of it.
        Bitmap composed = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(composed);
        Paint tint = new Paint();
        // For example, a count of 3 picks #f78a1f, 10 picks #cf7319, and 0 or 20 picks #ab5f14.
        // SRC_IN keeps the bitmap's alpha and replaces its colour.
        tint.setColorFilter(new PorterDuffColorFilter(android.graphics.Color.parseColor(1 <= id && id < 6 ? "#f78a1f" : 6 <= id && id < 16 ? "#cf7319" : "#ab5f14"), PorterDuff.Mode.SRC_IN));
        // The copy is drawn onto itself through the tint paint, so every opaque pixel is
        // recoloured in place.
        canvas.drawBitmap(composed, 0.0f, 0.0f, tint);
        Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
        text.setColor(android.graphics.Color.WHITE);
        // The text size is 12 times the display density, for example 36 px at density 3.0.
        text.setTextSize(12 * resources.getDisplayMetrics().density);
        // The text starts 5 px left of the centre, with its baseline 5 px below it. For a 60x60
        // bitmap it is drawn at (25, 35).
        canvas.drawText(String.valueOf(id), (bitmap.getWidth() / 2) - 5, (bitmap.getHeight() / 2) + 5, text);
        setBitmap(BitmapUtils.createBitmapFromAndroidBitmap(composed));
    }
}
