package app.map.layers;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import app.ui.marker.VehicleMarkerView;

import com.rallevia.core.Variant;
import com.rallevia.projections.Projection;
import com.rallevia.styles.MarkerStyle;
import com.rallevia.styles.MarkerStyleBuilder;
import com.rallevia.utils.BitmapUtils;
import com.rallevia.vectorelements.Marker;
import com.renmebex.app.manager.models.MarkerModel;

/**
 * A vehicle on the map, drawn from a VehicleMarkerView of its MarkerModel. Its id is the vehicle
 * id, and its "click_vehicle" metadata the id as text, which the map's click handling reads.
 */
public final class VehicleMarker extends Marker {
    public final Context context;
    public final Projection projection;
    public MarkerModel current;

    public VehicleMarker(Context context, Projection projection, MarkerModel model) {
        super(projection.fromWgs84(model.getMapPos()), buildStyle(context, model));
        this.context = context;
        this.projection = projection;
        this.current = model;
        setId(model.getId());
        setMetaDataElement("click_vehicle", new Variant(String.valueOf(model.getId())));
    }

    /**
     * Moves the marker to the model's position and draws it again, so heading, selection, colour
     * and the tooltip setting are read anew.
     */
    public final void update(MarkerModel model) {
        current = model;
        setPos(projection.fromWgs84(model.getMapPos()));
        setStyle(buildStyle(context, model));
    }

    private static MarkerStyle buildStyle(Context context, MarkerModel model) {
        VehicleMarkerView view = new VehicleMarkerView(context, model);
        int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(unspecified, unspecified);
        int width = Math.max(view.getMeasuredWidth(), 1);
        int height = Math.max(view.getMeasuredHeight(), 1);
        view.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        MarkerStyleBuilder builder = new MarkerStyleBuilder();
        builder.setBitmap(BitmapUtils.createBitmapFromAndroidBitmap(bitmap));
        builder.setSize(width / context.getResources().getDisplayMetrics().density);
        return builder.buildStyle();
    }
}
