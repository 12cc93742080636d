/*
 * First stage of a two-step load. When vehicle info arrives, it requests that vehicle's last event
 * and hands the info to a LastEventListener, which fills the list.
 */
package com.renmebex.app.manager.views.vehicle_info_list_view.listeners

import com.renmebex.app.manager.datasources.listeners.interfaces.IDataListener
import com.renmebex.app.manager.managers.Repository
import com.renmebex.app.manager.models.GetLastEventModel
import com.renmebex.app.manager.models.ServerExceptionModel
import com.renmebex.app.manager.models.VehicleInfoModel
import com.renmebex.app.manager.views.vehicle_info_list_view.VehicleInfoListView

class VehicleInfoListener(private val listView: VehicleInfoListView) : IDataListener<VehicleInfoModel> {
    override fun beforeLoading() {
        listView.isLoading = true
        listView.data = arrayListOf()
    }

    /**
     * Failures here only stop progress and set no message.
     */
    override fun onError(error: Exception) {
        listView.isLoading = false
    }

    override fun onError(error: ServerExceptionModel) {
        listView.isLoading = false
    }

    override fun onEmptyResult() {
        listView.isLoading = false
    }

    override fun onDataLoaded(data: VehicleInfoModel) {
        // Without a vehicle id, no event request is made and loading simply ends.
        listView.vehicle?.id?.also {
            Repository.getEvents().getLastEvent(GetLastEventModel(it), LastEventListener(listView, data))
        } ?: run { listView.isLoading = false }
    }
}
