/*
 * Declares one operation that takes a status request model and reports a list of FuelTankModel
 * entries through an IDataListener.
 */
package com.renmebex.app.manager.datasources.interfaces

import com.renmebex.app.manager.datasources.listeners.interfaces.IDataListener
import com.renmebex.app.manager.models.FuelTankModel
import com.renmebex.app.manager.models.GetSelroVexStatusModel

interface ISelroVexDataSource : IBaseDataSource {
    fun getSelroVexStatuses(data: GetSelroVexStatusModel, listener: IDataListener<ArrayList<FuelTankModel>>)
}
