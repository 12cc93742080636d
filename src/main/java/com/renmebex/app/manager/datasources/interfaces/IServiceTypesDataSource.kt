/*
 * Declares a single callback-based operation that loads the available service types and delivers
 * them to an IDataListener.
 */
package com.renmebex.app.manager.datasources.interfaces

import com.renmebex.app.manager.datasources.listeners.interfaces.IDataListener
import com.renmebex.app.manager.models.ServiceTypeModel

interface IServiceTypesDataSource : IBaseDataSource {
    fun loadServiceTypes(listener: IDataListener<ArrayList<ServiceTypeModel>>)
}
