/*
 * Loads the driver list by delegating to a DriversDataService that is built when the repository is
 * constructed.
 */
package com.renmebex.app.manager.datasources.repositories

import com.renmebex.app.manager.datasources.interfaces.IDriversDataSource
import com.renmebex.app.manager.datasources.listeners.interfaces.IDataListener
import com.renmebex.app.manager.datasources.server.DriversDataService
import com.renmebex.app.manager.models.DriverModel
import java.util.ArrayList

class DriversRepository: BaseRepository<IDriversDataSource>(
    DriversDataService()
), IDriversDataSource {

    /**
     * No request model is needed, and the call takes only a listener, which may be null.
     */
    override fun loadDrivers(listener: IDataListener<ArrayList<DriverModel>>?) {
        dataService.loadDrivers(listener)
    }
}
