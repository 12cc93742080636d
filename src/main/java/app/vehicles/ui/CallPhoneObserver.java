/*
 * Permission-result listener that dials the phone number of the fragment's vehicleToCall through
 * the fragment's navigator. The Boolean result is only unboxed, which throws NullPointerException
 * on null, and does not decide whether dialing happens. Nothing happens when no vehicle is
 * selected or the vehicle has no phone.
 */
package app.vehicles.ui;

import com.renmebex.app.manager.models.VehicleModel;
import com.renmebex.app.manager.ui.vehicles.VehiclesFragment;

import listeners.PermissionListener;

public final class CallPhoneObserver implements PermissionListener {
    public final VehiclesFragment fragment;

    public CallPhoneObserver(VehiclesFragment vehiclesFragment) {
        this.fragment = vehiclesFragment;
    }

    @Override // listeners.PermissionListener
    public final void onResult(Boolean obj) {
        ((Boolean) obj).booleanValue();
        VehiclesFragment vehiclesFragment = this.fragment;
        VehicleModel vehicleModel = vehiclesFragment.vehicleToCall;
        if (vehicleModel != null) {
            String phone = vehicleModel.getPhone();
            if (phone != null) {
                vehiclesFragment.getNavigator().dial(phone);
            }
        }
    }
}
