/*
 * Runs a job that polls the last event of the current tracked vehicle and alerts the user when it
 * comes near or when an hour has passed since lastEventTime. onStartJob hooks a
 * TrackingCallbackLambda into TrackingManager.observeVehicle, and results arrive through the
 * ResultCallback methods, each of which queues the next poll with scheduleLocationUpdate.
 * onSuccess compares the vehicle position with the device's last known location and passes the
 * outcome to onEnterStateChanged. That method posts a Tracking-channel notification with stop or
 * keep actions and starts a looping alarm. The entered flag, notificationState and mediaPlayer are
 * shared across these calls, and jobStopped, set by onStopJob, keeps new polls from being queued.
 */
package com.renmebex.app.manager.services;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.util.Log;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.z_2;

import callbacks.ResultCallback;

import com.renmebex.app.manager.models.NotificationActionModel;
import com.renmebex.app.manager.models.ServerExceptionModel;
import com.renmebex.app.manager.models.VehicleLastEventInfoModel;
import com.renmebex.app.manager.models.VehicleModel;
import com.renmebex.app.manager.receivers.StopTrackingReceiver;
import com.renmebex.app.manager.worldfleetii.R;

import app.vehicle.state.VehicleStateFactory;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import app.coroutines.context.Logger;

import app.util.h_2;

import app.settings.LocationUpdateCallback;
import app.settings.NotificationChannelHelper;
import app.settings.NotificationFactory;
import app.settings.TrackingManager;

import tracking.TrackingCallbackLambda;
import tracking.TrackingNotificationState;
import app.tracking.TrackingProviderLambda;

public final class TrackingService extends JobService implements LifecycleOwner,
        ResultCallback {
    public static final int JOB_ID;
    /**
     * Alarm player: playAlarm replaces it, and stopAlarm releases it and sets it back to null.
     */
    public MediaPlayer mediaPlayer;
    public int counter;
    /**
     * Result of the last enter check; onSuccess reads it to decide the next one.
     */
    public boolean entered;
    /**
     * Starts at -1 and is not written anywhere in this class, so the one-hour test in
     * onEnterStateChanged compares against -1 unless the field is set from outside.
     */
    public long lastEventTime;
    /**
     * Last notification shown, starting at None. Each branch of onEnterStateChanged posts only
     * when this differs, so repeated results do not notify again or restart the alarm.
     */
    public TrackingNotificationState notificationState;
    /**
     * Set by onStopJob and cleared by onStartJob; scheduleLocationUpdate checks it before queuing
     * a poll.
     */
    private boolean jobStopped;

    public final h_2 lifecycleRegistryLazy;
    /**
     * Value is the LocationManager whose gps provider gates polling.
     */
    public final h_2 locationManagerLazy;
    /**
     * Value is the NotificationFactory that builds both tracking notifications.
     */
    public final h_2 notificationHelperLazy;
    public final h_2 trackingRepositoryLazy;

    static {
        JOB_ID = 0;
    }

    public TrackingService() {
        super();

        this.lastEventTime = -1L;
        this.notificationState = TrackingNotificationState.None;

        this.lifecycleRegistryLazy = new h_2(
                new TrackingProviderLambda(
                        this,
                        0));

        this.locationManagerLazy = new h_2(
                new TrackingProviderLambda(
                        this,
                        1));

        this.notificationHelperLazy = new h_2(
                new TrackingProviderLambda(
                        this,
                        2));

        this.trackingRepositoryLazy = new h_2(
                VehicleStateFactory.LIVE_DATA_FACTORY);
    }

    @Override
    public final LifecycleRegistry getLifecycle() {
        return (LifecycleRegistry) this.lifecycleRegistryLazy.getValue();
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        return 1;
    }

    @Override
    public final boolean onStartJob(JobParameters params) {
        this.jobStopped = false;
        TrackingManager.observeVehicle(this, new TrackingCallbackLambda(0, this));
        // Returning true tells JobScheduler the work goes on after this method returns, here until
        // onStopJob.
        return true;
    }

    @Override
    public final boolean onStopJob(JobParameters params) {
        // This only stops further polls from being queued; a poll already queued by
        // scheduleLocationUpdate is not cancelled here.
        this.jobStopped = true;
        stopAlarm();
        // Returning false asks JobScheduler not to reschedule the job.
        return false;
    }

    public final void onEnterStateChanged(boolean isEntered) {
        // Recorded before the vehicle check, so onSuccess sees the new value even when no vehicle
        // is current.
        this.entered = isEntered;
        Logger.log("Tracking::onEnterChanged::isEntered=" + isEntered, this);

        if (TrackingManager.getCurrentVehicle() == null) {
            return;
        }

        h_2 helperLazy = this.notificationHelperLazy;
        if (isEntered) {
            Logger.log("Tracking::showArrivingNotification", this);
            // Only the first entered result after another state posts the arriving notification
            // and alarm; later ones return with nothing shown.
            if (notificationState != TrackingNotificationState.Arriving) {
                this.notificationState = TrackingNotificationState.Arriving;
                NotificationFactory notificationFactory = (NotificationFactory) helperLazy.getValue();
                VehicleModel currentVehicle = TrackingManager.getCurrentVehicle();

                // The vehicle id serves as notification id and request code, so each vehicle has
                // one tracking notification, and the auto-stop notification for the same vehicle
                // replaces the arriving one.
                int notificationId = currentVehicle != null ? currentVehicle.getId() : 0;

                Context context = notificationFactory.mContext;
                String string = context.getString(R.string.tracking_vehicle_has_arrived);
                qb.s_2.j("getString(...)", string);

                Intent intent = new Intent(context, StopTrackingReceiver.class);
                intent.setAction("com.renmebex.app.manager.TRACKING_STOPPED");
                intent.putExtra("notificationNumber", notificationId);

                // The Close action broadcasts TRACKING_STOPPED with the notification number to
                // StopTrackingReceiver.
                PendingIntent pendingIntent = PendingIntent.getBroadcast(
                        context,
                        notificationId,
                        intent,
                        ((Number) notificationFactory.quaternaryLazy.getValue()).intValue()
                );
                ArrayList arrayList = new ArrayList();
                arrayList.add(new NotificationActionModel(R.drawable.ic_close_dark, R.string.close, pendingIntent));

                ((NotificationChannelHelper) notificationFactory.primaryLazy.getValue()).createChannel("Tracking", false);
                String displayName;
                // A vehicle without a display name gets an empty title.
                if (currentVehicle == null || (displayName = currentVehicle.getDisplayName()) == null) {
                    displayName = "";
                }
                ((NotificationManager) notificationFactory.secondaryLazy.getValue()).notify(
                        notificationId,
                        notificationFactory.buildNotification(
                                "Tracking",
                                true,
                                displayName,
                                string,
                                arrayList,
                                false).build());

                playAlarm();
                return;
            }

            return;
        }

        // When not entered, the auto-stop notification needs an hour or more since lastEventTime;
        // under an hour nothing happens and notificationState is left as it was. With
        // lastEventTime still at -1, the difference is the whole current epoch time, far beyond
        // one hour, so the first non-entered result qualifies.
        if (TimeUnit.MILLISECONDS.toHours(System.currentTimeMillis() - this.lastEventTime) >= 1L) {
            Logger.log("Tracking::showAutoStopNotification", this);
            if (notificationState != TrackingNotificationState.ShowAutoStop) {
                this.notificationState = TrackingNotificationState.ShowAutoStop;
                NotificationFactory notificationFactory = (NotificationFactory) helperLazy.getValue();
                VehicleModel currentVehicle2 = TrackingManager.getCurrentVehicle();

                int notificationId = currentVehicle2 != null ? currentVehicle2.getId() : 0;

                Context context = notificationFactory.mContext;
                String string = context.getString(R.string.tracking_automatically_stopped);
                qb.s_2.j("getString(...)", string);

                Intent intent2 = new Intent(context, StopTrackingReceiver.class);
                intent2.setAction("com.renmebex.app.manager.TRACKING_STOPPED");
                intent2.putExtra("notificationNumber", notificationId);

                Intent intent3 = new Intent(
                        context,
                        StopTrackingReceiver.class);

                intent3.setAction("com.renmebex.app.manager.TRACKING_KEPT");
                intent3.putExtra("notificationNumber", notificationId);

                h_2 flagsLazy = notificationFactory.quaternaryLazy;
                // Both PendingIntents share the request code but differ in action, so the system
                // keeps them apart and each button sends its own action.
                PendingIntent pendingIntent2 = PendingIntent.getBroadcast(
                        context,
                        notificationId,
                        intent3,
                        ((Number) flagsLazy.getValue()).intValue());

                PendingIntent pendingIntent3 = PendingIntent.getBroadcast(
                        context,
                        notificationId,
                        intent2,
                        ((Number) flagsLazy.getValue()).intValue());

                ArrayList arrayList2 = new ArrayList();
                // Stop Tracking is added first, then Keep Tracking, whose intent carries
                // TRACKING_KEPT.
                arrayList2.add(new NotificationActionModel(R.drawable.ic_cancel, R.string.stop_tracking, pendingIntent3));
                arrayList2.add(new NotificationActionModel(R.drawable.ic_check, R.string.keep_tracking, pendingIntent2));

                ((NotificationChannelHelper) notificationFactory.primaryLazy.getValue()).createChannel("Tracking", false);
                String displayName;
                if (currentVehicle2 == null || (displayName = currentVehicle2.getDisplayName()) == null) {
                    displayName = "";
                }
                ((NotificationManager) notificationFactory.secondaryLazy.getValue()).notify(
                        notificationId,
                        notificationFactory.buildNotification(
                                "Tracking",
                                true,
                                displayName,
                                string,
                                arrayList2,
                                false).build());

                playAlarm();
            }
        }
    }

    @Override
    public final void onError(Exception exception) {
        // Every outcome, failures included, queues the next poll, so errors do not end the loop.
        scheduleLocationUpdate(true);
    }

    @Override
    public final void onFailure() {
        scheduleLocationUpdate(true);
    }

    @Override
    public final void onRequestStarted() {
    }

    /**
     * Every result schedules the next poll in 10 s. For the
     * current vehicle, "entered" flips to false if it was already set. Otherwise it becomes true
     * when the last known location is within 500 m of the reported position.
     */
    @Override
    public final void onSuccess(Object o) {
        VehicleLastEventInfoModel data = (VehicleLastEventInfoModel) o;
        qb.s_2.k("data", data);

        String vehicleBbId = data.getVehicleBbId();
        VehicleModel currentVehicle = TrackingManager.getCurrentVehicle();
        // Results for another vehicle skip the enter check but still queue the next poll below.
        if (qb.s_2.b(vehicleBbId, currentVehicle != null ? currentVehicle.getBbId() : null)) {
            Location location = new Location("gps");
            location.setLatitude(data.getLatitude());
            location.setLongitude(data.getLongitude());

            boolean isEntered = true;
            if (!entered) {
                Location lastLocation = (Location) ((z_2) LocationUpdateCallback.lazyLocationLiveData.getValue()).d();
                // With no known device location the distance is taken as 2000 m, so the vehicle
                // counts as not entered.
                float distance = lastLocation != null ? lastLocation.distanceTo(location) : 2000.0f;

                // Example: 320 m gives entered and 600 m does not; exactly 500 m still counts as
                // entered.
                if (!(distance <= 500.0)) {
                    isEntered = false;
                }

            } else {
                // Right after an entered result, the next result reports not entered whatever the
                // distance, which leads into the auto-stop check.
                isEntered = false;
            }
            onEnterStateChanged(isEntered);

        }
        scheduleLocationUpdate(true);
    }

    @Override
    public final void onServerError(ServerExceptionModel error) {
        qb.s_2.k("error", error);
        scheduleLocationUpdate(true);
    }

    public final void scheduleLocationUpdate(boolean delayed) {
        // If any check fails, no poll is queued and the chain of polls ends there; a gps provider
        // that is turned off ends it too.
        if (!this.jobStopped && TrackingManager.getCurrentVehicle() != null
                && ((LocationManager) this.locationManagerLazy.getValue()).isProviderEnabled("gps")) {
            // All four callers pass true, so each poll runs 10000 ms after the previous result,
            // with TrackingProviderLambda index 3 as the queued task.
            Logger.runDelayed(delayed ? 10000L : 0L, new TrackingProviderLambda(this, 3));
        }
    }

    public final void playAlarm() {
        try {
            Logger.log("Tracking:play", this);
            // Stops and releases any earlier player first, so this field never holds two playing
            // alarms.
            stopAlarm();
            // MediaPlayer.create returns null when it cannot prepare the sound, hence the null
            // checks below.
            this.mediaPlayer = MediaPlayer.create(this, RingtoneManager.getDefaultUri(4));
            MediaPlayer mediaPlayer = this.mediaPlayer;

            if (mediaPlayer != null) {
                // Looping keeps the alarm sounding until stopAlarm runs, for example from
                // onStopJob.
                mediaPlayer.setLooping(true);
            }

            MediaPlayer mediaPlayer2 = this.mediaPlayer;
            if (mediaPlayer2 != null) {
                mediaPlayer2.start();
            }

        } catch (Exception e) {
            // Playback failures are only logged, and a notification already posted stays up.
            Log.e(TrackingService.class.getSimpleName(), e.getLocalizedMessage(), e);
        }
    }

    public final void stopAlarm() {
        try {
            Logger.log("Tracking::stop", this);
            MediaPlayer mediaPlayer = this.mediaPlayer;
            if (mediaPlayer != null) {
                mediaPlayer.stop();
            }
            MediaPlayer mediaPlayer2 = this.mediaPlayer;
            if (mediaPlayer2 != null) {
                // The player is released after stop and the field is cleared, so a second
                // stopAlarm call does nothing beyond logging.
                mediaPlayer2.release();
            }

            this.mediaPlayer = null;

        } catch (Exception e) {
            Log.e(TrackingService.class.getSimpleName(), e.getLocalizedMessage(), e);
        }
    }
}
