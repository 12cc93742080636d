/*
 * Turns repository load callbacks into state on a SelroVexListView: beforeLoading clears the
 * message and data and shows the spinner, and each error or empty path stops the spinner and shows
 * the empty_result string.
 */
package com.renmebex.app.manager.views.fuel_tanks_list_view.listeners

import com.renmebex.app.manager.R
import com.renmebex.app.manager.datasources.listeners.interfaces.IDataListener
import com.renmebex.app.manager.models.FuelTankModel
import com.renmebex.app.manager.models.ServerExceptionModel
import com.renmebex.app.manager.utils.getString
import com.renmebex.app.manager.views.fuel_tanks_list_view.SelroVexListView

class SelroVexListener(
    private val listView: SelroVexListView
):IDataListener<ArrayList<FuelTankModel>> {
    override fun beforeLoading() {
        listView.message    = ""
        listView.isLoading  = true
        listView.data       = arrayListOf()
    }

    /**
     * Both error overloads ignore the error itself and show the same text as an empty result.
     */
    override fun onError(error: Exception) {
        listView.isLoading = false
        listView.message   = listView.getString(R.string.empty_result)
    }

    override fun onError(error: ServerExceptionModel) {
        listView.isLoading = false
        listView.message   = listView.getString(R.string.empty_result)
    }

    /**
     * Data is shown before the spinner stops; a non-empty result leaves the message as last set,
     * which is empty after beforeLoading.
     */
    override fun onDataLoaded(data: ArrayList<FuelTankModel>) {
        listView.data      = data
        listView.isLoading = false
        if (data.isEmpty()) listView.message = listView.getString(R.string.empty_result)
    }

    override fun onEmptyResult() {
        listView.isLoading = false
        listView.message   = listView.getString(R.string.empty_result)
    }
}
