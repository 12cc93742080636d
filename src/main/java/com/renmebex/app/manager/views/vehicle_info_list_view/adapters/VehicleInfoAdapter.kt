/*
 * Recycler adapter that creates a VehicleInfoRow for each holder and, on every bind, gives the row
 * the model at that position and the adapter's listener.
 */
package com.renmebex.app.manager.views.vehicle_info_list_view.adapters

import android.view.ViewGroup
import com.renmebex.app.manager.models.VehicleInfoRowModel
import com.renmebex.app.manager.recycler_adapter.RecyclerAdapter
import com.renmebex.app.manager.recycler_adapter.filters.AdapterFilter
import com.renmebex.app.manager.recycler_adapter.row_holders.RecyclerViewHolder
import com.renmebex.app.manager.views.vehicle_info_row.VehicleInfoRow
import java.util.ArrayList

class VehicleInfoAdapter(list: ArrayList<VehicleInfoRowModel>) : RecyclerAdapter<VehicleInfoRowModel, VehicleInfoRow, VehicleInfoAdapter.IListener, AdapterFilter<VehicleInfoRowModel>>(list) {

    /**
     * The listener type is only the row's listener, so the adapter's listener can be passed
     * straight to each row.
     */
    interface IListener : VehicleInfoRow.IListener

    init {
        // The filter receives this adapter at construction.
        filter = AdapterFilter(this)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder<VehicleInfoRow> {
        return RecyclerViewHolder(VehicleInfoRow(parent.context))
    }

    override fun onBindViewHolder(holder: RecyclerViewHolder<VehicleInfoRow>, position: Int) {
        holder.row.setModel(list[position] as VehicleInfoRowModel)
        // Setting the listener on each bind keeps a recycled row pointed at the adapter's current
        // listener.
        holder.row.setListener(listener)
    }
}
