package vehiclesmap;

import app.listener.VehicleListener;
import app.vehicle.state.VehicleViewModel;

/**
 * Follows the selected vehicle for a screen.
 */
public interface VehicleStateListener extends VehicleListener {
    void updateVehicle(VehicleViewModel selection);
}
