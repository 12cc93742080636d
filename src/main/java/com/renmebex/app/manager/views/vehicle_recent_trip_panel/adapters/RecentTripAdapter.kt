/*
 * Binds VehicleRoutePointModel items to RecentTripRow views through the shared RecyclerAdapter
 * base, reading rows from filteredList rather than the raw list. Each bind sets the row's model
 * and its selected state. It also installs a row listener that records the selection, redraws the
 * rows and forwards the point to this adapter's own listener.
 */
package com.renmebex.app.manager.views.vehicle_recent_trip_panel.adapters

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.renmebex.app.manager.models.VehicleRoutePointModel
import com.renmebex.app.manager.recycler_adapter.RecyclerAdapter
import com.renmebex.app.manager.recycler_adapter.filters.AdapterFilter
import com.renmebex.app.manager.recycler_adapter.interfaces.IFilterable
import com.renmebex.app.manager.recycler_adapter.interfaces.IFilterableAdapter
import com.renmebex.app.manager.recycler_adapter.row_holders.RecyclerViewHolder
import com.renmebex.app.manager.views.recent_trip_row.RecentTripRow

class RecentTripAdapter(list: ArrayList<VehicleRoutePointModel>)
    : RecyclerAdapter<VehicleRoutePointModel, RecentTripRow, RecentTripAdapter.IListener, AdapterFilter<VehicleRoutePointModel>>(list)
{
    init {
        filter = AdapterFilter(this)
    }

    interface IListener: RecentTripRow.IListener

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = RecyclerViewHolder(RecentTripRow(parent.context))

    override fun onBindViewHolder(holder: RecyclerViewHolder<RecentTripRow>, position: Int) {
        val model = filteredList[position]
        holder.row.model = model
        holder.itemView.isSelected = isSelected(model)
        holder.row.listener = object : RecentTripRow.IListener {
            // Empty-result notices coming from a single row are ignored here.
            override fun onPublishedResults(isEmpty: Boolean) { }

            override fun onSelected(data: VehicleRoutePointModel)
            {
                select(data)
                // The highlight is recomputed from isSelected on every bind, so all rows are
                // redrawn; notifying only the tapped row would leave the previously selected row
                // still highlighted.
                notifyDataSetChanged()
                listener?.onSelected(data)
            }
        }
    }
}
