package listeners;

import app.listener.VehicleListener;

import com.renmebex.app.manager.ui.vehicles_map.VehiclesMapActivity;

import vehicles.map.VehiclesMapHandler;

/**
 * Passes each new vehicle list to the map screen, which draws the vehicles from it.
 */
public final class RouteListener implements VehicleListener {
    public final VehiclesMapActivity activity;

    public RouteListener(VehiclesMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onValueAdded(Object value) {
        new VehiclesMapHandler(activity, 1).invoke(value);
    }

    @Override
    public void onValueRemoved(Object value) {
    }
}
