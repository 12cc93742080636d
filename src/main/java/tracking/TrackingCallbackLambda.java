package tracking;

import androidx.lifecycle.Observer;

import com.renmebex.app.manager.services.TrackingService;

/**
 * Follows the tracked vehicle for the tracking service: a new vehicle starts polling its
 * position afresh, and no vehicle stops the alarm.
 */
public final class TrackingCallbackLambda implements Observer<Object> {
    public final int kind;
    public final TrackingService service;

    public TrackingCallbackLambda(int kind, TrackingService service) {
        this.kind = kind;
        this.service = service;
    }

    @Override
    public void onChanged(Object vehicle) {
        service.entered = false;
        service.notificationState = TrackingNotificationState.None;
        if (vehicle != null) {
            service.scheduleLocationUpdate(false);
        } else {
            service.stopAlarm();
        }
    }
}
