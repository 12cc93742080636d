package refuel;

import app.binding.AddFuelBinding;

import callback.Callback;

import com.renmebex.app.manager.ui.vehicle_add_refuel.VehicleAddRefuelActivity;

/**
 * Closing the answer dialog of an add-refuel request: after a success (kind 0) the form is
 * emptied for the next record; after a failure (kind 1) it keeps what was typed.
 */
public final class RefuelResultHandler implements Callback {
    public final VehicleAddRefuelActivity activity;
    public final int kind;

    public RefuelResultHandler(VehicleAddRefuelActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object result) {
        if (kind == 0 && activity.binding != null) {
            ((AddFuelBinding) activity.binding).addFuelView.resetFields();
        }
        return kotlin.Unit.INSTANCE;
    }
}
