/*
 * Filters driver data for an Android widget in one of two modes, chosen by which constructor built
 * it; the mode decides how the delegate is cast in every method. Android's Filter calls
 * performFiltering off the main thread, then passes its FilterResults to publishResults on the
 * main thread. Mode 0 runs a suggestions query only while the view is shown and hands the
 * resulting cursor on. Mode 1 narrows DriverAdapter.allDrivers by the query and by the adapter's
 * filterMode, then refreshes the adapter.
 */
package app.driver.search

import android.database.Cursor
import android.util.Log
import android.widget.Filter
import androidx.appcompat.widget.p3_2
import app.driver.adapter.DriverAdapter
import com.renmebex.app.manager.models.DriverModel
import app.driver.search.c_2

/** Mode 0 filters cursor suggestions, mode 1 filters the drivers of an adapter. */
class DriverSearchFilter private constructor(
        val mode: Int,
        val delegate: Any
) : Filter() {

    /** Queries search suggestions through the cursor adapter. */
    constructor(listAdapter: c_2) : this(0, listAdapter)

    /** Filters the adapter's drivers by name, permission code and phone number. */
    constructor(listAdapter: DriverAdapter) : this(1, listAdapter)

    /**
     * Returns a FilterResults object in both modes, so publishResults sees a non-null result.
     */
    public override fun performFiltering(constraint: CharSequence?): FilterResults? {
        when (mode) {
            0 -> {
                val list = delegate as p3_2
                val query = constraint?.toString() ?: ""
                // No suggestions while the view isn't shown
                val cursor = if (list.z.visibility != 0 || list.z.windowVisibility != 0) {
                    null
                } else try {
                    // The count is read here, inside the try, so a RuntimeException thrown while
                    // reading it is caught and logged like one from the query.
                    list.g(list.A, query)?.also { it.count }
                } catch (e: RuntimeException) {
                    Log.w("SuggestionsAdapter", "Search suggestions query threw an exception.", e)
                    null
                }
                // With no cursor, the result reports a count of 0 and null values.
                return FilterResults().apply {
                    if (cursor != null) {
                        count = cursor.count
                        values = cursor
                    } else {
                        count = 0
                        values = null
                    }
                }
            }
            else -> {
                val adapter = delegate as DriverAdapter
                // A null constraint skips the filtering block, and the elvis branch returns a copy
                // of every driver.
                return adapter.allDrivers.let { src ->
                    constraint?.apply {
                        val filterString = toString()
                        // An empty query applies only filterMode. For example, PhoneExist keeps
                        // only drivers whose phoneNumber is non-empty.
                        adapter.filtered = if (filterString.isEmpty()) {
                            when (adapter.filterMode) {
                                FilterMode.All -> ArrayList(src)
                                FilterMode.PhoneExist -> ArrayList(src.filter { it.phoneNumber.isNotEmpty() })
                                FilterMode.RecordPermissionExist -> ArrayList(src.filter { it.permissionCode.isNotEmpty() })
                            }
                        } else {
                            // In All mode, a case-insensitive match on any of name, permission
                            // code or phone is enough. The other modes match only the name and
                            // also require their field to be non-empty. For example, query "ab"
                            // under PhoneExist keeps "Abel" only if his phoneNumber is non-empty.
                            when (adapter.filterMode) {
                                FilterMode.All -> ArrayList(
                                        src.filter {
                                            it.driverName.contains(filterString, true) ||
                                                    it.permissionCode.contains(filterString, true) ||
                                                    it.phoneNumber.contains(filterString, true)
                                        }
                                )
                                FilterMode.PhoneExist -> ArrayList(
                                        src.filter {
                                            it.driverName.contains(filterString, true) && it.phoneNumber.isNotEmpty()
                                        }
                                )
                                FilterMode.RecordPermissionExist -> ArrayList(
                                        src.filter {
                                            it.driverName.contains(filterString, true) && it.permissionCode.isNotEmpty()
                                        }
                                )
                            }
                        }

                        return FilterResults().apply {
                            values = adapter.filtered
                            count = adapter.filtered.size
                        }
                    } ?: FilterResults().apply {
                        values = ArrayList(src)
                    }
                }
            }
        }
    }

    /**
     * Only mode 0 has its own text for a chosen result; mode 1 uses Filter's default conversion.
     */
    override fun convertResultToString(resultValue: Any?): CharSequence {
        return when (mode) {
            0 -> {
                (delegate as p3_2).c(resultValue as Cursor)
            }
            else -> super.convertResultToString(resultValue)
        }
    }

    public override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
        when (mode) {
            0 -> {
                val list = delegate as p3_2
                results!!.values?.let {
                    // The check compares references, so a cursor is passed on only when it is a
                    // different object from the one already held.
                    if (it !== list.o) {
                        list.b(it as Cursor)
                    }
                }
            }
            else -> {
                val adapter = delegate as DriverAdapter
                // In mode 1, performFiltering always stores an ArrayList in values, whether or not
                // there was a constraint.
                adapter.filtered = results?.values as ArrayList<DriverModel>
                adapter.notifyDataSetChanged()
            }
        }
    }
}
