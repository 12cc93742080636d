/*
 * Forwards button taps on a VehicleRow to VehicleDetailsActivity: a phone tap goes to
 * onPhoneBtnClicked and a tracking tap goes to onStartTracking. Selection, published-results,
 * expand and collapse events are ignored.
 */
package com.renmebex.app.manager.ui.vehicle_details.listeners

import com.renmebex.app.manager.models.VehicleModel
import com.renmebex.app.manager.ui.vehicle_details.VehicleDetailsActivity
import com.renmebex.app.manager.views.vehicle_row.VehicleRow

class VehicleRowListener(private val view: VehicleDetailsActivity) : VehicleRow.IListener {
    override fun onSelected(data: VehicleModel) {

    }

    override fun onPublishedResults(isEmpty: Boolean) {

    }

    override fun onPhoneClicked(row: VehicleRow) {
        view.onPhoneBtnClicked()
    }

    override fun onTrackingClicked(row: VehicleRow) {
        view.onStartTracking()
    }

    override fun onExpended() {

    }

    override fun onCollapsed() {

    }
}
