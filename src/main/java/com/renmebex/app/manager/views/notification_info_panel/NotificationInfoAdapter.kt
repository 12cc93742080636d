/*
 * A RecyclerView adapter for label/value rows, which builds each row in code as a
 * NotificationInfoRow and fills it through RowHolder.setModel. The adapter keeps the list it was
 * given and changes it in place, so add and clear also alter the caller's list.
 */
package com.renmebex.app.manager.views.notification_info_panel

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class NotificationInfoAdapter(
    private val context: Context,
    private val list: ArrayList<NotificationInfoModel>
) : RecyclerView.Adapter<NotificationInfoAdapter.RowHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RowHolder {
        return RowHolder(NotificationInfoRow(context))
    }

    override fun onBindViewHolder(row: RowHolder, position: Int) {
        row.setModel(list[position])
    }

    /**
     * Every position is removed, so the whole data set is reported as changed.
     */
    fun clear() {
        list.clear()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * The parameter shadows the held list, so the loop reads the argument while add appends to the
     * adapter's own list. Each item sends its own insert notification.
     */
    fun addAll(list: ArrayList<NotificationInfoModel>) {
        for (item in list) {
            add(item)
        }
    }

    fun add(model: NotificationInfoModel) {
        list.add(model)
        // After the append the new item sits at the last index. For example, adding to a list of 3
        // notifies position 3.
        notifyItemInserted(list.size - 1)
    }

    inner class RowHolder(private val view: NotificationInfoRow) : RecyclerView.ViewHolder(view) {
        fun setModel(model: NotificationInfoModel) {
            view.setModel(model)
        }
    }
}
