/*
 * Submits a ServiceModel with a POST and hands the reply, read back as a ServiceModel, to the
 * listener.
 */
package com.renmebex.app.manager.datasources.server

import com.renmebex.app.manager.datasources.constants.Endpoints
import com.renmebex.app.manager.datasources.constants.TypeTokens
import com.renmebex.app.manager.datasources.interfaces.IServicesDataSource
import com.renmebex.app.manager.datasources.listeners.interfaces.IDataListener
import com.renmebex.app.manager.models.ServiceModel

class ServicesDataService : BaseDataService(), IServicesDataSource {
    override fun postService(data: ServiceModel, listener: IDataListener<ServiceModel?>?) {
        // The non-null data makes addToQueue send this as a JsonRequest.
        post(Endpoints.POST_SERVICE, data, TypeTokens.SERVICE, listener)
    }
}
