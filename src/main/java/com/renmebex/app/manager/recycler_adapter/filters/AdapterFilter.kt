/*
 * Filters an IFilterableAdapter's list by trimmed text and a mode string, then hands the matching
 * items to the adapter. Android's Filter runs performFiltering on a background thread and
 * publishResults on the main thread. Changing mode, or calling filter(), runs the filter again
 * with the last text.
 */
package com.renmebex.app.manager.recycler_adapter.filters

import android.widget.Filter
import com.renmebex.app.manager.recycler_adapter.interfaces.IFilterable
import com.renmebex.app.manager.recycler_adapter.interfaces.IFilterableAdapter

open class AdapterFilter<T : IFilterable>(
    protected val adapter: IFilterableAdapter<T>,
) :
    Filter() {
    protected var value = ""

    /**
     * "-1" means no mode is set. With empty text, any other mode picks items by mode() alone and
     * skips the text match.
     */
    open var mode = "-1"
        set(value) {
            field = value
            filter()
        }

    override fun performFiltering(charSequence: CharSequence?): FilterResults {
        value = charSequence?.toString()?.trim() ?: ""

        val tasks = if (value.isEmpty()) {
            if (mode == "-1") {
                adapter.list.filter { it.filter(value, mode) }
            } else {
                adapter.list.filter { it.mode(mode) }
            }
        } else {
            adapter.list.filter { it.filter(value, mode) }
        }

        return FilterResults().apply {
            values = tasks
            count = tasks.size
        }
    }

    override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
        // If results are null, filteredList stays as it was, but the adapter is still notified.
        results?.values?.let { adapter.filteredList = it as ArrayList<T> }
        adapter.onPublishedResults(adapter.filteredList.isEmpty())
    }

    fun filter() = filter(value)
}
