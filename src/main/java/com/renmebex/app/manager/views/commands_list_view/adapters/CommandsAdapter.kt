/*
 * Adapts a list of VehicleCommandModel items to CommandRow views. Each row is bound from
 * filteredList and given the shared listener. update merges fresh items into list by id, then
 * calls notifyDataSetChanged and the filter.
 */
package com.renmebex.app.manager.views.commands_list_view.adapters

import android.view.ViewGroup
import com.renmebex.app.manager.models.VehicleCommandModel
import com.renmebex.app.manager.recycler_adapter.RecyclerAdapter
import com.renmebex.app.manager.recycler_adapter.filters.AdapterFilter
import com.renmebex.app.manager.recycler_adapter.row_holders.RecyclerViewHolder
import com.renmebex.app.manager.views.command_row.CommandRow

class CommandsAdapter(list: ArrayList<VehicleCommandModel>) :
    RecyclerAdapter<VehicleCommandModel, CommandRow, CommandsAdapter.IListener, AdapterFilter<VehicleCommandModel>>(list) {
    init {
        this.filter = AdapterFilter<VehicleCommandModel>(this)
    }

    interface IListener : CommandRow.IListener

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder<CommandRow> {
        return RecyclerViewHolder(CommandRow(parent.context))
    }

    override fun onBindViewHolder(holder: RecyclerViewHolder<CommandRow>, position: Int) {
        holder.row.model = filteredList[position]
        holder.row.listener = listener
    }

    /**
     * Items whose id matches are replaced, and the rest are appended only if addNotFound is true;
     * items missing from newList stay. E.g. list ids [1,2] and newList [2,3]: false gives [1,2'],
     * true gives [1,2',3].
     */
    fun update(newList: ArrayList<VehicleCommandModel>, addNotFound: Boolean) {
        var i: Int
        newList.forEach {
            i = list.indexOfFirst { m -> m.id == it.id }
            if (i != -1) list[i] = it else if (addNotFound) list.add(it)
        }
        notifyDataSetChanged()
        filter?.filter()
    }
}
