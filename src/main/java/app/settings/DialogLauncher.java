/*
 * Shows dialogs on one FragmentManager. Each method makes a new dialog, sets its message or result
 * listener, and shows it under a fixed tag. Two of the methods also return the dialog to the
 * caller.
 */
package app.settings;

import androidx.fragment.app.FragmentManager;

import app.di.PermissionDialogCallback;

import app.dialog.ErrorMessageDialog;
import app.dialog.GpsOffDialog;
import app.dialog.SuccessMessageDialog;
import app.dialog.WrongCredentialsDialog;

import com.renmebex.app.manager.worldfleetii.R;

import kotlin.jvm.functions.Function1;

/**
 * Shows the app's GPS-off, success message and wrong-credentials dialogs.
 */
public final class DialogLauncher {
    public final FragmentManager fragmentManager;

    public DialogLauncher(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public static SuccessMessageDialog showSuccessDialog(DialogLauncher dialogLauncher, int i) {
        // Throws NullPointerException for a null launcher before any dialog is made.
        dialogLauncher.getClass();
        SuccessMessageDialog successMessageDialog = new SuccessMessageDialog();
        successMessageDialog.messageRes = i;
        // With no listener, closing a success dialog reports nothing back.
        successMessageDialog.resultListener = null;
        successMessageDialog.show(dialogLauncher.fragmentManager, "successMessage");
        return successMessageDialog;
    }

    public static SuccessMessageDialog showMessage(DialogLauncher dialogLauncher, int i) {
        // Same as showSuccessDialog, including the successMessage tag.
        return showSuccessDialog(dialogLauncher, i);
    }

    public final void showError(Function1 callback) {
        ErrorMessageDialog errorMessageDialog = new ErrorMessageDialog();
        // The message is always the unknown server error text; only the callback varies between
        // calls.
        errorMessageDialog.messageResId = R.string.unknown_server_error;
        errorMessageDialog.resultListener = callback;
        errorMessageDialog.show(this.fragmentManager, "errorMessage");
    }

    public final void showGpsOffDialog(PermissionDialogCallback mView) {
        GpsOffDialog gpsOffDialog = new GpsOffDialog();
        gpsOffDialog.resultListener = mView;
        // The gpsOff tag lets the dialog be found again through the same FragmentManager.
        gpsOffDialog.show(this.fragmentManager, "gpsOff");
    }

    public final WrongCredentialsDialog showWrongCredentialsDialog(Function1 callback) {
        WrongCredentialsDialog wrongCredentialsDialog = new WrongCredentialsDialog();
        wrongCredentialsDialog.resultListener = callback;
        wrongCredentialsDialog.show(this.fragmentManager, "wrongCredentials");
        return wrongCredentialsDialog;
    }
}
