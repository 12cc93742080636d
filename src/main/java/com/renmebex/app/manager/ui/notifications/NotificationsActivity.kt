/*
 * Shows the notifications list with a toggle filter bar, search, logout and an options menu.
 * onCreate connects the filter toggles to the list's filter mode, registers a local broadcast
 * receiver for incoming JSON that stays registered until onDestroy, and loads the list. The search
 * view sends queries straight to the list and hides the logout button while it is open. The clear
 * action is shown only when the list has items at the moment the menu is built.
 */
package com.renmebex.app.manager.ui.notifications

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.core.app.NotificationCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.renmebex.app.manager.R
import com.renmebex.app.manager.constants.IntentFilters
import com.renmebex.app.manager.manual.ManualDialogFragment
import com.renmebex.app.manager.ui.base.BaseActivity
import com.renmebex.app.manager.ui.notifications.dialogs.ClearNotificationsDialog
import com.renmebex.app.manager.ui.notifications.listeners.NotificationsListListener
import com.renmebex.app.manager.ui.notifications.receivers.NotificationsReceiver
import com.renmebex.app.manager.utils.gone
import com.renmebex.app.manager.utils.viewGoneElseVisible
import com.renmebex.app.manager.utils.visible
import com.renmebex.app.manager.views.search_view.MySearchView
import kotlinx.android.synthetic.main.activity_notifications.*

class NotificationsActivity : BaseActivity() {
    // Set in onCreate and used again in onDestroy to unregister.
    private lateinit var notificationsReceiver: NotificationsReceiver
    private lateinit var broadcastManager: LocalBroadcastManager
    // Set only in onCreateOptionsMenu.
    private lateinit var searchView: MySearchView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_notifications)

        navigation.selectItem(R.id.navigation_notifications)

        setSupportActionBar(notifications_toolbar)

        supportActionBar?.setDisplayShowTitleEnabled(false)

        notificationsReceiver = NotificationsReceiver(this)
        broadcastManager = LocalBroadcastManager.getInstance(this)
        val notificationBuilder = NotificationCompat.Builder(this, "001")
            .setNumber(0)

        // Each toggle maps to a filter code for the list; any toggle id other than the two listed
        // gives "0".
        notificationsFilter.setOnToggledListener { toggle, _ ->
            notificationsList.setFilterMode(
                when (toggle.id) {
                    R.id.toggle_reminder -> "2"
                    R.id.vehicles_alert -> "1"
                    else -> "0"
                }
            )
        }

        notificationsLogout.setOnClickListener { onLogoutClicked() }

        infoPanel.onClose { infoPanel.gone() }

        // Unregistering a receiver that isn't registered does nothing, and doing it first stops
        // the same receiver from being registered twice.
        broadcastManager.unregisterReceiver(notificationsReceiver)
        broadcastManager.registerReceiver(notificationsReceiver, IntentFilters.RECEIVE_JSON)

        notificationsList.setListener(NotificationsListListener(this))
        notificationsList.setupActions(findViewById(R.id.activity_notifications))
        notificationsList.load()
    }

    override fun onDestroy() {
        broadcastManager.unregisterReceiver(notificationsReceiver)
        super.onDestroy()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.notifications_menu, menu)
        // Visibility is read once when the menu is created, so it reflects the item count at that
        // moment.
        menu.findItem(R.id.action_clear_list).isVisible = notificationsList.itemCount > 0
        searchView = menu.findItem(R.id.action_search).actionView as MySearchView

        searchView.setSearchableInfo(searchableInfo)
        searchView.setOnQueryTextListener(notificationsList)

        searchView.setOnSearchClickListener { notificationsLogout.gone() }
        // Returning false lets the search view run its default close behaviour after logout is
        // shown again.
        searchView.setOnCloseListener {
            notificationsLogout.visible()
            false
        }

        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_filter -> toggleFilter(item)
            R.id.action_map -> navigator.goToVehiclesMap()
            R.id.action_clear_list -> ClearNotificationsDialog(this).showDialog()
            R.id.action_manual -> ManualDialogFragment.show(supportFragmentManager, "NOTIFICATIONS")
        }
        // Every item is passed on to the superclass, whether or not it was handled above.
        return super.onOptionsItemSelected(item)
    }

    private fun toggleFilter(item: MenuItem) {
        item.isChecked = !item.isChecked
        notificationsFilter.visibility = viewGoneElseVisible(notificationsFilter.visibility == View.VISIBLE)
        // Once the bar is hidden, its toggles are reset and the list is set to mode "-1", a code
        // that none of the toggles produce.
        if (!(notificationsFilter.visibility == View.VISIBLE)) {
            notificationsFilter.reset()
            notificationsList.setFilterMode("-1")
        }
    }
}
