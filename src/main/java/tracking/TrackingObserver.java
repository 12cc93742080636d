package tracking;

import android.location.Location;

import androidx.lifecycle.Observer;

import com.renmebex.app.manager.ui.vehicles_map.VehiclesMapActivity;

import vehicles.VehicleLayer;

/**
 * Follows the phone's location for the vehicles map: each fix moves the "me" marker. A null fix
 * (an empty batch) leaves it where it is.
 */
public final class TrackingObserver implements Observer<Location> {
    public final int kind;
    public final VehiclesMapActivity activity;

    public TrackingObserver(int kind, VehiclesMapActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onChanged(Location location) {
        VehicleLayer layer = activity.getMap().vehicleLayer;
        if (location != null && layer != null) {
            layer.setLocation(location);
        }
    }
}
