/*
 * Gathers the deserialization target types for the server's replies as static Lazy fields. Reading
 * a field's getValue() runs its TypeToken once and returns the same java.lang.reflect.Type on
 * every later read. Fields fall into two groups, single reply objects and ArrayList replies. A
 * list field's Type is a ParameterizedType, so a deserializer given it can build the named model
 * for each element. Class loading only creates the Lazy wrappers; no Type is built until a field
 * is first read.
 */
package api;

import com.google.gson.reflect.TypeToken;
import com.renmebex.app.manager.models.AddFuelTankResultModel;
import com.renmebex.app.manager.models.AddServiceResultModel;
import com.renmebex.app.manager.models.CameraTokenModel;
import com.renmebex.app.manager.models.CommandResultModel;
import com.renmebex.app.manager.models.DriverModel;
import com.renmebex.app.manager.models.EventModel;
import com.renmebex.app.manager.models.EventsCountModel;
import com.renmebex.app.manager.models.FuelTankModel;
import com.renmebex.app.manager.models.GetVehicleResultModel;
import com.renmebex.app.manager.models.LoginResultModel;
import com.renmebex.app.manager.models.RecentTripModel;
import com.renmebex.app.manager.models.RecentTripRouteModel;
import com.renmebex.app.manager.models.RegionModel;
import com.renmebex.app.manager.models.ReportModel;
import com.renmebex.app.manager.models.SaveNotificationResultModel;
import com.renmebex.app.manager.models.SensorModel;
import com.renmebex.app.manager.models.ServiceTypeModel;
import com.renmebex.app.manager.models.UpdateEventResultModel;
import com.renmebex.app.manager.models.UserModel;
import com.renmebex.app.manager.models.VehicleCommandModel;
import com.renmebex.app.manager.models.VehicleInfoModel;
import com.renmebex.app.manager.models.VehicleInfoRowModel;
import com.renmebex.app.manager.models.VehicleLastEventInfoModel;
import com.renmebex.app.manager.models.VehicleModel;
import com.renmebex.app.manager.models.VehicleRoutePointModel;
import com.renmebex.app.manager.models.VehicleSpeedModel;
import com.renmebex.app.manager.models.VehicleTracePointModel;

import java.lang.reflect.Type;
import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Gson response types, one per server reply. Each Type is built on first use and kept; list
 * replies need the element type, which erasure would otherwise drop.
 */
public class ResponseTypes {
    // Single objects
    public static final Lazy<Type> userType = LazyKt.lazy(() -> new TypeToken<UserModel>() {}.getType());
    /**
     * Kotlin's lazy in its default mode synchronizes the first getValue(), so two threads reading
     * a field at once still get one Type instance.
     */
    public static final Lazy<Type> loginResponse = LazyKt.lazy(() -> new TypeToken<LoginResultModel>() {}.getType());
    /**
     * A single VehicleModel. A reply whose JSON is an array needs VEHICLES instead, since Gson
     * will not read an array into this object type.
     */
    public static final Lazy<Type> VEHICLE_TYPE = LazyKt.lazy(() -> new TypeToken<VehicleModel>() {}.getType());
    public static final Lazy<Type> vehicleDataType = LazyKt.lazy(() -> new TypeToken<GetVehicleResultModel>() {}.getType());
    public static final Lazy<Type> vehicleInfoType = LazyKt.lazy(() -> new TypeToken<VehicleInfoModel>() {}.getType());
    public static final Lazy<Type> lastEventType = LazyKt.lazy(() -> new TypeToken<VehicleLastEventInfoModel>() {}.getType());
    public static final Lazy<Type> cameraToken = LazyKt.lazy(() -> new TypeToken<CameraTokenModel>() {}.getType());
    /**
     * Holds one CommandResultModel. The list of VehicleCommandModel is a separate type in
     * commandsType.
     */
    public static final Lazy<Type> commandResponseType = LazyKt.lazy(() -> new TypeToken<CommandResultModel>() {}.getType());
    /**
     * AddFuelTankResultModel is a different class from the FuelTankModel list in SelroVexStatus,
     * so the two types are not interchangeable.
     */
    public static final Lazy<Type> ADD_FUEL_TANK = LazyKt.lazy(() -> new TypeToken<AddFuelTankResultModel>() {}.getType());
    public static final Lazy<Type> ADD_SERVICE = LazyKt.lazy(() -> new TypeToken<AddServiceResultModel>() {}.getType());
    public static final Lazy<Type> EVENT_UPDATE = LazyKt.lazy(() -> new TypeToken<UpdateEventResultModel>() {}.getType());
    public static final Lazy<Type> SAVE_PUSH_DETAILS = LazyKt.lazy(() -> new TypeToken<SaveNotificationResultModel>() {}.getType());

    // Lists
    public static final Lazy<Type> VEHICLES = LazyKt.lazy(() -> new TypeToken<ArrayList<VehicleModel>>() {}.getType());
    /**
     * The anonymous TypeToken subclass keeps ArrayList<VehicleTracePointModel> in its generic
     * superclass. With a plain ArrayList.class the element type is lost and Gson fills the list
     * with LinkedTreeMap objects, so reading an element as VehicleTracePointModel fails with a
     * ClassCastException.
     */
    public static final Lazy<Type> vehicleTraceType = LazyKt.lazy(() -> new TypeToken<ArrayList<VehicleTracePointModel>>() {}.getType());
    public static final Lazy<Type> VEHICLE_ROUTE = LazyKt.lazy(() -> new TypeToken<ArrayList<VehicleRoutePointModel>>() {}.getType());
    public static final Lazy<Type> vehicleInfoListType = LazyKt.lazy(() -> new TypeToken<ArrayList<VehicleInfoRowModel>>() {}.getType());
    public static final Lazy<Type> eventListType = LazyKt.lazy(() -> new TypeToken<ArrayList<EventModel>>() {}.getType());
    /**
     * A list of EventsCountModel rather than one number: an empty JSON array yields an empty list,
     * not zero.
     */
    public static final Lazy<Type> eventsCountType = LazyKt.lazy(() -> new TypeToken<ArrayList<EventsCountModel>>() {}.getType());
    public static final Lazy<Type> speedsType = LazyKt.lazy(() -> new TypeToken<ArrayList<VehicleSpeedModel>>() {}.getType());
    public static final Lazy<Type> RECENT_TRIPS = LazyKt.lazy(() -> new TypeToken<ArrayList<RecentTripModel>>() {}.getType());
    /**
     * RECENT_TRIPS and RECENT_TRIP_ROUTE are both lists, but of different element classes.
     * Swapping them still deserializes when each element is a JSON object, and fields that do not
     * match are left at their defaults.
     */
    public static final Lazy<Type> RECENT_TRIP_ROUTE = LazyKt.lazy(() -> new TypeToken<ArrayList<RecentTripRouteModel>>() {}.getType());
    public static final Lazy<Type> sensorListType = LazyKt.lazy(() -> new TypeToken<ArrayList<SensorModel>>() {}.getType());
    public static final Lazy<Type> commandsType = LazyKt.lazy(() -> new TypeToken<ArrayList<VehicleCommandModel>>() {}.getType());
    public static final Lazy<Type> driverListType = LazyKt.lazy(() -> new TypeToken<ArrayList<DriverModel>>() {}.getType());
    public static final Lazy<Type> reportListType = LazyKt.lazy(() -> new TypeToken<ArrayList<ReportModel>>() {}.getType());
    public static final Lazy<Type> regionListType = LazyKt.lazy(() -> new TypeToken<ArrayList<RegionModel>>() {}.getType());
    public static final Lazy<Type> SERVICE_TYPES = LazyKt.lazy(() -> new TypeToken<ArrayList<ServiceTypeModel>>() {}.getType());
    /**
     * ArrayList<FuelTankModel>, the only field here whose element class is FuelTankModel.
     */
    public static final Lazy<Type> SelroVexStatus = LazyKt.lazy(() -> new TypeToken<ArrayList<FuelTankModel>>() {}.getType());
}
