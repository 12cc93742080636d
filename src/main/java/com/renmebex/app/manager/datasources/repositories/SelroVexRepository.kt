/*
 * Forwards fuel tank status queries, described by GetSelroVexStatusModel, to SelroVexDataService.
 * The resulting list of FuelTankModel is returned through the caller's listener.
 */
package com.renmebex.app.manager.datasources.repositories

import com.renmebex.app.manager.datasources.interfaces.ISelroVexDataSource
import com.renmebex.app.manager.datasources.listeners.interfaces.IDataListener
import com.renmebex.app.manager.datasources.server.SelroVexDataService
import com.renmebex.app.manager.models.FuelTankModel
import com.renmebex.app.manager.models.GetSelroVexStatusModel
import java.util.ArrayList

/**
 * Fuel tank statuses come only from SelroVexDataService. This repository keeps no local copy.
 */
class SelroVexRepository: BaseRepository<ISelroVexDataSource>(
    SelroVexDataService()
), ISelroVexDataSource {

    /**
     * The listener is passed on as is, including when it is null.
     */
    override fun getSelroVexStatuses(data: GetSelroVexStatusModel, listener: IDataListener<ArrayList<FuelTankModel>>?) {
        dataService.getSelroVexStatuses(data, listener)
    }
}
