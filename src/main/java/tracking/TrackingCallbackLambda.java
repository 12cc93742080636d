package tracking;

import androidx.lifecycle.Observer;

import com.renmebex.app.manager.services.TrackingService;

/**
 * Follows the tracked vehicle for the tracking service: any change silences the alarm and starts
 * the hour before an automatic stop afresh; a vehicle starts polling its position.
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
        service.lastEventTime = System.currentTimeMillis();
        service.stopAlarm();
        if (vehicle != null) {
            service.scheduleLocationUpdate(false);
        }
    }
}
