/*
 * Handles actions from vehicle rows. Select, edit and row-command taps store the vehicle as the
 * selected one, both in preferences and in the shared VehicleSelection. They then use the
 * fragment's navigator to open details, commands or the map. Tracking and call taps store the
 * vehicle on the fragment, then ask the host to enable location or phone calls. The remaining
 * callbacks do nothing.
 */
package app.vehicles;

import android.content.Intent;

import androidx.annotation.NonNull;

import com.renmebex.app.manager.models.VehicleModel;
import com.renmebex.app.manager.ui.vehicle_details.VehicleDetailsActivity;
import com.renmebex.app.manager.ui.vehicles.VehiclesFragment;
import com.renmebex.app.manager.views.vehicle_row.VehicleRow;

import app.settings.AppPrefs;
import app.settings.Navigator;
import app.settings.VehicleSelection;

import app.vehicle.state.VehicleViewModel;

import listeners.VehicleListener;

public final class VehicleRowListener implements VehicleListener, VehicleRow.IListener {
    public final VehiclesFragment fragment;

    public VehicleRowListener(VehiclesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemSelected(@NonNull Object data) {
        final VehicleModel model = (VehicleModel) data;
        AppPrefs.setSelectedVehicle((VehicleModel) data);
        // Both stores are updated before navigation, so the opened screen finds this vehicle
        // already selected.
        VehicleSelection.INSTANCE.setSelection(new VehicleViewModel(model));
        if (fragment != null) {
            Navigator navigator = fragment.getNavigator();
            if (navigator != null) {
                // navigator.view serves as both the Intent's context and the component that starts
                // the details activity.
                Intent intent = new Intent(navigator.view, VehicleDetailsActivity.class);
                navigator.view.startActivity(intent);
            }
        }
    }

    public final void onEdit(VehicleRow row) {
        // A row with no data is ignored, and nothing is selected or opened.
        final VehicleModel vehicle = row.getData();
        if (vehicle != null) {
            AppPrefs.setSelectedVehicle(vehicle);
            VehicleSelection.INSTANCE.setSelection(new VehicleViewModel(vehicle));
            if (fragment != null) {
                Navigator navigator = fragment.getNavigator();
                if (navigator != null)
                    navigator.openVehicleCommands();
            }
        }
    }

    @Override
    public final void onTrackingClicked(VehicleRow row) {
        // The never-ask flag is cleared first, even when the row has no vehicle or the fragment is
        // null.
        AppPrefs.setNeverAskLocation(false);
        final VehicleModel vehicle = row.getData();
        if (vehicle != null && fragment != null) {
            fragment.vehicleToTrack = vehicle;
            // The tracking observer reads vehicleToTrack once location is on, so it is set first.
            fragment.getActivityHost().enableLocation();
        }
    }

    @Override
    public final void onPhoneClicked(VehicleRow row) {
        final VehicleModel vehicle = row.getData();
        if (vehicle != null && fragment != null) {
            // As with tracking, the vehicle is stored on the fragment before the host is asked to
            // enable calls.
            fragment.vehicleToCall = vehicle;
            fragment.getActivityHost().enablePhoneCall();
        }
    }

    /**
     * Follows the same selection steps as onEdit, but opens the vehicles map with true instead of
     * the commands screen.
     */
    public final void onRowCommand(VehicleRow row) {
        final VehicleModel vehicle = row.getData();
        if (vehicle != null) {
            AppPrefs.setSelectedVehicle(vehicle);
            VehicleSelection.INSTANCE.setSelection(new VehicleViewModel(vehicle));
            if (fragment != null) {
                Navigator navigator = fragment.getNavigator();
                if (navigator != null)
                    navigator.openVehiclesMap(true);
            }
        }
    }

    /**
     * Left empty, like the three callbacks below, so these events have no effect here.
     */
    @Override
    public final void onSelected(VehicleModel data) {
    }

    @Override
    public final void onPublishedResults(boolean isEmpty) {
    }

    @Override
    public final void onExpended() {
    }

    @Override
    public final void onCollapsed() {
    }
}
