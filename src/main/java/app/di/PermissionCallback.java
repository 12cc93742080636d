/*
 * Routes the outcome of a permission request or a launched activity back into a BaseActivity, with
 * the int kind choosing how the incoming object is read. Kinds 1 and 2 take a Boolean grant flag
 * for the phone and the location permission; kind 3 and every other value take an ActivityResult.
 * A grant or an OK result calls straight into the host. A refusal opens a dialog whose listener is
 * a PermissionDialogCallback, and that callback's kind sets what accepting the dialog does.
 */
package app.di;

import androidx.appcompat.widget.SearchView;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResult;

import app.dialog.LocationDeniedDialog;
import app.dialog.PhoneDeniedDialog;
import app.settings.AppPrefs;
import app.settings.DialogLauncher;

import qb.s_2;

/**
 * One class serves as several callbacks; the kind fixed at construction picks the branch in
 * onActivityResult.
 */
public final class PermissionCallback implements SearchView.OnCloseListener, ActivityResultCallback {
    public final int kind;
    public final BaseActivity host;

    public PermissionCallback(BaseActivity host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    /**
     * Returning false from onClose lets the SearchView run its default close behaviour.
     */
    @Override
    public final boolean onClose() {
        return false;
    }

    @Override
    public final void onActivityResult(Object obj) {
        BaseActivity this$0;
        switch (this.kind) {
            case 1:
                // For kind 1 the result object must be a Boolean, or the cast throws
                // ClassCastException.
                Boolean phoneGranted = (Boolean) obj;
                this$0 = this.host;
                s_2.k("this$0", this$0);
                s_2.h(phoneGranted);
                if (phoneGranted.booleanValue()) {
                    this$0.onPhoneCallEnabled();
                    return;
                } else {
                    DialogLauncher launcher = this$0.getDialogLauncher();
                    // Kind 8 makes accepting the phone-denied dialog open the app settings.
                    PermissionDialogCallback callback = new PermissionDialogCallback(this$0, 8);
                    PhoneDeniedDialog dialog = new PhoneDeniedDialog();
                    dialog.resultListener = callback;
                    dialog.Y(launcher.fragmentManager, "phoneDenied");
                    return;
                }
            case 2:
                Boolean locationGranted = (Boolean) obj;
                this$0 = this.host;
                s_2.k("this$0", this$0);
                s_2.h(locationGranted);
                if (locationGranted.booleanValue()) {
                    this$0.ensureGpsEnabled();
                    return;
                } else if (!AppPrefs.isNeverAskLocation()) {
                    DialogLauncher launcher = this$0.getDialogLauncher();
                    // Kind 6 makes accepting the location-denied dialog open the app settings.
                    PermissionDialogCallback callback = new PermissionDialogCallback(this$0, 6);
                    LocationDeniedDialog dialog = new LocationDeniedDialog();
                    dialog.resultListener = callback;
                    dialog.Y(launcher.fragmentManager, "locationDenied");
                    return;
                } else {
                    return;
                }
            case 3:
                ActivityResult gpsResult = (ActivityResult) obj;
                this$0 = this.host;
                s_2.k("this$0", this$0);
                // -1 is Activity.RESULT_OK; any other code, including a cancel, shows the GPS-off
                // dialog.
                if (gpsResult.getResultCode() == -1) {
                    this$0.onGpsEnabled();
                    return;
                } else {
                    // Kind 9 calls enableLocation on the host when the dialog is accepted; the
                    // default branch uses kind 7, which does the same.
                    this$0.getDialogLauncher().showGpsOffDialog(new PermissionDialogCallback(this$0, 9));
                    return;
                }
            default:
                ActivityResult locationResult = (ActivityResult) obj;
                this$0 = this.host;
                s_2.k("this$0", this$0);
                if (locationResult.getResultCode() == -1) {
                    this$0.onGpsEnabled();
                    return;
                } else {
                    this$0.getDialogLauncher().showGpsOffDialog(new PermissionDialogCallback(this$0, 7));
                    return;
                }
        }
    }
}
