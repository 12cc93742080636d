package vehicles.map;

import androidx.lifecycle.Observer;
import androidx.lifecycle.z_2;

import app.vehicle.state.VehicleViewModel;

import com.renmebex.app.manager.ui.vehicles_map.VehiclesMapActivity;

import vehiclesmap.VehicleStateListener;

/**
 * Follows the selected vehicle on the map: its readings go to the control panel, and its data
 * and trace are polled while it stays selected.
 */
public final class MapStateListener implements VehicleStateListener {
    public final VehiclesMapActivity activity;

    public MapStateListener(VehiclesMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void updateVehicle(VehicleViewModel selection) {
        Observer<Object> infoObserver = info -> new VehiclesMapHandler(activity, 2).invoke(info);
        ((z_2) selection.lastPosition.getValue()).e(activity, infoObserver);
        selection.dataReady = true;
        selection.traceReady = true;
        selection.requestData();
        selection.requestTrace(false);
    }

    @Override
    public void onValueAdded(Object value) {
        if (value != null) {
            updateVehicle((VehicleViewModel) value);
        }
    }

    @Override
    public void onValueRemoved(Object value) {
        if (value != null) {
            ((VehicleViewModel) value).dispose(activity);
        }
    }
}
