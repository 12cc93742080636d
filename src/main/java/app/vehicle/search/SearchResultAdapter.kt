/*
 * Wraps a search adapter so it can serve as a BaseAdapter and a Filterable. Count, items, ids,
 * view types and the filter are all forwarded to the wrapped adapter. Rows are created and bound
 * through its view-holder methods, and each holder is stored in its view's tag so recycled rows
 * are only rebound.
 */
package app.vehicle.search

import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.Filter
import android.widget.Filterable
import app.vehicle.selection.VehicleSelectionListener
import app.widget.ItemViewHolder
import com.renmebex.app.manager.models.VehicleModel
import app.vehiclesearch.VehicleSearchRow
import com.renmebex.app.manager.views.vehicles_list_view.adapters.SearchAdapter

class SearchResultAdapter constructor(val adapter: SearchAdapter) : BaseAdapter(), Filterable {
    var selectionListener: VehicleSelectionListener? = null

    override fun getCount(): Int {
        return adapter.getItemCount()
    }

    override fun getItem(position: Int): Any {
        // The cast throws if the wrapped adapter returns something that is not a VehicleModel.
        return adapter.getItem(position) as VehicleModel
    }

    override fun getItemId(position: Int): Long {
        return adapter.getItemId(position)
    }

    override fun getItemViewType(position: Int): Int {
        return run {
            adapter.getItemViewType(position)
        }
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // Reuses the holder stored in the recycled view's tag, or creates a new one
        var v = if (convertView == null) {
            val type = getItemViewType(position)
            val holder = adapter.createViewHolder(parent) as ItemViewHolder
            holder.itemView.tag = holder
            holder
        } else {
            convertView.tag as ItemViewHolder
        }
        adapter.onBindViewHolder(v, position)
        // The listener is copied to the wrapped adapter on every getView call, so a new
        // selectionListener takes effect at the next row drawn.
        adapter.vehicleSelectionListener = selectionListener
        return v.itemView
    }

    override fun getFilter(): Filter {
        return adapter.getSearchFilter()
    }
}
