package app.map.layers;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import app.map2.PinMarkerStyleBuilder;

import com.rallevia.core.MapPos;
import com.rallevia.layers.ClusterElementBuilder;
import com.rallevia.vectorelements.Marker;
import com.rallevia.vectorelements.VectorElement;
import com.rallevia.vectorelements.VectorElementVector;
import com.renmebex.app.manager.worldfleetii.R;

/**
 * Draws the vehicle clusters: a single vehicle keeps its own marker style, a group shows the
 * cluster image with the number of vehicles in it.
 */
public final class ClusterStyleBuilder extends ClusterElementBuilder {
    public final Resources resources;
    public final Bitmap bitmap;

    public ClusterStyleBuilder(Context context) {
        resources = context.getResources();
        bitmap = BitmapFactory.decodeResource(resources, R.drawable.ic_vehicle_marker);
    }

    @Override
    public VectorElement buildClusterElement(MapPos mapPos, VectorElementVector elements) {
        if (elements.size() == 1) {
            return new Marker(mapPos, ((Marker) elements.get(0)).getStyle());
        }
        return new Marker(mapPos, new PinMarkerStyleBuilder(resources, bitmap, elements.size()).buildStyle());
    }
}
