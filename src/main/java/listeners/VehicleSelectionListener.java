package listeners;

import app.coroutines.context.Logger;
import app.settings.VehicleSelection;
import app.vehicle.state.VehicleViewModel;

import com.renmebex.app.manager.models.VehicleModel;
import com.renmebex.app.manager.ui.vehicles_map.VehiclesMapActivity;

/**
 * A vehicle picked in the map's search becomes the selected vehicle and the map moves to it.
 */
public final class VehicleSelectionListener implements app.vehicle.selection.VehicleSelectionListener {
    public final VehiclesMapActivity activity;

    public VehicleSelectionListener(VehiclesMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onVehicleSelected(VehicleModel vehicle) {
        VehicleSelection.INSTANCE.setSelection(new VehicleViewModel(vehicle));
        activity.getMap().focusOnVehicle(vehicle);
        activity.getSearchField().setText("");
        Logger.resetInput(activity.getSearchField());
    }
}
