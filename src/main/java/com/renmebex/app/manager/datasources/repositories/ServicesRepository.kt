/*
 * Posts a service record by forwarding it to a ServicesDataService that the repository creates
 * itself.
 */
package com.renmebex.app.manager.datasources.repositories

import com.renmebex.app.manager.datasources.interfaces.IServicesDataSource
import com.renmebex.app.manager.datasources.listeners.interfaces.IDataListener
import com.renmebex.app.manager.datasources.server.ServicesDataService
import com.renmebex.app.manager.models.ServiceModel

class ServicesRepository: BaseRepository<IServicesDataSource>(
    ServicesDataService()
), IServicesDataSource {

    /**
     * The listener is typed with the same ServiceModel as the request, so the posted service comes
     * back as that type.
     */
    override fun postService(data: ServiceModel, listener: IDataListener<ServiceModel>?) {
        dataService.postService(data, listener)
    }
}
