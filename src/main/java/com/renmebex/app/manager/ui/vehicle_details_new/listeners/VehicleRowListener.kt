/*
 * Sends VehicleRow taps to VehicleDetailsActivity: the tracking button goes to onStartTracking and
 * the phone button to onPhoneBtnClicked. The VehicleRow argument is not read, and the selection,
 * publish and expand/collapse callbacks have empty bodies.
 */
package com.renmebex.app.manager.ui.vehicle_details_new.listeners

import com.renmebex.app.manager.models.VehicleModel
import com.renmebex.app.manager.ui.vehicle_details_new.VehicleDetailsActivity
import com.renmebex.app.manager.views.vehicle_row.VehicleRow

class VehicleRowListener(private val view: VehicleDetailsActivity) : VehicleRow.IListener {

    override fun onSelected(data: VehicleModel) {
    }

    override fun onPublishedResults(isEmpty: Boolean) {
    }

    override fun onExpended() {
    }

    override fun onCollapsed() {
    }

    override fun onTrackingClicked(row: VehicleRow) {
        view.onStartTracking()
    }

    override fun onPhoneClicked(row: VehicleRow) {
        view.onPhoneBtnClicked()
    }
}
