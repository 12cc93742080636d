/*
 * Handles vehicle row events from the map's search list. Selecting a vehicle hides the search and
 * makes it the shared monitored vehicle, and a phone tap starts a call to the row's number. Other
 * events are ignored.
 */
package com.renmebex.app.manager.ui.vehicles_map.listeners

import com.renmebex.app.manager.adapters.VehiclesAdapter
import com.renmebex.app.manager.managers.VehicleMonitorManager
import com.renmebex.app.manager.models.VehicleModel
import com.renmebex.app.manager.monitors.VehicleMonitor
import com.renmebex.app.manager.ui.vehicles_map.VehiclesMapActivity
import com.renmebex.app.manager.views.vehicle_row.VehicleRow

class VehiclesAdapterListener(private val view: VehiclesMapActivity) : VehiclesAdapter.IListener {

    override fun onSelected(data: VehicleModel) {
        view.hideSearch()
        VehicleMonitorManager.setMonitor(VehicleMonitor(data))

    }

    override fun onPhoneClicked(row: VehicleRow) {
        view.navigator.makeCall(row.phoneNumber)
    }

    override fun onCollapsed() {
    }

    override fun onExpended() {
    }

    override fun onPublishedResults(isEmpty: Boolean) {
    }

    override fun onTrackingClicked(row: VehicleRow) {
    }
}
