/*
 * One click listener type serves every entry of the vehicle details menu; the menuIndex fixed at
 * construction picks the action when a click arrives. Most entries start a vehicle screen, using
 * the navigator's view as the Context for the Intent. Cameras depend on the selected vehicle
 * having a camera, and commands depend on the current user's send permission; in each case a
 * message dialog is shown otherwise. The selected vehicle comes from VehicleSelection and the user
 * from AppState, both read at click time rather than stored here.
 */
package app.vehicledetails;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.renmebex.app.manager.models.UserModel;
import com.renmebex.app.manager.models.VehicleModel;
import com.renmebex.app.manager.ui.vehicle_add_refuel.VehicleAddRefuelActivity;
import com.renmebex.app.manager.ui.vehicle_add_service.VehicleAddServiceActivity;
import com.renmebex.app.manager.ui.vehicle_cameras.VehicleCamerasActivity;
import com.renmebex.app.manager.ui.vehicle_details.VehicleDetailsActivity;
import com.renmebex.app.manager.ui.vehicle_events.VehicleEventsActivity;
import com.renmebex.app.manager.ui.vehicle_info.VehicleInfoActivity;
import com.renmebex.app.manager.ui.vehicle_reports.VehicleReportsActivity;
import com.renmebex.app.manager.ui.vehicle_sensors.VehicleSensorsActivity;
import com.renmebex.app.manager.worldfleetii.R;

import app.settings.DialogLauncher;
import app.settings.VehicleSelection;

import runtime.Intrinsics;

import state.AppState;

/**
 * Click listener shared by the vehicle details menu entries; menuIndex selects the action.
 */
public final class VehicleDetailsMenuClickListener implements View.OnClickListener {
    /**
     * 0 back, 1 cameras, 2 sensors, 3 reports, 4 commands, 5 map, 6 info, 7 events, 8 add service;
     * any other value, including negatives, adds a refuel.
     */
    public final int menuIndex;
    public final VehicleDetailsActivity activity;

    public VehicleDetailsMenuClickListener(final VehicleDetailsActivity activity, final int menuIndex) {
        this.menuIndex = menuIndex;
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        switch (menuIndex) {
            case 0: {
                // Unlike the other cases, going back runs without the explicit null check on
                // activity.
                activity.goBack();
                break;
            }
            case 1: {
                // Throws at once if activity is null, before any navigation starts.
                Intrinsics.checkNotNullParameter("this$0", activity);
                final VehicleModel vehicle = VehicleSelection.getSelectedVehicle();
                // With no vehicle selected, the click does nothing and shows no message.
                if (vehicle != null) {
                    // The comparison with true makes a false result, or a null one if the getter
                    // returns a Boolean, fall through to the message dialog.
                    if (vehicle.isHasCamera() == true) {
                        // The navigator's view serves as the Context that starts the new activity.
                        final Context context = activity.getNavigator().view;
                        context.startActivity(new Intent(context, VehicleCamerasActivity.class));
                    } else {
                        DialogLauncher.showSuccessDialog(activity.getDialogLauncher(), R.string.cameras_not_installed);
                    }
                }
                break;
            }
            case 2: {
                Intrinsics.checkNotNullParameter("this$0", activity);
                final Context context = activity.getNavigator().view;
                context.startActivity(new Intent(context, VehicleSensorsActivity.class));
                break;
            }
            case 3: {
                Intrinsics.checkNotNullParameter("this$0", activity);
                final Context context = activity.getNavigator().view;
                context.startActivity(new Intent(context, VehicleReportsActivity.class));
                break;
            }
            case 4: {
                Intrinsics.checkNotNullParameter("this$0", activity);
                // The user is read from global state when the click arrives, not when the listener
                // is built.
                final UserModel user = AppState.mUser;
                if (user == null) {
                    // A user that was never set throws here instead of passing a null user on.
                    Intrinsics.throwUninitializedPropertyAccessException("mUser");
                    throw null;
                }
                if (user.getAllowSendCommands() == true) {
                    activity.getNavigator().openVehicleCommands();
                } else {
                    DialogLauncher.showSuccessDialog(activity.getDialogLauncher(), R.string.you_have_no_permission_to_send_commands);
                }
                break;
            }
            case 5: {
                Intrinsics.checkNotNullParameter("this$0", activity);
                // true is passed to the map screen for this entry; the same screen may also be
                // opened from elsewhere with false.
                activity.getNavigator().openVehiclesMap(true);
                break;
            }
            case 6: {
                Intrinsics.checkNotNullParameter("this$0", activity);
                final Context context = activity.getNavigator().view;
                context.startActivity(new Intent(context, VehicleInfoActivity.class));
                break;
            }
            case 7: {
                Intrinsics.checkNotNullParameter("this$0", activity);
                final Context context = activity.getNavigator().view;
                context.startActivity(new Intent(context, VehicleEventsActivity.class));
                break;
            }
            case 8: {
                Intrinsics.checkNotNullParameter("this$0", activity);
                final Context context = activity.getNavigator().view;
                context.startActivity(new Intent(context, VehicleAddServiceActivity.class));
                break;
            }
            // Index 9 lands here, and so does every index the cases above do not cover.
            default: {
                Intrinsics.checkNotNullParameter("this$0", activity);
                final Context context = activity.getNavigator().view;
                context.startActivity(new Intent(context, VehicleAddRefuelActivity.class));
                break;
            }
        }
    }
}
