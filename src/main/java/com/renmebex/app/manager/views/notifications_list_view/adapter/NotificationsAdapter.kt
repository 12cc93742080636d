/*
 * Binds a list of NotificationModel items to NotificationRow views and adds swipe-to-delete with
 * undo. Rows read from filteredList, so a bound position indexes the filtered view rather than the
 * full list. A row tap reports that filtered item to the listener. addItem rejects ids already
 * present, and the delete callback removes items from both list and filteredList so the two stay
 * consistent.
 */
package com.renmebex.app.manager.views.notifications_list_view.adapter

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

import com.renmebex.app.manager.managers.AppSettings
import com.renmebex.app.manager.models.NotificationModel
import com.renmebex.app.manager.recycler_adapter.RecyclerAdapter
import com.renmebex.app.manager.recycler_adapter.actions.DeleteAction
import com.renmebex.app.manager.recycler_adapter.filters.AdapterFilter
import com.renmebex.app.manager.recycler_adapter.row_holders.RecyclerViewHolder
import com.renmebex.app.manager.utils.addTouchCallback
import com.renmebex.app.manager.views.notification_row.NotificationRow

class NotificationsAdapter(list: ArrayList<NotificationModel>) :
    RecyclerAdapter<NotificationModel, NotificationRow, NotificationsAdapter.IListener, AdapterFilter<NotificationModel>>(list) {

    init {
        // The filter is created with this adapter as its target, so filtering acts on this
        // adapter's lists.
        this.filter = AdapterFilter(this)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerViewHolder<NotificationRow> =
        RecyclerViewHolder(NotificationRow(parent.context))

    override fun onBindViewHolder(holder: RecyclerViewHolder<NotificationRow>, position: Int) {
        holder.row.model = filteredList[position]
        holder.itemView.setOnClickListener {
            // The click lambda keeps the position from bind time and looks it up again in
            // filteredList when tapped.
            listener?.onSelected(filteredList[position])
        }
    }

    // Skips notifications whose id is already in the list
    override fun addItem(position: Int, item: NotificationModel) {
        // The check scans the full list, not filteredList. For example, with ids 1 and 2 present,
        // adding another item with id 2 is dropped without notice.
        if (!list.any { it.id == item.id })
            super.addItem(position, item)
    }

    fun setupActions(notificationsList: RecyclerView, parentView: View) {
        DeleteAction(notificationsList, parentView, this, true).apply {
            undoPendingItems(true)
            // Both lists must lose the items, otherwise a later filter pass could bring deleted
            // rows back; the full data-set change then redraws every row.
            itemsDeletedCallback = { items ->
                this@NotificationsAdapter.list.removeAll(items)
                this@NotificationsAdapter.filteredList.removeAll(items)
                this@NotificationsAdapter.notifyDataSetChanged()
            }
            notificationsList.addTouchCallback(
                this,
                this,
                if (AppSettings.isRTL) ItemTouchHelper.LEFT else ItemTouchHelper.RIGHT
            )
        }
    }

    /**
     * Adds onPublishedResults to the row callbacks; nothing in this adapter calls it.
     */
    interface IListener : NotificationRow.IListener {
        fun onPublishedResults()
    }
}
