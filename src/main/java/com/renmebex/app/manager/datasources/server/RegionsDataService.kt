/*
 * Loads the region list with a bodiless GET to GET_REGIONS and hands the reply, read with the
 * REGIONS type token, to the listener.
 */
package com.renmebex.app.manager.datasources.server

import com.renmebex.app.manager.datasources.constants.Endpoints
import com.renmebex.app.manager.datasources.constants.TypeTokens
import com.renmebex.app.manager.datasources.interfaces.IRegionsDataSource
import com.renmebex.app.manager.datasources.listeners.interfaces.IDataListener
import com.renmebex.app.manager.models.RegionModel

import java.util.ArrayList

class RegionsDataService : BaseDataService(), IRegionsDataSource {
    /**
     * Nothing is appended to the endpoint, so every call asks for the same full list.
     */
    override fun loadRegions(listener: IDataListener<ArrayList<RegionModel?>?>?) {
        get(Endpoints.GET_REGIONS, TypeTokens.REGIONS, listener)
    }
}
