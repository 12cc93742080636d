/*
 * Forwards a loaded list of event counts to the counters fragment's setCounters. The loading,
 * error and empty-result callbacks have empty bodies, so they leave the chart as it is.
 */
package com.renmebex.app.manager.ui.vehicle_details_new.fragments.counters.listeners

import com.renmebex.app.manager.datasources.listeners.interfaces.IDataListener
import com.renmebex.app.manager.models.EventsCountModel
import com.renmebex.app.manager.models.ServerExceptionModel
import com.renmebex.app.manager.ui.vehicle_details_new.fragments.counters.VehicleCountersChartFragment

class EventsCountListener(private val view: VehicleCountersChartFragment) : IDataListener<ArrayList<EventsCountModel>> {

    override fun beforeLoading() {
    }

    override fun onError(error: Exception) {
    }

    override fun onError(error: ServerExceptionModel) {
    }

    override fun onEmptyResult() {
    }

    override fun onDataLoaded(data: ArrayList<EventsCountModel>) {
        // There is no view check here because setCounters itself returns when the fragment has no
        // view.
        view.setCounters(data)
    }
}
