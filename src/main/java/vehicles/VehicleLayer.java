package vehicles;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.location.Location;

import com.rallevia.core.MapPos;
import com.rallevia.datasources.LocalVectorDataSource;
import com.rallevia.layers.VectorLayer;
import com.rallevia.projections.Projection;
import com.rallevia.styles.MarkerStyleBuilder;
import com.rallevia.utils.BitmapUtils;
import com.rallevia.vectorelements.Marker;
import com.renmebex.app.manager.worldfleetii.R;

/**
 * Layer of the vehicles map that holds the phone's own position: one "me" marker, created at the
 * first location and moved by the later ones.
 */
public final class VehicleLayer extends VectorLayer {
    public final Context context;
    public final Projection projection;
    public Marker marker;

    public VehicleLayer(Context context, Projection projection) {
        super(new LocalVectorDataSource(projection));
        this.context = context;
        this.projection = projection;
    }

    /**
     * Without a projection (a map not yet set up) nothing is drawn.
     */
    public final void setLocation(Location location) {
        if (projection == null) {
            return;
        }
        // MapPos takes longitude first, then latitude.
        MapPos pos = projection.fromWgs84(new MapPos(location.getLongitude(), location.getLatitude()));
        if (marker == null) {
            MarkerStyleBuilder builder = new MarkerStyleBuilder();
            builder.setSize(30.0f);
            builder.setBitmap(BitmapUtils.createBitmapFromAndroidBitmap(
                    BitmapFactory.decodeResource(context.getResources(), R.drawable.person)));
            marker = new Marker(pos, builder.buildStyle());
            ((LocalVectorDataSource) getDataSource()).add(marker);
        } else {
            marker.setPos(pos);
        }
    }
}
