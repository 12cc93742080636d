/*
 * A broadcast receiver tied to a NotificationsActivity that reloads the activity's notifications
 * list on every broadcast it receives, ignoring both context and intent.
 */
package com.renmebex.app.manager.ui.notifications.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.renmebex.app.manager.R
import com.renmebex.app.manager.ui.notifications.NotificationsActivity
import com.renmebex.app.manager.views.notifications_list_view.NotificationsListView

class NotificationsReceiver(private val activity: NotificationsActivity) : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        activity.findViewById<NotificationsListView>(R.id.notificationsList).load()
    }
}
