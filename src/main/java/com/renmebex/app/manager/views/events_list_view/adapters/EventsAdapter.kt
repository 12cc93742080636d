/*
 * A RecyclerView adapter for event rows, built on the generic RecyclerAdapter, with an
 * AdapterFilter created at construction. Rows are bound from the filtered list and get the shared
 * listener. setupActions attaches archive and delete swipe strategies to the list. Deleted models
 * are removed from both the full and the filtered list before the listener is told. Archived
 * models are only reported as acked.
 */
package com.renmebex.app.manager.views.events_list_view.adapters

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.renmebex.app.manager.models.EventModel
import com.renmebex.app.manager.recycler_adapter.RecyclerAdapter
import com.renmebex.app.manager.recycler_adapter.actions.ArchiveAction
import com.renmebex.app.manager.recycler_adapter.actions.DeleteAction
import com.renmebex.app.manager.recycler_adapter.filters.AdapterFilter
import com.renmebex.app.manager.recycler_adapter.row_holders.RecyclerViewHolder
import com.renmebex.app.manager.utils.addTouchCallback
import com.renmebex.app.manager.views.event_row.EventRow

class EventsAdapter(list: ArrayList<EventModel>): RecyclerAdapter<EventModel, EventRow, EventsAdapter.IListener, AdapterFilter<EventModel>>(list) {

    init {
        // The filter is set in init so that callers reading filter right after construction find
        // it non-null.
        this.filter = AdapterFilter(this)
    }

    interface IListener: EventRow.IListener {
        fun onItemsDeleted(models: List<EventModel>)
        fun onItemsAcked(models: List<EventModel>)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder<EventRow> {
        return RecyclerViewHolder(EventRow(parent.context))
    }

    override fun onBindViewHolder(holder: RecyclerViewHolder<EventRow>, position: Int) {
        // position indexes filteredList, not list, so the rows follow the current search.
        holder.row.setModel(filteredList[position])
        holder.row.setListener(listener)
    }

    override fun addItem(position: Int, item: EventModel) {
        // Deduplicates by id against the full list, with a linear scan per added item, so a model
        // whose id is already present is dropped silently.
        if (!list.any { it.id == item.id })
            super.addItem(position, item)
    }

    fun setupActions(eventsList: RecyclerView, parent: View) {
        val archiveStrategy = ArchiveAction(eventsList, this)
        val deleteStrategy = DeleteAction(eventsList, parent, this, true)

        deleteStrategy.setItemsDeletedCallback { models ->
            models.forEach {
                // Removal uses the models' equality, and each model is taken out of both lists
                // before a single full refresh.
                list.remove(it)
                filteredList.remove(it)
            }

            notifyDataSetChanged()
            listener?.onItemsDeleted(models)
        }

        archiveStrategy.setItemArchivedCallback { models ->
            listener?.onItemsAcked(models)
        }

        deleteStrategy.undoPendingItems(true)

        // Both callbacks are registered before the touch callback is attached, so no swipe can
        // fire without them.
        eventsList.addTouchCallback(deleteStrategy, archiveStrategy, 12)
    }
}
