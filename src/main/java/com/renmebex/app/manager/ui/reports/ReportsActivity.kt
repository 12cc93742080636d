/*
 * Shows the reports screen in one of two modes, chosen by whether VehicleMonitorManager holds a
 * monitor. With a monitor, it uses the vehicle layout, toolbar and menu, and the list runs in
 * ReportMode.Vehicle for that monitor's vehicle. Without one, it uses the general layout and
 * ReportMode.All. onCreate wires the list to ReportsListViewListener and starts loading, and
 * onCreateOptionsMenu then makes the list the search view's query listener. The monitor is checked
 * separately in each method.
 */
package com.renmebex.app.manager.ui.reports

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.renmebex.app.manager.R
import com.renmebex.app.manager.managers.VehicleMonitorManager
import com.renmebex.app.manager.models.ReportMode
import com.renmebex.app.manager.ui.base.BaseActivity
import com.renmebex.app.manager.ui.reports.listeners.ReportsListViewListener
import com.renmebex.app.manager.utils.gone
import com.renmebex.app.manager.utils.viewVisibleElseGone
import com.renmebex.app.manager.utils.visible
import com.renmebex.app.manager.views.navigation.NavigationPanel
import com.renmebex.app.manager.views.reports_list_view.ReportsListView
import com.renmebex.app.manager.views.search_view.MySearchView

class ReportsActivity : BaseActivity() {
    private lateinit var reportsList: ReportsListView
    private lateinit var _progressBarHolder: LinearLayout
    private var reportsLogout: ImageView? = null
    private lateinit var searchView: MySearchView

    /**
     * Reading uses isShown, so it is false when an ancestor is hidden or the holder is not
     * attached, even if the holder itself is visible.
     */
    var isLoading: Boolean
        get() = _progressBarHolder.isShown
        set(value) {
            _progressBarHolder.visibility = value.viewVisibleElseGone
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (VehicleMonitorManager.monitor != null) {
            setContentView(R.layout.activity_vehicle_reports)
            setSupportActionBar(findViewById<Toolbar>(R.id.vehicleReportsToolbar))
        } else {
            setContentView(R.layout.activity_reports)
            setSupportActionBar(findViewById<Toolbar>(R.id.reportsToolbar))
        }
        supportActionBar?.setDisplayShowTitleEnabled(false)

        reportsList = findViewById(R.id.reportsList)
        _progressBarHolder = findViewById(R.id.progressBarHolder)

        // This id comes from a different R class, and the safe call skips selection when the
        // layout has no such panel.
        val navigationView: NavigationPanel? = findViewById(com.renmebex.app.manager.worldfleetii.R.id.navigation)
        navigationView?.selectItem(R.id.navigation_reports)

        if (VehicleMonitorManager.monitor != null) {
            reportsList.vehicle = VehicleMonitorManager.monitor?.vehicle
            reportsList.setMode(ReportMode.Vehicle)
            // nickname.toString() turns a null vehicle or nickname into the text "null" instead of
            // throwing.
            findViewById<TextView>(R.id.vehicleReportsTitle).text = getString(R.string.reports_of, reportsList.vehicle?.nickname.toString())
        } else {
            reportsList.setMode(ReportMode.All)
        }
        reportsList.setListener(ReportsListViewListener(this))

        reportsLogout = findViewById(R.id.reportsLogout)
        reportsLogout?.setOnClickListener { onLogoutClicked() }
        findViewById<ImageView>(R.id.icReportsBack)?.setOnClickListener { onBackPressed() }

        // Loading starts last, after the mode, vehicle and listener are set.
        reportsList.load()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        if (VehicleMonitorManager.monitor != null) {
            menuInflater.inflate(R.menu.menu_vehicle_reports, menu)
        } else {
            menuInflater.inflate(R.menu.menu_reports, menu)
        }
        // The cast throws if the search item's action view is not a MySearchView, and lateinit
        // searchView is assigned only here.
        searchView = menu.findItem(R.id.action_search).actionView as MySearchView

        searchView.setSearchableInfo(getSearchableInfo())
        searchView.setOnQueryTextListener(reportsList)
        searchView.setOnSearchClickListener {
            findViewById<ImageView>(R.id.icReportsBack)?.gone()
        }
        searchView.setOnCloseListener {
            findViewById<ImageView>(R.id.icReportsBack)?.visible()
            // Returning false lets the search view carry on with its default close handling.
            false
        }

        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_map -> navigator.goToVehiclesMap()
            R.id.action_settings -> navigator.goToSettings("internal")
        }
        return super.onOptionsItemSelected(item)
    }
}
