/*
 * Checks the reports list, the reports screen for one vehicle and the fuel tanks list under
 * Robolectric, against the test server. Each main-screen test signs in through the real login
 * screen with a navSource extra and builds MainActivity from the intent the login starts. The
 * tests expect navSource 3 to show reports_list and 4 to show the tanks fragment. Row helpers read
 * the RecyclerView's attached children, so an index means a row on screen, not an adapter
 * position. Every tap goes through tap(), which first asserts that the view is shown, so a click
 * on a hidden button fails the test.
 */
package com.renmebex.app.manager.worldfleetii;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import com.google.gson.Gson;
import com.renmebex.app.manager.models.VehicleModel;
import com.renmebex.app.manager.ui.MainActivity;
import com.renmebex.app.manager.ui.login.LoginActivity;
import com.renmebex.app.manager.ui.vehicle_reports.VehicleReportsActivity;

import app.settings.AppPrefs;

/**
 * The very tall screen lets the RecyclerView attach every row at once; on a short screen later
 * rows would not be children and rows(list).get(index) would fail.
 */
@Config(qualifiers = "w480dp-h3000dp")
public class ReportsFuelTest extends FleetTestBase {

    /** Signs in as demo@acme on the sign-in screen, then opens the main screen on the tab navSource names. */
    private MainActivity signInAndOpen(int navSource) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class).putExtra("navSource", navSource);
        // setup() runs the activity through create, start and resume, so the fields and the button
        // exist before text is typed into them.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        ((EditText) login.findViewById(R.id.username)).setText("demo@acme");
        ((EditText) login.findViewById(R.id.password)).setText("secret");
        login.findViewById(R.id.btn_login).performClick();
        Intent[] main = new Intent[1];
        // getNextStartedActivity removes the intent from the queue, so it is read only once; the
        // one-element array lets the lambda hand it out, because a lambda may capture only
        // effectively final locals.
        await(() -> (main[0] = shadowOf(login).getNextStartedActivity()) != null);
        // MainActivity is built from the exact intent that login started, so whatever extras login
        // put on it reach the main screen.
        return Robolectric.buildActivity(MainActivity.class, main[0]).setup().get();
    }

    /** The rows the list shows. */
    private static List<View> rows(View list) {
        List<View> rows = new ArrayList<>();
        // The view passed in is a container, and the rows live in its child RecyclerView with id
        // list.
        RecyclerView recycler = list.findViewById(R.id.list);
        // Only attached children are counted: an empty or not yet laid-out list gives an empty
        // result, and a row recycled off screen is absent.
        for (int i = 0; i < recycler.getChildCount(); i++) {
            rows.add(recycler.getChildAt(i));
        }
        return rows;
    }

    private static String text(View row, int id) {
        // This throws a ClassCastException if the id is not a TextView, and a NullPointerException
        // if the row has no such view.
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Taps the view, which has to be shown on the screen. */
    private static void tap(View view) {
        // isShown is true only when the view and all its ancestors are visible and attached, so a
        // collapsed row's buttons fail here.
        assertTrue(view.isShown());
        view.performClick();
    }

    /** Opens the report's row unless it is open, taps the range button and the display button. */
    private static void display(View list, int index, int rangeButton) throws InterruptedException {
        // The rows are fetched again after each step, because expanding may rebind or replace the
        // child views, and a kept reference could point to a stale row.
        if (!rows(list).get(index).findViewById(R.id.btn_display_report).isShown()) {
            tap(rows(list).get(index).findViewById(R.id.reportName));
            await(() -> rows(list).get(index).findViewById(R.id.btn_display_report).isShown());
        }
        View row = rows(list).get(index);
        // The range is picked before the display tap, because the opened link is built from the
        // selected range.
        tap(row.findViewById(rangeButton));
        tap(row.findViewById(R.id.btn_display_report));
    }

    /** The colour the range button's icon is drawn in. */
    private static int iconColor(View row, int rangeButton) {
        ImageView icon = row.findViewById(rangeButton).findViewById(R.id.icon);
        // getCurrent picks the drawable for the current state, such as the selected one, before
        // the cast; an icon that is not a GradientDrawable fails here with a ClassCastException.
        return ((GradientDrawable) icon.getDrawable().getCurrent()).getColor().getDefaultColor();
    }

    private Intent opened(Activity activity) throws InterruptedException {
        Intent[] opened = new Intent[1];
        // Same capture pattern as at sign-in: the intent is consumed, so a second call waits for
        // the next started activity.
        await(() -> (opened[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return opened[0];
    }

    @Test
    public void reportsTabListsTheReportsAndOpensTheLinkOfTheTappedRange() throws Exception {
        MainActivity activity = signInAndOpen(3);
        View list = activity.findViewById(R.id.reports_list);
        // The server offers four reports; the wait lasts until all four rows are attached.
        await(() -> rows(list).size() == 4);
        assertEquals("Events report", text(rows(list).get(1), R.id.reportName));
        // Each row shows its name; the range buttons and the display button wait for a tap on the name.
        for (View row : rows(list)) {
            assertTrue(row.findViewById(R.id.reportName).isShown());
            assertFalse(row.findViewById(R.id.btn_today).isShown() || row.findViewById(R.id.btn_display_report).isShown());
        }
        // Row 1 is the Events report; it is collapsed here, so display() first taps its name.
        display(list, 1, R.id.btn_last_month);
        assertEquals("Selected range: Last month", text(rows(list).get(1), R.id.selected_range));
        // The selected range's icon must be drawn in a different colour from an unselected one.
        assertNotEquals(iconColor(rows(list).get(1), R.id.btn_last_month), iconColor(rows(list).get(1), R.id.btn_today));
        Intent view = opened(activity);
        // first is the first day of the current month, so from is the first day of the previous
        // month and to is the day before first, the previous month's last day, however long that
        // month is.
        LocalDate first = LocalDate.now().withDayOfMonth(1);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The data string is shown as the assertion message on failure; the trailing & makes sure
        // the to date is complete and that more parameters follow.
        assertTrue(view.getDataString(), view.getDataString().startsWith(server.url() + "/reports/2?module=2&from="
                + first.minusMonths(1) + "&to=" + first.minusDays(1) + "&"));

        SearchView search = activity.findViewById(R.id.action_search);
        // With submit false, the list filters as the query is typed and nothing is submitted.
        search.setQuery("fuel", false);
        await(() -> rows(list).size() == 1);
        assertEquals("Fuel report", text(rows(list).get(0), R.id.reportName));
    }

    @Test
    public void vehicleReportsAskForTheSelectedVehicleAndAnEmptyLinkOrAFailureShowsTheMessage() throws Exception {
        // Signing in only sets up the session; the returned main screen is not used.
        signInAndOpen(3);
        // The selected vehicle is parsed from the server's JSON for vehicle 101, the same data the
        // vehicle's link is checked against below.
        AppPrefs.setSelectedVehicle(new Gson().fromJson(server.vehicle(101), VehicleModel.class));
        VehicleReportsActivity activity = Robolectric.buildActivity(VehicleReportsActivity.class).setup().get();
        View list = activity.findViewById(R.id.reports_list);
        // Only the reports with a vehicle filter are listed.
        await(() -> rows(list).size() == 2);
        assertEquals("Trips summary", text(rows(list).get(0), R.id.reportName));
        display(list, 0, R.id.btn_today);
        // With the today range, from and to are both today's date, and the vehicle parameter
        // carries the vehicle's vehicle_bb_id.
        assertTrue(opened(activity).getDataString().contains("&from=" + LocalDate.now() + "&to=" + LocalDate.now()
                + "&vehicle=" + server.vehicle(101).get("vehicle_bb_id").getAsString() + "&"));

        // The server gives an empty link for a vehicle of another company.
        AppPrefs.setSelectedVehicle(new Gson().fromJson(server.vehicle(201), VehicleModel.class));
        // A second screen is built after the preference changes, so it reads vehicle 201 as the
        // selected vehicle.
        VehicleReportsActivity unknown = Robolectric.buildActivity(VehicleReportsActivity.class).setup().get();
        View unknownList = unknown.findViewById(R.id.reports_list);
        await(() -> rows(unknownList).size() == 2);
        display(unknownList, 0, R.id.btn_today);
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Failed to download the report", ShadowToast.getTextOfLatestToast());
        // On failure no viewer activity is started: the toast is the only result.
        assertNull(shadowOf(unknown).getNextStartedActivity());

        // Resetting makes the next wait see a fresh toast instead of the one left by the previous
        // failure.
        ShadowToast.reset();
        server.stop();
        // Row 0 of the first screen is still open, so display() only picks the range and taps
        // display; the request now fails because the server is stopped.
        display(list, 0, R.id.btn_today);
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Failed to download the report", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void fuelTanksTabListsTheTanksAndSearches() throws Exception {
        MainActivity activity = signInAndOpen(4);
        // The tanks list is the root view of the navigation host's primary fragment, not a view
        // found by id on the activity.
        View list = ((NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.main_fragment))
                .getChildFragmentManager().getPrimaryNavigationFragment().requireView();
        // Three tanks are expected; tank B is the second row.
        await(() -> rows(list).size() == 3);
        View tankB = rows(list).get(1);
        // Quantities are shown with a thousands separator and a unit, and the percentage follows
        // from them: 1,500 L of 10,000 L gives 15 %.
        assertEquals(List.of("Tank B", "Main depot", "Gasoline", "1,500 L", "15 %", "10,000 L", "18°C"),
                List.of(text(tankB, R.id.title), text(tankB, R.id.station), text(tankB, R.id.type), text(tankB, R.id.quantity),
                        text(tankB, R.id.fuel_percent), text(tankB, R.id.max_cap), text(tankB, R.id.temp_c)));
        // Below 20 % of its capacity the stand-in marks the tank below level, and its quantity shows red.
        int red = activity.getColor(R.color.red);
        // Tank B is at 15 %, below the 20 % level, so its quantity text is red.
        assertEquals(red, ((TextView) tankB.findViewById(R.id.quantity)).getCurrentTextColor());
        // Tank A, at 62 %, is above the level, so its quantity is drawn in another colour.
        assertNotEquals(red, ((TextView) rows(list).get(0).findViewById(R.id.quantity)).getCurrentTextColor());
        // A Diesel tank's type shows on the yellow badge in dark green; any other type does not.
        int greenDark = activity.getColor(R.color.green_dark);
        assertEquals("Diesel", text(rows(list).get(0), R.id.type));
        assertEquals(greenDark, ((TextView) rows(list).get(0).findViewById(R.id.type)).getCurrentTextColor());
        assertNotEquals(greenDark, ((TextView) tankB.findViewById(R.id.type)).getCurrentTextColor());
        // Each tank's percentage lies on its gauge: above 55 % it is white, on the fill.
        TextView percentA = rows(list).get(0).findViewById(R.id.fuel_percent);
        View gaugeA = rows(list).get(0).findViewById(R.id.img_status);
        // getLocationInWindow fills index 0 with x and index 1 with y, in window coordinates.
        int[] at = new int[2];
        int[] gaugeAt = new int[2];
        percentA.getLocationInWindow(at);
        gaugeA.getLocationInWindow(gaugeAt);
        assertEquals("62 %", percentA.getText().toString());
        assertEquals(activity.getColor(R.color.white), percentA.getCurrentTextColor());
        // The label must lie strictly inside the gauge's bounds on both axes, not just overlap
        // them.
        assertTrue(at[0] > gaugeAt[0] && at[0] + percentA.getWidth() < gaugeAt[0] + gaugeA.getWidth()
                && at[1] > gaugeAt[1] && at[1] + percentA.getHeight() < gaugeAt[1] + gaugeA.getHeight());
        SearchView search = activity.findViewById(R.id.action_search);
        // Only one tank matches cargo, and the rest are filtered out as the query is typed.
        search.setQuery("cargo", false);
        await(() -> rows(list).size() == 1);
        assertEquals("Cargo tank", text(rows(list).get(0), R.id.title));
    }
}
