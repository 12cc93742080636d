/*
 * Refreshes the activity's vehicles list view on any broadcast it receives, ignoring the context
 * and intent contents. Which broadcasts reach it depends on where it is registered.
 */
package com.renmebex.app.manager.ui.vehicles.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.renmebex.app.manager.R
import com.renmebex.app.manager.ui.vehicles.VehiclesActivity
import com.renmebex.app.manager.views.vehicles_list_view.VehiclesListView

class DisplayFieldReceiver(private val activity: VehiclesActivity) : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        activity.findViewById<VehiclesListView>(R.id.vehiclesList).refresh()
    }
}
