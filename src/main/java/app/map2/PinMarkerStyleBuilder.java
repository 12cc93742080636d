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

import app.tasks.CompositeCallback;

/**
 * Marker styles for map pins, in three variants.
 */
public final class PinMarkerStyleBuilder extends MarkerStyleBuilder {
    public PinMarkerStyleBuilder(@NonNull Context context) {
        super();
        // Full pin style: 40-unit size and click area, opaque white color, pin image, animation,
        // facing the camera.
        setSize(40.0f);
        setClickSize(40.0f);
        setColor(new Color((short) 255, (short) 255, (short) 255, (short) 255));

        Bitmap pinIcon = BitmapFactory.decodeResource(context.getResources(), R.drawable.location_map);
        setBitmap(BitmapUtils.createBitmapFromAndroidBitmap(pinIcon));
        setAnimationStyle(new PinAnimationStyleBuilder().buildStyle());
        setOrientationMode(BillboardOrientation.BILLBOARD_ORIENTATION_FACE_CAMERA);
        // Anchor is offset from the image centre, toward one corner.
        setAnchorPoint(0.2f, 0.2f);
    }

    /**
     * Cluster variant: only size and the cluster's bitmap are set, so all other options keep
     * builder defaults.
     */
    public PinMarkerStyleBuilder(@NonNull ClusterStyleBuilder clusterBuilder) {
        super();
        setSize(40.0f);
        setBitmap(BitmapUtils.createBitmapFromAndroidBitmap(clusterBuilder.bitmap));
    }

    public PinMarkerStyleBuilder(@NonNull Resources resources, @NonNull Bitmap bitmap, long id) {
        super();
        setSize(40.0f);
        // The long id is cast to int, so ids beyond int range lose their high bits.
        setPlacementPriority((int) id);
        final CompositeCallback callback = new CompositeCallback(
                resources,
                bitmap,
                id
        );
        // The composed image is read from the callback's target, which must be a Bitmap.
        setBitmap(BitmapUtils.createBitmapFromAndroidBitmap((Bitmap) callback.target));
    }
}
