/*
 * Delivers a loaded list of VehicleSpeedModel entries to VehicleDetailsActivity through setSpeeds.
 * The remaining request callbacks come from BaseActivityDataListener, which is constructed with
 * the same activity.
 */
package com.renmebex.app.manager.ui.vehicle_details.listeners

import com.renmebex.app.manager.listeners.BaseActivityDataListener
import com.renmebex.app.manager.models.VehicleSpeedModel
import com.renmebex.app.manager.ui.vehicle_details.VehicleDetailsActivity

import java.util.ArrayList

class VehicleSpeedsListener(private val activity: VehicleDetailsActivity) :
        BaseActivityDataListener<ArrayList<VehicleSpeedModel>>(activity) {

    override fun onDataLoaded(data: ArrayList<VehicleSpeedModel>) {
        activity.setSpeeds(data)
    }
}
