/*
 * Turns acknowledge and delete actions from the events list into update requests sent to
 * Repository.events. Each request uses the event's vid, bid and id, a timestamp formatted by the
 * activity, and a state value.
 */
package com.renmebex.app.manager.ui.events.listeners

import com.renmebex.app.manager.managers.Repository
import com.renmebex.app.manager.models.EventModel
import com.renmebex.app.manager.models.UpdateEventModel
import com.renmebex.app.manager.ui.events.EventsActivity
import com.renmebex.app.manager.utils.DateTimeUtil
import com.renmebex.app.manager.views.events_list_view.adapters.EventsAdapter

class EventsAdapterListener(private val activity: EventsActivity) : EventsAdapter.IListener {

    override fun onItemsAcked(models: List<EventModel>) {
        // ia is flipped in place before sending, so 0 becomes 1 and 1 becomes 0. Acknowledging
        // again undoes it, and the model in the list shows the new value.
        models.forEach { model ->
            model.ia = 1 - model.ia
            // The timestamp is DateTimeUtil.calendar's current time, formatted with the activity's
            // dateFormatter. The second argument is null.
            Repository.events.updateEvent(UpdateEventModel(model.vid,
                activity.dateFormatter.format(DateTimeUtil.calendar.time),
                model.bid, model.id, model.ia), null)
        }
    }

    /**
     * Deleting sends the same update with state 2 instead of a separate delete call. The local
     * model's ia is left unchanged.
     */
    override fun onItemsDeleted(models: List<EventModel>) {
        models.forEach { model ->
            Repository.events.updateEvent(UpdateEventModel(model.vid,
                activity.dateFormatter.format(DateTimeUtil.calendar.time),
                model.bid, model.id, 2), null)
        }
    }

    /**
     * This screen does nothing when the results are empty or an item is selected.
     */
    override fun onPublishedResults(isEmpty: Boolean) {
    }

    override fun onSelected(data: EventModel) {
    }
}
