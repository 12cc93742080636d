/*
 * Handles the result of one of two dialogs on the vehicle details screen, chosen by mode. In mode
 * 0, an accepted notifications dialog opens the system notification settings. In any other mode,
 * an accepted tracking dialog checks whether notifications are enabled and, if not, shows a
 * notifications-off dialog whose result comes back through a new mode-0 handler. invoke adapts the
 * class to a one-argument callback that returns Unit.
 */
package app.vehicledetails;

import functions.Callback;

import lambda.LambdaBase;

import com.renmebex.app.manager.models.DialogResultModel;
import com.renmebex.app.manager.ui.vehicle_details.VehicleDetailsActivity;

import app.dialog.NotificationsOffDialog;
import app.settings.DialogLauncher;
import app.settings.NotificationFactory;

import kotlin.Unit;

import runtime.Intrinsics;

import androidx.core.app.NotificationManagerCompat;

public final class DialogResultHandler extends LambdaBase implements Callback {
    /**
     * 0 handles the notifications dialog; every other value handles the tracking dialog.
     */
    public final int mode;
    public final VehicleDetailsActivity activity;

    public DialogResultHandler(final VehicleDetailsActivity activity, final int mode) {
        super(1);
        this.mode = mode;
        this.activity = activity;
    }

    public final void handleResult(final DialogResultModel dialogResultModel) {
        switch (mode) {
            case 0:
                Intrinsics.checkNotNullParameter("notifRes", dialogResultModel);
                if (dialogResultModel.isAccepted()) {
                    activity.getNavigator().openNotificationSettings();
                }
                break;
            default:
                Intrinsics.checkNotNullParameter("tracRes", dialogResultModel);
                if (dialogResultModel.isAccepted()) {
                    // The factory is fetched lazily from the activity, so the first access here
                    // may create it.
                    final NotificationFactory notificationFactory = (NotificationFactory) activity.notificationFactoryLazy.getValue();
                    // Tracking was accepted, but notifications are off: ask the user to enable them.
                    if (!NotificationManagerCompat.from(notificationFactory.mContext).areNotificationsEnabled()) {
                        final DialogLauncher launcher = activity.getDialogLauncher();
                        // Chains the dialogs: accepting this one runs the mode-0 branch and opens
                        // notification settings.
                        final DialogResultHandler onResult = new DialogResultHandler(activity, 0);
                        final NotificationsOffDialog dialog = new NotificationsOffDialog();
                        dialog.resultListener = onResult;
                        dialog.show(launcher.fragmentManager, "notificationsOff");
                    }
                }
                break;
        }
    }

    @Override
    public final Object invoke(final Object o) {
        // A non-DialogResultModel argument fails the cast with ClassCastException; a null argument
        // fails the null check in handleResult.
        handleResult((DialogResultModel) o);
        return Unit.INSTANCE;
    }
}
