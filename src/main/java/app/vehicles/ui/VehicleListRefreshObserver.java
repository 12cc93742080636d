/*
 * Listener that clears the filter on the fragment's vehicles list view whenever it is notified.
 * The int argument is boxed and read but never used. The fragment's binding must exist, so a call
 * after the view is gone throws from checkNotNull.
 */
package app.vehicles.ui;

import com.renmebex.app.manager.ui.vehicles.VehiclesFragment;
import com.renmebex.app.manager.views.vehicles_list_view.VehiclesListView;

import app.binding.VehiclesToggleBinding;

import qb.Intrinsics;

import callbacks.BoolListener;

import androidx.viewbinding.ViewBinding;

public final class VehicleListRefreshObserver implements BoolListener {
    public final VehiclesFragment fragment;

    public VehicleListRefreshObserver(VehiclesFragment vehiclesFragment) {
        this.fragment = vehiclesFragment;
    }

    @Override // callbacks.BoolListener
    public final void onValueChanged(int obj) {
        ((Number) obj).intValue();
        ViewBinding binding = this.fragment.binding;
        Intrinsics.checkNotNull(binding);
        VehiclesListView vehiclesListView = ((VehiclesToggleBinding) binding).vehiclesList;
        Intrinsics.checkNotNullExpressionValue("vehiclesList", vehiclesListView);
        vehiclesListView.clearFilter();
    }
}
