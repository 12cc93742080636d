package androidx.fragment.app;

import app.di.BaseActivity;
import app.network.api.UserApi;
import app.settings.AppPrefs;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.renmebex.app.manager.models.SaveNotificationModel;
import com.renmebex.app.manager.models.VehicleModel;
import com.renmebex.app.manager.views.vehicle_row.VehicleRow;

/**
 * Listener built with (kind, owner). As the vehicle row listener of the details screen (an
 * activity), a call asks for the phone permission and tracking for location, each going on to
 * the activity's handler once granted. As the listener of the settings screen's push token task,
 * it sends the token with the current push setting to the server.
 */
public final class g0_2 implements VehicleRow.IListener, OnCompleteListener<String> {
    public final int kind;
    public final Object owner;

    public g0_2(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onSelected(VehicleModel data) {
    }

    @Override
    public void onPublishedResults(boolean isEmpty) {
    }

    @Override
    public void onPhoneClicked(VehicleRow row) {
        ((BaseActivity) owner).enablePhoneCall();
    }

    @Override
    public void onTrackingClicked(VehicleRow row) {
        ((BaseActivity) owner).enableLocation();
    }

    @Override
    public void onExpended() {
    }

    @Override
    public void onCollapsed() {
    }

    /**
     * A failed token task sends nothing.
     */
    @Override
    public void onComplete(Task<String> task) {
        if (task.isSuccessful()) {
            new UserApi().saveNotificationDetails(new SaveNotificationModel(task.getResult(),
                    AppPrefs.counterB, AppPrefs.counterA, AppPrefs.isSendNotifications()), null);
        }
    }
}
