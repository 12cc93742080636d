package listeners;

import app.listener.VehicleListener;

import com.renmebex.app.manager.models.VehicleModel;

import java.util.ArrayList;

import com.renmebex.app.manager.ui.vehicles_map.VehiclesMapActivity;

import vehicles.map.VehiclesMapHandler;

/**
 * Passes each new vehicle list to the map screen: each vehicle gets its marker, and the list is
 * kept for fitting the map to it.
 */
public final class RouteListener implements VehicleListener {
    public final VehiclesMapActivity activity;

    public RouteListener(VehiclesMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onValueAdded(Object value) {
        for (Object vehicle : (ArrayList) value) {
            activity.getMap().updateVehicleMarker((VehicleModel) vehicle);
        }
        new VehiclesMapHandler(activity, 1).invoke(value);
    }

    @Override
    public void onValueRemoved(Object value) {
    }
}
