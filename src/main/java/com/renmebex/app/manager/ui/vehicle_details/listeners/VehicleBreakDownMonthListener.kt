/*
 * Hands a loaded VehicleTimeBreakDown to VehicleDetailsActivity through setVehicleTimeBreakDown.
 * The other request callbacks come from BaseActivityDataListener, which is built with the same
 * activity.
 */
package com.renmebex.app.manager.ui.vehicle_details.listeners

import com.renmebex.app.manager.listeners.BaseActivityDataListener
import com.renmebex.app.manager.models.VehicleTimeBreakDown
import com.renmebex.app.manager.ui.vehicle_details.VehicleDetailsActivity

class VehicleBreakDownMonthListener(private val activity: VehicleDetailsActivity) :
        BaseActivityDataListener<VehicleTimeBreakDown>(activity) {

    override fun onDataLoaded(data: VehicleTimeBreakDown) {
        activity.setVehicleTimeBreakDown(data)
    }
}
