/*
 * Robolectric tests of the vehicle details screen and of the info and sensors screens it leads to.
 * Each test signs in for a vehicle, builds the activity, waits for data where it loads
 * asynchronously, and checks what is shown. The checks cover the pie and speed charts and the
 * colour counters, the intents started by the nine buttons, the refusal shown for a vehicle
 * without cameras, and list rows. RecyclerViews are measured and laid out by hand, so their rows
 * exist before they are inspected.
 */
package com.renmebex.app.manager.worldfleetii;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.LocalDate;
import java.util.List;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.PieEntry;

import org.junit.Test;
import org.robolectric.Robolectric;

import com.renmebex.app.manager.ui.vehicle_add_refuel.VehicleAddRefuelActivity;
import com.renmebex.app.manager.ui.vehicle_add_service.VehicleAddServiceActivity;
import com.renmebex.app.manager.ui.vehicle_cameras.VehicleCamerasActivity;
import com.renmebex.app.manager.ui.vehicle_commands.VehicleCommandsActivity;
import com.renmebex.app.manager.ui.vehicle_details.VehicleDetailsActivity;
import com.renmebex.app.manager.ui.vehicle_events.VehicleEventsActivity;
import com.renmebex.app.manager.ui.vehicle_info.VehicleInfoActivity;
import com.renmebex.app.manager.ui.vehicle_reports.VehicleReportsActivity;
import com.renmebex.app.manager.ui.vehicle_sensors.VehicleSensorsActivity;
import com.renmebex.app.manager.ui.vehicles_map.VehiclesMapActivity;
import com.renmebex.app.manager.views.sensors_list_view.SensorsListView;
import com.renmebex.app.manager.views.vehicle_info_list_view.VehicleInfoListView;
import com.renmebex.app.manager.views.vehicle_pie_chart.VehiclePieChartView;

import app.settings.AppPrefs;

public class VehicleDetailsTest extends FleetTestBase {

    /**
     * Reads the text of the view with this id under parent; a view that is not a TextView fails
     * the cast.
     */
    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    @Test
    public void detailsShowTheVehicleWithItsCountsPieAndSpeeds() throws Exception {
        signIn("demo", "secret", 101);
        VehicleDetailsActivity activity = Robolectric.buildActivity(VehicleDetailsActivity.class).setup().get();
        VehiclePieChartView pie = activity.findViewById(R.id.chart);
        View counter = activity.findViewById(R.id.counter), speeds = activity.findViewById(R.id.speed_chart);
        LineChart line = speeds.findViewById(R.id.chart);
        // A single condition waits for both charts and the red counter, so the assertions below do
        // not race the loading.
        await(() -> pie.getData() != null && line.getData() != null && text(counter, R.id.red).equals("1"));
        // The pie is laid out with a height, so its slices show.
        assertTrue(pie.isShown() && pie.getHeight() > 0);
        assertEquals("Van 1", ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle());
        assertEquals("1", text(counter, R.id.yellow));
        assertEquals("1", text(counter, R.id.green));
        // The expected slices change with the run date. On the first day of a month, the first
        // slice is 90 rather than 110 and the second is 30 rather than 40; the third is 50 on any
        // day.
        boolean yesterdayInMonth = LocalDate.now().getDayOfMonth() > 1;
        List<PieEntry> slices = pie.getData().getDataSets().get(0).getValues();
        assertEquals(yesterdayInMonth ? 110 : 90, slices.get(0).getValue(), 0);
        assertEquals(yesterdayInMonth ? 40 : 30, slices.get(1).getValue(), 0);
        assertEquals(50, slices.get(2).getValue(), 0);
        // The speed chart holds ten points.
        assertEquals(10, line.getData().getDataSets().get(0).getValues().size());
        assertEquals("48 Km/h", text(speeds, R.id.speed));
    }

    @Test
    public void eachOfTheNineButtonsStartsItsScreen() throws Exception {
        signIn("demo", "secret", 101);
        VehicleDetailsActivity activity = Robolectric.buildActivity(VehicleDetailsActivity.class).setup().get();
        // The two arrays are paired by index, so button k must start screens[k]. Adding a button
        // means adding its screen at the same position.
        int[] buttons = {R.id.btn_cameras, R.id.btn_sensors, R.id.btn_reports, R.id.btn_commands, R.id.btn_map,
            R.id.btn_info, R.id.btnEvents, R.id.btn_add_service, R.id.btn_add_fuel_tank};
        Class<?>[] screens = {VehicleCamerasActivity.class, VehicleSensorsActivity.class, VehicleReportsActivity.class,
            VehicleCommandsActivity.class, VehiclesMapActivity.class, VehicleInfoActivity.class, VehicleEventsActivity.class,
            VehicleAddServiceActivity.class, VehicleAddRefuelActivity.class};
        for (int k = 0; k < buttons.length; k++) {
            activity.findViewById(buttons[k]).performClick();
            // getNextStartedActivity consumes the intent, so each pass sees only the one its own
            // click started.
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(screens[k].getName(), started.getComponent().getClassName());
            // The isSingleMode extra is checked, and must be true, only for the map screen.
            if (screens[k] == VehiclesMapActivity.class) assertTrue(started.getBooleanExtra("isSingleMode", false));
        }
    }

    @Test
    public void camerasAreRefusedWithAMessageAndCommandsDisabledWhereTheVehicleOrUserLacksThem() throws Exception {
        // User viewer on vehicle 102 gives the case where commands are disabled and cameras are
        // refused.
        signIn("viewer", "look1234", 102);
        VehicleDetailsActivity activity = Robolectric.buildActivity(VehicleDetailsActivity.class).setup().get();
        assertFalse(activity.findViewById(R.id.btn_commands).isEnabled());
        activity.findViewById(R.id.btn_cameras).performClick();
        assertEquals(activity.getString(R.string.cameras_not_installed), shownMessage(activity));
        // The refusal starts no activity.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /**
     * Idles the looper so the dialog tagged successMessage is shown, then reads its description
     * and dismisses it at once.
     */
    private static String shownMessage(VehicleDetailsActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("successMessage");
        String text = text(dialog.requireView(), R.id.description);
        dialog.dismissNow();
        return text;
    }

    @Test
    public void infoScreenListsTheVehiclesReadingsByTitle() throws Exception {
        signIn("demo", "secret", 101);
        VehicleInfoActivity activity = Robolectric.buildActivity(VehicleInfoActivity.class).setup().get();
        VehicleInfoListView list = activity.findViewById(R.id.info_list);
        await(() -> !list.getData().isEmpty());
        assertEquals("Van 1", ((Toolbar) activity.findViewById(R.id.toolbar)).getSubtitle());
        // There are 25 readings, and the last one shows the work trip type.
        assertEquals(25, list.getData().size());
        assertEquals(activity.getString(R.string.trip_type_work), list.getData().get(24).getValue());
        RecyclerView rows = list.findViewById(R.id.list);
        // The rows are measured unspecified and laid out at 480 by 800, so the first row is
        // created and can be read.
        rows.measure(0, 0);
        rows.layout(0, 0, 480, 800);
        View first = rows.getChildAt(0);
        assertEquals(activity.getString(R.string.speed), text(first, R.id.vehicleInfoTitle));
        assertEquals("42", text(first, R.id.vehicleInfoValue));
    }

    @Test
    public void sensorsScreenListsTheVehiclesSensors() throws Exception {
        signIn("demo", "secret", 101);
        VehicleSensorsActivity activity = Robolectric.buildActivity(VehicleSensorsActivity.class).setup().get();
        SensorsListView list = activity.findViewById(R.id.sensors_list);
        await(() -> !list.getData().isEmpty());
        RecyclerView rows = list.findViewById(R.id.list);
        rows.measure(0, 0);
        rows.layout(0, 0, 480, 800);
        // Both sensors are shown, each row reading as name then value.
        assertEquals(2, rows.getChildCount());
        assertEquals("Rear door " + activity.getString(R.string.no), rowText(rows.getChildAt(0)));
        assertEquals("Cargo temperature 4.5", rowText(rows.getChildAt(1)));
    }

    /**
     * Joins the text of the row's first two children with a space; the row must be a ViewGroup
     * whose first two children are TextViews.
     */
    private static String rowText(View row) {
        ViewGroup group = (ViewGroup) row;
        return ((TextView) group.getChildAt(0)).getText() + " " + ((TextView) group.getChildAt(1)).getText();
    }
}
