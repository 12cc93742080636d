package app.settings;

import androidx.lifecycle.z_2;

import com.renmebex.app.manager.models.DialogResultModel;
import com.renmebex.app.manager.models.VehicleModel;

public final class DialogResultHandler extends bc.i_2 implements ac.l_2 {

    public final int kind;
    public final VehicleModel vehicle;
    public final ac.l_2 callback;

    public DialogResultHandler(VehicleModel vehicle, ac.l_2 callback, int kind) {
        super(1);
        this.kind = kind;
        this.vehicle = vehicle;
        this.callback = callback;
    }

    public final void onResult(DialogResultModel result) {
        int currentKind = kind;
        VehicleModel target = vehicle;
        ac.l_2 next = callback;
        qb.s_2.k("it", result);
        // Kind 0 (start) and kind 1 (change) both track the target when accepted.
        switch(currentKind) {
            default:
                if (result.isAccepted()) {
                    ((z_2)TrackingManager.vehicleState.getValue()).j(target);
                }

                // Only the non-zero kinds force accepted to true before forwarding, even after a
                // decline.
                result.setAccepted(true);
                break;
            case 0:
                if (result.isAccepted()) {
                    ((z_2)TrackingManager.vehicleState.getValue()).j(target);
                }
        }

        // The callback may be null. The result is then consumed here.
        if (next != null) {
            next.j(result);
        }
    }

    @Override
    public final Object j(Object result) {
        this.onResult((DialogResultModel)result);
        return pb.j_2.a;
    }
}
