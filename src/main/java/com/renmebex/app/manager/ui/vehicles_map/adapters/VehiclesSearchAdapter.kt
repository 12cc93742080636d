/*
 * Exposes a VehiclesAdapter through the BaseAdapter and Filterable interfaces, so widgets that
 * expect those can show the same vehicle data. Count, items, ids, view types and filter all come
 * from the wrapped adapter, and rows are built with its view holders. Setting list replaces the
 * wrapped adapter's contents in place and notifies both adapters.
 */
package com.renmebex.app.manager.ui.vehicles_map.adapters

import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.Filter
import android.widget.Filterable

import com.renmebex.app.manager.adapters.VehiclesAdapter
import com.renmebex.app.manager.models.VehicleModel
import com.renmebex.app.manager.recycler_adapter.filters.AdapterFilter
import com.renmebex.app.manager.recycler_adapter.row_holders.RecyclerViewHolder
import com.renmebex.app.manager.views.vehicle_row.VehicleRow

class VehiclesSearchAdapter(private val adapter: VehiclesAdapter) : BaseAdapter(),
    Filterable {

    var listener: VehiclesAdapter.IListener? = null

    var list: ArrayList<VehicleModel>
        get() = adapter.list
        set(value) {
            // The list is copied first, so passing the adapter's own list still works; otherwise
            // clear() would empty the source before addAll.
            val items = ArrayList(value)
            adapter.list.clear()
            adapter.list.addAll(items)
            adapter.notifyDataSetChanged()
            notifyDataSetChanged()
        }

    override fun getFilter(): Filter {
        return adapter.adapterFilter ?: AdapterFilter<VehicleModel>(adapter)
    }

    override fun getItemViewType(position: Int): Int {
        return adapter.getItemViewType(position)
    }

    override fun getCount(): Int {
        return adapter.itemCount
    }

    override fun getItem(position: Int): VehicleModel {
        return adapter.getItem(position)
    }

    override fun getItemId(position: Int): Long {
        return adapter.getItemId(position)
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view: RecyclerViewHolder<VehicleRow>
        // A new row's holder is stored in its view tag, so a recycled convertView can get its
        // holder back without creating another.
        if (convertView == null) {
            view = adapter.createViewHolder(parent, getItemViewType(position))
            (view as RecyclerViewHolder<*>).itemView.tag = view
        } else {
            view = convertView.tag as RecyclerViewHolder<VehicleRow>
        }
        adapter.bindViewHolder(view, position)
        // The listener is pushed to the wrapped adapter on every getView, so the adapter holds
        // whatever value was set when the latest row was bound.
        adapter.listener = listener
        return view.itemView
    }

}
