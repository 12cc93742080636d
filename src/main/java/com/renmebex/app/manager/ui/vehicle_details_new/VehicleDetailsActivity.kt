/*
 * Shows the details screen for the vehicle held by VehicleMonitorManager: a summary row, a chart
 * carousel and a set of buttons that lead to related screens. onCreate creates and connects the
 * GpsManager before filling in the views and attaching listeners. Phone calls and tracking both go
 * through permission checks: a tap either acts at once or requests the permission, and the granted
 * callbacks carry the action on. The tracking state lives in the VehicleRow, and a TrackingManager
 * listener updates it whenever the tracked vehicle changes.
 */
package com.renmebex.app.manager.ui.vehicle_details_new

import android.os.Bundle
import android.widget.ImageView

import androidx.core.app.ActivityCompat

import com.renmebex.app.manager.R
import com.renmebex.app.manager.managers.CurrentUser
import com.renmebex.app.manager.managers.GpsManager
import com.renmebex.app.manager.managers.TrackingManager
import com.renmebex.app.manager.managers.VehicleMonitorManager
import com.renmebex.app.manager.ui.base.BaseFragmentActivity
import com.renmebex.app.manager.ui.vehicle_details_new.listeners.GpsManagerListener
import com.renmebex.app.manager.ui.vehicle_details_new.listeners.VehicleRowListener
import com.renmebex.app.manager.utils.errorToast
import com.renmebex.app.manager.utils.useColor
import com.renmebex.app.manager.views.vehicle_chart_carousel_view.VehicleChartCarouselView
import com.renmebex.app.manager.views.vehicle_details_button.VehicleDetailsButton
import com.renmebex.app.manager.views.vehicle_row.VehicleRow

class VehicleDetailsActivity : BaseFragmentActivity(), ActivityCompat.OnRequestPermissionsResultCallback {

    /**
     * Assigned in initGpsManager during onCreate; any read before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var gpsManager: GpsManager

    /**
     * Kept in the VehicleRow rather than in a field, so it needs the content view to be set and
     * always matches what the row shows.
     */
    var isTrackingButtonSelected: Boolean
        get() = findViewById<VehicleRow>(R.id.vehicleDetails).isTracking()
        set(value) {
            findViewById<VehicleRow>(R.id.vehicleDetails).setTracking(value)
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_vehicle_details_new)
        // The manager is built and connected before the listeners are attached, so a tracking tap
        // from the row, which reaches onStartTracking, finds gpsManager assigned.
        initGpsManager()
        initVehicleInfo()
        initListeners()
        findViewById<VehicleChartCarouselView>(R.id.vehicleCarousel).setActivity(this)
        // When no monitor or vehicle is set, the carousel receives null.
        findViewById<VehicleChartCarouselView>(R.id.vehicleCarousel).setVehicle(VehicleMonitorManager.monitor?.vehicle)
    }

    override fun onPhonePermissionsGranted() {
        super.onPhonePermissionsGranted()
        // The phone number is null when no vehicle is monitored; it is passed to makeCall
        // unchanged.
        navigator.makeCall(VehicleMonitorManager.monitor?.vehicle?.phone)
    }

    override fun onLocationPermissionsGranted() {
        // Unlike onStartTracking, this path neither checks isGpsEnabled nor opens the tracking
        // dialog; it only asks the manager to enable GPS.
        gpsManager.enableGps()
    }

    override fun onDestroy() {
        // Tracking is stopped before super.onDestroy, while the activity is still intact.
        gpsManager.stopTracking()
        super.onDestroy()
    }

    private fun initGpsManager() {
        gpsManager = GpsManager(this)
        gpsManager.setListener(GpsManagerListener(this))
        // connect runs only after the listener is set, so connection callbacks have a receiver.
        gpsManager.connect()
    }

    private fun initListeners() {
        findViewById<VehicleRow>(R.id.vehicleDetails).setListener(VehicleRowListener(this))
        findViewById<VehicleDetailsButton>(R.id.vehicleInfoBtn).setOnClickListener { navigator.goToVehicleInfo() }
        findViewById<VehicleDetailsButton>(R.id.vehicleEventsBtn).setOnClickListener { navigator.goToVehicleEvents() }
        findViewById<VehicleDetailsButton>(R.id.vehicleCommandsBtn).setOnClickListener { onCommandsBtnClicked() }
        findViewById<VehicleDetailsButton>(R.id.vehicleAddServiceBtn).setOnClickListener { navigator.goToAddService() }
        findViewById<VehicleDetailsButton>(R.id.vehicleReportsBtn).setOnClickListener { navigator.goToReports() }
        findViewById<ImageView>(R.id.vehicleDetailsBack).setOnClickListener { onBackPressed() }
        findViewById<VehicleDetailsButton>(R.id.vehicleMapBtn).setOnClickListener { navigator.goToVehiclesMap() }
        findViewById<VehicleDetailsButton>(R.id.vehicleCamerasBtn).setOnClickListener { onCamerasBtnClicked() }
        // Tracking is shown as active only when the tracked vehicle is the one on this screen
        TrackingManager.addVehicleListener(this) {
            // it may be null. For example, a monitored id of 7 and a tracked id of 7 select the
            // button, while a tracked null deselects it. If the monitored vehicle is also missing,
            // both ids are null and the comparison is true.
            isTrackingButtonSelected = VehicleMonitorManager.monitor?.vehicle?.id == it?.id
        }
    }

    private fun initVehicleInfo() {
        findViewById<VehicleRow>(R.id.vehicleDetails).setModel(VehicleMonitorManager.monitor?.vehicle)
        // Using != true treats a missing monitor or vehicle the same as no camera, so the button
        // is greyed out in either case.
        if (VehicleMonitorManager.monitor?.vehicle?.isHasCamera != true) {
            findViewById<VehicleDetailsButton>(R.id.vehicleCamerasBtn).setTextColor(useColor(this, R.color.disabled_function))
            findViewById<VehicleDetailsButton>(R.id.vehicleCamerasBtn).setColorFilter(R.color.disabled_function)
        }
        // Only the styling changes here; the button still responds, and onCommandsBtnClicked
        // checks the permission again and shows an error toast.
        if (CurrentUser.isCommandsNotAllowed()) {
            findViewById<VehicleDetailsButton>(R.id.vehicleCommandsBtn).setTextColor(useColor(this, R.color.disabled_function))
            findViewById<VehicleDetailsButton>(R.id.vehicleCommandsBtn).setColorFilter(R.color.disabled_function)
        }
    }

    private fun onCamerasBtnClicked() {
        // Using == true sends a missing vehicle to the toast branch, which matches the greyed-out
        // styling set in initVehicleInfo.
        if (VehicleMonitorManager.monitor?.vehicle?.isHasCamera == true) {
            navigator.goToVehicleCameras()
        } else {
            errorToast(this, R.string.cameras_not_installed)
        }
    }

    /**
     * Called from the row's phone tap. When permission is already held, it reuses
     * onPhonePermissionsGranted, so an immediate call and a call after a grant run the same code.
     */
    fun onPhoneBtnClicked() {
        if (hasPhonePermissions) {
            onPhonePermissionsGranted()
        } else {
            requestPhonePermissions()
        }
    }

    private fun onCommandsBtnClicked() {
        if (CurrentUser.isCommandsAllowed()) {
            navigator.goToVehicleCommands()
        } else {
            errorToast(this, R.string.you_have_no_permission_to_send_commands)
        }
    }

    /**
     * Three cases: with no location permission it requests it; with permission but GPS off it
     * enables GPS; with both it opens TrackingManager's dialog for the monitored vehicle, which
     * may be null.
     */
    fun onStartTracking() {
        if (hasLocationPermissions) {
            if (!isGpsEnabled) {
                gpsManager.enableGps()
            } else {
                TrackingManager.showDialog(
                        this,
                        VehicleMonitorManager.monitor?.vehicle)
            }
        } else {
            requestLocationPermission()
        }
    }
}
