/*
 * Loads the service type list with a bodiless GET to GET_SERVICE_TYPES and hands the reply, read
 * with the SERVICE_TYPES type token, to the listener.
 */
package com.renmebex.app.manager.datasources.server

import com.renmebex.app.manager.datasources.constants.Endpoints
import com.renmebex.app.manager.datasources.constants.TypeTokens
import com.renmebex.app.manager.datasources.interfaces.IServiceTypesDataSource
import com.renmebex.app.manager.datasources.listeners.interfaces.IDataListener
import com.renmebex.app.manager.models.ServiceTypeModel

import java.util.ArrayList

class ServiceTypesDataService : BaseDataService(), IServiceTypesDataSource {
    /**
     * There are no query values, so the endpoint constant is sent unchanged.
     */
    override fun loadServiceTypes(listener: IDataListener<ArrayList<ServiceTypeModel?>?>?) {
        get(Endpoints.GET_SERVICE_TYPES, TypeTokens.SERVICE_TYPES, listener)
    }
}
