/*
 * Loads the list of service types by forwarding to a ServiceTypesDataService that the repository
 * creates itself.
 */
package com.renmebex.app.manager.datasources.repositories

import com.renmebex.app.manager.datasources.interfaces.IServiceTypesDataSource
import com.renmebex.app.manager.datasources.listeners.interfaces.IDataListener
import com.renmebex.app.manager.datasources.server.ServiceTypesDataService
import com.renmebex.app.manager.models.ServiceTypeModel
import java.util.ArrayList

class ServiceTypesRepository: BaseRepository<IServiceTypesDataSource>(
    ServiceTypesDataService()
), IServiceTypesDataSource {

    /**
     * Takes only a listener; results arrive as an ArrayList of ServiceTypeModel.
     */
    override fun loadServiceTypes(listener: IDataListener<ArrayList<ServiceTypeModel>>?) {
        dataService.loadServiceTypes(listener)
    }

}
