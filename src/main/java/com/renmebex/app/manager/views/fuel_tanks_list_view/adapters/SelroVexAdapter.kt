/*
 * Binds fuel tank models to FuelTankRow views for the list, using an AdapterFilter created in init
 * over this adapter for search.
 */
package com.renmebex.app.manager.views.fuel_tanks_list_view.adapters

import android.view.ViewGroup
import com.renmebex.app.manager.models.FuelTankModel
import com.renmebex.app.manager.recycler_adapter.RecyclerAdapter
import com.renmebex.app.manager.recycler_adapter.filters.AdapterFilter
import com.renmebex.app.manager.recycler_adapter.row_holders.RecyclerViewHolder
import com.renmebex.app.manager.views.fuel_tank_row.FuelTankRow

class SelroVexAdapter(
    list: ArrayList<FuelTankModel>
): RecyclerAdapter<FuelTankModel, FuelTankRow, SelroVexAdapter.IListener, AdapterFilter<FuelTankModel>>(
    list = list
) {
    interface IListener: FuelTankRow.IListener

    init {
        filter = AdapterFilter(adapter = this)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = RecyclerViewHolder(
        viewGroup = FuelTankRow(context = parent.context)
    )

    /**
     * Positions index the filtered list, not the full one; the listener is set again on every
     * bind, so a newly assigned listener reaches rows as they are rebound.
     */
    override fun onBindViewHolder(holder: RecyclerViewHolder<FuelTankRow>, position: Int) {
        holder.row.setModel(model = getFilteredList()[position])
        holder.row.setListener(listener = listener)
    }
}
