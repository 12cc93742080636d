/*
 * Serves vehicle data by two routes. Each IVehiclesDataSource call is passed unchanged to the data
 * service from the base class, which was given a new VehiclesDataService at construction, and
 * results come back only through the listener. Separately, clear, saveAll and replace write
 * vehicle lists into the local store. No fetch writes into that store, so a caller that wants
 * results kept must pass them to saveAll or replace.
 */
package com.renmebex.app.manager.datasources.repositories

import com.renmebex.app.manager.datasources.database.AppDatabase
import com.renmebex.app.manager.datasources.database.nodes.VehiclesDatabase
import com.renmebex.app.manager.datasources.interfaces.IVehiclesDataSource
import com.renmebex.app.manager.datasources.listeners.interfaces.IDataListener
import com.renmebex.app.manager.datasources.server.VehiclesDataService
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

class VehiclesRepository : BaseRepository<IVehiclesDataSource>(VehiclesDataService()), IVehiclesDataSource {

    /**
     * Taken from AppDatabase once, when the repository is built, and used by every local write
     * below.
     */
    private val database: VehiclesDatabase = AppDatabase.vehicles

    fun clear() {
        database.clear()
    }

    /**
     * Adds to what is already stored without clearing first.
     */
    fun saveAll(list: ArrayList<VehicleModel>) {
        database.save(list)
    }

    /**
     * Clears before saving so no earlier vehicle stays in the store; an empty list therefore
     * leaves the store empty.
     */
    fun replace(list: ArrayList<VehicleModel>) {
        database.clear()
        database.save(list)
    }

    /**
     * Like every fetch here, returns nothing itself; a null listener is passed on as is.
     */
    override fun getVehicles(data: GetVehiclesModel, listener: IDataListener<ArrayList<VehicleModel>>?) {
        getDataService().getVehicles(data, listener)
    }

    /**
     * Takes the same request model and yields the same vehicle list type as getVehicles, but
     * reaches a different data-service call.
     */
    override fun getAddresses(data: GetVehiclesModel, listener: IDataListener<ArrayList<VehicleModel>>?) {
        getDataService().getAddresses(data, listener)
    }

    override fun getVehicleInfo(data: GetVehicleInfoModel, listener: IDataListener<VehicleInfoModel>?) {
        getDataService().getVehicleInfo(data, listener)
    }

    override fun getVehicleEvents(data: GetVehicleEventsModel, listener: IDataListener<ArrayList<EventModel>>?) {
        getDataService().getVehicleEvents(data, listener)
    }

    override fun getVehicleTracePoints(data: GetVehicleTracePointsModel, listener: IDataListener<ArrayList<VehicleTracePointModel>>?) {
        getDataService().getVehicleTracePoints(data, listener)
    }

    override fun getVehicleRoutePoints(data: GetVehicleRoutePointsModel, listener: IDataListener<ArrayList<VehicleRoutePointModel>>?) {
        getDataService().getVehicleRoutePoints(data, listener)
    }

    override fun getVehiclesSpeeds(data: GetVehicleSpeedsModel, listener: IDataListener<ArrayList<VehicleSpeedModel>>?) {
        getDataService().getVehiclesSpeeds(data, listener)
    }

    override fun getVehicleBreakDown(data: GetVehicleBreakDownModel, listener: IDataListener<VehicleTimeBreakDown>?) {
        getDataService().getVehicleBreakDown(data, listener)
    }

}
