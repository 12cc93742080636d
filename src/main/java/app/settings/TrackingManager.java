/*
 * Keeps the vehicle being tracked in one shared holder and decides which confirmation dialog to
 * show when a vehicle is opened. With nothing tracked, showTrackingDialog shows the start dialog.
 * Otherwise the ids of the tracked and requested vehicles go through qb.s_2.b, and its outcome
 * picks between the change dialog and the stop dialog. The result listeners attached to those
 * dialogs write the tracked vehicle back into vehicleState, so later calls see the new state.
 */
package app.settings;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.z_2;

import app.dialog.BaseDialog;
import app.dialog.ChangeTrackingDialog;
import app.dialog.StartTrackingDialog;
import app.dialog.StopTrackingDialog;
import app.store.StoreKey;
import com.renmebex.app.manager.models.VehicleModel;

import kotlin.jvm.functions.Function1;

public abstract class TrackingManager {

    /**
     * DialogResultHandler and TrackingDialogCallback write to this same holder's value when a
     * dialog is accepted.
     */
    public static final pb.h_2 vehicleState = new pb.h_2(StoreKey.TRACKED_VEHICLE_INITIALIZER);

    /**
     * The owner and observer are passed unchanged to the shared holder's value.
     */
    public static void observeVehicle(LifecycleOwner owner, Observer observer) {
        qb.s_2.k("owner", owner);
        ((z_2)vehicleState.getValue()).e(owner, observer);
    }

    public static VehicleModel getCurrentVehicle() {
        return (VehicleModel)((z_2)vehicleState.getValue()).d();
    }

    /**
     * Delegates unchanged to showTrackingDialog.
     */
    public static BaseDialog openVehicle(DialogLauncher dialog, VehicleModel vehicle, Function1 callback) {
        return showTrackingDialog(dialog, vehicle, callback);
    }

    public static BaseDialog showTrackingDialog(DialogLauncher dialog, VehicleModel vehicle, Function1 callback) {
        qb.s_2.k("dialog", dialog);
        FragmentManager fragmentManager = dialog.fragmentManager;
        BaseDialog shown;
        if (getCurrentVehicle() == null) {
            // A kind-0 handler stores vehicle as the tracked vehicle on acceptance and passes the
            // result on unchanged.
            DialogResultHandler handler = new DialogResultHandler(vehicle, callback, 0);
            StartTrackingDialog startDialog = new StartTrackingDialog();
            startDialog.vehicle = vehicle;
            startDialog.resultListener = handler;
            shown = startDialog;
            startDialog.Y(fragmentManager, "startTracking");
        } else {
            VehicleModel current = getCurrentVehicle();
            // A null requested vehicle gives a requested id of null, and it is still compared with
            // the tracked vehicle's id.
            Integer missingId = null;
            Integer currentId;
            if (current != null) {
                currentId = current.getId();
            } else {
                currentId = null;
            }

            Integer requestedId = missingId;
            if (vehicle != null) {
                requestedId = vehicle.getId();
            }

            if (!qb.s_2.b(currentId, requestedId)) {
                VehicleModel previous = getCurrentVehicle();
                // A kind-1 handler stores vehicle on acceptance and always passes the result on
                // with accepted set to true.
                DialogResultHandler handler = new DialogResultHandler(vehicle, callback, 1);
                ChangeTrackingDialog changeDialog = new ChangeTrackingDialog();
                changeDialog.oldVehicle = previous;
                changeDialog.newVehicle = vehicle;
                changeDialog.resultListener = handler;
                shown = changeDialog;
                changeDialog.Y(fragmentManager, "changeTracking");
            } else {
                // The stop dialog's kind-0 callback clears the tracked vehicle on acceptance.
                TrackingDialogCallback stopCallback = new TrackingDialogCallback(0, callback);
                StopTrackingDialog stopDialog = new StopTrackingDialog();
                stopDialog.vehicle = vehicle;
                stopDialog.resultListener = stopCallback;
                shown = stopDialog;
                stopDialog.Y(fragmentManager, "stopTracking");
            }
        }

        // Each dialog gets its fields and listener before Y is called with its tag:
        // "startTracking", "changeTracking" or "stopTracking".
        return shown;
    }
}
