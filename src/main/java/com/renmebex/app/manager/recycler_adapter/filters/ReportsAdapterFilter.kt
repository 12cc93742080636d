/*
 * Filters text the same way as AdapterFilter, but matches items against reportMode through the
 * ReportMode overload of filter on ReportModel.
 */
package com.renmebex.app.manager.recycler_adapter.filters

import android.widget.Filter
import com.renmebex.app.manager.models.ReportMode
import com.renmebex.app.manager.models.ReportModel
import com.renmebex.app.manager.recycler_adapter.interfaces.IFilterableAdapter

class ReportsAdapterFilter(adapter: IFilterableAdapter<ReportModel>) : AdapterFilter<ReportModel>(adapter) {
    /**
     * Setting this runs the filter again with the last text.
     */
    var reportMode: ReportMode = ReportMode.All
        set(value) {
            field = value
            filter()
        }

    override fun performFiltering(charSequence: CharSequence?): FilterResults {
        value = charSequence?.toString()?.trim() ?: ""

        // With empty text and a mode other than "-1", reportMode is ignored and only mode(mode)
        // decides.
        val tasks = if (value.isEmpty()) {
            if (mode == "-1") {
                adapter.list.filter { it.filter(value, reportMode) }
            } else {
                adapter.list.filter { it.mode(mode) }
            }
        } else {
            adapter.list.filter { it.filter(value, reportMode) }
        }

        return Filter.FilterResults().apply {
            values = tasks
            count = tasks.size
        }
    }
}
