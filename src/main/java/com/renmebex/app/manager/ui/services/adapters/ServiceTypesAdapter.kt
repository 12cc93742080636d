/*
 * Feeds a spinner from a list of service types. Each row is a freshly inflated spinner_list_item
 * whose text field shows the type's description, and the list index maps straight to the item and
 * the count.
 */
package com.renmebex.app.manager.ui.services.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.SpinnerAdapter
import android.widget.TextView
import com.renmebex.app.manager.R
import com.renmebex.app.manager.models.ServiceTypeModel

class ServiceTypesAdapter(val list: ArrayList<ServiceTypeModel>) : BaseAdapter(), SpinnerAdapter {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val view = LayoutInflater.from(parent?.context).inflate(R.layout.spinner_list_item, parent, false)
        view.findViewById<TextView>(R.id.item_field).text = list[position].description
        return view
    }

    override fun getItem(position: Int) = list[position]

    /**
     * Row ids are the model's own id field rather than the position.
     */
    override fun getItemId(position: Int) = list[position].id

    override fun getCount() = list.size
}
