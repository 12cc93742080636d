/*
 * Declares a single callback-based operation that loads the driver list and delivers it to an
 * IDataListener.
 */
package com.renmebex.app.manager.datasources.interfaces

import com.renmebex.app.manager.datasources.listeners.interfaces.IDataListener
import com.renmebex.app.manager.models.DriverModel

interface IDriversDataSource : IBaseDataSource {
    fun loadDrivers(listener: IDataListener<ArrayList<DriverModel>>)
}
