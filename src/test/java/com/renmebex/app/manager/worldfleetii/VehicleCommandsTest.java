/*
 * Robolectric tests of the vehicle commands screen: each test signs in, builds the activity, waits
 * for its command list to load, opens a command's form by tapping its row, then fills and applies
 * the form and checks the JSON that server.commandsSent() recorded. The helpers chain together:
 * open prepares the screen, tap returns the newest fragment after a click, send fills fields and
 * waits for one more recorded command, and params runs tap then send and checks the name,
 * operation 1 and that the form closes. Because send returns the last recorded entry, each call
 * must add a command before the next read. The tests cover one command of each form kind,
 * cancelling, group sends, field limits, rotation, a non-JSON reply and driver suggestions.
 */
package com.renmebex.app.manager.worldfleetii;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import java.util.List;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import com.renmebex.app.manager.models.ViewState;
import com.renmebex.app.manager.ui.vehicle_commands.VehicleCommandsActivity;
import com.renmebex.app.manager.views.commands_list.CommandsListView;

import app.command.BaseCommandFragment;
import app.command.CommandInputFragment;
import app.settings.AppPrefs;

public class VehicleCommandsTest extends FleetTestBase {

    /**
     * Signs in for the given vehicle and returns the activity only once its command list holds
     * data, so callers can tap rows at once.
     */
    private VehicleCommandsActivity open(int vehicleId) throws Exception {
        signIn("demo", "secret", vehicleId);
        VehicleCommandsActivity activity = Robolectric.buildActivity(VehicleCommandsActivity.class).setup().get();
        CommandsListView list = activity.findViewById(R.id.commands_list);
        // The list loads asynchronously; without this wait, tap could find no rows to click.
        await(() -> !list.getData().isEmpty());
        return activity;
    }

    /** Taps the command's row in the list and returns the form it opened. */
    private static BaseCommandFragment tap(VehicleCommandsActivity activity, String name) {
        // RecyclerView creates no child rows until it is measured and laid out.
        RecyclerView rows = activity.findViewById(R.id.list);
        // Width is exactly 480 and the height spec 0 is unspecified, so the list measures to its
        // content height and the layout below can create the rows for it.
        rows.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), 0);
        rows.layout(0, 0, 480, rows.getMeasuredHeight());
        // Every row whose title matches is clicked, because the loop does not stop at the first
        // match.
        for (int k = 0; k < rows.getChildCount(); k++)
            if (((TextView) rows.getChildAt(k).findViewById(R.id.commandTitle)).getText().toString().equals(name))
                rows.getChildAt(k).performClick();
        // Idling the main looper runs the pending fragment transaction, so the opened form is in
        // the fragment manager before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        List<Fragment> shown = activity.getSupportFragmentManager().getFragments();
        // The last fragment in the manager's list is taken as the form the click just opened.
        return (BaseCommandFragment) shown.get(shown.size() - 1);
    }

    /** Fills the form's fields (id, text pairs), taps apply and returns what the stand-in recorded. */
    private JsonObject send(BaseCommandFragment form, Object... idsAndTexts) throws Exception {
        // Arguments are read in pairs, an Integer view id followed by its String text: send(form,
        // R.id.txtCommand, "LOC") sets txtCommand to LOC, and send(form) touches no field. An odd
        // count runs past the end of the array.
        for (int k = 0; k < idsAndTexts.length; k += 2)
            ((TextView) form.requireView().findViewById((Integer) idsAndTexts[k])).setText((String) idsAndTexts[k + 1]);
        // The count before the click lets the wait below notice the new entry even when the same
        // test has already sent commands.
        int before = server.commandsSent().size();
        form.getApplyButton().performClick();
        await(() -> server.commandsSent().size() > before);
        List<JsonObject> sent = server.commandsSent();
        return sent.get(sent.size() - 1);
    }

    /**
     * Returns the params string of a command sent through its form, after checking that
     * commandName equals the tapped row title and that operation is 1, as opposed to the 2 that
     * cancelling sends.
     */
    private String params(VehicleCommandsActivity activity, String name, Object... idsAndTexts) throws Exception {
        BaseCommandFragment form = tap(activity, name);
        JsonObject sent = send(form, idsAndTexts);
        assertEquals(name, sent.get("commandName").getAsString());
        assertEquals(1, sent.get("operation").getAsInt());
        // Waiting for the form to be removed returns the screen to the list, so the next tap finds
        // rows and its newest fragment is the next form.
        await(() -> !form.isAdded());
        return sent.get("params").getAsString();
    }

    @Test
    public void aCommandOfEachFormKindIsSentToTheVehicle() throws Exception {
        VehicleCommandsActivity activity = open(101);
        // Ten commands are listed, and each of them is sent once below.
        assertEquals(10, ((CommandsListView) activity.findViewById(R.id.commands_list)).getData().size());
        assertEquals("LOC", params(activity, "Locate now", R.id.txtCommand, "LOC"));
        assertEquals("1", params(activity, "Reset alarm"));
        assertEquals("1", params(activity, "Immobilizer"));
        assertEquals("90", params(activity, "Speed limit", R.id.txtCommand, "90"));
        // The four params are not the typed values in order, because the form converts the three
        // entered values before sending.
        assertEquals("300,2000,1,600", params(activity, "Report interval", R.id.moving_interval, "5", R.id.standing_interval, "10", R.id.interval_distance, "2"));
        // Tracking mode sends a fifth value and reads distance_interval, where Report interval
        // reads interval_distance.
        assertEquals("300,2000,1,600,60", params(activity, "Tracking mode", R.id.tracking_interval, "1", R.id.moving_interval, "5", R.id.standing_interval, "10", R.id.distance_interval, "2"));
        assertEquals("15", params(activity, "Idle alert", R.id.command_6, "15"));
        // Forms without inputs still send fixed params, such as 1 or 0,1.
        assertEquals("0,1", params(activity, "Fuel level alert"));
        assertEquals("1", params(activity, "Cancel pending"));
        assertEquals("0A1B2C02", params(activity, "Assign driver", R.id.input_value, "0A1B2C02"));
        // All ten recorded commands target the signed-in vehicle 101.
        assertTrue(server.commandsSent().stream().allMatch(c -> c.get("vehicleId").getAsInt() == 101));
    }

    @Test
    public void cancellingTheLastCommandSendsOperationTwoAndFailsWhenNothingIsPending() throws Exception {
        VehicleCommandsActivity activity = open(101);
        // The form is opened before anything has been sent, so no command is pending.
        BaseCommandFragment form = tap(activity, "Immobilizer");
        form.getCancelLastCommand().performClick();
        // Cancelling with nothing pending must show the error panel and record nothing.
        form.getApplyButton().performClick();
        await(() -> form.getErrorPanel().getVisibility() == View.VISIBLE);
        assertTrue(server.commandsSent().isEmpty());
        // Closing the form returns to the list, so params can tap the row again.
        form.getCancelButton().performClick();
        // A normal send leaves one Immobilizer command pending for the cancel below.
        params(activity, "Immobilizer");
        BaseCommandFragment again = tap(activity, "Immobilizer");
        again.getCancelLastCommand().performClick();
        // With cancel checked, the form sends operation 2.
        assertEquals(2, send(again).get("operation").getAsInt());
        // The server marks the first recorded command, the earlier send, as cancelled.
        assertEquals("cancelled", server.commandsSent().get(0).get("status").getAsString());
    }

    @Test
    public void sendToAllIsOfferedOnlyForGroupCommandsAndReachesTheGroup() throws Exception {
        VehicleCommandsActivity activity = open(101);
        BaseCommandFragment single = tap(activity, "Reset alarm");
        // Reset alarm is a single-vehicle command, so its send-to-all control is hidden.
        assertEquals(View.GONE, single.getSendToAll().getVisibility());
        single.getCancelButton().performClick();
        BaseCommandFragment group = tap(activity, "Locate now");
        assertEquals(View.VISIBLE, group.getSendToAll().getVisibility());
        group.getSendToAll().performClick();
        send(group, R.id.txtCommand, "LOC");
        // Nothing was recorded before, so exactly two entries exist: one for vehicle 101 and then
        // one for 102.
        assertEquals(List.of(101, 102), server.commandsSent().stream().map(c -> c.get("vehicleId").getAsInt()).toList());
    }

    @Test
    public void outOfRangeIntervalsAreClampedAndEmptyOnesRefused() throws Exception {
        VehicleCommandsActivity activity = open(101);
        BaseCommandFragment report = tap(activity, "Report interval");
        TextView moving = report.requireView().findViewById(R.id.moving_interval);
        // The field limits input as it is typed, so an eleven-digit value becomes 6000.
        moving.setText("99999999999");
        assertEquals("6000", moving.getText().toString());
        // send replaces the limited 6000 with the typed values; the expected string shows what the
        // form sends after its own limits and conversion.
        assertEquals("360000,1000000,1,180",
            send(report, R.id.moving_interval, "9000", R.id.standing_interval, "1", R.id.interval_distance, "5000").get("params").getAsString());
        BaseCommandFragment tracking = tap(activity, "Tracking mode");
        TextView standing = tracking.requireView().findViewById(R.id.standing_interval);
        standing.setText("99999999999");
        assertEquals("6000", standing.getText().toString());
        // Below the minimum, 2 is raised to 5.
        standing.setText("2");
        assertEquals("5", standing.getText().toString());
        tracking.getApplyButton().performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // moving_interval was left empty, so applying marks it with the empty_text error and sends
        // nothing.
        assertEquals(activity.getString(R.string.empty_text), ((TextView) tracking.requireView().findViewById(R.id.moving_interval)).getError());
        BaseCommandFragment speed = tap(activity, "Speed limit");
        speed.getApplyButton().performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // An empty speed limit is refused in the same way.
        assertEquals(activity.getString(R.string.empty_text), ((TextView) speed.requireView().findViewById(R.id.txtCommand)).getError());
        // Only the Report interval command was recorded; both refused forms sent nothing.
        assertEquals(1, server.commandsSent().size());
        speed.getCancelButton().performClick();
        // With disable checked the interval fields are hidden, and left empty they count as 0.
        BaseCommandFragment disabled = tap(activity, "Report interval");
        disabled.requireView().findViewById(R.id.btn_disable).performClick();
        assertEquals("0,0,0,0", send(disabled).get("params").getAsString());
    }

    @Test
    public void aFormOpenWhenTheScreenRotatesIsRecreatedAndSends() throws Exception {
        // These steps match open, but the controller is kept so the activity can be recreated.
        signIn("demo", "secret", 101);
        ActivityController<VehicleCommandsActivity> screen = Robolectric.buildActivity(VehicleCommandsActivity.class).setup();
        CommandsListView list = screen.get().findViewById(R.id.commands_list);
        await(() -> !list.getData().isEmpty());
        tap(screen.get(), "Report interval");
        // recreate destroys the activity and builds a new one, so the form from tap belongs to the
        // old activity. The restored form has to be looked up again by its tag, command4.
        screen.recreate();
        BaseCommandFragment form = (BaseCommandFragment) screen.get().getSupportFragmentManager().findFragmentByTag("command4");
        // The restored form still sends the same params as in the first test, and for vehicle 101.
        JsonObject sent = send(form, R.id.moving_interval, "5", R.id.standing_interval, "10", R.id.interval_distance, "2");
        assertEquals("Report interval", sent.get("commandName").getAsString());
        assertEquals("300,2000,1,600", sent.get("params").getAsString());
        assertEquals(101, sent.get("vehicleId").getAsInt());
    }

    @Test
    public void aReplyThatIsNotJsonIsShownAsAnError() throws Exception {
        signIn("demo", "secret", 101);
        // The site answers every path with a web page, as a site down for maintenance would.
        HttpServer site = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // The handler writes a fixed HTML body with status 200 and closes the exchange.
        site.createContext("/", exchange -> {
            byte[] page = "<html><body>Down for maintenance</body></html>".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, page.length);
            exchange.getResponseBody().write(page);
            exchange.close();
        });
        site.start();
        try {
            // The app is pointed at this page-only site, so the list request's reply cannot be
            // parsed as JSON.
            AppPrefs.setSiteUrl("http://127.0.0.1:" + site.getAddress().getPort());
            VehicleCommandsActivity activity = Robolectric.buildActivity(VehicleCommandsActivity.class).setup().get();
            CommandsListView list = activity.findViewById(R.id.commands_list);
            // The list ends in its Message state and shows the message view instead of rows.
            await(() -> list.getState() == ViewState.Message);
            assertEquals(View.VISIBLE, list.findViewById(R.id.message).getVisibility());
        } finally {
            // stop(0) in finally frees the port even when an assertion fails.
            site.stop(0);
        }
    }

    @Test
    public void inputFormSuggestsTheCompanysDrivers() throws Exception {
        VehicleCommandsActivity activity = open(101);
        CommandInputFragment form = (CommandInputFragment) tap(activity, "Assign driver");
        // The adapter loads the company's four drivers first.
        await(() -> form.driverAdapter.allDrivers.size() == 4);
        form.getInputValue().setText("bru");
        // Typing bru narrows the suggestions to a single driver.
        await(() -> form.driverAdapter.getCount() == 1);
        // The item listener is called directly for position 0, with null passed for the parent and
        // view.
        form.getInputValue().getOnItemClickListener().onItemClick(null, null, 0, 0);
        // The chosen driver's name is sent as params.
        assertEquals("Bruno Dias", send(form).get("params").getAsString());
    }
}
