/*
 * Declares a single callback-based operation that loads the region list and delivers it to an
 * IDataListener.
 */
package com.renmebex.app.manager.datasources.interfaces

import com.renmebex.app.manager.datasources.listeners.interfaces.IDataListener
import com.renmebex.app.manager.models.RegionModel

interface IRegionsDataSource : IBaseDataSource{
    fun loadRegions(listener: IDataListener<ArrayList<RegionModel>>)
}
