/*
 * A screen that shows a list of events, filtered by state and search text. onCreate wires the
 * navigation panel, the toolbar, the adapter listener and the state toggles to a single
 * EventsListView, then starts loading it. onCreateOptionsMenu later connects the toolbar search
 * field to the same list. Menu actions either toggle the filter strip or leave the screen. Whether
 * the filter strip is visible is the only record of whether filtering is on, so toggleFilter reads
 * it to decide which way to switch.
 */
package com.renmebex.app.manager.ui.events

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageView

import com.savvyapps.togglebuttonlayout.ToggleButtonLayout
import com.renmebex.app.manager.R
import com.renmebex.app.manager.manual.ManualDialogFragment
import com.renmebex.app.manager.ui.base.BaseActivity
import com.renmebex.app.manager.ui.events.listeners.EventsAdapterListener
import com.renmebex.app.manager.utils.gone
import com.renmebex.app.manager.utils.visible
import com.renmebex.app.manager.views.events_list_view.EventsListView
import com.renmebex.app.manager.views.navigation.NavigationPanel
import com.renmebex.app.manager.views.search_view.MySearchView

class EventsActivity: BaseActivity() {

    private lateinit var searchView: MySearchView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_events)
        findViewById<NavigationPanel>(R.id.navigation).selectItem(R.id.navigation_events)
        setSupportActionBar(findViewById(R.id.events_toolbar))
        supportActionBar?.setDisplayShowTitleEnabled(false)

        // The list is given the root layout of the activity so it can attach its actions to the
        // whole screen.
        findViewById<EventsListView>(R.id.eventsList)
            .setupActions(findViewById(R.id.activity_events))

        // Acknowledge and delete actions chosen in the list reach EventsAdapterListener, which
        // sends the updates through the repository.
        val adapterListener = EventsAdapterListener(this)
        findViewById<EventsListView>(R.id.eventsList).setListener(adapterListener)

        // Logout is handled by BaseActivity; this screen only binds the toolbar icon to it.
        findViewById<ImageView>(R.id.eventLogout).setOnClickListener(View.OnClickListener { onLogoutClicked() })
        // Filter codes by event state; "-1" shows all events
        findViewById<ToggleButtonLayout>(R.id.eventsListStateFilter).setOnToggledListener { toggleButtonView, isSelected ->
            when (toggleButtonView.id) {
                R.id.vehicles_all -> findViewById<EventsListView>(R.id.eventsList).setFilterMode("-1")
                R.id.toggle_red -> findViewById<EventsListView>(R.id.eventsList).setFilterMode("10")
                R.id.toggle_yellow -> findViewById<EventsListView>(R.id.eventsList).setFilterMode("20")
                R.id.toggle_green -> findViewById<EventsListView>(R.id.eventsList).setFilterMode("30")
            }
        }

        // Loading starts only after the listener and filter handlers are attached, so the first
        // results already go through them.
        findViewById<EventsListView>(R.id.eventsList).load()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_events, menu)

        // searchView is assigned here and only used inside this method. The cast throws if the
        // menu's search action view is not a MySearchView.
        searchView = menu.findItem(R.id.action_search).actionView as MySearchView
        searchView.setSearchableInfo(searchableInfo)
        // The list itself receives query changes, so typing filters the same view that the state
        // toggles filter.
        searchView.setOnQueryTextListener(findViewById<EventsListView>(R.id.eventsList))

        // The logout icon is hidden while the search field is expanded and shown again when it
        // closes, which frees toolbar space.
        searchView.setOnSearchClickListener {
            findViewById<ImageView>(R.id.eventLogout).gone()
        }
        searchView.setOnCloseListener {
            findViewById<ImageView>(R.id.eventLogout).visible()
            // Returning false lets SearchView carry out its default collapse after the icon is
            // restored.
            false
        }

        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_filter -> toggleFilter(item)
            // The navigator comes from BaseActivity.
            R.id.action_map -> navigator.goToVehiclesMap()
            R.id.action_manual -> ManualDialogFragment.show(supportFragmentManager, "EVENTS")
        }

        return super.onOptionsItemSelected(item)
    }

    private fun toggleFilter(item: MenuItem) {
        val filterLayout = findViewById<ToggleButtonLayout>(R.id.eventsListStateFilter)
        // Hiding the strip also clears its toggles and resets the list to "-1". Without that, a
        // hidden selection would keep filtering the list with no visible control to undo it.
        if (filterLayout.visibility == View.VISIBLE) {
            item.isChecked = false
            item.setIcon(R.drawable.ic_filter)
            filterLayout.gone()
            filterLayout.reset()
            findViewById<EventsListView>(R.id.eventsList).setFilterMode("-1")
        } else {
            item.isChecked = true
            item.setIcon(R.drawable.ic_filter_black)
            filterLayout.visible()
        }
    }

}
