/*
 * Declares posting a ServiceModel, with the listener receiving a ServiceModel back as the result.
 */
package com.renmebex.app.manager.datasources.interfaces

import com.renmebex.app.manager.datasources.listeners.interfaces.IDataListener
import com.renmebex.app.manager.models.ServiceModel

interface IServicesDataSource : IBaseDataSource {
    fun postService(data: ServiceModel, listener: IDataListener<ServiceModel>)
}
