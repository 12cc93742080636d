/*
 * Loads regions by forwarding to a RegionsDataService that the repository constructs itself.
 */
package com.renmebex.app.manager.datasources.repositories

import com.renmebex.app.manager.datasources.interfaces.IRegionsDataSource
import com.renmebex.app.manager.datasources.listeners.interfaces.IDataListener
import com.renmebex.app.manager.datasources.server.RegionsDataService
import com.renmebex.app.manager.models.RegionModel
import java.util.ArrayList

class RegionsRepository: BaseRepository<IRegionsDataSource>(
    RegionsDataService()
), IRegionsDataSource {

    /**
     * Results, empty results and errors all go to the given listener, and nothing is kept here.
     */
    override fun loadRegions(listener: IDataListener<ArrayList<RegionModel>>?) {
        dataService.loadRegions(listener)
    }
}
