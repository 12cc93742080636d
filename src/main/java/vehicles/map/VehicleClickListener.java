package vehicles.map;

import app.state.DeferredAction;

import com.rallevia.core.MapPos;
import com.rallevia.core.VariantType;
import com.rallevia.layers.VectorElementEventListener;
import com.rallevia.ui.VectorElementClickInfo;
import com.rallevia.vectorelements.VectorElement;
import com.renmebex.app.manager.ui.vehicles_map.VehiclesMapActivity;
import com.renmebex.app.manager.views.map_view.VehiclesMapView;

import threads.MainThread;

public final class VehicleClickListener extends VectorElementEventListener {
    public final VehiclesMapActivity activity;

    public VehicleClickListener(VehiclesMapActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final boolean onVectorElementClicked(VectorElementClickInfo vectorElementClickInfo) {
        MapPos pos = null;
        VectorElement vectorElement;
        // A null click info gives no element and no position, so it falls through to the zoom
        // branch.
        if (vectorElementClickInfo != null) {
            vectorElement = vectorElementClickInfo.getVectorElement();
        } else {
            vectorElement = null;
        }
        VehiclesMapActivity activity = this.activity;
        // Vehicle markers carry a string "click_vehicle" entry in their metadata
        if (vectorElement != null && vectorElement.getMetaDataElement("click_vehicle").getType()
                == VariantType.VARIANT_TYPE_STRING) {
            MainThread.runOnMain(new DeferredAction(activity, 1, vectorElement));
        } else {
            VehiclesMapView vehiclesMapView = activity.getMap();
            if (vectorElementClickInfo != null) {
                pos = vectorElementClickInfo.getClickPos();
            }
            if (pos != null) {
                // With a known click position the map centres there at zoom 15, so the step below
                // leaves it at 17; without one, a zoom of 10 simply becomes 12.
                vehiclesMapView.setFocusPos(pos, 0.0F);
                vehiclesMapView.setZoom(15.0F);
            }
            vehiclesMapView.setZoom(vehiclesMapView.getZoom() + 2.0F);
        }
        return super.onVectorElementClicked(vectorElementClickInfo);
    }
}
