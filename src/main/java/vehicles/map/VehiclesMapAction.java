package vehicles.map;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.lifecycle.z_2;

import com.renmebex.app.manager.models.MapMode;
import com.renmebex.app.manager.models.UserModel;
import com.renmebex.app.manager.models.VehicleModel;
import com.renmebex.app.manager.ui.vehicle_cameras.VehicleCamerasActivity;
import com.renmebex.app.manager.ui.vehicle_info.VehicleInfoActivity;
import com.renmebex.app.manager.ui.vehicle_reports.VehicleReportsActivity;
import com.renmebex.app.manager.ui.vehicles_map.VehiclesMapActivity;
import com.renmebex.app.manager.worldfleetii.R;

import kotlin.Unit;

import app.binding.VehicleMapBinding;

import functions.ContextProvider;

import app.settings.AppPrefs;
import app.settings.DialogLauncher;
import app.settings.Navigator;
import app.settings.TrackingManager;
import app.settings.VehicleSelection;

import lambda.Lambda;

import state.AppState;


import viewmodel.ViewModelProvider;

public final class VehiclesMapAction
extends Lambda
implements ContextProvider {
    /**
     * Selects the branch in both invoke and perform; MapMoveListener posts 15 on each move and 16
     * on each stable event.
     */
    public final int kind;
    public final VehiclesMapActivity activity;

    public VehiclesMapAction(VehiclesMapActivity activity, int kind) {
        super(0);
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
                this.perform();
                return unit;
            case 14:
                // Defaults to false when the intent carries no isSingleMode extra.
                return this.activity.getIntent().getBooleanExtra("isSingleMode", false);
            case 15:
            case 16:
                this.perform();
                return unit;
            case 17:
                return new MapMoveListener(this.activity);
            case 18:
                return new VehicleClickListener(this.activity);
            case 19:
                return new MapStateListener(this.activity);
            default:
                // Any kind above 19 lands here and asks a ViewModelProvider built on the activity
                // for the VehiclesMapViewModel.
                return (VehiclesMapViewModel)new ViewModelProvider(this.activity).get(VehiclesMapViewModel.class);
        }
    }

    public final void perform() {
        VehiclesMapActivity vehiclesMapActivity = this.activity;
        switch (this.kind) {
            case 0: {
                // Kinds 0, 2, 4 and 7 act on the selected vehicle and do nothing when no vehicle
                // is selected.
                VehicleModel vehicleModel = VehicleSelection.getSelectedVehicle();
                if (vehicleModel != null) {
                    // Example: latitude 48.5 and longitude 2.3 give the query 48.5,2.3 after
                    // geo:0,0?q=, which is handed to the navigator.
                    vehiclesMapActivity.getNavigator().openUrl("geo:0,0?q=" + vehicleModel.getLatitude() + "," + vehicleModel.getLongitude());
                }
                return;
            }
            case 1: {
                // The never-ask location flag is cleared before the tracking dialog opens; unlike
                // the other vehicle actions, this passes the selection on even when it is null.
                AppPrefs.setNeverAskLocation(false);
                DialogLauncher dialogLauncher = vehiclesMapActivity.getDialogLauncher();
                TrackingManager.showTrackingDialog(dialogLauncher, VehicleSelection.getSelectedVehicle(), null);
                return;
            }
            case 2: {
                VehicleModel vehicleModel = VehicleSelection.getSelectedVehicle();
                if (vehicleModel != null) {
                    // A null or empty phone number shows a message instead of enabling the call.
                    if (!android.text.TextUtils.isEmpty(vehicleModel.getPhone())) {
                        vehiclesMapActivity.enablePhoneCall();
                    } else {
                        DialogLauncher.showMessage(vehiclesMapActivity.getDialogLauncher(), R.string.driver_phone_not_available);
                    }
                }
                return;
            }
            case 3: {
                UserModel user = AppState.mUser;
                // Sending commands depends on the current user's permission flag; without it, only
                // a message is shown.
                if (user.getAllowSendCommands()) {
                    vehiclesMapActivity.getNavigator().openVehicleCommands();
                } else {
                    DialogLauncher.showMessage(vehiclesMapActivity.getDialogLauncher(), R.string.you_have_no_permission_to_send_commands);
                }
                return;
            }
            case 4: {
                VehicleModel vehicleModel = VehicleSelection.getSelectedVehicle();
                if (vehicleModel != null) {
                    // Only a camera flag equal to 1 opens the cameras screen; any other value
                    // shows the not-installed message.
                    if (vehicleModel.getHasCamera() == 1) {
                        Navigator navigator = vehiclesMapActivity.getNavigator();
                        // The navigator's view field serves as the context that starts the
                        // activity.
                        Context context = navigator.view;
                        context.startActivity(new Intent(context, VehicleCamerasActivity.class));
                    } else {
                        DialogLauncher.showMessage(vehiclesMapActivity.getDialogLauncher(), R.string.cameras_not_installed);
                    }
                }
                return;
            }
            case 5: {
                Navigator navigator = vehiclesMapActivity.getNavigator();
                Context context = navigator.view;
                context.startActivity(new Intent(context, VehicleInfoActivity.class));
                return;
            }
            case 6: {
                Navigator navigator = vehiclesMapActivity.getNavigator();
                Context context = navigator.view;
                context.startActivity(new Intent(context, VehicleReportsActivity.class));
                return;
            }
            case 7: {
                Navigator navigator = vehiclesMapActivity.getNavigator();
                VehicleModel vehicleModel = VehicleSelection.getSelectedVehicle();
                // Sharing needs a known location, and nothing happens otherwise; the shared text
                // is a directions link with the coordinates, sent through the system share
                // chooser.
                if (vehicleModel != null && vehicleModel.isLocationKnown()) {
                    double latitude = vehicleModel.getLatitude();
                    double longitude = vehicleModel.getLongitude();
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.setType("text/plain");
                    Context context = navigator.view;
                    intent.putExtra("android.intent.extra.SUBJECT", context.getString(R.string.here_is_my_location));
                    intent.putExtra("android.intent.extra.TEXT", "http://maps.google.com/maps?daddr=" + latitude + "," + longitude);
                    context.startActivity(Intent.createChooser(intent, context.getString(R.string.share_via)));
                }
                return;
            }
            case 8:
                // Kinds 8, 10 and 13 all switch to Info; 9, 11 and 12 pick RecentTrips, DailyRoute
                // and Trace. Every one of them writes the new mode into the view model's map mode
                // holder.
                vehiclesMapActivity.getViewModel().getMapModeData().g(MapMode.Info);
                return;
            case 9:
                vehiclesMapActivity.getViewModel().getMapModeData().g(MapMode.RecentTrips);
                return;
            case 10:
                vehiclesMapActivity.getViewModel().getMapModeData().g(MapMode.Info);
                return;
            case 11:
                vehiclesMapActivity.getViewModel().getMapModeData().g(MapMode.DailyRoute);
                return;
            case 12:
                vehiclesMapActivity.getViewModel().getMapModeData().g(MapMode.Trace);
                return;
            case 13:
                vehiclesMapActivity.getViewModel().getMapModeData().g(MapMode.Info);
                return;
            case 15: {
                View rotationButton = ((VehicleMapBinding)vehiclesMapActivity.binding).btnMapRotation;
                // Keeps the rotation button turned to the map's current rotation on every move.
                rotationButton.setRotation(vehiclesMapActivity.getMap().getMapRotation());
                return;
            }
            default: {
                // Reached for kind 16 on each stable event; rotation is allowed only while the
                // lock preference is off.
                vehiclesMapActivity.getMap().setRotatable(!AppPrefs.isMapLockRotation());
                // A missing value counts as false. The first stable event shows the tiles and
                // settings buttons, stores true and enables location, while later events only
                // reapply the rotation setting.
                Boolean shown = (Boolean)((z_2)vehiclesMapActivity.getViewModel().controlsVisible.getValue()).d();
                // The map controls are revealed only the first time the map becomes stable
                if (!(shown == null ? Boolean.FALSE : shown)) {
                    ((z_2)vehiclesMapActivity.getViewModel().controlsVisible.getValue()).g(Boolean.TRUE);
                    View tilesButton = ((VehicleMapBinding)vehiclesMapActivity.binding).btnMapTiles;
                    tilesButton.setVisibility(View.VISIBLE);
                    View settingsButton = ((VehicleMapBinding)vehiclesMapActivity.binding).btnMapSettings;
                    settingsButton.setVisibility(View.VISIBLE);
                    vehiclesMapActivity.enableLocation();
                }
                return;
            }
        }
    }
}
