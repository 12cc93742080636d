/*
 * Loads the driver list with a bodiless GET to GET_DRIVERS and hands the reply, read with the
 * DRIVERS type token, to the listener.
 */
package com.renmebex.app.manager.datasources.server

import com.renmebex.app.manager.datasources.constants.Endpoints
import com.renmebex.app.manager.datasources.constants.TypeTokens
import com.renmebex.app.manager.datasources.interfaces.IDriversDataSource
import com.renmebex.app.manager.datasources.listeners.interfaces.IDataListener
import com.renmebex.app.manager.models.DriverModel

import java.util.ArrayList

class DriversDataService : BaseDataService(), IDriversDataSource {
    /**
     * There are no parameters, so the endpoint constant is used unchanged.
     */
    override fun loadDrivers(listener: IDataListener<ArrayList<DriverModel?>?>?) {
        get(Endpoints.GET_DRIVERS, TypeTokens.DRIVERS, listener)
    }
}
