/*
 * Routes vehicle-list row events to the vehicles screen. Selecting a vehicle makes it the shared
 * monitored vehicle and opens its details, while phone and tracking taps go to the activity.
 * Collapse, expand and filter-result events are ignored.
 */
package com.renmebex.app.manager.ui.vehicles.listeners

import com.renmebex.app.manager.adapters.VehiclesAdapter
import com.renmebex.app.manager.constants.NavigationSource
import com.renmebex.app.manager.managers.VehicleMonitorManager
import com.renmebex.app.manager.models.VehicleModel
import com.renmebex.app.manager.monitors.VehicleMonitor
import com.renmebex.app.manager.ui.vehicles.VehiclesActivity
import com.renmebex.app.manager.views.vehicle_row.VehicleRow

class VehiclesListListener(private val view: VehiclesActivity) : VehiclesAdapter.IListener {

    override fun onSelected(data: VehicleModel) {
        // This runs before navigation, so the shared monitor already holds this vehicle when the
        // details screen is requested.
        VehicleMonitorManager.setMonitor(VehicleMonitor(data))
        view.navigator.goToVehicleDetails(NavigationSource.VEHICLES_LIST)
    }

    override fun onPhoneClicked(row: VehicleRow) {
        view.onPhoneClicked()
    }

    override fun onCollapsed() {
    }

    override fun onExpended() {
    }

    override fun onPublishedResults(isEmpty: Boolean) {
    }

    override fun onTrackingClicked(row: VehicleRow) {
        view.onStartTracking()
    }
}
