/*
 * Robolectric tests of the per-vehicle record screens: the events list with its colour and search
 * filters, the cameras web page, and the forms that add a service and a refuel. Each test signs
 * in, builds the activity, waits for loaded data, then drives menus and fields. It checks the rows
 * shown, the URLs the web view loaded, or the JSON the server recorded in services() and
 * refuels(). Outcome dialogs are found by fragment tag and closed through dialogText before the
 * next step, because later saves reuse the same tags.
 */
package com.renmebex.app.manager.worldfleetii;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import java.net.URL;
import java.nio.charset.StandardCharsets;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import com.renmebex.app.manager.ui.vehicle_add_refuel.VehicleAddRefuelActivity;
import com.renmebex.app.manager.ui.vehicle_add_service.VehicleAddServiceActivity;
import com.renmebex.app.manager.ui.vehicle_cameras.VehicleCamerasActivity;
import com.renmebex.app.manager.ui.vehicle_events.VehicleEventsActivity;
import com.renmebex.app.manager.views.cameras_web_view.CamerasWebView;
import com.renmebex.app.manager.views.events_list.EventsListView;

import app.settings.AppPrefs;

public class VehicleRecordsTest extends FleetTestBase {

    /**
     * Runs pending main-thread work, then measures at width 480 with unspecified height and lays
     * out. The child count is then the number of rows the current filters leave.
     */
    private static int shownRows(RecyclerView rows) {
        shadowOf(Looper.getMainLooper()).idle();
        rows.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), 0);
        rows.layout(0, 0, 480, rows.getMeasuredHeight());
        return rows.getChildCount();
    }

    @Test
    public void vehicleEventsAreListedAndFilteredByColourAndSearch() throws Exception {
        signIn("demo", "secret", 101);
        VehicleEventsActivity activity = Robolectric.buildActivity(VehicleEventsActivity.class).setup().get();
        EventsListView list = activity.findViewById(R.id.events_list);
        await(() -> list.getData().size() == 4);
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        assertEquals("Van 1", toolbar.getSubtitle());
        RecyclerView rows = list.findViewById(R.id.list);
        // All four loaded events are shown before filtering.
        assertEquals(4, shownRows(rows));
        MenuItem filter = toolbar.getMenu().findItem(R.id.action_filter);
        assertTrue(filter.isVisible());
        // Selecting the filter item reveals the colour filter bar.
        activity.onOptionsItemSelected(filter);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.filter).getVisibility());
        activity.findViewById(R.id.toggle_red).performClick();
        // Toggling red changes the shown rows from 4 to 2.
        assertEquals(2, shownRows(rows));
        ((SearchView) toolbar.getMenu().findItem(R.id.action_search).getActionView()).setQuery("door", true);
        // The submitted search for door narrows the two red rows to one.
        assertEquals(1, shownRows(rows));
    }

    @Test
    public void camerasPageLoadsWithTheIssuedTokenPausesAndSurvivesRecreation() throws Exception {
        signIn("demo", "secret", 101);
        ActivityController<VehicleCamerasActivity> controller = Robolectric.buildActivity(VehicleCamerasActivity.class).setup();
        CamerasWebView web = controller.get().findViewById(R.id.webView);
        // The token arrives asynchronously, and the expected URL is built from it.
        await(() -> !web.getToken().isEmpty());
        String page = server.url() + "/maps/OnlineCameras.aspx?t=" + web.getToken();
        assertEquals(page, shadowOf(web).getLastLoadedUrl());
        // Fetching the URL directly checks that the server serves the cameras page of vehicle 101
        // for this token.
        assertTrue(new String(new URL(page).openStream().readAllBytes(), StandardCharsets.UTF_8).contains("Cameras of vehicle 101"));
        controller.pause();
        // Pausing the activity makes the web view run pauseAll through a javascript: URL.
        assertEquals("javascript:window.events.pauseAll()", shadowOf(web).getLastLoadedUrl());
        controller.resume();
        shadowOf(web).pushEntryToHistory(page);   // as the web view records a loaded page
        controller.recreate();
        CamerasWebView again = controller.get().findViewById(R.id.webView);
        // After recreation, the new web view holds the page as its first history entry.
        assertEquals(page, again.copyBackForwardList().getItemAtIndex(0).getUrl());
    }

    /** The message of the dialog shown under the tag; taps its button to close it. */
    private static String dialogText(AppCompatActivity activity, String tag) throws InterruptedException {
        // the server stores a record before the app hears its answer
        await(() -> activity.getSupportFragmentManager().findFragmentByTag(tag) != null);
        // Reads the description, taps btn_apply, and idles so the dialog is gone before the caller
        // continues.
        View dialog = ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag)).requireView();
        String text = ((TextView) dialog.findViewById(R.id.description)).getText().toString();
        dialog.findViewById(R.id.btn_apply).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return text;
    }

    private static void type(AppCompatActivity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    @Test
    public void serviceIsAddedOnceAndNeedsAName() throws Exception {
        signIn("demo", "secret", 101);
        VehicleAddServiceActivity activity = Robolectric.buildActivity(VehicleAddServiceActivity.class).setup().get();
        Spinner types = activity.findViewById(R.id.type);
        // The four service types must load before setSelection below can pick one.
        await(() -> types.getCount() == 4);
        MenuItem save = ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().findItem(R.id.menu_save_service);
        activity.onOptionsItemSelected(save);
        // Saving without a name shows name_is_required.
        assertEquals(activity.getString(R.string.name_is_required), dialogText(activity, "errorMessage"));
        type(activity, R.id.fld_add_service_person_name, "Rui Garage");
        type(activity, R.id.fld_add_service_cost, ".");
        activity.onOptionsItemSelected(save);
        // A cost of just a dot is not a number, so the field gets an error and no service is
        // stored.
        assertNotNull(((TextView) activity.findViewById(R.id.fld_add_service_cost)).getError());
        type(activity, R.id.fld_add_service_cost, "80.5");
        type(activity, R.id.fld_add_service_odometer, "46000");
        type(activity, R.id.fld_add_service_engine_hours, "1600");
        type(activity, R.id.fld_add_service_description, "New tires");
        types.setSelection(1);
        activity.onOptionsItemSelected(save);
        // The server already holds one service, so a count of 2 marks the new record, which is
        // read below at index 1.
        await(() -> server.services().size() == 2);
        assertEquals(activity.getString(R.string.service_has_been_added_successfully), dialogText(activity, "operationComplete"));
        JsonObject added = server.services().get(1);
        assertEquals("BB1001", added.get("vehicleBbId").getAsString());
        // Spinner position 1 is sent as typeID 2.
        assertEquals(2, added.get("typeID").getAsInt());
        assertEquals(46000, added.get("odometer").getAsInt());
        assertEquals("Rui Garage", added.get("personName").getAsString());
        // A successful save clears the name field.
        assertEquals("", ((TextView) activity.findViewById(R.id.fld_add_service_person_name)).getText().toString());
        type(activity, R.id.fld_add_service_person_name, "Rui Garage");
        types.setSelection(1);
        // Saving the same name and type again is refused with service_already_exists, and the
        // count stays at 2.
        activity.onOptionsItemSelected(save);
        FragmentManager fragments = activity.getSupportFragmentManager();
        await(() -> fragments.findFragmentByTag("operationFailed") != null);
        assertEquals(activity.getString(R.string.service_already_exists), dialogText(activity, "operationFailed"));
        assertEquals(2, server.services().size());
    }

    @Test
    public void refuelIsStoredAndAnEmptyQuantityFails() throws Exception {
        signIn("demo", "secret", 101);
        ActivityController<VehicleAddRefuelActivity> screen = Robolectric.buildActivity(VehicleAddRefuelActivity.class).setup();
        VehicleAddRefuelActivity failed = screen.get();
        // Saving with the quantity left empty fails with operationFailed.
        failed.onOptionsItemSelected(((Toolbar) failed.findViewById(R.id.toolbar)).getMenu().findItem(R.id.menu_save_service));
        await(() -> failed.getSupportFragmentManager().findFragmentByTag("operationFailed") != null);
        // The message stays when the screen rotates.
        VehicleAddRefuelActivity activity = screen.recreate().get();
        // After recreation, the dialog is read from the new activity.
        assertEquals(activity.getString(R.string.failed_to_add_refuel), dialogText(activity, "operationFailed"));
        MenuItem save = ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().findItem(R.id.menu_save_service);
        type(activity, R.id.fld_add_fuel_quantity, "40");
        type(activity, R.id.fld_add_fuel_odometer, "45300");
        activity.onOptionsItemSelected(save);
        // refuels() starts empty here, so one entry is the new record.
        await(() -> server.refuels().size() == 1);
        assertEquals(activity.getString(R.string.record_has_been_added), dialogText(activity, "operationComplete"));
        JsonObject refuel = server.refuels().get(0);
        assertEquals(101, refuel.get("vehicleId").getAsInt());
        assertEquals(40, refuel.get("quantity").getAsInt());
        // The quantity and odometer typed as text are recorded as numbers.
        assertEquals(45300, refuel.get("odometer").getAsInt());
    }
}
