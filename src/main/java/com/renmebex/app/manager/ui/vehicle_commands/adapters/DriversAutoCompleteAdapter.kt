/*
 * Backs an auto-complete field of drivers. The full set stays in list, while the rows shown come
 * from filteredList, which each filter run replaces. getCount, getItem and getItemId all read
 * filteredList, so positions always refer to filtered rows. The mode decides which drivers
 * qualify: the phone and permission-code modes require that field to be filled and match typed
 * text against the name only. With no mode, text may match name, permission code or phone number.
 */
package com.renmebex.app.manager.ui.vehicle_commands.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Filter
import android.widget.TextView
import com.renmebex.app.manager.R
import com.renmebex.app.manager.models.DriverModel

class DriversAutoCompleteAdapter(context: Context, var list: ArrayList<DriverModel>) : ArrayAdapter<DriverModel>(context, R.layout.driver_row, list) {
    /**
     * Starts as a copy of every driver, so all rows show before the first filter run.
     */
    private var filteredList: ArrayList<DriverModel> = ArrayList(list)
    override fun getCount(): Int = filteredList.size
    var mode:Int = MODE_NONE

    fun add(list: ArrayList<DriverModel>) {
        // Each driver goes through ArrayAdapter.add. filteredList is only rebuilt by the next
        // filter run, so getCount does not change yet.
        list.forEach(this::add)
        notifyDataSetChanged()
    }

    override fun getItem(position: Int): DriverModel = filteredList[position]
    override fun getItemId(position: Int): Long = filteredList[position].driverId.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // Reuses the recycled row when given one; both casts need the row layout's root to be a
        // TextView.
        val rView = convertView as TextView? ?: LayoutInflater.from(context).inflate(R.layout.driver_row, parent, false) as TextView

        val item = getItem(position)
        rView.text = item.driverName

        return rView
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                // The cast holds because performFiltering always stores an ArrayList in values.
                @Suppress("UNCHECKED_CAST")
                filteredList = results?.values as ArrayList<DriverModel>
                notifyDataSetChanged()
            }

            override fun performFiltering(constraint: CharSequence?): FilterResults {
                // A null constraint returns every driver, whatever the mode.
                constraint ?: return FilterResults().apply { values = ArrayList(list) }

                val input = constraint.toString()

                // For example, in MODE_PHONE_NUMBERS, typing "an" keeps a driver named "Jan" only
                // if that driver's phone number is non-empty. In MODE_NONE it keeps anyone whose
                // name, code or number contains "an", ignoring case.
                val filtered = if (input.isEmpty())
                    when (mode) {
                        MODE_PERMISSION_CODES -> ArrayList(list.filter { it.permissionCode.isNotEmpty() })
                        MODE_PHONE_NUMBERS -> ArrayList(list.filter { it.phoneNumber.isNotEmpty() })
                        else -> ArrayList(list)
                    }
                else when (mode) {
                    MODE_PERMISSION_CODES -> ArrayList(list.filter { it.driverName.contains(input, true) && it.permissionCode.isNotEmpty() })
                    MODE_PHONE_NUMBERS -> ArrayList(list.filter { it.driverName.contains(input, true) && it.phoneNumber.isNotEmpty() })
                    else -> ArrayList(list.filter { it.driverName.contains(input, true) || it.permissionCode.contains(input, true) || it.phoneNumber.contains(input, true) })
                }

                return FilterResults().apply {
                    values = filtered
                    count = filtered.size
                }
            }
        }
    }

    companion object{
        const val MODE_NONE = -1
        const val MODE_PHONE_NUMBERS = 0
        const val MODE_PERMISSION_CODES = 1
    }
}
