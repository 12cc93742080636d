/*
 * Observes the tracked-vehicle value and switches the tracking indicator on this activity's
 * vehicle row. Each change compares the tracked vehicle's id with the id of the vehicle captured
 * at construction.
 */
package app.vehicledetails;

import androidx.lifecycle.Observer;

import com.renmebex.app.manager.models.VehicleModel;
import com.renmebex.app.manager.ui.vehicle_details.VehicleDetailsActivity;

import runtime.Intrinsics;

import app.binding.VehicleDetailBinding;

public final class VehicleTrackingObserver implements Observer {
    public final VehicleDetailsActivity activity;
    public final VehicleModel model;

    public VehicleTrackingObserver(final VehicleDetailsActivity activity, final VehicleModel model) {
        this.activity = activity;
        this.model = model;
    }

    @Override
    public final void onChanged(final Object value) {
        // A null value means no vehicle is tracked, which turns the indicator off.
        final VehicleModel selection = (VehicleModel) value;
        final VehicleDetailsActivity activity = this.activity;
        final VehicleModel data = this.model;
        Intrinsics.checkNotNullParameter("this$0", activity);
        Intrinsics.checkNotNullParameter("$data", data);
        final VehicleDetailBinding binding = (VehicleDetailBinding)activity.binding;
        // Throws if the activity's binding has been cleared, for example after its view is
        // destroyed.
        Intrinsics.checkNotNull(binding);
        // The row shows tracking only while the tracked vehicle is the one displayed here.
        binding.vehicleRow.setTracking(selection != null && selection.getId() == data.getId());
    }
}
