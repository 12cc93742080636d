/*
 * Acts as a no-argument supplier whose result from a() is chosen by an integer kind. Depending on
 * the kind it yields a new API object, a z_2 seeded with an initial value, a Calendar, a short
 * date format or a bottom navigation configuration. The static constants are shared instances, one
 * per kind. VehicleViewModel wraps VEHICLE_STATE_FACTORY, EMPTY_LIVE_DATA and LIST_LIVE_DATA in
 * h_2 holders for its store, vehicle data and settings. a() hands some kinds to createLiveData,
 * createState and createCalendar and builds the rest inline.
 */
package app.vehicle.state;

import ac.a_2;

import androidx.lifecycle.z_2;

import app.network.api.AdapterApi;
import app.network.api.ClientApi;
import app.network.api.EventsApi;
import app.network.api.LazyApi;
import app.network.api.LocationApi;
import app.network.api.PreferenceApi;
import app.network.api.RouteApi;
import app.network.api.SessionApi;
import app.network.api.StateHolderApi;
import app.network.api.UserApi;
import app.network.api.VehicleApi;
import app.network.api.VehiclesApi;

import bc.i_2;

import com.renmebex.app.manager.models.MapMode;
import com.renmebex.app.manager.worldfleetii.R;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.LinkedHashSet;

import kotlin.Unit;

import qb.s_2;

public final class VehicleStateFactory extends i_2 implements a_2 {
    /**
     * What a constant yields is set by its kind in a(), not by its name. LIVE_DATA_FACTORY (6),
     * CACHE_FACTORY (25) and TRACE_FACTORY (26) each yield a new VehicleApi, and SELECTION_FACTORY
     * (21) yields a z_2 holding an empty ArrayList. ENTRY_FACTORY (13) yields a Calendar, and
     * DEFAULT_FACTORY (29) falls to the default branch and yields an EventsApi, as FORM_FACTORY
     * (10) does.
     */
    public static final VehicleStateFactory VEHICLE_STATE_FACTORY = new VehicleStateFactory(1);
    public static final VehicleStateFactory EMPTY_LIVE_DATA = new VehicleStateFactory(0);
    public static final VehicleStateFactory LIST_LIVE_DATA = new VehicleStateFactory(2);
    public static final VehicleStateFactory UNIT_FACTORY = new VehicleStateFactory(3);
    public static final VehicleStateFactory HANDLER_FACTORY = new VehicleStateFactory(4);
    public static final VehicleStateFactory MAP_STATE_FACTORY = new VehicleStateFactory(5);
    public static final VehicleStateFactory LIVE_DATA_FACTORY = new VehicleStateFactory(6);
    public static final VehicleStateFactory CONTROLLER_FACTORY = new VehicleStateFactory(7);
    /**
     * No constant uses kind 8, which a() maps to Boolean.FALSE.
     */
    public static final VehicleStateFactory NAVIGATION_SET_FACTORY = new VehicleStateFactory(9);
    public static final VehicleStateFactory FORM_FACTORY = new VehicleStateFactory(10);
    public static final VehicleStateFactory SETTINGS_FACTORY = new VehicleStateFactory(11);
    public static final VehicleStateFactory CLIENT_FACTORY = new VehicleStateFactory(12);
    public static final VehicleStateFactory ENTRY_FACTORY = new VehicleStateFactory(13);
    public static final VehicleStateFactory LOCATION_FACTORY = new VehicleStateFactory(14);
    public static final VehicleStateFactory ROUTE_FACTORY = new VehicleStateFactory(15);
    public static final VehicleStateFactory SESSION_FACTORY = new VehicleStateFactory(16);
    public static final VehicleStateFactory PREFERENCE_FACTORY = new VehicleStateFactory(17);
    public static final VehicleStateFactory QUERY_LIVE_DATA = new VehicleStateFactory(18);
    public static final VehicleStateFactory FILTER_LIVE_DATA = new VehicleStateFactory(19);
    public static final VehicleStateFactory MAP_MODE_LIVE_DATA = new VehicleStateFactory(20);
    public static final VehicleStateFactory SELECTION_FACTORY = new VehicleStateFactory(21);
    public static final VehicleStateFactory STATE_HOLDER_LIST = new VehicleStateFactory(22);
    public static final VehicleStateFactory CALENDAR_FACTORY = new VehicleStateFactory(23);
    public static final VehicleStateFactory ADAPTER_FACTORY = new VehicleStateFactory(24);
    public static final VehicleStateFactory CACHE_FACTORY = new VehicleStateFactory(25);
    public static final VehicleStateFactory TRACE_FACTORY = new VehicleStateFactory(26);
    public static final VehicleStateFactory CALENDAR_INSTANCE_FACTORY = new VehicleStateFactory(27);
    public static final VehicleStateFactory DATE_FORMAT_FACTORY = new VehicleStateFactory(28);
    public static final VehicleStateFactory DEFAULT_FACTORY = new VehicleStateFactory(29);
    /**
     * Picks the branch in a() and in the create helpers; a kind that no case lists takes each
     * switch's default branch.
     */
    public final int kind;

    public VehicleStateFactory(int kind) {
        super(0);
        this.kind = kind;
    }

    /**
     * Seeds a new z_2 per call: kind 0 with null, 18 and 19 with Boolean.FALSE, 20 with
     * MapMode.None, and 2, 21 and every other kind with a fresh empty ArrayList. No two holders
     * share a list.
     */
    public final z_2 createLiveData() {
        switch (this.kind) {
            case 0:
                return new z_2(null);
            default:
                return new z_2(new ArrayList());
            case 2:
                return new z_2(new ArrayList());
            case 18:
                return new z_2(Boolean.FALSE);
            case 19:
                return new z_2(Boolean.FALSE);
            case 20:
                return new z_2(MapMode.None);
        }
    }

    /**
     * Every branch returns a new VehicleApi, so the kind matters only in a(), which sends kinds 1,
     * 6, 25 and 26 here.
     */
    public final VehicleApi createState() {
        switch (this.kind) {
            case 1:
            case 6:
            case 25:
                return new VehicleApi();
            default:
                return new VehicleApi();
        }
    }

    @Override
    public final Object a() {
        switch (this.kind) {
            case 0:
            case 2:
                return createLiveData();
            case 1:
            case 6:
            case 25:
            case 26:
                return createState();
            // Kind 3 yields Unit.INSTANCE rather than a new object.
            case 3:
                return Unit.INSTANCE;
            case 4:
                return new LazyApi();
            case 5:
                return new UserApi();
            case 8:
                return Boolean.FALSE;
            case 10:
                return new EventsApi();
            case 7:
                return new VehiclesApi();
            case 9: {
                // Top-level destinations of the bottom navigation
                Integer[] destinations = {
                        R.id.navigation_vehicles,
                        R.id.navigation_events,
                        R.id.navigation_notifications,
                        R.id.navigation_reports,
                        R.id.navigation_fuel_tanks
                };
                // The LinkedHashSet keeps the five ids in order and drops duplicates before they
                // are copied into the HashSet. AppBarConfiguration treats each destination in that
                // set as top-level, so no Up button is shown on them.
                LinkedHashSet<Integer> ordered = new LinkedHashSet<>(s_2.H(5));
                for (Integer destination : destinations) {
                    ordered.add(destination);
                }
                HashSet<Integer> topLevel = new HashSet<>();
                topLevel.addAll(ordered);
                // Each call builds a new AppBarConfiguration.
                return new androidx.navigation.ui.AppBarConfiguration.Builder(topLevel).build();
            }
            case 11:
                return new UserApi();
            case 12:
                return new ClientApi();
            case 13:
            case 23:
                return createCalendar();
            case 14:
                return new LocationApi();
            case 15:
                return new RouteApi();
            case 16:
                return new SessionApi();
            case 17:
                return new PreferenceApi();
            case 18:
            case 19:
            case 20:
            case 21:
                return createLiveData();
            case 22:
                return new StateHolderApi();
            case 24:
                return new AdapterApi();
            case 27:
                return createCalendar();
            case 28:
                // 3 is DateFormat.SHORT, so dates use the short style of the default locale.
                return DateFormat.getDateInstance(3);
            default:
                // Kind 29 and any other unlisted kind land here and yield an EventsApi, the same
                // as kind 10.
                return new EventsApi();
        }
    }

    /**
     * Every kind gets Calendar.getInstance(), a new calendar set to the current time in the
     * default time zone and locale.
     */
    public final Calendar createCalendar() {
        switch (this.kind) {
            case 13:
            case 23:
            default:
                return Calendar.getInstance();
        }
    }
}
