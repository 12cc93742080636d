/*
 * Robolectric tests that drive VehiclesMapActivity against the server held by FleetTestBase. Each
 * test logs in with signIn, or with the same steps written out for a viewer. It may then pick one
 * of the account's four vehicles with select. Then it opens the screen with open, in single or
 * multi mode, and checks what clicks leave on the map, in AppPrefs, in started intents or in
 * dialogs. Positions are compared in the map's projection through projected. Drawn routes are read
 * back as one flat vertex list by route. Every controller open builds is kept in opened so
 * closeScreens can end it after the test.
 */
package com.renmebex.app.manager.worldfleetii;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.location.Location;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;
import android.widget.TextView;

import java.time.Duration;
import java.time.LocalDate;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import androidx.lifecycle.z_2;

import com.google.android.gms.location.LocationResult;
import com.rallevia.core.MapPos;
import com.rallevia.core.MapPosVector;
import com.rallevia.layers.Layer;
import com.rallevia.layers.LayerVector;
import com.rallevia.vectorelements.Line;
import com.rallevia.vectorelements.VectorElementVector;
import com.renmebex.app.manager.models.MapTile;
import com.renmebex.app.manager.models.UserModel;
import com.renmebex.app.manager.models.VehicleModel;
import com.renmebex.app.manager.models.VehicleRoutePointModel;
import com.renmebex.app.manager.views.daily_trip_panel.DailyTripPanel;
import com.renmebex.app.manager.views.map_view.VehiclesMapView;
import com.renmebex.app.manager.ui.vehicle_cameras.VehicleCamerasActivity;
import com.renmebex.app.manager.ui.vehicle_commands.VehicleCommandsActivity;
import com.renmebex.app.manager.ui.vehicle_info.VehicleInfoActivity;
import com.renmebex.app.manager.ui.vehicle_reports.VehicleReportsActivity;
import com.renmebex.app.manager.ui.vehicles_map.VehiclesMapActivity;

import app.settings.AppPrefs;
import app.dialog.SuccessMessageDialog;
import app.map.layers.VehicleMarker;
import app.settings.LazyHolder;
import app.settings.LocationUpdateCallback;
import app.settings.VehicleListStore;
import app.settings.VehicleSelection;
import app.vehicle.state.VehicleViewModel;
import state.AppState;

public class VehiclesMapTest extends FleetTestBase {
    /**
     * Controllers in the order open built them; controlPanelRefusesWhatTheVehicleOrUserLacks
     * relies on index 0 being its only screen.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @After
    public void closeScreens() {
        for (ActivityController<?> controller : opened) {
            // setup() left each activity resumed, so pausing, stopping and destroying walks it
            // through the rest of its lifecycle before the next test starts.
            controller.pause().stop().destroy();
        }
    }

    /**
     * Apart from id and name, this user differs from the viewer built in
     * controlPanelRefusesWhatTheVehicleOrUserLacks only in the first boolean, which is true here
     * and false there.
     */
    private void signIn() {
        // The token returned by the server's login is stored with the "Bearer " prefix already
        // attached.
        AppPrefs.setAuthToken("Bearer " + server.login("demo", "acme", "secret"));
        UserModel user = new UserModel(1, "demo", 1, 1, "Km", "Liter", "$", 10, true, false, false);
        // The same UserModel is written both to AppPrefs and to AppState, so either store yields
        // this user.
        AppPrefs.setUserData(user);
        AppState.setUser(RuntimeEnvironment.getApplication(), user);
        ((z_2) LazyHolder.lazyValue.getValue()).j(Boolean.TRUE);
    }

    /**
     * Every test that uses a selected vehicle calls signIn and select before this, so the
     * selection is already stored when setup() creates the activity.
     */
    private VehiclesMapActivity open(boolean single) {
        // The isSingleMode extra carries the flag: true in the tests that check the single-mode
        // layer and control panel, false in those that check the multi-mode layer, search and
        // sheets.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VehiclesMapActivity.class).putExtra("isSingleMode", single);
        ActivityController<VehiclesMapActivity> controller = Robolectric.buildActivity(VehiclesMapActivity.class, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    /** Fills the vehicle list from the server as the vehicles job does, and selects one as a vehicle row does. */
    private VehicleModel select(int id) throws Exception {
        // The count of 4 matches the four markers the multi-mode tests expect for this account. If
        // the server returned a different number, this condition would never hold.
        startVehiclesJob();
        await(() -> VehicleListStore.getVehicles().size() == 4);
        // The store hands back plain Objects, so each one is cast to VehicleModel before its id is
        // read.
        for (Object vehicle : VehicleListStore.getVehicles()) {
            if (((VehicleModel) vehicle).getId() == id) {
                AppPrefs.setSelectedVehicle((VehicleModel) vehicle);
                VehicleSelection.INSTANCE.setSelection(new VehicleViewModel((VehicleModel) vehicle));
                return (VehicleModel) vehicle;
            }
        }
        // An id missing from the list fails the test here instead of returning null to the caller.
        throw new AssertionError("no vehicle " + id);
    }

    private static MapPos projected(VehiclesMapActivity activity, double lat, double lng) {
        // MapPos takes x then y, that is longitude then latitude, so the arguments are swapped.
        // For example, projected(a, 38.7139, -9.1394) projects MapPos(-9.1394, 38.7139).
        return activity.getMap().getMProjection().fromWgs84(new MapPos(lng, lat));
    }

    @Test
    public void singleModeShowsTheVehicleAndFollowsItsPositionAndReadingsEvery10Seconds() throws Exception {
        signIn();
        select(101);
        VehiclesMapActivity activity = open(true);
        // In single mode the vehicle's nickname is expected in vehicle_name; multi mode uses the
        // vehicleName view instead.
        assertEquals("Van 1", ((TextView) activity.findViewById(R.id.vehicle_name)).getText().toString());
        // The marker object is captured once and its position is re-read later, so the test
        // expects the same marker to move rather than be replaced.
        VehicleMarker marker = activity.getMap().singleModeLayer.getMarker();
        assertEquals(projected(activity, 38.7139, -9.1394), marker.getPos());
        // Only the server's latitude for vehicle 101 changes, from 38.7139 to 38.72, so after a
        // refresh only the marker's projected y should differ.
        server.vehicle(101).addProperty("lat", 38.72);
        // Advancing the main looper's clock by 10 seconds runs the delayed work that falls due in
        // that window, which stands in for one refresh period.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        await(() -> !((TextView) activity.findViewById(R.id.event_time)).getText().toString().isEmpty());
        // A second 10-second step is needed before the new position appears, so the readings and
        // the marker are checked on consecutive ticks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        await(() -> marker.getPos().equals(projected(activity, 38.72, -9.1394)));
    }

    private static List<MapPos> route(VehiclesMapActivity activity) {
        List<MapPos> poses = new ArrayList<>();
        // Only Line elements count, and their vertices are appended in element order. A size of 3
        // means three vertices summed over all lines, not three lines.
        VectorElementVector elements = activity.getMap().routeLayer.getLocalSource().getAll();
        for (int i = 0; i < elements.size(); i++) {
            if (elements.get(i) instanceof Line) {
                MapPosVector line = ((Line) elements.get(i)).getPoses();
                for (int j = 0; j < line.size(); j++) {
                    poses.add(line.get(j));
                }
            }
        }
        return poses;
    }

    private static boolean shows(VehiclesMapActivity activity, Layer layer) {
        LayerVector layers = activity.getMap().getLayers().getAll();
        for (int i = 0; i < layers.size(); i++) {
            // Identity comparison: true only when this exact layer object is attached to the map,
            // not an equal one.
            if (layers.get(i) == layer) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void traceDrawsTheVehiclesLastPoints() throws Exception {
        signIn();
        // Car 3's three route points lie two days back, so its trace does not hang on the hour the test runs.
        select(103);
        VehiclesMapActivity activity = open(true);
        activity.findViewById(R.id.btn_trace).performClick();
        // Three vertices, one per route point of car 3.
        await(() -> route(activity).size() == 3);
        assertTrue(shows(activity, activity.getMap().routeLayer));
    }

    @Test
    public void dailyRouteDrawsTheRouteOfThePickedDay() throws Exception {
        signIn();
        select(101);
        VehiclesMapActivity activity = open(true);
        activity.findViewById(R.id.btn_trip).performClick();
        DailyTripPanel panel = activity.findViewById(R.id.daily_trip_panel);
        // The isEmpty check keeps the condition from passing early, when both the panel data and
        // the drawn route are still empty (0 == 0).
        await(() -> !panel.getData().isEmpty() && route(activity).size() == panel.getData().size());
        panel.findViewById(R.id.date).performClick();
        RadioGroup days = ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.days_list);
        // The tag is the String "1", and findViewWithTag matches with equals, so an Integer tag
        // would not be found. This button is expected to pick the day before today.
        days.findViewWithTag("1").performClick();
        // LocalDate.toString gives ISO yyyy-MM-dd, the form panel.getTripDate() is expected to
        // return.
        String yesterday = LocalDate.now().minusDays(1).toString();
        await(() -> panel.getTripDate().equals(yesterday) && route(activity).size() == panel.getData().size());
        VehicleRoutePointModel first = panel.getData().get(0);
        // The first drawn vertex must be the first data point, so the route is drawn in the
        // panel's data order.
        assertEquals(projected(activity, first.getLatitude(), first.getLongitude()), route(activity).get(0));
    }

    @Test
    public void recentTripsDrawTheRouteOfThePickedTrip() throws Exception {
        signIn();
        select(101);
        VehiclesMapActivity activity = open(true);
        activity.findViewById(R.id.btn_recent_trips).performClick();
        // today's trips: 07:40-09:10 is picked first (7 points), then 10:00-10:30 (3 points)
        await(() -> route(activity).size() == 7);
        RecyclerView trips = activity.findViewById(R.id.recent_trips_panel).findViewById(R.id.list);
        // A short idle lets the RecyclerView lay out its rows; without it,
        // findViewHolderForAdapterPosition(1) can be null.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // Adapter position 1 is the second of today's trips, the 10:00-10:30 one.
        trips.findViewHolderForAdapterPosition(1).itemView.performClick();
        await(() -> route(activity).size() == 3);
        // Index 1 is the middle one of that trip's three vertices.
        assertEquals(projected(activity, 38.716, -9.138), route(activity).get(1));
    }

    @Test
    public void settingsSheetShowsTheCompanysRegions() throws Exception {
        signIn();
        VehiclesMapActivity activity = open(false);
        activity.findViewById(R.id.btn_map_settings).performClick();
        // Idling commits the pending fragment transaction, so findFragmentByTag can see the sheet.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("mapSettings") != null);
        activity.findViewById(R.id.show_regions).performClick();
        // Downtown and East Depot of acme, each a polygon and a label
        await(() -> activity.getMap().regionsLayer.dataSource.getAll().size() == 4);
        assertTrue(shows(activity, activity.getMap().regionsLayer));
        // Turning regions on is also stored as a preference, not only drawn.
        assertTrue(AppPrefs.isRegionShow());
    }

    @Test
    public void tilesSheetStoresThePickedTile() throws Exception {
        signIn();
        VehiclesMapActivity activity = open(false);
        activity.findViewById(R.id.btn_map_tiles).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.map_tile_osm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MapTile.Osm, AppPrefs.getSelectedMapTile());
        // The chosen tile's base layer is expected at index 0 of the map's layer list, below every
        // other layer.
        assertEquals(activity.getMap().baseLayer, activity.getMap().getLayers().getAll().get(0));
    }

    private static String started(VehiclesMapActivity activity, int button) {
        activity.findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivity takes the intent off Robolectric's queue, so each call sees only
        // the intent its own click started, provided the asserts run in click order.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Screens of the app are started with explicit intents, so the class name identifies them.
        if (intent.getComponent() != null) {
            return intent.getComponent().getClassName();
        }
        Intent inner = intent.getParcelableExtra(Intent.EXTRA_INTENT);
        // A chooser wraps the real intent in EXTRA_INTENT, so its action and EXTRA_TEXT are
        // returned. Otherwise the action and data URI are returned, e.g.
        // "android.intent.action.CALL tel:+351911000001".
        return inner != null ? inner.getAction() + " " + inner.getStringExtra(Intent.EXTRA_TEXT) : intent.getAction() + " " + intent.getData();
    }

    @Test
    public void controlPanelActionsStartWhatTheyShould() throws Exception {
        signIn();
        // CALL_PHONE is granted before the screen opens, because the call button is expected to
        // start ACTION_CALL directly.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        select(101);
        VehiclesMapActivity activity = open(true);
        // The geo URI uses vehicle 101's latitude and longitude as the query.
        assertEquals("android.intent.action.VIEW geo:0,0?q=38.7139,-9.1394", started(activity, R.id.btn_direction));
        assertEquals("android.intent.action.CALL tel:+351911000001", started(activity, R.id.btn_call));
        assertEquals(VehicleCommandsActivity.class.getName(), started(activity, R.id.btn_commands));
        assertEquals(VehicleCamerasActivity.class.getName(), started(activity, R.id.btn_cameras));
        assertEquals(VehicleInfoActivity.class.getName(), started(activity, R.id.btn_details));
        assertEquals(VehicleReportsActivity.class.getName(), started(activity, R.id.btn_reports));
        // Share goes through a chooser, so this value is the inner SEND intent's EXTRA_TEXT.
        assertEquals("android.intent.action.SEND http://maps.google.com/maps?daddr=38.7139,-9.1394", started(activity, R.id.btn_share_location));
        activity.findViewById(R.id.btn_tracking).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Tracking shows a dialog fragment rather than starting an activity, so it is checked
        // through the fragment manager.
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("startTracking") != null);
    }

    @Test
    public void multiModeShowsTheMarkersOfTheServersVehicles() throws Exception {
        signIn();
        VehiclesMapActivity activity = open(false);
        // the job that every screen schedules on resume
        startVehiclesJob();
        await(() -> activity.getMap().multiModeLayer.getLocalSource().getAll().size() == 4);
    }

    @Test
    public void mapButtonsMarkersAndSearchMoveTheMapAndPickTheVehicle() throws Exception {
        signIn();
        VehiclesMapActivity activity = open(false);
        startVehiclesJob();
        await(() -> activity.getMap().multiModeLayer.getLocalSource().getAll().size() == 4);
        VehiclesMapView map = activity.getMap();
        // A rotation is set first so that the reset to 0 is observable.
        map.setMapRotation(30f, 0f);
        activity.findViewById(R.id.btn_map_rotation).performClick();
        assertEquals(0f, map.getMapRotation(), 0f);
        // fit: the middle of the four vehicles
        activity.findViewById(R.id.btn_route_position).performClick();
        MapPos min = projected(activity, 38.7071, -9.1580), max = projected(activity, 38.7633, -9.0950);
        // The expected focus is the midpoint of the projected corners of the four vehicles'
        // bounding box, (38.7071, -9.1580) and (38.7633, -9.0950). The midpoint is taken in map
        // units, not in degrees.
        assertEquals(new MapPos((min.getX() + max.getX()) / 2, (min.getY() + max.getY()) / 2), map.getFocusPos());
        // the phone's position, at zoom 15
        Location phone = new Location("fused");
        phone.setLatitude(38.72);
        phone.setLongitude(-9.13);
        ((LocationUpdateCallback) activity.locationState.getValue()).onLocationResult(LocationResult.create(Collections.singletonList(phone)));
        activity.findViewById(R.id.btn_user_location).performClick();
        assertEquals(projected(activity, 38.72, -9.13), map.getFocusPos());
        assertEquals(15f, map.getZoom(), 0f);
        // a tapped marker selects its vehicle
        VehicleMarker tanker = map.multiModeLayer.getMarkersById().get(104);
        map.performVectorElementClick(tanker, tanker.getPos());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(104, VehicleSelection.getSelectedVehicle().getId());
        assertEquals("Tanker 2", ((TextView) activity.findViewById(R.id.vehicleName)).getText().toString());
        activity.findViewById(R.id.btn_vehicle_position).performClick();
        // Tanker 2's position is also the north-east corner used in the fit above.
        assertEquals(projected(activity, 38.7633, -9.0950), map.getFocusPos());
        // search: a typed name lists its vehicle, and the picked row selects it
        activity.getSearchField().setText("Truck");
        // Typing "Truck" should leave exactly one match, vehicle 102.
        await(() -> activity.searchAdapter.getCount() == 1);
        // getView builds the row for position 0 with the search field's parent as its parent, and
        // clicking that row stands in for the user's pick.
        activity.searchAdapter.getView(0, null, (ViewGroup) activity.getSearchField().getParent()).performClick();
        assertEquals(102, VehicleSelection.getSelectedVehicle().getId());
        assertEquals(projected(activity, 38.7369, -9.1427), map.getFocusPos());
    }

    @Test
    public void controlPanelRefusesWhatTheVehicleOrUserLacks() throws Exception {
        // Same steps as signIn, but for a user whose first boolean flag is false; the commands
        // check below expects this user to lack command permission.
        AppPrefs.setAuthToken("Bearer " + server.login("viewer", "acme", "look1234"));
        UserModel viewer = new UserModel(2, "viewer", 1, 1, "Km", "Liter", "$", 10, false, false, false);
        AppPrefs.setUserData(viewer);
        AppState.setUser(RuntimeEnvironment.getApplication(), viewer);
        ((z_2) LazyHolder.lazyValue.getValue()).j(Boolean.TRUE);
        // Car 3 is the vehicle expected to have no driver phone and no cameras.
        select(103);
        VehiclesMapActivity activity = open(true);
        assertEquals(R.string.driver_phone_not_available, message(activity, R.id.btn_call));
        assertEquals(R.string.cameras_not_installed, message(activity, R.id.btn_cameras));
        assertEquals(R.string.you_have_no_permission_to_send_commands, message(activity, R.id.btn_commands));
        // A message shown when the screen rotates is shown again.
        activity.findViewById(R.id.btn_call).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // recreate() keeps the same controller but replaces its activity, so get() returns the new
        // instance, and closeScreens still ends it through opened.
        VehiclesMapActivity rotated = (VehiclesMapActivity) opened.get(0).recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The dialog is found again under the same tag on the recreated activity, with the same
        // text it showed before.
        SuccessMessageDialog dialog = (SuccessMessageDialog) rotated.getSupportFragmentManager().findFragmentByTag("successMessage");
        assertEquals(rotated.getString(R.string.driver_phone_not_available),
                ((TextView) dialog.requireView().findViewById(R.id.description)).getText().toString());
    }

    private static int message(VehiclesMapActivity activity, int button) {
        activity.findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        SuccessMessageDialog dialog = (SuccessMessageDialog) activity.getSupportFragmentManager().findFragmentByTag("successMessage");
        // dismissNow removes the dialog at once, so the next call finds its own dialog under the
        // tag, not this one. messageRes is still readable afterwards.
        dialog.dismissNow();
        return dialog.messageRes;
    }
}
