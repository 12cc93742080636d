/*
 * Checks the main screen's vehicles tab, tab switching and the row buttons against the local fleet
 * server. Each test signs in through the sign-in screen and opens the main screen from the intent
 * that sign-in starts. It then runs job 101 by hand so the vehicle list is fetched. shownRows
 * measures and lays out the list at 480 by 2000 pixels before reading its rows. The refusal test
 * drives the network client directly, checking that a run of failed requests leaves a later
 * request unaffected.
 */
package com.renmebex.app.manager.worldfleetii;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.job.JobService;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import java.io.FileOutputStream;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import com.renmebex.app.manager.models.NavTo;
import com.renmebex.app.manager.models.ServerExceptionModel;
import com.renmebex.app.manager.services.VehiclesService;
import com.renmebex.app.manager.ui.MainActivity;
import com.renmebex.app.manager.ui.events.EventsFragment;
import com.renmebex.app.manager.ui.login.LoginActivity;
import com.renmebex.app.manager.ui.notifications.NotificationsFragment;
import com.renmebex.app.manager.ui.settings.SettingsActivity;
import com.renmebex.app.manager.ui.vehicle_commands.VehicleCommandsActivity;
import com.renmebex.app.manager.ui.vehicle_details.VehicleDetailsActivity;
import com.renmebex.app.manager.ui.vehicles.VehiclesFragment;
import com.renmebex.app.manager.ui.vehicles_map.VehiclesMapActivity;
import com.renmebex.app.manager.views.vehicle_row.VehicleRow;

import app.network.api.ApiClient;
import app.network.api.VehiclesApi;
import app.settings.AppPrefs;
import app.settings.VehicleListStore;

import callbacks.ResultCallback;

import u7.ResponseTypes;

public class MainScreenTest extends FleetTestBase {

    /**
     * Signs in through the sign-in screen, started as a push tap starts it with the tab to show, and opens
     * the main screen with the intent the sign-in starts.
     */
    private static MainActivity open(NavTo tab) throws Exception {
        // NavTo's value is the tab number, passed to sign-in as navSource so the main screen opens
        // on that tab.
        Intent start = new Intent().putExtra("navSource", tab.getValue());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, start).setup().get();
        ((EditText) login.findViewById(R.id.username)).setText("demo@acme");
        ((EditText) login.findViewById(R.id.password)).setText("secret");
        login.findViewById(R.id.btn_login).performClick();
        Intent[] main = new Intent[1];
        await(() -> (main[0] = shadowOf(login).getNextStartedActivity()) != null);
        return Robolectric.buildActivity(MainActivity.class, main[0]).setup().get();
    }

    /** Starts job 101, which BaseActivity.onResume scheduled, as JobScheduler would. */
    private static JobService startVehiclesJob(MainActivity activity) {
        // The pending job with id 101 must target VehiclesService, and the base class helper then
        // creates and starts that service directly.
        assertEquals(VehiclesService.class.getName(), activity.getJobScheduler().getPendingJob(101).getService().getClassName());
        return startVehiclesJob();
    }

    /** The main screen showing the list that job 101 fetched. */
    private static MainActivity openWithVehicles() throws Exception {
        MainActivity activity = open(NavTo.Vehicles);
        startVehiclesJob(activity);
        // The server lists four vehicles for this account.
        await(() -> shownRows(activity).size() == 4);
        return activity;
    }

    /** The vehicle rows the list shows, laid out as on screen. */
    private static List<VehicleRow> shownRows(MainActivity activity) {
        RecyclerView list = activity.findViewById(R.id.list);
        // Measuring and laying out directly makes the RecyclerView create and bind rows for its
        // current data before they are read, and 2000 pixels of height fits all four.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        List<VehicleRow> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add((VehicleRow) list.getChildAt(i));
        }
        return rows;
    }

    private static List<String> shownNames(MainActivity activity) {
        List<String> names = new ArrayList<>();
        for (VehicleRow row : shownRows(activity)) {
            names.add(row.title.getText().toString());
        }
        return names;
    }

    private static Menu toolbarMenu(MainActivity activity) {
        return ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu();
    }

    @Test
    public void signedInUserSeesTheCompanysVehiclesFromTheServer() throws Exception {
        MainActivity activity = openWithVehicles();
        // The rows keep the order in which the server lists the vehicles.
        assertEquals(List.of("Van 1", "Truck 7", "Car 3", "Tanker 2"), shownNames(activity));
        // The first row's location line shows the address text the server holds for that vehicle.
        assertEquals("Rua Augusta 100, Lisboa", shownRows(activity).get(0).location.getText().toString());
    }

    /**
     * The main screen as a new user first sees it, drawn to target/main-screen.png. Native graphics has no
     * Linux Arm runtime, so, like Start, this runs on demand: mvn test -Dtest='MainScreenTest$Picture'.
     */
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static class Picture extends FleetTestBase {
        @Test
        public void mainScreen() throws Exception {
            // After setup the decor view has its size, and the bitmap takes that size.
            View root = openWithVehicles().getWindow().getDecorView();
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // The path is relative to the working directory the tests run in.
            try (FileOutputStream out = new FileOutputStream("target/main-screen.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
    }

    @Test
    public void startTabComesFromTheIntentAndBottomNavigationSwitchesTabs() throws Exception {
        // The intent's tab decides the first fragment shown by the navigation host.
        MainActivity activity = open(NavTo.Notifications);
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.main_fragment);
        assertTrue(host.getChildFragmentManager().getPrimaryNavigationFragment() instanceof NotificationsFragment);
        activity.findViewById(R.id.navigation_events).performClick();
        // Bottom navigation clicks change fragments through the nav controller, so the new
        // fragment appears only after the looper runs.
        await(() -> host.getChildFragmentManager().getPrimaryNavigationFragment() instanceof EventsFragment);
        assertEquals(R.id.navigation_events, host.getNavController().getCurrentDestination().getId());
        activity.findViewById(R.id.navigation_vehicles).performClick();
        await(() -> host.getChildFragmentManager().getPrimaryNavigationFragment() instanceof VehiclesFragment);
        shadowOf(activity).clickMenuItem(R.id.action_settings);
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), settings.getComponent().getClassName());
        // Settings opened from the main screen get mode internal, unlike the external mode used
        // from sign-in.
        assertEquals("internal", settings.getStringExtra("mode"));
    }

    @Test
    public void laterRefreshShowsTheServersChangesAndStoppingTheJobEmptiesTheList() throws Exception {
        MainActivity activity = open(NavTo.Vehicles);
        JobService vehiclesJob = startVehiclesJob(activity);
        await(() -> shownRows(activity).size() == 4);
        // Vehicle 102 is the second row. Changing its location on the server and running
        // onStartJob again shows that the job fetches again rather than keeping its first list.
        server.vehicle(102).addProperty("location", "Rossio, Lisboa");
        vehiclesJob.onStartJob(null);
        await(() -> shownRows(activity).get(1).location.getText().toString().equals("Rossio, Lisboa"));
        // A false return from onStopJob tells JobScheduler not to reschedule. Stopping also
        // empties the stored list, and the screen swaps the list for its message view.
        assertFalse(vehiclesJob.onStopJob(null));
        assertTrue(VehicleListStore.getVehicles().isEmpty());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.message).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.refresh_layout).getVisibility());
    }

    /** A refused request retries once; a run of them leaves later requests their own timeout and retry. */
    @Test
    public void refusedRequestsLeaveLaterOnesTheirTimeoutAndRetry() throws Exception {
        ApiClient api = new VehiclesApi();
        String url = server.url() + "/Vehicles/GetAll?lastSeconds=-1";
        // The enum's value serves as the reflected type that the reply is parsed into.
        Type type = (Type) ResponseTypes.VEHICLES.getValue();
        List<Object> outcomes = new ArrayList<>();
        // Every outcome of any kind is appended, so the count of outcomes is the number of
        // finished requests.
        ResultCallback callback = new ResultCallback() {
            @Override public void onSuccess(Object data) { outcomes.add(data); }
            @Override public void onError(Exception exception) { outcomes.add(exception); }
            @Override public void onServerError(ServerExceptionModel error) { outcomes.add(error); }
        };
        // With this token every request is refused.
        AppPrefs.setAuthToken("Bearer expired");
        // Twenty requests go out one at a time, each awaited before the next, so each one's single
        // retry is finished before the next starts.
        for (int i = 1; i <= 20; i++) {
            // The copy exists because the lambda may capture only an effectively final value.
            int sent = i;
            api.enqueueGet(url, type, callback);
            await(() -> outcomes.size() == sent);
        }
        // With a valid token, the 21st request must still get its own timeout and retry and return
        // the four vehicles.
        AppPrefs.setAuthToken("Bearer " + server.login("demo", "acme", "secret"));
        api.enqueueGet(url, type, callback);
        await(() -> outcomes.size() == 21);
        Object reply = outcomes.get(20);
        // If the reply is not the list, the failure message shows the exception or server error
        // that came instead.
        assertTrue(String.valueOf(reply), reply instanceof List && ((List<?>) reply).size() == 4);
    }

    @Test
    public void stateFilterAndSearchNarrowTheList() throws Exception {
        MainActivity activity = openWithVehicles();
        shadowOf(activity).clickMenuItem(R.id.action_filter);
        // Opening the filter bar shows its filter button.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btn_filter).getVisibility());
        activity.findViewById(R.id.vehicles_idle).performClick();
        await(() -> shownNames(activity).equals(List.of("Truck 7")));
        // Clicking alert after idle shows only the alerting vehicle, so the state buttons replace
        // each other rather than adding up.
        activity.findViewById(R.id.vehicles_alert).performClick();
        await(() -> shownNames(activity).equals(List.of("Tanker 2")));
        // Hiding the filter bar drops its filter.
        shadowOf(activity).clickMenuItem(R.id.action_filter);
        await(() -> shownNames(activity).size() == 4);
        SearchView search = (SearchView) toolbarMenu(activity).findItem(R.id.action_search).getActionView();
        // The search view is expanded before the query is set, as a tap on its icon would do.
        search.setIconified(false);
        // ck occurs only inside Truck 7's name, so matching is by substring.
        search.setQuery("ck", false);
        await(() -> shownNames(activity).equals(List.of("Truck 7")));
    }

    @Test
    public void rowActionsStartTheirScreens() throws Exception {
        MainActivity activity = openWithVehicles();
        VehicleRow van = shownRows(activity).get(0);
        // Tapping a row opens the details screen and stores that row's vehicle, 101, as the
        // selected one.
        van.performClick();
        assertEquals(VehicleDetailsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(101, AppPrefs.getSelectedVehicle().getId());
        van.btnEdit.performClick();
        assertEquals(VehicleCommandsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        van.btnCommand.performClick();
        // The map opens in single mode, for this one vehicle.
        Intent map = shadowOf(activity).getNextStartedActivity();
        assertEquals(VehiclesMapActivity.class.getName(), map.getComponent().getClassName());
        assertTrue(map.getBooleanExtra("isSingleMode", false));
        // CALL_PHONE is granted before the click, and the click is then expected to start an
        // intent carrying the vehicle's tel: number.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        van.btnCall.performClick();
        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals(Uri.parse("tel:+351911000001"), call.getData());
        // With both location permissions granted, the tracking button shows a dialog tagged
        // startTracking in the activity's fragment manager.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        van.btnTracking.performClick();
        await(() -> activity.getSupportFragmentManager().findFragmentByTag("startTracking") != null);
    }
}
