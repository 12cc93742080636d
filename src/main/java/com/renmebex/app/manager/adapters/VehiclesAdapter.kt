/*
 * Shows vehicles in a RecyclerView through VehicleRow views, narrowed by an AdapterFilter, and
 * keeps per-position state for rows: which are expanded, whose phone was tapped and which is
 * tracked. Row callbacks record that state, then pass the event to the outer listener. update
 * merges fresh vehicle data by id and runs the filter again.
 */
package com.renmebex.app.manager.adapters

import android.view.ViewGroup

import com.renmebex.app.manager.models.VehicleModel
import com.renmebex.app.manager.recycler_adapter.RecyclerAdapter
import com.renmebex.app.manager.recycler_adapter.filters.AdapterFilter
import com.renmebex.app.manager.recycler_adapter.row_holders.RecyclerViewHolder
import com.renmebex.app.manager.views.vehicle_row.VehicleRow

class VehiclesAdapter(list: ArrayList<VehicleModel>, private val searchMode: Boolean)
    : RecyclerAdapter<VehicleModel, VehicleRow, VehiclesAdapter.IListener, AdapterFilter<VehicleModel>>(list)
{
    /**
     * Holds positions in filteredList, not vehicle ids, so clear empties it along with the data.
     */
    private var expended = ArrayList<Int>()
        private var _callTo = -1
        /**
         * Read from filteredList at call time, so it gives whatever vehicle now sits at the stored
         * position.
         */
        val callTo: VehicleModel? get() = if (_callTo != -1) this.filteredList[_callTo] else null
        private var _tracking = -1
        val trackingVehicle: VehicleModel? get() = if (_tracking != -1) this.filteredList[_tracking] else null
        /**
         * Setting true keeps the position stored by onTrackingClicked, and setting false resets it
         * to -1. Both redraw every row so the tracking highlight follows.
         */
        var isTracking: Boolean
            get() = _tracking != -1
            set(value) {
                _tracking = if (value) _tracking else -1
                notifyDataSetChanged()
            }

    init
    {
        filter = AdapterFilter(this)
    }

    interface IListener : VehicleRow.IListener

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder<VehicleRow>
        = RecyclerViewHolder(VehicleRow(parent.context))

    override fun onBindViewHolder(holder: RecyclerViewHolder<VehicleRow>, position: Int)
    {
        val data = this.filteredList[position]
        holder.row.setModel(data)
        holder.row.setExpandable(true)
        holder.row.setExpanded(expended.contains(position))
        holder.row.setTracking(_tracking == position)
        holder.row.setSearchMode(searchMode)
        // A fresh listener is bound on every bind so its callbacks capture this row's position.
        holder.row.setListener(object : VehicleRow.IListener {
            override fun onPhoneClicked(row: VehicleRow)
            {
                _callTo = position
                listener?.onPhoneClicked(row)
            }
            override fun onTrackingClicked(row: VehicleRow)
            {
                _tracking = position
                listener?.onTrackingClicked(row)
            }

            override fun onExpended() { expended.add(position) }
            override fun onCollapsed() { expended.remove(position) }
            override fun onSelected(data: VehicleModel) { listener?.onSelected(data) }
            override fun onPublishedResults(isEmpty: Boolean) { listener?.onPublishedResults(isEmpty) }
        })
    }

    /**
     * Each incoming vehicle replaces the first entry with the same id. For example, old ids [1,2]
     * and new ids [2,3] give [1,2',3] when addNotFound is true and [1,2'] when it is false.
     */
    fun update(newList: ArrayList<VehicleModel>, addNotFound: Boolean)
    {
        newList.forEach { newV ->
            val index = list.indexOfFirst { oldV -> oldV.id == newV.id }
            if (index != -1)
                list[index] = newV
            else if (addNotFound)
                list.add(newV)
        }

        notifyDataSetChanged()
        // Filtering again afterwards makes filteredList reflect the merged data.
        filter?.filter()
    }

    override fun clear(notify: Boolean)
    {
        expended.clear()
        super.clear(notify)
    }

    fun clearExpended()
    {
        expended.clear()
        notifyDataSetChanged()
    }
}
