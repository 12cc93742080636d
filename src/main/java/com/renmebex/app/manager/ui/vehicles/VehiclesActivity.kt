/*
 * Vehicle list screen: the list is filled from VehiclesManager pushes, and its tracking flag
 * follows TrackingManager's current vehicle. A toggle bar filters by mode, and the toolbar search
 * sends query text straight to the list. Phone calls and tracking first check permissions and GPS
 * state through BaseActivity and GpsManager. The display-field receiver is registered only between
 * onResume and onPause.
 */
package com.renmebex.app.manager.ui.vehicles

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.renmebex.app.manager.R
import com.renmebex.app.manager.constants.IntentFilters
import com.renmebex.app.manager.managers.GpsManager
import com.renmebex.app.manager.managers.TrackingManager
import com.renmebex.app.manager.managers.VehicleMonitorManager
import com.renmebex.app.manager.managers.VehiclesManager
import com.renmebex.app.manager.ui.base.BaseActivity
import com.renmebex.app.manager.ui.vehicles.listeners.GpsManagerListener
import com.renmebex.app.manager.ui.vehicles.listeners.VehiclesListListener
import com.renmebex.app.manager.ui.vehicles.receivers.DisplayFieldReceiver
import com.renmebex.app.manager.utils.gone
import com.renmebex.app.manager.utils.viewGoneElseVisible
import com.renmebex.app.manager.utils.visible
import com.renmebex.app.manager.views.search_view.MySearchView
import kotlinx.android.synthetic.main.activity_vehicles.*

class VehiclesActivity : BaseActivity() {

    // Set only in onCreateOptionsMenu; reading it before the menu is created throws.
    private lateinit var searchView: MySearchView

    // Created and connected in onCreate through initGpsManager; onDestroy stops tracking on it.
    lateinit var gpsManager: GpsManager

    // Registration in onResume and removal in onPause are paired, so the receiver gets broadcasts
    // only while the screen is in the foreground.
    private lateinit var broadcastManager: LocalBroadcastManager
    private lateinit var displayFieldReceiver: DisplayFieldReceiver

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_vehicles)
        setSupportActionBar(vehicles_toolbar)

        supportActionBar?.setDisplayShowTitleEnabled(false)
        navigation.selectItem(R.id.navigation_vehicles)

        // Both the receiver and the broadcast manager are set here, before onResume first uses
        // them.
        displayFieldReceiver =
            DisplayFieldReceiver(this)

        broadcastManager =
            LocalBroadcastManager.getInstance(this)

        vehiclesList.setListener(
            VehiclesListListener(this)
        )

        // Shown at start; it is hidden while the search field is expanded and shown again when it
        // closes.
        visible(vehiclesLogout)
        initGpsManager()

        vehiclesLogout.setOnClickListener {
            onLogoutClicked()
        }

        // Filter codes understood by the list; "-1" shows every vehicle
        vehiclesModeFilter.setOnToggledListener { toggleButton, _ ->
            when (toggleButton.id) {
                R.id.vehicles_engine_off -> vehiclesList.setFilterMode("3")
                R.id.vehicles_idle -> vehiclesList.setFilterMode("2")
                R.id.vehicles_in_motion -> vehiclesList.setFilterMode("1")
                R.id.vehicles_alert -> vehiclesList.setFilterMode("4")
                R.id.vehicles_all -> vehiclesList.setFilterMode("-1")
            }
        }

        // Each vehicle list pushed by VehiclesManager replaces the data shown in the list.
        VehiclesManager.addListener(this) { vehicles ->
            vehiclesList.setData(vehicles)
        }

        // A non-null vehicle means some vehicle is being tracked; refresh redraws the rows with
        // the new flag.
        TrackingManager.addVehicleListener(this) { model ->
            vehiclesList.setTracking(model != null)
            vehiclesList.refresh()
        }
    }

    override fun onResume() {
        super.onResume()

        // Each return to this screen clears the monitored vehicle and its listeners.
        VehicleMonitorManager.setMonitor(null)
        VehicleMonitorManager.removeListeners()

        broadcastManager.registerReceiver(displayFieldReceiver, IntentFilters.DISPLAY_FIELD)
    }

    override fun onPause() {
        super.onPause()
        broadcastManager.unregisterReceiver(displayFieldReceiver)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_vehicles, menu)

        searchView = menu.findItem(R.id.action_search).actionView as MySearchView
        searchView.setSearchableInfo(searchableInfo)
        searchView.setOnQueryTextListener(vehiclesList)
        searchView.setOnSearchClickListener {
            gone(vehiclesLogout)
        }
        // Returning false keeps SearchView's default close behaviour of clearing and collapsing
        // the field.
        searchView.setOnCloseListener {
            visible(vehiclesLogout)
            false
        }

        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Every branch falls through to super, whose result is returned.
        when (item.itemId) {
            R.id.action_filter -> {
                toggleFilter(item)
            }
            R.id.action_map -> {
                navigator.goToVehiclesMap()
            }
            R.id.action_settings -> {
                navigator.goToSettings("internal")
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        // Tracking is stopped before super.onDestroy tears the activity down.
        gpsManager.stopTracking()
        super.onDestroy()
    }

    private fun initGpsManager() {
        gpsManager =
            GpsManager(this)

        gpsManager.setListener(
            GpsManagerListener(this)
        )

        gpsManager.connect()
    }

    private fun toggleFilter(item: MenuItem) {
        // The branch below reads the visibility just set, so the check mark and icon follow
        // whatever viewGoneElseVisible produced.
        vehiclesModeFilter.visibility = viewGoneElseVisible(vehiclesModeFilter.visibility == View.VISIBLE)

        if (vehiclesModeFilter.visibility != View.VISIBLE) {
            item.isChecked = false

            item.setIcon(R.drawable.ic_filter)
            // When the bar is hidden, its toggles are reset and the "-1" filter is applied, so a
            // hidden filter no longer narrows the list.
            vehiclesModeFilter.reset()
            vehiclesList.setFilterMode("-1")
        } else {
            item.isChecked = true

            item.setIcon(R.drawable.ic_filter_black)
        }
    }

    override fun onPhonePermissionsGranted() {
        super.onPhonePermissionsGranted()

        // getCallTo may return null; makeCall then receives a null phone.
        val vehicle = vehiclesList.getCallTo()

        navigator.makeCall(vehicle?.phone)
    }

    override fun showNoPermissionsDialog(permission: Int, functionality: Int) {
        super.showNoPermissionsDialog(permission, functionality)

        // When a permission is denied, the tracked vehicle is cleared and the list's tracking flag
        // is turned off, undoing any pending tracking request.
        TrackingManager.setVehicle(null)

        vehiclesList.setTracking(false)
        vehiclesList.refresh()
    }

    override fun onLocationPermissionsGranted() {
        // After permission is granted, GpsManager is asked to enable GPS; its listener is told
        // once GPS is enabled.
        gpsManager.enableGps()
    }

    fun onPhoneClicked() {
        // With permission already held, this takes the same path as a fresh grant.
        if (hasPhonePermissions()) {
            onPhonePermissionsGranted()
        } else {
            requestPhonePermissions()
        }
    }

    fun onStartTracking() {
        // Without location permission, it asks for it. Without GPS, it enables GPS first. Only
        // with both does it show the tracking dialog for the list's tracking vehicle.
        if (hasLocationPermissions()) {
            if (!isGpsEnabled()) {
                gpsManager.enableGps()
            } else {
                TrackingManager.showDialog(this, vehiclesList.getTrackingVehicle())
            }
        } else {
            requestLocationPermission()
        }
    }

    override fun beforeLogout() {
        super.beforeLogout()
        // The list is emptied before the logout proceeds.
        vehiclesList.clear()
    }
}
