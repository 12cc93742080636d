/*
 * Feeds a last-event result into a VehicleInfoListView. Loading clears the message and data and
 * shows progress. Failures and empty results stop progress and show the empty-result message, and
 * loaded data becomes the list's rows.
 */
package com.renmebex.app.manager.views.vehicle_info_list_view.listeners

import com.renmebex.app.manager.R
import com.renmebex.app.manager.datasources.listeners.interfaces.IDataListener
import com.renmebex.app.manager.models.ServerExceptionModel
import com.renmebex.app.manager.models.VehicleInfoModel
import com.renmebex.app.manager.models.VehicleLastEventInfo
import com.renmebex.app.manager.utils.getString
import com.renmebex.app.manager.views.vehicle_info_list_view.VehicleInfoListView

class LastEventListener(private val listView: VehicleInfoListView, private val vehicleInfo: VehicleInfoModel) : IDataListener<VehicleLastEventInfo> {

    override fun beforeLoading() {
        listView.setMessage("")
        listView.isLoading = true
        listView.data = arrayListOf()
    }

    override fun onError(error: Exception) {
        listView.isLoading = false
        listView.setMessage(listView.getString(R.string.empty_result))
    }

    override fun onError(error: ServerExceptionModel) {
        listView.isLoading = false
        listView.setMessage(listView.getString(R.string.empty_result))
    }

    override fun onEmptyResult() {
        listView.isLoading = false
        listView.setMessage(listView.getString(R.string.empty_result))
    }

    /**
     * Rows are built from the event, the list's vehicle and the vehicle info passed in at
     * construction.
     */
    override fun onDataLoaded(data: VehicleLastEventInfo) {
        // If the list has no vehicle, the empty message is shown but isLoading is not reset here.
        listView.vehicle?.let {
            listView.data = data.getList(
                listView.context,
                it,
                vehicleInfo
            )
            listView.isLoading = false
        } ?: listView.setMessage(listView.getString(R.string.empty_result))
    }
}
