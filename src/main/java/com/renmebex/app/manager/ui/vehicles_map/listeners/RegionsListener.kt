/*
 * Receives the region list loaded for the vehicles map, hands it to the map view, then turns
 * region display on so the regions appear.
 */
package com.renmebex.app.manager.ui.vehicles_map.listeners

import com.renmebex.app.manager.R
import com.renmebex.app.manager.listeners.BaseActivityDataListener
import com.renmebex.app.manager.models.RegionModel
import com.renmebex.app.manager.ui.vehicles_map.VehiclesMapActivity
import com.renmebex.app.manager.views.map_view.VehiclesMapView

class RegionsListener(private val activity: VehiclesMapActivity) :
    BaseActivityDataListener<ArrayList<RegionModel>>(activity) {

    override fun onDataLoaded(data: ArrayList<RegionModel>) {
        activity.findViewById<VehiclesMapView>(R.id.vehiclesMap).setRegions(data)
        // Display is switched on only after the regions are set.
        activity.findViewById<VehiclesMapView>(R.id.vehiclesMap).setShowRegions(true)
    }
}
