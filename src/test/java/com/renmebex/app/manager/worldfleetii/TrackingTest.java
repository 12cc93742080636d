/*
 * Tests vehicle tracking from the vehicle details screen: the start, change and stop dialogs,
 * permission and GPS prompts, and the TrackingService job's polls with their arrival and auto-stop
 * notifications. The session is set up directly in AppPrefs and AppState with a token from the
 * server, and the vehicle list is loaded before one vehicle is selected. Time moves only by idling
 * the main looper, and each TrackingService log entry marks one judged poll. Built screens and
 * services are kept in lists and torn down after each test, so no screen, tracked vehicle or live
 * service carries into the next test.
 */
package com.renmebex.app.manager.worldfleetii;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.provider.Settings;
import android.media.RingtoneManager;
import android.os.Looper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import androidx.lifecycle.z_2;

import com.google.android.gms.location.LocationResult;
import com.renmebex.app.manager.models.UserModel;
import com.renmebex.app.manager.models.VehicleModel;
import com.renmebex.app.manager.services.TrackingService;
import com.renmebex.app.manager.ui.vehicle_details.VehicleDetailsActivity;

import app.di.BaseActivity;
import app.dialog.BaseDialog;
import app.settings.AppPrefs;
import app.settings.LazyHolder;
import app.settings.LocationUpdateCallback;
import app.settings.TrackingManager;
import app.settings.VehicleListStore;
import app.settings.VehicleSelection;
import app.vehicle.state.VehicleViewModel;
import state.AppState;

// the service and its observer read System.currentTimeMillis(): instrumented, it follows the looper's clock
@Config(instrumentedPackages = {"com.renmebex.app.manager.services", "tracking"})
public class TrackingTest extends FleetTestBase {
    // Every details screen is recorded here, so the teardown can take it through pause, stop and
    // destroy.
    private final List<ActivityController<?>> opened = new ArrayList<>();
    // Static because the static runTrackingJob adds to it; the teardown clears it after each test.
    private static final List<TrackingService> services = new ArrayList<>();

    @After
    public void closeScreens() {
        for (ActivityController<?> controller : opened) {
            // The lifecycle calls run in the order Android requires; destroying a screen that was
            // never paused would not be a valid transition.
            controller.pause().stop().destroy();
        }
        ((z_2) LazyHolder.lazyValue.getValue()).j(Boolean.FALSE);
        ((z_2) TrackingManager.vehicleState.getValue()).j(null);
        // a finished test's service stops following the tracked vehicle, as a destroyed service would
        for (TrackingService service : services) {
            service.getLifecycle().setCurrentState(androidx.lifecycle.Lifecycle.State.DESTROYED);
        }
        // Cleared, so the next test does not destroy services it never started.
        services.clear();
    }

    private VehicleModel signInAndSelect(int id) throws Exception {
        // The token is stored with the Bearer prefix, ready to send as an authorization header.
        AppPrefs.setAuthToken("Bearer " + server.login("demo", "acme", "secret"));
        UserModel user = new UserModel(1, "demo", 1, 1, "Km", "Liter", "$", 10, true, false, false);
        AppPrefs.setUserData(user);
        AppState.setUser(RuntimeEnvironment.getApplication(), user);
        ((z_2) LazyHolder.lazyValue.getValue()).j(Boolean.TRUE);
        startVehiclesJob();
        // Four vehicles are expected; the lookup below runs only once the whole list is loaded.
        await(() -> VehicleListStore.getVehicles().size() == 4);
        // The store's list is untyped, so each entry is cast to VehicleModel.
        for (Object vehicle : VehicleListStore.getVehicles()) {
            if (((VehicleModel) vehicle).getId() == id) {
                AppPrefs.setSelectedVehicle((VehicleModel) vehicle);
                // The id is both stored as the selected vehicle and set as the live selection, so
                // the next screen sees it either way.
                VehicleSelection.INSTANCE.setSelection(new VehicleViewModel((VehicleModel) vehicle));
                return (VehicleModel) vehicle;
            }
        }
        // A missing id fails the test instead of leaving nothing selected.
        throw new AssertionError("no vehicle " + id);
    }

    private VehicleDetailsActivity openDetails() {
        // setup() takes the screen to resumed, which is where tracking work gets scheduled.
        ActivityController<VehicleDetailsActivity> controller = Robolectric.buildActivity(VehicleDetailsActivity.class).setup();
        opened.add(controller);
        return controller.get();
    }

    /** The phone's fix, handed to the screen's location callback as the fused location provider does. */
    private static void placePhone(BaseActivity<?> activity, double lat, double lng) {
        // The location carries only latitude and longitude; the callback gets it wrapped in a
        // one-element LocationResult.
        Location location = new Location("fused");
        location.setLatitude(lat);
        location.setLongitude(lng);
        ((LocationUpdateCallback) activity.locationState.getValue()).onLocationResult(LocationResult.create(Collections.singletonList(location)));
    }

    private static BaseDialog<?> dialog(BaseActivity<?> activity, String tag) {
        // Idling first lets a pending dialog commit, so the lookup can find it; it returns null
        // when no dialog has that tag.
        shadowOf(Looper.getMainLooper()).idle();
        return (BaseDialog<?>) activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    private static Notification notification(int id) {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // This returns null when nothing is posted under the id, which the assertNull checks rely
        // on.
        return shadowOf(manager).getNotification(id);
    }

    /** Runs the tracking job, as the job every screen schedules on resume, and waits for its first answer. */
    private static TrackingService runTrackingJob() throws Exception {
        // The service is only created; the job is started by calling onStartJob directly with null
        // parameters.
        TrackingService service = Robolectric.buildService(TrackingService.class).create().get();
        services.add(service);
        service.onStartJob(null);
        nextAnswer();
        return service;
    }

    /** Lets the next poll go out and waits until the service has judged its answer. */
    private static void nextAnswer() throws Exception {
        // The log count is taken first, so the wait ends only on an entry written after this poll.
        int before = ShadowLog.getLogsForTag("TrackingService").size();
        // Ten seconds of looper time are let pass, enough for the service's next poll to go out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        await(() -> ShadowLog.getLogsForTag("TrackingService").size() > before);
    }

    private static void startTracking(BaseActivity<?> activity) {
        activity.findViewById(R.id.btn_tracking).performClick();
        // The confirmation must be applied; clicking the button alone does not start tracking.
        dialog(activity, "startTracking").getApplyButton().performClick();
    }

    @Test
    public void trackedVehicleRaisesTheArrivalAlarmOnlyWhenThePhoneIsNear() throws Exception {
        // Location is granted and the alarm sound is registered, so the service's player can
        // prepare.
        grantLocation();
        signInAndSelect(102);
        VehicleDetailsActivity details = openDetails();
        startTracking(details);
        assertEquals(102, TrackingManager.getCurrentVehicle().getId());
        JobScheduler jobs = (JobScheduler) details.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        // The job is scheduled under the vehicle's id, 102, and runs TrackingService.
        assertEquals(TrackingService.class.getName(), jobs.getPendingJob(102).getService().getClassName());
        // Truck 7 stands at 38.7369,-9.1427: the phone is some 4 km away, then 40 m
        placePhone(details, 38.70, -9.14);
        // The first poll runs with the phone far away, so no notification is posted.
        TrackingService service = runTrackingJob();
        assertNull(notification(102));
        // The phone is moved about 40 m from the truck, and the next poll sees it as arrived.
        placePhone(details, 38.7372, -9.1430);
        nextAnswer();
        Notification arrived = notification(102);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.tracking_vehicle_has_arrived), arrived.extras.getString(Notification.EXTRA_TEXT));
        assertEquals("Tracking", arrived.getChannelId());
        // The arrival alarm keeps playing on a loop until it is stopped.
        assertTrue(service.mediaPlayer.isPlaying() && service.mediaPlayer.isLooping());
    }

    @Test
    public void anHourWithoutArrivalStopsTrackingUnlessKept() throws Exception {
        grantLocation();
        signInAndSelect(102);
        VehicleDetailsActivity details = openDetails();
        startTracking(details);
        placePhone(details, 38.70, -9.14);
        runTrackingJob();
        // A full hour of looper time passes with the phone still far away.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofHours(1));
        nextAnswer();
        Notification stopped = notification(102);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.tracking_automatically_stopped), stopped.extras.getString(Notification.EXTRA_TEXT));
        // Keep: tracking goes on, and the next hour runs from now
        stopped.actions[1].actionIntent.send();
        // Idling lets the Keep intent's receiver run before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(notification(102));
        assertEquals(102, TrackingManager.getCurrentVehicle().getId());
        // The next poll inside the renewed hour posts nothing.
        nextAnswer();
        assertNull(notification(102));
        // Another hour from the Keep tap brings the stop notification back.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofHours(1));
        nextAnswer();
        // Stop: nothing is tracked any more
        notification(102).actions[0].actionIntent.send();
        // Idling lets the Stop intent's receiver clear the tracked vehicle.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(notification(102));
        assertNull(TrackingManager.getCurrentVehicle());
    }

    /** Answers the last permission request of the screen as the user would. */
    private static void answerPermission(BaseActivity<?> activity, boolean granted) {
        // Only the screen's most recent request is answered; its code and permissions are passed
        // back unchanged.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{granted ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String accept(BaseActivity<?> activity, String tag) {
        // The apply button is clicked after idling, so the dialog has been committed.
        dialog(activity, tag).getApplyButton().performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(activity).getNextStartedActivity();
        // The action of whatever the dialog started, or null when it started nothing.
        return started == null ? null : started.getAction();
    }

    @Test
    public void locationPromptsLeadToTheAppSettingsOrAskAgain() throws Exception {
        // Location is not granted here, so the tracking tap first asks for permission.
        signInAndSelect(102);
        VehicleDetailsActivity details = openDetails();
        details.findViewById(R.id.btn_tracking).performClick();
        // Denied with no rationale, the screen offers locationDenied, which leads to the app's
        // settings page.
        answerPermission(details, false);
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, accept(details, "locationDenied"));
        // With a rationale due, the next tap shows locationRequired, which asks for the permission
        // again.
        shadowOf(details.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION, true);
        details.findViewById(R.id.btn_tracking).performClick();
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, accept(details, "locationRequired"));
        // The location request uses request code 102.
        assertEquals(102, shadowOf(details).getLastRequestedPermission().requestCode);
        // granted, but GPS is off: the GPS prompt, whose accept tries again once GPS is on
        grantLocation();
        LocationManager locationManager = (LocationManager) details.getSystemService(Context.LOCATION_SERVICE);
        // The GPS provider is switched off before the grant is answered, so the GPS check fails.
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        answerPermission(details, true);
        // the location settings check of the fused provider fails without Play services: the GPS prompt
        await(() -> details.getSupportFragmentManager().findFragmentByTag("gpsOff") != null);
        // GPS is switched back on before the prompt is accepted, so the retry gets through to
        // startTracking.
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        accept(details, "gpsOff");
        assertTrue(dialog(details, "startTracking") != null);
    }

    @Test
    public void phonePromptsLeadToTheAppSettingsOrAskAgain() throws Exception {
        signInAndSelect(102);
        VehicleDetailsActivity details = openDetails();
        details.findViewById(R.id.btn_call).performClick();
        // Denied with no rationale, the call button offers phoneDenied, which leads to the app's
        // settings page.
        answerPermission(details, false);
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, accept(details, "phoneDenied"));
        shadowOf(details.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CALL_PHONE, true);
        details.findViewById(R.id.btn_call).performClick();
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, accept(details, "phoneRequired"));
        // The phone permission request uses request code 101.
        assertEquals(101, shadowOf(details).getLastRequestedPermission().requestCode);
        answerPermission(details, true);
        // Once granted, the call goes ahead with ACTION_CALL.
        assertEquals(Intent.ACTION_CALL, shadowOf(details).getNextStartedActivity().getAction());
    }

    @Test
    public void trackingWithNotificationsOffLeadsToTheirSettings() throws Exception {
        grantLocation();
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // Notifications are disabled before tracking starts, so starting asks the user to turn
        // them on.
        shadowOf(manager).setNotificationsEnabled(false);
        signInAndSelect(102);
        VehicleDetailsActivity details = openDetails();
        startTracking(details);
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, accept(details, "notificationsOff"));
    }

    @Test
    public void anotherVehicleChangesTrackingAndTheSameOneStopsIt() throws Exception {
        grantLocation();
        signInAndSelect(102);
        // Vehicle 102 is tracked from a first screen; a second screen then opens on vehicle 101.
        startTracking(openDetails());
        signInAndSelect(101);
        VehicleDetailsActivity details = openDetails();
        details.findViewById(R.id.btn_tracking).performClick();
        // While another vehicle is tracked, the tracking button offers a change, not a start.
        dialog(details, "changeTracking").getApplyButton().performClick();
        assertEquals(101, TrackingManager.getCurrentVehicle().getId());
        details.findViewById(R.id.btn_tracking).performClick();
        // Tapping again on the vehicle now tracked offers to stop tracking.
        dialog(details, "stopTracking").getApplyButton().performClick();
        assertNull(TrackingManager.getCurrentVehicle());
    }

    // Location permissions are granted and the alarm sound is made playable in the shadow media
    // player.
    private static void grantLocation() {
        // the alarm sound the service plays
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(), RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM)), new ShadowMediaPlayer.MediaInfo(1000, 0));
        // Fine and coarse location are both granted, as the tracking flow needs them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }
}
