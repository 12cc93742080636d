/*
 * Receives the answer from the start-tracking and change-tracking dialogs. When the answer is
 * accepted it stores the given vehicle in the shared tracked-vehicle state, then passes the result
 * on to an optional callback. Kind 0 passes the result on as it came; any other kind sets accepted
 * to true before passing it on.
 */
package app.settings;

import androidx.lifecycle.z_2;

import com.renmebex.app.manager.models.DialogResultModel;
import com.renmebex.app.manager.models.VehicleModel;

import kotlin.jvm.functions.Function1;

public final class DialogResultHandler extends bc.i_2 implements ac.l_2 {

    public final int kind;
    public final VehicleModel vehicle;
    public final Function1 callback;

    public DialogResultHandler(VehicleModel vehicle, Function1 callback, int kind) {
        super(1);
        this.kind = kind;
        this.vehicle = vehicle;
        this.callback = callback;
    }

    public final void onResult(DialogResultModel result) {
        int currentKind = kind;
        VehicleModel target = vehicle;
        Function1 next = callback;
        // The accepted flag is read below before the default branch overwrites it, so the state
        // update follows the user's real answer.
        qb.s_2.k("it", result);
        switch(currentKind) {
            default:
                if (result.isAccepted()) {
                    ((z_2)TrackingManager.vehicleState.getValue()).j(target);
                }

                result.setAccepted(true);
                break;
            case 0:
                if (result.isAccepted()) {
                    ((z_2)TrackingManager.vehicleState.getValue()).j(target);
                }
        }

        // callback may be null, in which case the result goes no further than the state update.
        if (next != null) {
            next.invoke(result);
        }
    }

    @Override
    public final Object j(Object result) {
        this.onResult((DialogResultModel)result);
        return kotlin.Unit.INSTANCE;
    }
}
