/*
 * Permission-result listener that, when the fragment has a vehicleToTrack, shows the tracking
 * dialog with the fragment's lazily obtained DialogLauncher and a kind 1 VehicleDialogCallback.
 * That callback runs the notifications check when the user accepts. The Boolean result does not
 * decide anything, although a null throws when unboxed. With no vehicle selected, nothing happens.
 */
package app.vehicles.ui;

import com.renmebex.app.manager.models.VehicleModel;
import com.renmebex.app.manager.ui.vehicles.VehiclesFragment;

import app.settings.DialogLauncher;
import app.settings.TrackingManager;

import listeners.PermissionListener;

public final class VehicleTrackingObserver implements PermissionListener {
    public final VehiclesFragment fragment;

    public VehicleTrackingObserver(VehiclesFragment vehiclesFragment) {
        this.fragment = vehiclesFragment;
    }

    @Override // listeners.PermissionListener
    public final void onResult(Boolean obj) {
        ((Boolean) obj).booleanValue();
        VehiclesFragment vehiclesFragment = this.fragment;
        VehicleModel vehicleModel = vehiclesFragment.vehicleToTrack;
        if (vehicleModel != null) {
            TrackingManager.showTrackingDialog((DialogLauncher) vehiclesFragment.dialogLauncherLazy.getValue(), vehicleModel, new VehicleDialogCallback(vehiclesFragment, 1));
        }
    }
}
