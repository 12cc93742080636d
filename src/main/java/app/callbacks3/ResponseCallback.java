/*
 * Routes the outcome of network requests back to the screen that started them. Each instance holds
 * one view and an integer type code, and each callback method switches on that code to cast the
 * view to its real class and update it. onSuccess is the entry point for results: it forwards list
 * payloads to onListLoaded and login payloads to onLoginResult, and handles single-object results
 * itself. Empty, error and request-start events run the BaseResponseCallback behaviour for most
 * codes and then add per-screen steps. A login result can start a second request whose code-2
 * callback moves on to MainActivity, and a recent-trips list (code 13) starts a route request
 * handled under code 12.
 */
package app.callbacks3;

import ac.a_2;
import ac.l_2;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.BaseAdapter;

import androidx.lifecycle.z_2;

import app.network.api.UserApi;

import base.BaseResponseCallback;

import app.command.BaseCommandFragment;
import app.command.CommandInputFragment;

import com.renmebex.app.manager.models.AddFuelTankResultModel;
import com.renmebex.app.manager.models.AddServiceResultModel;
import com.renmebex.app.manager.models.CommandResultModel;
import com.renmebex.app.manager.models.DriverModel;
import com.renmebex.app.manager.models.LoginResultModel;
import com.renmebex.app.manager.models.NavTo;
import com.renmebex.app.manager.models.RecentTripModel;
import com.renmebex.app.manager.models.RecentTripRouteModel;
import com.renmebex.app.manager.models.ReportLinkModel;
import com.renmebex.app.manager.models.SaveNotificationModel;
import com.renmebex.app.manager.models.SaveNotificationResultModel;
import com.renmebex.app.manager.models.ServerExceptionModel;
import com.renmebex.app.manager.models.TimeBreakDownModel;
import com.renmebex.app.manager.models.VehicleInfoRowModel;
import com.renmebex.app.manager.models.ViewState;
import com.renmebex.app.manager.ui.MainActivity;
import com.renmebex.app.manager.ui.login.LoginActivity;
import com.renmebex.app.manager.ui.vehicle_add_refuel.VehicleAddRefuelActivity;
import com.renmebex.app.manager.ui.vehicle_add_service.VehicleAddServiceActivity;
import com.renmebex.app.manager.ui.vehicles_map.VehiclesMapActivity;
import com.renmebex.app.manager.views.commands_list.CommandsListView;
import com.renmebex.app.manager.views.events_list.EventsListView;
import com.renmebex.app.manager.views.fuel_tanks_list.SelroVexListView;
import com.renmebex.app.manager.views.map_view.VehiclesMapView;
import com.renmebex.app.manager.views.recent_trips_list_view.RecentTripsListView;
import com.renmebex.app.manager.views.reports_list_view.ReportsListView;
import com.renmebex.app.manager.views.sensors_list_view.SensorsListView;
import com.renmebex.app.manager.views.vehicle_alerts_counter.VehicleAlertsCounterView;
import com.renmebex.app.manager.views.vehicle_info_list_view.VehicleInfoListView;
import com.renmebex.app.manager.views.vehicle_pie_chart.VehiclePieChartView;
import com.renmebex.app.manager.views.vehicle_speed_chart.VehicleSpeedChartView;
import com.renmebex.app.manager.worldfleetii.R;

import state.AppState;

import app.dialog.OperationCompleteDialog;
import app.dialog.OperationFailedDialog;

import drivers.DriverAdapter;

import ic.h_2;

import java.util.ArrayList;
import java.util.Iterator;

import app.lambdas.DispatchLambda;

import app.login.handlers.LoginDialogResultHandler;

import kotlin.collections.CollectionsKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import qb.s_2;

import refuel.RefuelResultHandler;

import app.coroutines.context.f_2;

import service.ServiceResultHandler;

import app.servicetype.ServiceTypeAdapter;

import app.settings.AppPrefs;
import app.settings.BiometricAvailability;
import app.settings.DialogLauncher;
import app.settings.LazyHolder;
import app.settings.Navigator;

/**
 * Each method reads the inherited view field and casts it to the class that the constructor for
 * its code accepts. A code paired with a different view class would throw a ClassCastException at
 * that cast. Branches check the cast view for null before touching it, and steps that don't need
 * the view, such as resetting the auth token, still run when it is null.
 */
public final class ResponseCallback extends BaseResponseCallback {
    // Selects which screen and which response this callback handles.
    public final int type;

    /**
     * The constructors with a fixed code each tie one view class to one code: driver list 6
     * (here), refuel result 3, map regions 8, commands 9, events 10, SelroVexListView list 11,
     * sensors 16, alert counter 17, vehicle info 18, pie chart 19, speed chart 20 and command
     * result 7.
     */
    public ResponseCallback(CommandInputFragment view) {
        super(view);
        this.type = 6;
    }

    /**
     * Code 13 delivers the list of recent trips. Code 12 delivers the route of one trip, and the
     * code-13 branch of onListLoaded also creates it internally.
     */
    public ResponseCallback(RecentTripsListView view, int i) {
        super(view);
        this.type = i;
    }

    /**
     * Code 15 loads the list of reports. Code 14 asks for one report's link and drives the view's
     * pendingRequest object and its cancelPendingRequest method.
     */
    public ResponseCallback(ReportsListView view, int i) {
        super(view);
        this.type = i;
    }

    /**
     * Code 1 handles a login that saves credentials and the auth token. Code 0 handles a login
     * result without saving either. Code 2 handles the save-notification-details request that both
     * of them start.
     */
    public ResponseCallback(LoginActivity view, int i) {
        super(view);
        this.type = i;
    }

    public ResponseCallback(VehicleAddRefuelActivity view) {
        super(view);
        this.type = 3;
    }

    /**
     * Code 5 fills the service-type adapter from a list. Code 4 handles the add-service result and
     * its server errors.
     */
    public ResponseCallback(VehicleAddServiceActivity view, int i) {
        super(view);
        this.type = i;
    }

    public ResponseCallback(VehiclesMapActivity view) {
        super(view);
        this.type = 8;
    }

    public ResponseCallback(CommandsListView view) {
        super(view);
        this.type = 9;
    }

    public ResponseCallback(EventsListView view) {
        super(view);
        this.type = 10;
    }

    public ResponseCallback(SelroVexListView view) {
        super(view);
        this.type = 11;
    }

    public ResponseCallback(SensorsListView view) {
        super(view);
        this.type = 16;
    }

    public ResponseCallback(VehicleAlertsCounterView view) {
        super(view);
        this.type = 17;
    }

    public ResponseCallback(VehicleInfoListView view) {
        super(view);
        this.type = 18;
    }

    public ResponseCallback(VehiclePieChartView view) {
        super(view);
        this.type = 19;
    }

    public ResponseCallback(VehicleSpeedChartView view) {
        super(view);
        this.type = 20;
    }

    public ResponseCallback(BaseCommandFragment view) {
        super(view);
        this.type = 7;
    }

    /**
     * Every code runs the base empty handling, and only codes 12 and 14 add a step. Code 13 shares
     * the default branch, so an empty trip list gets only the base behaviour.
     */
    @Override
    public final void onEmpty() {
        Object obj = this.view;
        switch (this.type) {
            // An empty route result still dispatches an empty list to the trips view, the same as
            // the error and server-error paths do for code 12.
            case 12:
                super.onEmpty();
                RecentTripsListView recentTripsListView = (RecentTripsListView) obj;
                if (recentTripsListView != null) {
                    recentTripsListView.dispatchTrips(new ArrayList<>());
                    return;
                }
                return;
            case 13:
            default:
                super.onEmpty();
                return;
            // A report-link request that comes back empty calls cancelPendingRequest, as the error
            // paths and the missing-report branch of onSuccess do.
            case 14:
                super.onEmpty();
                ReportsListView reportsListView = (ReportsListView) obj;
                if (reportsListView != null) {
                    reportsListView.cancelPendingRequest();
                    return;
                }
                return;
        }
    }

    /**
     * Codes 0 and 1 skip the base error handling: they reset the stored auth token to an empty
     * string and show the login error dialog, each with its own result handler. Codes 12 and 14
     * run the base handling and then the same cleanup as onEmpty.
     */
    @Override
    public final void onError(Exception exc) {
        Object obj = this.view;
        switch (this.type) {
            case 0:
                // The token is reset even when the activity is null; only the dialog depends on
                // the view.
                AppPrefs.setAuthToken("");
                LoginActivity loginActivity = (LoginActivity) obj;
                if (loginActivity != null) {
                    DialogLauncher dialogLauncher = loginActivity.getDialogLauncher();
                    if (dialogLauncher != null) {
                        // DispatchLambda gets code 7 and this callback. Unlike code 1, this branch
                        // checks the dialog launcher for null before showing the error.
                        dialogLauncher.showError(new DispatchLambda(7, this));
                        return;
                    }
                    return;
                }
                return;
            case 1:
                AppPrefs.setAuthToken("");
                LoginActivity loginActivity2 = (LoginActivity) obj;
                if (loginActivity2 != null) {
                    // The handler here gets code 1, while the server-error path of code 1 passes
                    // code 2, so the handler receives a different code for each kind of failure.
                    loginActivity2.getDialogLauncher().showError(new LoginDialogResultHandler(loginActivity2, 1));
                    return;
                }
                return;
            case 12:
                super.onError(exc);
                RecentTripsListView recentTripsListView = (RecentTripsListView) obj;
                if (recentTripsListView != null) {
                    recentTripsListView.dispatchTrips(new ArrayList<>());
                    return;
                }
                return;
            case 14:
                super.onError(exc);
                ReportsListView reportsListView = (ReportsListView) obj;
                if (reportsListView != null) {
                    reportsListView.cancelPendingRequest();
                    return;
                }
                return;
            default:
                super.onError(exc);
                return;
        }
    }

    /**
     * Handles list payloads that onSuccess forwards for codes 5, 6, 8 to 13 and 15 to 18, plus
     * code 20 and any other code onSuccess does not list, through the default branch. Most
     * branches set the view to ViewState.None and hand it the list. An empty list goes to onEmpty
     * only in codes 5, 9, 10, 11, 15 and 16.
     */
    public final void onListLoaded(ArrayList arrayList) {
        Object obj = this.view;
        switch (this.type) {
            case 5:
                s_2.k("data", arrayList);
                // Only a non-empty list replaces the adapter contents. An empty one leaves the old
                // items in place and goes to onEmpty, which for code 5 is just the base handling.
                if (!arrayList.isEmpty()) {
                    VehicleAddServiceActivity vehicleAddServiceActivity = (VehicleAddServiceActivity) obj;
                    if (vehicleAddServiceActivity != null) {
                        vehicleAddServiceActivity.setState(ViewState.None);
                        ServiceTypeAdapter serviceTypeAdapter = vehicleAddServiceActivity.serviceTypeAdapter;
                        s_2.h(serviceTypeAdapter);
                        ArrayList arrayList2 = serviceTypeAdapter.items;
                        s_2.k("<this>", arrayList2);
                        // Clearing before addAll leaves the adapter holding exactly the new list;
                        // for example, 3 old types and 2 new ones leave 2.
                        arrayList2.clear();
                        arrayList2.addAll(arrayList);
                        BaseAdapter baseAdapter = vehicleAddServiceActivity.serviceTypeAdapter;
                        s_2.h(baseAdapter);
                        baseAdapter.notifyDataSetChanged();
                        return;
                    }
                    return;
                }
                onEmpty();
                return;
            // This branch has no empty check, so an empty list clears the driver adapter and
            // leaves it empty. Drivers are copied one by one, so each element must be a
            // DriverModel or the cast throws.
            case 6:
                s_2.k("data", arrayList);
                CommandInputFragment commandInputFragment = (CommandInputFragment) obj;
                if (commandInputFragment != null) {
                    commandInputFragment.setState(ViewState.None);
                }
                if (commandInputFragment != null) {
                    DriverAdapter driverAdapter = commandInputFragment.driverAdapter;
                    s_2.h(driverAdapter);
                    driverAdapter.clear();
                    Iterator it = arrayList.iterator();
                    while (it.hasNext()) {
                        driverAdapter.add((DriverModel) it.next());
                    }
                    driverAdapter.notifyDataSetChanged();
                    driverAdapter.notifyDataSetChanged();
                    return;
                }
                return;
            case 8:
                s_2.k("data", arrayList);
                // Regions reach the map only when AppPrefs.isRegionShow() is true; otherwise the
                // list is dropped. This branch never sets a view state.
                if (AppPrefs.isRegionShow()) {
                    VehiclesMapActivity vehiclesMapActivity = (VehiclesMapActivity) obj;
                    VehiclesMapView map = vehiclesMapActivity != null ? vehiclesMapActivity.getMap() : null;
                    if (map != null) {
                        map.setRegions(arrayList);
                        return;
                    }
                    return;
                }
                return;
            // Codes 9, 10, 11 and 15 share one pattern. A non-empty list is set as data and the
            // state is cleared, while an empty one goes to onEmpty. Both outcomes then run the
            // view's follow-up function if one is set.
            case 9:
                s_2.k("data", arrayList);
                if (!arrayList.isEmpty()) {
                    CommandsListView commandsListView = (CommandsListView) obj;
                    if (commandsListView != null) {
                        commandsListView.setData(arrayList);
                        commandsListView.setState(ViewState.None);
                    }
                } else {
                    onEmpty();
                }
                // This runs after either outcome, so the listHelper function is called for both
                // full and empty loads.
                CommandsListView commandsListView2 = (CommandsListView) obj;
                if (commandsListView2 != null) {
                    Function0 listHelper = commandsListView2.listHelper;
                    if (listHelper != null) {
                        listHelper.invoke();
                    }
                    return;
                }
                return;
            case 10:
                s_2.k("data", arrayList);
                if (!arrayList.isEmpty()) {
                    EventsListView eventsListView = (EventsListView) obj;
                    if (eventsListView != null) {
                        eventsListView.setData(arrayList);
                        eventsListView.setState(ViewState.None);
                    }
                } else {
                    onEmpty();
                }
                // The events view's callback function runs after both full and empty loads.
                EventsListView eventsListView2 = (EventsListView) obj;
                if (eventsListView2 != null) {
                    Function0 eventListCallback = eventsListView2.callback;
                    if (eventListCallback != null) {
                        eventListCallback.invoke();
                    }
                    return;
                }
                return;
            case 11:
                s_2.k("data", arrayList);
                if (!arrayList.isEmpty()) {
                    SelroVexListView selroVexListView = (SelroVexListView) obj;
                    if (selroVexListView != null) {
                        selroVexListView.setData(arrayList);
                        selroVexListView.setState(ViewState.None);
                    }
                } else {
                    onEmpty();
                }
                // The presenter function runs after both outcomes; the list was emptied earlier by
                // onRequestStarted for this code.
                SelroVexListView selroVexListView2 = (SelroVexListView) obj;
                if (selroVexListView2 != null) {
                    Function0 fuelTankPresenter = selroVexListView2.presenter;
                    if (fuelTankPresenter != null) {
                        fuelTankPresenter.invoke();
                    }
                    return;
                }
                return;
            // Each RecentTripRouteModel becomes its map model, in input order, in a list sized to
            // the input. For example, two routes give two map models.
            case 12:
                s_2.k("data", arrayList);
                RecentTripsListView recentTripsListView = (RecentTripsListView) obj;
                if (recentTripsListView != null) {
                    recentTripsListView.setState(ViewState.None);
                }
                if (recentTripsListView != null) {
                    ArrayList arrayList3 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
                    Iterator it2 = arrayList.iterator();
                    while (it2.hasNext()) {
                        arrayList3.add(((RecentTripRouteModel) it2.next()).getMapModel());
                    }
                    ArrayList arrayList4 = new ArrayList();
                    for (Object obj2 : arrayList3) {
                        arrayList4.add(obj2);
                    }
                    // dispatchTrips receives a new list, not the list the request delivered.
                    recentTripsListView.dispatchTrips(arrayList4);
                    return;
                }
                return;
            // Shows the trip list and dispatches an empty route list. It then marks the first trip
            // selected and requests that trip's route, built for the view's date/time, with a new
            // code-12 callback. The code-12 branch above then dispatches that route. An empty list
            // makes no route request.
            case 13:
                s_2.k("data", arrayList);
                RecentTripsListView recentTripsListView2 = (RecentTripsListView) obj;
                if (recentTripsListView2 != null) {
                    recentTripsListView2.setState(ViewState.None);
                    recentTripsListView2.setData(arrayList);
                    recentTripsListView2.dispatchTrips(new ArrayList<>());
                    if (!arrayList.isEmpty()) {
                        RecentTripModel recentTripModel = (RecentTripModel) CollectionsKt.first(arrayList);
                        recentTripModel.setSelected(true);
                        // The new callback is bound to the same list view, so the route result
                        // comes back to this view.
                        recentTripsListView2.getTripsDataService().fetchRecentTripRoute(recentTripModel.getRouteModel(recentTripsListView2.getDateTime()), new ResponseCallback(recentTripsListView2, 12));
                        return;
                    }
                    return;
                }
                return;
            case 15:
                s_2.k("data", arrayList);
                if (!arrayList.isEmpty()) {
                    ReportsListView reportsListView = (ReportsListView) obj;
                    if (reportsListView != null) {
                        reportsListView.setData(arrayList);
                        reportsListView.setState(ViewState.None);
                    }
                } else {
                    onEmpty();
                }
                // The view's pendingCallback runs after both the full and the empty outcome.
                ReportsListView reportsListView2 = (ReportsListView) obj;
                if (reportsListView2 != null) {
                    a_2 pendingCallback = reportsListView2.pendingCallback;
                    if (pendingCallback != null) {
                        pendingCallback.a();
                    }
                    return;
                }
                return;
            // Sensors use the same empty check as codes 9 to 11 but have no follow-up function.
            case 16:
                s_2.k("data", arrayList);
                if (!arrayList.isEmpty()) {
                    SensorsListView sensorsListView = (SensorsListView) obj;
                    if (sensorsListView != null) {
                        sensorsListView.setData(arrayList);
                        sensorsListView.setState(ViewState.None);
                    }
                } else {
                    onEmpty();
                }
                return;
            // Alert counts are handed to the view even when the list is empty; this branch never
            // calls onEmpty.
            case 17:
                s_2.k("data", arrayList);
                VehicleAlertsCounterView vehicleAlertsCounterView = (VehicleAlertsCounterView) obj;
                if (vehicleAlertsCounterView != null) {
                    vehicleAlertsCounterView.setState(ViewState.None);
                }
                if (vehicleAlertsCounterView != null) {
                    vehicleAlertsCounterView.setData(arrayList);
                    return;
                }
                return;
            // Replaces each row's title with a localized string chosen by its key and rewrites
            // some values, changing the row objects in place before setData. Keys without a case
            // keep the title and value they arrived with. The string comes from the view's own
            // context, so it follows that context's locale.
            case 18:
                s_2.k("data", arrayList);
                VehicleInfoListView vehicleInfoListView = (VehicleInfoListView) obj;
                if (vehicleInfoListView != null) {
                    vehicleInfoListView.setState(ViewState.None);
                    Context context = vehicleInfoListView.getContext();
                    s_2.j("getContext(...)", context);
                    Iterator it3 = arrayList.iterator();
                    while (it3.hasNext()) {
                        VehicleInfoRowModel vehicleInfoRowModel = (VehicleInfoRowModel) it3.next();
                        switch (vehicleInfoRowModel.getKey()) {
                            case "batteryLevel":
                                String string = context.getString(R.string.battery_level);
                                s_2.j("getString(...)", string);
                                vehicleInfoRowModel.setTitle(string);
                                vehicleInfoRowModel.setValue(h_2.K(vehicleInfoRowModel.getValue(), "%%", "%"));
                                break;
                            case "currentSpeed":
                                vehicleInfoRowModel.setTitle(context.getString(R.string.speed));
                                break;
                            case "deviceId":
                                vehicleInfoRowModel.setTitle(context.getString(R.string.id));
                                break;
                            case "driver":
                                vehicleInfoRowModel.setTitle(context.getString(R.string.driver));
                                break;
                            case "engineHours":
                                vehicleInfoRowModel.setTitle(context.getString(R.string.engine_hours));
                                break;
                            case "event":
                                vehicleInfoRowModel.setTitle(context.getString(R.string.event));
                                break;
                            case "eventTime":
                                vehicleInfoRowModel.setTitle(context.getString(R.string.time));
                                break;
                            case "firmwareVersion":
                                vehicleInfoRowModel.setTitle(context.getString(R.string.firmware_version));
                                break;
                            // A value of "n/a" is written back unchanged. Any other fuel value is
                            // rebuilt from the h_2.K result, a space and AppState.unit, so the
                            // unit follows only real readings.
                            case "fuelLevel":
                                String string2 = context.getString(R.string.fuel_level);
                                s_2.j("getString(...)", string2);
                                vehicleInfoRowModel.setTitle(string2);
                                if (!s_2.b(vehicleInfoRowModel.getValue(), "n/a")) {
                                    vehicleInfoRowModel.setValue(androidx.activity.h_2.z(h_2.K(vehicleInfoRowModel.getValue(), "%%", "%"), " ", AppState.unit));
                                    break;
                                } else {
                                    vehicleInfoRowModel.setValue(vehicleInfoRowModel.getValue());
                                    break;
                                }
                            case "group":
                                vehicleInfoRowModel.setTitle(context.getString(R.string.group));
                                break;
                            case "gpsStatus":
                                vehicleInfoRowModel.setTitle(context.getString(R.string.gps_status));
                                break;
                            case "heading":
                                vehicleInfoRowModel.setTitle(context.getString(R.string.heading));
                                break;
                            case "idleTime":
                                vehicleInfoRowModel.setTitle(context.getString(R.string.idle_time));
                                break;
                            case "location":
                                vehicleInfoRowModel.setTitle(context.getString(R.string.address));
                                break;
                            case "nickname":
                                vehicleInfoRowModel.setTitle(context.getString(R.string.nickname));
                                break;
                            case "odometer":
                                vehicleInfoRowModel.setTitle(context.getString(R.string.odometer));
                                break;
                            case "parkingTime":
                                vehicleInfoRowModel.setTitle(context.getString(R.string.parking_time));
                                break;
                            case "plateNumber":
                                vehicleInfoRowModel.setTitle(context.getString(R.string.plate_number));
                                break;
                            case "poi":
                                vehicleInfoRowModel.setTitle(context.getString(R.string.poi));
                                break;
                            case "regionName":
                                vehicleInfoRowModel.setTitle(context.getString(R.string.region));
                                break;
                            case "regionTime":
                                vehicleInfoRowModel.setTitle(context.getString(R.string.region_visit_time));
                                break;
                            case "rpm":
                                vehicleInfoRowModel.setTitle(context.getString(R.string.rpm));
                                break;
                            case "satellites":
                                vehicleInfoRowModel.setTitle(context.getString(R.string.satellites));
                                break;
                            case "softInfo":
                                vehicleInfoRowModel.setTitle(context.getString(R.string.hw_sw_versions));
                                break;
                            case "temperature":
                                vehicleInfoRowModel.setTitle(context.getString(R.string.temperature));
                                break;
                            case "tripDistance":
                                vehicleInfoRowModel.setTitle(context.getString(R.string.trip_distance));
                                break;
                            case "tripTime":
                                vehicleInfoRowModel.setTitle(context.getString(R.string.trip_time));
                                break;
                            // Trip type codes map to labels: "1" gives private, "2" work and "0"
                            // not active. Any other value gets the generic other label.
                            case "tripType":
                                String string3 = context.getString(R.string.trip_type);
                                s_2.j("getString(...)", string3);
                                vehicleInfoRowModel.setTitle(string3);
                                String string4 = context.getString(s_2.b(vehicleInfoRowModel.getValue(), "1") ? R.string.trip_type_private : s_2.b(vehicleInfoRowModel.getValue(), "2") ? R.string.trip_type_work : s_2.b(vehicleInfoRowModel.getValue(), "0") ? R.string.trip_type_not_active : R.string.trip_type_other);
                                s_2.j("getString(...)", string4);
                                vehicleInfoRowModel.setValue(string4);
                                break;
                        }
                    }
                    // setData receives the same list object whose rows were just changed, and the
                    // contextProvider function runs after it if set.
                    vehicleInfoListView.setData(arrayList);
                    Function0 adapter = vehicleInfoListView.contextProvider;
                    if (adapter != null) {
                        adapter.invoke();
                    }
                    return;
                }
                return;
            // Reached for code 20 and any other code onSuccess passes here without a case of its
            // own. The speed chart receives the list even when it is empty, after its state is set
            // to None.
            default:
                s_2.k("data", arrayList);
                VehicleSpeedChartView vehicleSpeedChartView = (VehicleSpeedChartView) obj;
                if (vehicleSpeedChartView != null) {
                    vehicleSpeedChartView.setState(ViewState.None);
                }
                if (vehicleSpeedChartView != null) {
                    vehicleSpeedChartView.setData(arrayList);
                    return;
                }
                return;
        }
    }

    /**
     * Shared by codes 0 and 1, which onSuccess sends here with a LoginResultModel. On success both
     * store the user data and send the messaging token result, counterB, counterA and the
     * notification flag to saveNotificationDetails with a code-2 callback. That callback's
     * onSuccess navigates on.
     */
    public final void onLoginResult(LoginResultModel loginResultModel) {
        int i = this.type;
        Object obj = this.view;
        UserApi repository = null;
        switch (i) {
            case 0:
                s_2.k("data", loginResultModel);
                // Code 0 checks only that the account is enabled, not getResult(). It stores the
                // user data but not the credentials or the auth token. A disabled account calls
                // resetLogin(false).
                if (loginResultModel.getUserData().isAccountEnabled()) {
                    AppPrefs.setUserData(loginResultModel.getUserData());
                    LoginActivity loginActivity = (LoginActivity) obj;
                    // The notification request is sent only when both the activity and its
                    // repository are non-null. Otherwise the user data is stored but no code-2
                    // callback is created, so no navigation follows from here.
                    if (loginActivity != null && (repository = loginActivity.getRepository()) != null) {
                        Object result = AppPrefs.getMessaging().getToken().getResult();
                        s_2.j("getResult(...)", result);
                        // The code-2 callback is bound to the same LoginActivity, so its onSuccess
                        // can navigate from that activity.
                        repository.saveNotificationDetails(new SaveNotificationModel((String) result, AppPrefs.counterB, AppPrefs.counterA, AppPrefs.isSendNotifications()), new ResponseCallback(loginActivity, 2));
                    }
                } else {
                    LoginActivity loginActivity2 = (LoginActivity) obj;
                    if (loginActivity2 != null) {
                        loginActivity2.resetLogin(false);
                    }
                }
                return;
            // Code 1, and any other code reaching this branch, needs both a true result and an
            // enabled account; otherwise it calls resetLogin(true).
            default:
                s_2.k("data", loginResultModel);
                LoginActivity loginActivity3 = (LoginActivity) obj;
                if (loginActivity3 != null) {
                    if (loginResultModel.getResult() && loginResultModel.getUserData().isAccountEnabled()) {
                        String username = loginActivity3.getUsername();
                        // Username and password are written to AppPrefs.prefs under "USERNAME" and
                        // "PASSWORD". If prefs is null, s_2.U runs and throw null raises a
                        // NullPointerException, so AppPrefs.prefs must be set before a login
                        // result arrives.
                        SharedPreferences sharedPreferences = AppPrefs.prefs;
                        if (sharedPreferences != null) {
                            sharedPreferences.edit().putString("USERNAME", username).apply();
                            String password = loginActivity3.getPassword();
                            SharedPreferences sharedPreferences2 = AppPrefs.prefs;
                            if (sharedPreferences2 != null) {
                                sharedPreferences2.edit().putString("PASSWORD", password).apply();
                                AppPrefs.setUserData(loginResultModel.getUserData());
                                AppState.applyUserData(loginActivity3, loginResultModel.getUserData());
                                // The auth token is the token type, a space and the token; for
                                // example, type "Bearer" and token "abc" give "Bearer abc". It is
                                // set after the user data is applied and before the notification
                                // request starts.
                                AppPrefs.setAuthToken(loginResultModel.getData().getTokenType() + " " + loginResultModel.getData().getToken());
                                UserApi repository2 = loginActivity3.getRepository();
                                Object result2 = AppPrefs.getMessaging().getToken().getResult();
                                s_2.j("getResult(...)", result2);
                                repository2.saveNotificationDetails(new SaveNotificationModel((String) result2, AppPrefs.counterB, AppPrefs.counterA, AppPrefs.isSendNotifications()), new ResponseCallback(loginActivity3, 2));
                            } else {
                                s_2.U("prefs");
                                throw null;
                            }
                        } else {
                            s_2.U("prefs");
                            throw null;
                        }
                    } else {
                        loginActivity3.resetLogin(true);
                    }
                    return;
                }
                return;
        }
    }

    /**
     * Every code runs the base start handling first, and codes 7, 11, 14 and 15 then prepare their
     * view.
     */
    @Override
    public final void onRequestStarted() {
        Object obj = this.view;
        switch (this.type) {
            // Input focus is cleared on the command fragment as the request begins.
            case 7:
                super.onRequestStarted();
                BaseCommandFragment baseCommandFragment = (BaseCommandFragment) obj;
                if (baseCommandFragment != null) {
                    baseCommandFragment.clearInputFocus();
                    return;
                }
                return;
            // The list is emptied up front, so old rows are gone while the new request runs.
            case 11:
                super.onRequestStarted();
                SelroVexListView selroVexListView = (SelroVexListView) obj;
                if (selroVexListView != null) {
                    selroVexListView.setData(new ArrayList<>());
                    return;
                }
                return;
            // Runs the view's pendingRequest object if one is set. It is paired with
            // cancelPendingRequest on the empty, error, server-error and missing-report paths.
            case 14:
                super.onRequestStarted();
                ReportsListView reportsListView = (ReportsListView) obj;
                if (reportsListView != null) {
                    a_2 pendingRequest = reportsListView.pendingRequest;
                    if (pendingRequest != null) {
                        pendingRequest.a();
                    }
                    return;
                }
                return;
            // The reports list enters ViewState.Wait here, and onListLoaded code 15 sets it back
            // to None for a non-empty list.
            case 15:
                super.onRequestStarted();
                ReportsListView reportsListView2 = (ReportsListView) obj;
                if (reportsListView2 != null) {
                    reportsListView2.setState(ViewState.Wait);
                    return;
                }
                return;
            default:
                super.onRequestStarted();
                return;
        }
    }

    /**
     * Code 1 resets the auth token and shows the login error dialog without the base handling.
     * Code 4 shows a failure dialog with the server's message. Codes 12 and 14 run the base
     * handling plus the onEmpty cleanup, and other codes get only the base handling.
     */
    @Override
    public final void onServerError(ServerExceptionModel serverExceptionModel) {
        Object obj = this.view;
        switch (this.type) {
            case 1:
                s_2.k("error", serverExceptionModel);
                AppPrefs.setAuthToken("");
                LoginActivity loginActivity = (LoginActivity) obj;
                if (loginActivity != null) {
                    loginActivity.getDialogLauncher().showError(new LoginDialogResultHandler(loginActivity, 2));
                    return;
                }
                return;
            // Also reached from onSuccess code 4 when the add-service result reports an error. The
            // dialog's message id comes from the server model, and ServiceResultHandler code 3
            // becomes its result listener.
            case 4:
                s_2.k("error", serverExceptionModel);
                VehicleAddServiceActivity vehicleAddServiceActivity = (VehicleAddServiceActivity) obj;
                if (vehicleAddServiceActivity != null) {
                    vehicleAddServiceActivity.setState(ViewState.None);
                }
                if (vehicleAddServiceActivity != null) {
                    DialogLauncher dialogLauncher = vehicleAddServiceActivity.getDialogLauncher();
                    int message = serverExceptionModel.getMessage();
                    ServiceResultHandler serviceResultHandler = new ServiceResultHandler(vehicleAddServiceActivity, 3);
                    dialogLauncher.getClass();
                    OperationFailedDialog operationFailedDialog = new OperationFailedDialog();
                    operationFailedDialog.messageId = message;
                    operationFailedDialog.resultListener = serviceResultHandler;
                    // Y receives the launcher's fragment manager and the "operationFailed" tag,
                    // which the refuel failure dialog uses as well.
                    operationFailedDialog.Y(dialogLauncher.fragmentManager, "operationFailed");
                    return;
                }
                return;
            case 12:
                s_2.k("error", serverExceptionModel);
                super.onServerError(serverExceptionModel);
                RecentTripsListView recentTripsListView = (RecentTripsListView) obj;
                if (recentTripsListView != null) {
                    recentTripsListView.dispatchTrips(new ArrayList<>());
                    return;
                }
                return;
            case 14:
                s_2.k("error", serverExceptionModel);
                super.onServerError(serverExceptionModel);
                ReportsListView reportsListView = (ReportsListView) obj;
                if (reportsListView != null) {
                    reportsListView.cancelPendingRequest();
                    return;
                }
                return;
            default:
                super.onServerError(serverExceptionModel);
                return;
        }
    }

    /**
     * Entry point for a finished request. List results go to onListLoaded and login results to
     * onLoginResult, while codes 2, 3, 4, 7, 14 and 19 are handled inline. The cast of obj must
     * match what the request for that code returns, for example an ArrayList for code 9.
     */
    @Override
    public final void onSuccess(Object obj) {
        Object obj2 = this.view;
        switch (this.type) {
            case 0:
                onLoginResult((LoginResultModel) obj);
                return;
            case 1:
                onLoginResult((LoginResultModel) obj);
                return;
            // Runs after the notification details are saved following a login. It passes a true
            // Boolean to the shared lazy value and then starts MainActivity.
            case 2:
                s_2.k("data", (SaveNotificationResultModel) obj);
                f_2.k0("Login::NotificationsListener::onDataLoaded", this);
                LoginActivity loginActivity = (LoginActivity) obj2;
                if (loginActivity != null) {
                    f_2.k0("Login::LoginActivity::onLoggedIn", loginActivity);
                    if (((BiometricAvailability) loginActivity.biometricAvailabilityLazy.getValue()).isAvailable()) {
                        SharedPreferences sharedPreferences = AppPrefs.prefs;
                        if (sharedPreferences == null) {
                            s_2.U("prefs");
                            throw null;
                        }
                        sharedPreferences.getBoolean("isBioEnabled", false);
                    }
                    f_2.k0("Login::LoginActivity::onNextStep", loginActivity);
                    ((z_2) LazyHolder.lazyValue.getValue()).j(Boolean.TRUE);
                    Navigator navigator = loginActivity.getNavigator();
                    // navSource is read from the login intent as an int (0 when absent), turned
                    // into a NavTo, and written to the new intent as that NavTo's getValue().
                    NavTo from = NavTo.Companion.from(loginActivity.getIntent().getIntExtra("navSource", 0));
                    navigator.getClass();
                    s_2.k("navSource", from);
                    Context context = navigator.view;
                    Intent intent = new Intent(context, MainActivity.class);
                    // The launch flags are set as one raw int before the navSource extra is added.
                    intent.setFlags(268468224);
                    intent.putExtra("navSource", from.getValue());
                    context.startActivity(intent);
                    return;
                }
                return;
            // The refuel view leaves the busy state first. A success shows OperationCompleteDialog
            // with record_has_been_added and RefuelResultHandler code 0, while a failure shows
            // OperationFailedDialog with failed_to_add_refuel and handler code 1.
            case 3:
                AddFuelTankResultModel addFuelTankResultModel = (AddFuelTankResultModel) obj;
                s_2.k("data", addFuelTankResultModel);
                VehicleAddRefuelActivity vehicleAddRefuelActivity = (VehicleAddRefuelActivity) obj2;
                if (vehicleAddRefuelActivity != null) {
                    vehicleAddRefuelActivity.setState(ViewState.None);
                    if (addFuelTankResultModel.isSuccessful()) {
                        DialogLauncher dialogLauncher = vehicleAddRefuelActivity.getDialogLauncher();
                        RefuelResultHandler refuelResultHandler = new RefuelResultHandler(vehicleAddRefuelActivity, 0);
                        dialogLauncher.getClass();
                        OperationCompleteDialog operationCompleteDialog = new OperationCompleteDialog();
                        operationCompleteDialog.messageId = R.string.record_has_been_added;
                        operationCompleteDialog.resultListener = refuelResultHandler;
                        operationCompleteDialog.Y(dialogLauncher.fragmentManager, "operationComplete");
                        return;
                    }
                    DialogLauncher dialogLauncher2 = vehicleAddRefuelActivity.getDialogLauncher();
                    RefuelResultHandler refuelResultHandler2 = new RefuelResultHandler(vehicleAddRefuelActivity, 1);
                    dialogLauncher2.getClass();
                    OperationFailedDialog operationFailedDialog = new OperationFailedDialog();
                    operationFailedDialog.messageId = R.string.failed_to_add_refuel;
                    operationFailedDialog.resultListener = refuelResultHandler2;
                    operationFailedDialog.Y(dialogLauncher2.fragmentManager, "operationFailed");
                    return;
                }
                return;
            // An error result is routed through onServerError with the model's exception, and for
            // code 4 that shows the failure dialog. Otherwise a completion dialog reports to
            // ServiceResultHandler code 2. The state is set to None before either path.
            case 4:
                AddServiceResultModel addServiceResultModel = (AddServiceResultModel) obj;
                s_2.k("data", addServiceResultModel);
                VehicleAddServiceActivity vehicleAddServiceActivity = (VehicleAddServiceActivity) obj2;
                if (vehicleAddServiceActivity != null) {
                    vehicleAddServiceActivity.setState(ViewState.None);
                }
                if (addServiceResultModel.isError()) {
                    onServerError(addServiceResultModel.getException());
                    return;
                } else if (vehicleAddServiceActivity != null) {
                    DialogLauncher dialogLauncher3 = vehicleAddServiceActivity.getDialogLauncher();
                    ServiceResultHandler serviceResultHandler = new ServiceResultHandler(vehicleAddServiceActivity, 2);
                    dialogLauncher3.getClass();
                    OperationCompleteDialog operationCompleteDialog2 = new OperationCompleteDialog();
                    operationCompleteDialog2.messageId = R.string.service_has_been_added_successfully;
                    operationCompleteDialog2.resultListener = serviceResultHandler;
                    operationCompleteDialog2.Y(dialogLauncher3.fragmentManager, "operationComplete");
                    return;
                } else {
                    return;
                }
            case 5:
                onListLoaded((ArrayList) obj);
                return;
            case 6:
                onListLoaded((ArrayList) obj);
                return;
            // A failed command keeps the fragment open in ViewState.Message with
            // unknown_server_error as its text. A successful one sets ViewState.None and dismisses
            // the fragment.
            case 7:
                CommandResultModel commandResultModel = (CommandResultModel) obj;
                s_2.k("data", commandResultModel);
                BaseCommandFragment baseCommandFragment = (BaseCommandFragment) obj2;
                if (baseCommandFragment != null) {
                    ViewState viewState;
                    if (!commandResultModel.isSuccessful()) {
                        viewState = ViewState.Message;
                    } else {
                        viewState = ViewState.None;
                    }
                    // The state is set before either dismiss or setMessage runs.
                    baseCommandFragment.setState(viewState);
                    if (commandResultModel.isSuccessful()) {
                        baseCommandFragment.dismiss();
                    } else {
                        baseCommandFragment.setMessage(R.string.unknown_server_error);
                    }
                }
                return;
            case 8:
                onListLoaded((ArrayList) obj);
                return;
            case 9:
                onListLoaded((ArrayList) obj);
                return;
            case 10:
                onListLoaded((ArrayList) obj);
                return;
            case 11:
                onListLoaded((ArrayList) obj);
                return;
            case 12:
                onListLoaded((ArrayList) obj);
                return;
            case 13:
                onListLoaded((ArrayList) obj);
                return;
            // A report that exists hands its link to the view's dataListener if one is set, and a
            // missing report calls cancelPendingRequest. The state goes to None first in both
            // cases, even when the view is null-checked later.
            case 14:
                ReportLinkModel reportLinkModel = (ReportLinkModel) obj;
                s_2.k("data", reportLinkModel);
                ReportsListView reportsListView = (ReportsListView) obj2;
                if (reportsListView != null) {
                    reportsListView.setState(ViewState.None);
                }
                if (reportLinkModel.isReportExists()) {
                    if (reportsListView != null) {
                        String link = reportLinkModel.getLink();
                        s_2.k("data", link);
                        l_2 dataListener = reportsListView.dataListener;
                        if (dataListener != null) {
                            dataListener.j(link);
                        }
                        return;
                    }
                    return;
                } else if (reportsListView != null) {
                    reportsListView.cancelPendingRequest();
                    return;
                } else {
                    return;
                }
            case 15:
                onListLoaded((ArrayList) obj);
                return;
            case 16:
                onListLoaded((ArrayList) obj);
                return;
            case 17:
                onListLoaded((ArrayList) obj);
                return;
            case 18:
                onListLoaded((ArrayList) obj);
                return;
            // Code 19 is the only chart code that receives a single TimeBreakDownModel rather than
            // a list.
            case 19:
                TimeBreakDownModel timeBreakDownModel = (TimeBreakDownModel) obj;
                s_2.k("data", timeBreakDownModel);
                VehiclePieChartView vehiclePieChartView = (VehiclePieChartView) obj2;
                if (vehiclePieChartView != null) {
                    vehiclePieChartView.setState(ViewState.None);
                }
                if (vehiclePieChartView != null) {
                    vehiclePieChartView.setData(timeBreakDownModel);
                    return;
                }
                return;
            // Code 20 and any other unlisted code are treated as list results.
            default:
                onListLoaded((ArrayList) obj);
                return;
        }
    }
}
