package app.vehicle.selection;

import com.renmebex.app.manager.models.VehicleModel;

/**
 * Told when a vehicle is picked from the search results.
 */
public interface VehicleSelectionListener {
    void onVehicleSelected(VehicleModel vehicle);
}
