/*
 * Fetches fuel tank statuses for one fuel type and one station with a GET, and hands the reply,
 * read as FUEL_TANKS, to the listener.
 */
package com.renmebex.app.manager.datasources.server

import com.renmebex.app.manager.datasources.constants.Endpoints
import com.renmebex.app.manager.datasources.constants.TypeTokens
import com.renmebex.app.manager.datasources.interfaces.ISelroVexDataSource
import com.renmebex.app.manager.datasources.listeners.interfaces.IDataListener
import com.renmebex.app.manager.models.FuelTankModel
import com.renmebex.app.manager.models.GetSelroVexStatusModel

import java.util.ArrayList

class SelroVexDataService: BaseDataService(), ISelroVexDataSource {
    /**
     * Values are appended unencoded in this order, e.g. fuelTypeId 2 and stationId 9 give
     * "?fuelTypeId=2&stationId=9".
     */
    override fun getSelroVexStatuses(
        data: GetSelroVexStatusModel,
        listener: IDataListener<ArrayList<FuelTankModel?>?>?
    ) {
        get(
            Endpoints.GET_FUEL_TANKS_STATUS + "?fuelTypeId=" + data.fuelTypeId
                + "&stationId=" + data.stationId,
            TypeTokens.FUEL_TANKS, listener
        )
    }
}
