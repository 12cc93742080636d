/*
 * Turns each vehicle query model into a GET request. Every method appends the model's fields as
 * query parameters to an endpoint constant. It then passes that URL to the inherited get, along
 * with a type token for the expected result and the caller's listener. No method here returns a
 * value or keeps state, so calls can be made in any order.
 */
package com.renmebex.app.manager.datasources.server

import com.renmebex.app.manager.datasources.constants.Endpoints
import com.renmebex.app.manager.datasources.constants.TypeTokens
import com.renmebex.app.manager.datasources.interfaces.IVehiclesDataSource
import com.renmebex.app.manager.datasources.listeners.interfaces.IDataListener
import com.renmebex.app.manager.models.EventModel
import com.renmebex.app.manager.models.GetVehicleBreakDownModel
import com.renmebex.app.manager.models.GetVehicleEventsModel
import com.renmebex.app.manager.models.GetVehicleInfoModel
import com.renmebex.app.manager.models.GetVehicleRoutePointsModel
import com.renmebex.app.manager.models.GetVehicleSpeedsModel
import com.renmebex.app.manager.models.GetVehicleTracePointsModel
import com.renmebex.app.manager.models.GetVehiclesModel
import com.renmebex.app.manager.models.VehicleInfoModel
import com.renmebex.app.manager.models.VehicleModel
import com.renmebex.app.manager.models.VehicleRoutePointModel
import com.renmebex.app.manager.models.VehicleSpeedModel
import com.renmebex.app.manager.models.VehicleTimeBreakDown
import com.renmebex.app.manager.models.VehicleTracePointModel

import java.util.ArrayList

class VehiclesDataService: BaseDataService(),
    IVehiclesDataSource {
    /**
     * Field values go into the URL as their plain string form, with no encoding step here; for
     * example, lastSeconds 3600 gives GET_VEHICLES followed by ?lastSeconds=3600.
     */
    override fun getVehicles(data: GetVehiclesModel, listener: IDataListener<ArrayList<VehicleModel>>) {
        get(Endpoints.GET_VEHICLES + "?lastSeconds=" + data.lastSeconds, TypeTokens.VEHICLES_LIST, listener)
    }

    /**
     * Uses the same query and result type as getVehicles, only sent to the endpoint with
     * addresses.
     */
    override fun getAddresses(data: GetVehiclesModel, listener: IDataListener<ArrayList<VehicleModel>>) {
        get(Endpoints.GET_VEHICLES_WITH_ADDRESSES + "?lastSeconds=" + data.lastSeconds, TypeTokens.VEHICLES_LIST, listener)
    }

    override fun getVehicleInfo(data: GetVehicleInfoModel, listener: IDataListener<VehicleInfoModel>) {
        get(Endpoints.GET_VEHICLE + "?vehicleId=" + data.vehicleId, TypeTokens.VEHICLE_INFO, listener)
    }

    override fun getVehicleEvents(data: GetVehicleEventsModel, listener: IDataListener<ArrayList<EventModel>>) {
        get(Endpoints.GET_VEHICLE_EVENTS + "?vehicleId=" + data.vehicleId + "&days=" + data.days, TypeTokens.EVENTS, listener)
    }

    /**
     * The trace request sends the model's deviceId under the vehicleId parameter name.
     */
    override fun getVehicleTracePoints(data: GetVehicleTracePointsModel, listener: IDataListener<ArrayList<VehicleTracePointModel>>) {
        get(Endpoints.GET_VEHICLE_TRACE + "?vehicleId=" + data.deviceId, TypeTokens.VEHICLE_TRACE_POINTS, listener)
    }

    override fun getVehicleRoutePoints(data: GetVehicleRoutePointsModel, listener: IDataListener<ArrayList<VehicleRoutePointModel>>) {
        get(Endpoints.GET_VEHICLE_ROUTE + "?vehicleId=" + data.vehicleId + "&days=" + data.days + "&online=" + data.online, TypeTokens.VEHICLE_ROUTE_POINTS, listener)
    }

    /**
     * listOfVehicleBBIds is inserted in whatever string form it has, so the server receives that
     * text as one parameter value.
     */
    override fun getVehiclesSpeeds(data: GetVehicleSpeedsModel, listener: IDataListener<ArrayList<VehicleSpeedModel>>) {
        get(Endpoints.GET_VEHICLE_SPEEDS + "?day=" + data.day + "&listOfVehicleBBIds=" + data.listOfVehicleBBIds, TypeTokens.VEHICLE_SPEEDS, listener)
    }

    /**
     * Five parameters are joined with & after the first ?, as in from=A&to=B&vehicleBBId=C; if a
     * field is null, Kotlin writes the text null into the URL.
     */
    override fun getVehicleBreakDown(data: GetVehicleBreakDownModel, listener: IDataListener<VehicleTimeBreakDown>) {
        get(Endpoints.GET_VEHICLE_TIME_BREAKDOWN + "?from=" + data.from + "&to=" + data.to + "&vehicleBBId=" + data.vehicleBBId + "&deviceType=" + data.deviceType + "&groupId=" + data.groupId, TypeTokens.VEHICLE_TIME_BREAKDOWN, listener)
    }

}
