/*
 * Implements the events adapter listener for VehicleEventsActivity, covering selection, result
 * publication, and acknowledged or deleted EventModel items; every handler body is empty, so these
 * events have no effect through this object.
 */
package com.renmebex.app.manager.ui.vehicle_events.listeners

import com.renmebex.app.manager.models.EventModel
import com.renmebex.app.manager.ui.vehicle_events.VehicleEventsActivity
import com.renmebex.app.manager.views.events_list_view.adapters.EventsAdapter

class VehicleEventsAdapterListener(private val activity: VehicleEventsActivity) : EventsAdapter.IListener {

    override fun onSelected(data: EventModel) {
    }

    override fun onPublishedResults(isEmpty: Boolean) {
    }

    override fun onItemsAcked(models: List<EventModel>) {
    }

    override fun onItemsDeleted(models: List<EventModel>) {
    }
}
