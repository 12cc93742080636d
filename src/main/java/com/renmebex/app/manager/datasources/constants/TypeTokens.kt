/*
 * Holds the reflected java.lang.reflect.Type objects that Gson needs to turn server JSON into the
 * app's model classes, one per response shape. Each is made by an anonymous TypeToken subclass,
 * whose superclass signature keeps the full generic type, such as ArrayList<DriverModel>, which
 * would otherwise be erased at runtime. All are created once, when the companion object is first
 * touched, and as vals they are never reassigned afterwards.
 */
package com.renmebex.app.manager.datasources.constants

import com.google.gson.reflect.TypeToken
import com.renmebex.app.manager.models.CameraTokenModel
import com.renmebex.app.manager.models.CommandResultModel
import com.renmebex.app.manager.models.DriverModel
import com.renmebex.app.manager.models.EventModel
import com.renmebex.app.manager.models.EventsCountModel
import com.renmebex.app.manager.models.FuelTankModel
import com.renmebex.app.manager.models.LoginTokenModel
import com.renmebex.app.manager.models.RegionModel
import com.renmebex.app.manager.models.ReportLinkModel
import com.renmebex.app.manager.models.ReportModel
import com.renmebex.app.manager.models.SavePushDetailsResultModel
import com.renmebex.app.manager.models.ServerExceptionModel
import com.renmebex.app.manager.models.ServiceModel
import com.renmebex.app.manager.models.ServiceTypeModel
import com.renmebex.app.manager.models.UserModel
import com.renmebex.app.manager.models.VehicleCommandModel
import com.renmebex.app.manager.models.VehicleInfoModel
import com.renmebex.app.manager.models.VehicleLastEventInfo
import com.renmebex.app.manager.models.VehicleModel
import com.renmebex.app.manager.models.VehicleRoutePointModel
import com.renmebex.app.manager.models.VehicleSpeedModel
import com.renmebex.app.manager.models.VehicleTimeBreakDown
import com.renmebex.app.manager.models.VehicleTracePointModel

import java.lang.reflect.Type
import java.util.ArrayList

open class TypeTokens {
    companion object {
        /**
         * The trailing {} creates the subclass, since the TypeToken constructor is protected and
         * cannot be called directly here. Tokens that wrap ArrayList expect a JSON array, and Gson
         * fails if it gets a JSON object for them.
         */
        val DRIVERS: Type = object : TypeToken<ArrayList<DriverModel>>() {}.type
        val EVENTS: Type = object : TypeToken<ArrayList<EventModel>>() {}.type
        val REGIONS: Type = object : TypeToken<ArrayList<RegionModel>>() {}.type
        val FUEL_TANKS: Type = object : TypeToken<ArrayList<FuelTankModel>>() {}.type
        /**
         * A list of VehicleModel, whereas VEHICLE further down reads a single VehicleModel object.
         */
        val VEHICLES_LIST: Type = object : TypeToken<ArrayList<VehicleModel>>() {}.type
        val SERVICE_TYPES: Type = object : TypeToken<ArrayList<ServiceTypeModel>>() {}.type
        val SERVICE: Type = object : TypeToken<ServiceModel>() {}.type
        val SERVER_EXCEPTION: Type = object : TypeToken<ServerExceptionModel>() {}.type

        val VEHICLE_INFO: Type = object : TypeToken<VehicleInfoModel>() {}.type

        val VEHICLE_LAST_EVENT_INFO: Type = object : TypeToken<VehicleLastEventInfo>() {}.type

        val VEHICLE_COMMANDS: Type = object : TypeToken<ArrayList<VehicleCommandModel>>() {}.type

        /**
         * Written fully qualified, yet it is the same class as the imported ArrayList used above,
         * so these tokens behave like the other list tokens.
         */
        val VEHICLE_TRACE_POINTS: Type = object : TypeToken<java.util.ArrayList<VehicleTracePointModel>>() {}.type
        val VEHICLE_ROUTE_POINTS: Type = object : TypeToken<java.util.ArrayList<VehicleRoutePointModel>>() {}.type
        val VEHICLE_SPEEDS: Type = object : TypeToken<java.util.ArrayList<VehicleSpeedModel>>() {}.type

        val EVENTS_COUNTS: Type = object : TypeToken<java.util.ArrayList<EventsCountModel>>() {}.type

        val VEHICLE_TIME_BREAKDOWN: Type = object : TypeToken<VehicleTimeBreakDown>() {}.type

        val CAMERA_TOKEN: Type = object : TypeToken<CameraTokenModel>() {}.type
        /**
         * Despite its name, this token reads a LoginTokenModel.
         */
        val NETWORK_TOKEN: Type = object : TypeToken<LoginTokenModel>() {}.type

        val USER: Type = object : TypeToken<UserModel>() {}.type
        val SAVE_PUSH_DETAILS_RESULT: Type = object: TypeToken<SavePushDetailsResultModel>() {}.type
        val VEHICLE: Type = object : TypeToken<VehicleModel>() {}.type
        val COMMAND_RESULT: Type = object : TypeToken<CommandResultModel>() {}.type

        val REPORTS: Type = object : TypeToken<ArrayList<ReportModel>>() {}.type
        val REPORT_LINK: Type = object: TypeToken<ReportLinkModel>() {}.type

    }
}
