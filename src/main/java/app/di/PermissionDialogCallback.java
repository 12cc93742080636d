/*
 * Carries out what follows a permission dialog or a permission check for a BaseActivity, with one
 * int kind per use. The entry point j casts its argument by kind. Kinds 2 and 5 go to
 * onPermissionResult, kind 11 takes a GPS Boolean, and every other kind goes to onDialogResult.
 * Dialog kinds act only when the user accepts: they open app settings, request a permission again,
 * turn on location, or log out. Permission results may open further dialogs, each wired to a new
 * instance of this class, so one flow can chain through several kinds.
 */
package app.di;

import android.content.Intent;

import androidx.lifecycle.z_2;

import ac.l_2;
import bc.i_2;

import app.dialog.LocationDeniedDialog;
import app.dialog.LocationRequiredDialog;
import app.dialog.PhoneDeniedDialog;
import app.dialog.PhoneRequiredDialog;
import app.settings.AppPrefs;
import app.settings.DialogLauncher;
import app.settings.LazyHolder;
import app.settings.Navigator;
import app.settings.TrackingManager;

import com.renmebex.app.manager.models.DialogResultModel;
import com.renmebex.app.manager.models.PermissionResult;
import com.renmebex.app.manager.ui.login.LoginActivity;

import kotlin.Unit;

import qb.s_2;

public final class PermissionDialogCallback extends i_2 implements l_2 {
    /**
     * Kinds 0, 3, 6 and 8 open the app settings on accept. Kind 1 asks again for fine location and
     * kind 4 for CALL_PHONE. Kinds 7, 9 and 10 call enableLocation. Kind 2 handles a location
     * result, kind 5 a phone result, and kind 11 a GPS flag.
     */
    public final int kind;
    public final BaseActivity host;

    public PermissionDialogCallback(BaseActivity baseActivity, int i) {
        super(1);
        this.kind = i;
        this.host = baseActivity;
    }

    /**
     * Each branch does nothing unless the model reports acceptance, so a declined dialog leaves
     * every state as it was.
     */
    public final void onDialogResult(DialogResultModel model) {
        BaseActivity host = this.host;
        switch (this.kind) {
            case 0:
                s_2.k("it", model);
                if (model.isAccepted()) {
                    host.getNavigator().openAppSettings();
                }
                return;
            case 1:
                s_2.k("it", model);
                if (model.isAccepted()) {
                    // Request code 102 belongs to fine location and 101 to CALL_PHONE; the host's
                    // result handling can tell the two requests apart by these codes.
                    BaseActivity.requestPermission(host, "android.permission.ACCESS_FINE_LOCATION", 102);
                }
                return;
            case 3:
                s_2.k("it", model);
                if (model.isAccepted()) {
                    host.getNavigator().openAppSettings();
                }
                return;
            case 4:
                s_2.k("it", model);
                if (model.isAccepted()) {
                    BaseActivity.requestPermission(host, "android.permission.CALL_PHONE", 101);
                }
                return;
            case 6:
                s_2.k("res", model);
                if (model.isAccepted()) {
                    host.getNavigator().openAppSettings();
                }
                return;
            case 7:
                s_2.k("res", model);
                if (model.isAccepted()) {
                    host.enableLocation();
                }
                return;
            case 8:
                s_2.k("res", model);
                if (model.isAccepted()) {
                    host.getNavigator().openAppSettings();
                }
                return;
            case 9:
                s_2.k("res", model);
                if (model.isAccepted()) {
                    host.enableLocation();
                }
                return;
            case 10:
                s_2.k("it", model);
                if (model.isAccepted()) {
                    host.enableLocation();
                }
                return;
            // j sends here any kind outside 0 to 11, so accepting this dialog runs the logout
            // sequence.
            default:
                s_2.k("it", model);
                if (model.isAccepted()) {
                    // An empty auth token is stored, and the two lazily held values are given null
                    // and Boolean.FALSE before the login screen opens.
                    AppPrefs.setAuthToken("");
                    ((z_2) TrackingManager.vehicleState.getValue()).j(null);
                    ((z_2) LazyHolder.lazyValue.getValue()).j(Boolean.FALSE);
                    Navigator navigator = host.getNavigator();
                    Intent intent = new Intent(navigator.view, LoginActivity.class);
                    // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK
                    intent.setFlags(268468224);
                    // With the task cleared, the back stack is gone, so Back cannot return to any
                    // activity that was open before logout.
                    navigator.view.startActivity(intent);
                }
                return;
        }
    }

    /**
     * Kind 2 treats the result as a location check. Every other kind, reached through j only as
     * kind 5, treats it as a phone check.
     */
    public final void onPermissionResult(PermissionResult permissionResult) {
        BaseActivity host = this.host;
        switch (this.kind) {
            case 2:
                s_2.k("result", permissionResult);
                switch (permissionResult) {
                    case Granted:
                        host.ensureGpsEnabled();
                        return;
                    case Denied:
                        // The never-ask-location preference blocks both location dialogs. The
                        // phone branch has no such check and always shows its dialog.
                        if (!AppPrefs.isNeverAskLocation()) {
                            DialogLauncher launcher = host.getDialogLauncher();
                            // Kind 0 makes accepting the location-denied dialog open the app
                            // settings.
                            PermissionDialogCallback callback = new PermissionDialogCallback(host, 0);
                            LocationDeniedDialog dialog = new LocationDeniedDialog();
                            dialog.resultListener = callback;
                            dialog.Y(launcher.fragmentManager, "locationDenied");
                        }
                        return;
                    case Rationale:
                        if (!AppPrefs.isNeverAskLocation()) {
                            DialogLauncher launcher = host.getDialogLauncher();
                            // Kind 1 makes accepting the location-required dialog ask for fine
                            // location again with code 102.
                            PermissionDialogCallback callback = new PermissionDialogCallback(host, 1);
                            LocationRequiredDialog dialog = new LocationRequiredDialog();
                            dialog.resultListener = callback;
                            dialog.Y(launcher.fragmentManager, "locationRequired");
                        }
                        return;
                    case NotGranted:
                        // When nothing has been decided yet, the system request is made without
                        // any dialog.
                        BaseActivity.requestPermission(host, "android.permission.ACCESS_FINE_LOCATION", 102);
                        return;
                    // Any other PermissionResult constant is ignored.
                    default:
                        return;
                }
            default:
                s_2.k("result", permissionResult);
                switch (permissionResult) {
                    case Granted:
                        host.onPhoneCallEnabled();
                        return;
                    case Denied: {
                        DialogLauncher launcher = host.getDialogLauncher();
                        // Kind 3 makes accepting the phone-denied dialog open the app settings.
                        PermissionDialogCallback callback = new PermissionDialogCallback(host, 3);
                        PhoneDeniedDialog dialog = new PhoneDeniedDialog();
                        dialog.resultListener = callback;
                        dialog.Y(launcher.fragmentManager, "phoneDenied");
                        return;
                    }
                    case Rationale: {
                        DialogLauncher launcher = host.getDialogLauncher();
                        // Kind 4 makes accepting the phone-required dialog ask for CALL_PHONE
                        // again with code 101.
                        PermissionDialogCallback callback = new PermissionDialogCallback(host, 4);
                        PhoneRequiredDialog dialog = new PhoneRequiredDialog();
                        dialog.resultListener = callback;
                        dialog.Y(launcher.fragmentManager, "phoneRequired");
                        return;
                    }
                    case NotGranted:
                        BaseActivity.requestPermission(host, "android.permission.CALL_PHONE", 101);
                        return;
                    default:
                        return;
                }
        }
    }

    /**
     * j dispatches on kind, casts the argument to the type that kind expects, and always returns
     * Unit.INSTANCE. Passing the wrong type throws ClassCastException.
     */
    @Override
    public final Object j(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                onDialogResult((DialogResultModel) obj);
                return unit;
            case 1:
                onDialogResult((DialogResultModel) obj);
                return unit;
            case 2:
                onPermissionResult((PermissionResult) obj);
                return unit;
            case 3:
                onDialogResult((DialogResultModel) obj);
                return unit;
            case 4:
                onDialogResult((DialogResultModel) obj);
                return unit;
            case 5:
                onPermissionResult((PermissionResult) obj);
                return unit;
            case 6:
                onDialogResult((DialogResultModel) obj);
                return unit;
            case 7:
                onDialogResult((DialogResultModel) obj);
                return unit;
            case 8:
                onDialogResult((DialogResultModel) obj);
                return unit;
            case 9:
                onDialogResult((DialogResultModel) obj);
                return unit;
            case 10:
                onDialogResult((DialogResultModel) obj);
                return unit;
            case 11: {
                // Unboxing throws NullPointerException if obj is null.
                boolean booleanValue = (Boolean) obj;
                BaseActivity host = this.host;
                if (booleanValue) {
                    host.onGpsEnabled();
                } else {
                    // Kind 10 calls enableLocation again when the GPS-off dialog is accepted,
                    // which starts the enable step over.
                    host.getDialogLauncher().showGpsOffDialog(new PermissionDialogCallback(host, 10));
                }
                return unit;
            }
            default:
                onDialogResult((DialogResultModel) obj);
                return unit;
        }
    }
}
