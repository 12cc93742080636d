package service;

import callback.Callback;

import com.renmebex.app.manager.ui.vehicle_add_service.VehicleAddServiceActivity;

/**
 * Closing the answer dialog of an add-service request: after a success (kind 2) the form is
 * emptied for the next record; after a failure (kind 3) it keeps what was typed.
 */
public final class ServiceResultHandler implements Callback {
    public final VehicleAddServiceActivity activity;
    public final int kind;

    public ServiceResultHandler(VehicleAddServiceActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object result) {
        if (kind == 2) {
            activity.resetForm();
        }
        return kotlin.Unit.INSTANCE;
    }
}
