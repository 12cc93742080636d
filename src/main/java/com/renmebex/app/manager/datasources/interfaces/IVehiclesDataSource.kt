/*
 * Declares the vehicle queries: speeds, vehicle lists, addresses, trace points, route points,
 * info, events and time breakdown. Each pairs a request model with an IDataListener that receives
 * the result asynchronously, so callers never get a return value. Most methods return a list,
 * while getVehicleInfo and getVehicleBreakDown deliver a single object.
 */
package com.renmebex.app.manager.datasources.interfaces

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

interface IVehiclesDataSource : IBaseDataSource {
    fun getVehiclesSpeeds(
        data: GetVehicleSpeedsModel,
        listener: IDataListener<ArrayList<VehicleSpeedModel>>
    )

    fun getVehicles(data: GetVehiclesModel, listener: IDataListener<ArrayList<VehicleModel>>)
    /**
     * Shares both its request model and its result type with getVehicles, so the two differ only
     * in what the implementation fetches, not in their signatures.
     */
    fun getAddresses(data: GetVehiclesModel, listener: IDataListener<ArrayList<VehicleModel>>)
    /**
     * Trace points and route points use separate request and result models, so each needs its own
     * model type.
     */
    fun getVehicleTracePoints(
        data: GetVehicleTracePointsModel,
        listener: IDataListener<ArrayList<VehicleTracePointModel>>
    )

    fun getVehicleRoutePoints(
        data: GetVehicleRoutePointsModel,
        listener: IDataListener<ArrayList<VehicleRoutePointModel>>
    )

    fun getVehicleInfo(
        data: GetVehicleInfoModel,
        listener: IDataListener<VehicleInfoModel>
    )

    /**
     * Has the same request and result types as getVehicleEvents in IEventsDataSource, so one class
     * implementing both interfaces needs only a single method for the two.
     */
    fun getVehicleEvents(
        data: GetVehicleEventsModel,
        listener: IDataListener<ArrayList<EventModel>>
    )

    /**
     * Delivers a single VehicleTimeBreakDown object rather than a list.
     */
    fun getVehicleBreakDown(
        data: GetVehicleBreakDownModel,
        listener: IDataListener<VehicleTimeBreakDown>
    )
}
