/*
 * Receives the result of a route-point request and drives the panel's loading flag, message, data
 * and date caption. beforeLoading clears the message and data and turns loading on, while each
 * error and the empty-result path turn loading off and show the no-data text. On loaded data the
 * panel shows all points. Its date caption becomes the today text when recentDays is -1, otherwise
 * the first point's posDate, or for an empty list a short date counted back from now. The panel
 * listener gets the list only while a monitored vehicle exists.
 */
package com.renmebex.app.manager.views.vehicle_recent_trip_panel.listeners

import com.renmebex.app.manager.R
import com.renmebex.app.manager.datasources.listeners.interfaces.IDataListener
import com.renmebex.app.manager.managers.VehicleMonitorManager
import com.renmebex.app.manager.models.ServerExceptionModel
import com.renmebex.app.manager.models.VehicleRoutePointModel
import com.renmebex.app.manager.utils.getString
import com.renmebex.app.manager.views.vehicle_recent_trip_panel.VehicleRecentTripPanel
import java.text.DateFormat
import java.util.ArrayList
import java.util.Calendar

class VehicleRoutePointsListener(private val view: VehicleRecentTripPanel): IDataListener<ArrayList<VehicleRoutePointModel>>
{
    /**
     * Reused for every empty result and reset to the current time before each use.
     */
    private val calendar = Calendar.getInstance()
    private val dateFormat = DateFormat.getDateInstance(DateFormat.SHORT)

    override fun beforeLoading() {
        view.message = ""
        view.isLoading = true
        view.data = ArrayList()
    }

    override fun onError(error: Exception) {
        view.isLoading = false
        view.message = view.getString(R.string.no_data_was_found)
    }

    override fun onError(error: ServerExceptionModel) {
        view.isLoading = false
        view.message = view.getString(R.string.no_data_was_found)
    }

    override fun onDataLoaded(data: ArrayList<VehicleRoutePointModel>)
    {
        view.isLoading = false
        view.data = data
        view.showAllPoints()

        if (data.isNotEmpty()) {
            // The first entry of the list decides the date shown.
            val date =
            if (view.recentDays == -1) view.getString(R.string.today)
            else data[0].posDate
            view.vehicleRecentTripDate = date
        }
        else {
            view.message = view.getString(R.string.no_data_was_found)

            // The requested day, counted back from now
            calendar.timeInMillis = System.currentTimeMillis()
            // With recentDays 3 the calendar moves three days back from now; with 0 it stays on
            // today's date.
            calendar.add(Calendar.DATE, view.recentDays * -1)
            val date =
            if (view.recentDays == -1) view.getString(R.string.today)
            else dateFormat.format(calendar.time)
            view.vehicleRecentTripDate = date
        }

        // Results that arrive when no vehicle is monitored still fill the panel but are not passed
        // to its listener.
        if (VehicleMonitorManager.monitor?.vehicle != null) {
            view.listener?.onRecentTripLoaded(data)
        }
    }

    override fun onEmptyResult() {
        view.isLoading = false
        view.message = view.getString(R.string.no_data_was_found)

        if (VehicleMonitorManager.monitor?.vehicle != null) {
            // A new empty list is passed so the listener sees zero points.
            view.listener?.onRecentTripLoaded(ArrayList())
        }
    }
}
