/*
 * Opens a dialog of day choices. Picking one shows all points, sets filter mode "-1", clears the
 * panel and stores the chosen day count. It then requests route points for the monitored vehicle,
 * and a new VehicleRoutePointsListener receives the result. The dialog field is assigned when the
 * dialog is shown, so the tag handler, which runs later on a user choice, can dismiss it.
 */
package com.renmebex.app.manager.views.vehicle_recent_trip_panel.listeners

import android.app.AlertDialog
import android.view.View
import android.widget.RadioGroup
import com.renmebex.app.manager.R
import com.renmebex.app.manager.managers.Repository
import com.renmebex.app.manager.managers.VehicleMonitorManager
import com.renmebex.app.manager.models.GetVehicleRoutePointsModel
import com.renmebex.app.manager.utils.onTagChangeListener
import com.renmebex.app.manager.views.vehicle_recent_trip_panel.VehicleRecentTripPanel

class RecentTripDateClickListener(private val panel: VehicleRecentTripPanel) : View.OnClickListener {
    /**
     * One builder is kept for every click; setView replaces its content before each show.
     */
    private val builder = AlertDialog.Builder(panel.context)
    private lateinit var dialog : AlertDialog

    override fun onClick(v: View?)
    {
        val content = View.inflate(panel.context, R.layout.recent_trip_days_list, null)

        val list = content.findViewById<RadioGroup>(R.id.rgTripDay)
        list.onTagChangeListener { tag ->
            panel.showAllPoints()
            panel.filterMode = "-1"
            panel.clear(true)
            // tag.toInt() throws if a radio button's tag is not an integer; a value of -1 also
            // sets the today flag in the request below.
            panel.recentDays = tag.toInt()

            VehicleMonitorManager.monitor?.vehicle?.id?.let {
                Repository.vehicles.getVehicleRoutePoints(
                    GetVehicleRoutePointsModel(it, panel.recentDays, panel.recentDays == -1),
                    VehicleRoutePointsListener(panel)
                )
                // Dismissal happens only when a vehicle id exists; with none, no request is sent
                // and the dialog stays open.
                dialog.dismiss()
            }
        }

        builder.setView(content)
        builder.setNegativeButton(android.R.string.cancel) {di, _ -> di.dismiss()}
        dialog = builder.show()
    }
}
