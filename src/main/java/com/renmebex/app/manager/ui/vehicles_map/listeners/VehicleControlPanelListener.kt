/*
 * Connects the vehicle control panel to the vehicles map activity and its navigator. Most actions
 * read the shared monitored vehicle from VehicleMonitorManager. When no vehicle is set or it lacks
 * the needed data, they do nothing or show an error toast. Recent-trip playback saves the
 * vehicle's position and heading when it starts and hands them back when it stops.
 */
package com.renmebex.app.manager.ui.vehicles_map.listeners

import com.renmebex.app.manager.R
import com.renmebex.app.manager.constants.NavigationSource
import com.renmebex.app.manager.managers.CurrentUser
import com.renmebex.app.manager.managers.VehicleMonitorManager
import com.renmebex.app.manager.models.VehicleRoutePointModel
import com.renmebex.app.manager.ui.vehicles_map.VehiclesMapActivity
import com.renmebex.app.manager.utils.errorToast
import com.renmebex.app.manager.views.vehicle_control_panel.VehicleControlPanel

class VehicleControlPanelListener(private val view: VehiclesMapActivity) :
    VehicleControlPanel.IVehicleControlPanelListener {

    /**
     * These hold the position and heading saved at recent-trip start. They stay 0.0 until a start
     * with a monitored vehicle, and a stop without such a start passes those zeros.
     */
    private var orgHeading = 0.0
    private var orgLatitude = 0.0
    private var orgLongitude = 0.0

    override fun onTraceStarted() {
        view.onTraceStarted()
    }

    override fun onTraceStopped() {
        view.onTraceStopped()
    }

    override fun onRecentTripStarted() {
        val model = VehicleMonitorManager.monitor?.vehicle
        // Without a monitored vehicle, nothing is saved and the activity is not told the trip
        // started.
        if (model != null) {
            orgHeading = model.heading
            orgLatitude = model.latitude
            orgLongitude = model.longitude
            view.onRecentTripStarted()
        }
    }

    override fun onRecentTripStopped() {
        view.onRecentTripStopped(orgLatitude, orgLongitude, orgHeading)
    }

    override fun onRecentTripSelected(model: VehicleRoutePointModel) {
        view.onRecentTripSelected(model)
    }


    override fun onInfoClicked() {
        view.navigator.goToVehicleDetails(NavigationSource.VEHICLES_MAP)
    }

    override fun onDirectionClicked() {
        val model = VehicleMonitorManager.monitor?.vehicle
        if (model != null) {
            // Builds a geo URI query from the vehicle's coordinates; for example, 41.5 and 2.1
            // give geo:0,0?q=41.5,2.1.
            view.navigator.openUrl("geo:0,0?q=${model.latitude},${model.longitude}")
        }
    }

    override fun onCallClicked() {
        val model = VehicleMonitorManager.monitor?.vehicle
        // An empty phone counts as no phone and gives the same toast as no vehicle. With a phone,
        // permission is checked before the activity goes on with the call.
        if (model != null && model.phone.isNotEmpty()) {
            if (view.hasPhonePermissions()) {
                view.onPhonePermissionsGranted()
            } else {
                view.requestPhonePermissions()
            }
        } else {
            view.errorToast(R.string.driver_phone_not_available)
        }
    }

    override fun onCommandsClicked() {
        if (CurrentUser.isCommandsAllowed()) {
            view.navigator.goToVehicleCommands()
        } else {
            view.errorToast(R.string.you_have_no_permission_to_send_commands)
        }
    }

    override fun onShareLocationClicked() {
        val model = VehicleMonitorManager.monitor?.vehicle
        if (model != null) {
            view.navigator.shareLocation(model)
        }
    }

    override fun onTrackingClicked() {
        view.onStartTracking()
    }

    override fun onCamerasClicked() {
        val model = VehicleMonitorManager.monitor?.vehicle
        // Only a hasCamera value of 1 opens the cameras; any other value shows the not-installed
        // toast.
        if (model != null && model.hasCamera == 1) {
            view.navigator.goToVehicleCameras()
        } else {
            view.errorToast(R.string.cameras_not_installed)
        }
    }

    override fun onReportsClicked() {
        view.navigator.goToReports()
    }

    override fun onRecentTripLoaded(data: ArrayList<VehicleRoutePointModel>) {
        view.onRecentTripLoaded(data)
    }
}
