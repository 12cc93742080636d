/*
 * Passes loaded vehicle speed data to VehicleSpeedChartFragment by assigning it to the fragment's
 * speeds property; the error, empty-result and before-loading callbacks have empty bodies.
 */
package com.renmebex.app.manager.ui.vehicle_details_new.fragments.speed.listeners

import com.renmebex.app.manager.datasources.listeners.interfaces.IDataListener
import com.renmebex.app.manager.models.ServerExceptionModel
import com.renmebex.app.manager.models.VehicleSpeedModel
import com.renmebex.app.manager.ui.vehicle_details_new.fragments.speed.VehicleSpeedChartFragment

class VehicleSpeedsListener(private val view: VehicleSpeedChartFragment)
    : IDataListener<ArrayList<VehicleSpeedModel>> {

    override fun onError(error: ServerExceptionModel) {
    }

    override fun beforeLoading() {
    }

    override fun onError(error: Exception) {
    }

    override fun onEmptyResult() {
    }

    override fun onDataLoaded(data: ArrayList<VehicleSpeedModel>) {
        // The fragment keeps this same list instance, so later changes to it show through speeds.
        view.speeds = data
    }

}
