/*
 * Hands a loaded time breakdown to the pie chart fragment; every other callback has an empty body.
 */
package com.renmebex.app.manager.ui.vehicle_details_new.fragments.pie.listeners

import com.renmebex.app.manager.datasources.listeners.interfaces.IDataListener
import com.renmebex.app.manager.models.ServerExceptionModel
import com.renmebex.app.manager.models.VehicleTimeBreakDown
import com.renmebex.app.manager.ui.vehicle_details_new.fragments.pie.VehiclePieChartFragment

class VehicleBreakDownMonthListener(private val view: VehiclePieChartFragment) : IDataListener<VehicleTimeBreakDown> {

    override fun beforeLoading() {
    }

    override fun onError(error: Exception) {
    }

    override fun onError(error: ServerExceptionModel) {
    }

    override fun onEmptyResult() {
    }

    override fun onDataLoaded(data: VehicleTimeBreakDown) {
        // timeBreakDown calls requireView, which throws once the view is destroyed. A result that
        // arrives after that point is therefore dropped.
        if (view.view != null) {
            view.timeBreakDown = data
        }
    }
}
