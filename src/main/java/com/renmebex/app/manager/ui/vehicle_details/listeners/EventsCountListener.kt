/*
 * Passes a loaded list of event-count models to VehicleDetailsActivity through setCounters. The
 * remaining request callbacks come from BaseActivityDataListener, which is given the same
 * activity.
 */
package com.renmebex.app.manager.ui.vehicle_details.listeners

import com.renmebex.app.manager.listeners.BaseActivityDataListener
import com.renmebex.app.manager.models.EventsCountModel
import com.renmebex.app.manager.ui.vehicle_details.VehicleDetailsActivity

import java.util.ArrayList

class EventsCountListener(private val activity: VehicleDetailsActivity) :
        BaseActivityDataListener<ArrayList<EventsCountModel>>(activity) {

    override fun onDataLoaded(data: ArrayList<EventsCountModel>) {
        activity.setCounters(data)
    }
}
