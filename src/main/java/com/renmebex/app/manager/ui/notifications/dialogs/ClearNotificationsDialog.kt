/*
 * Builds a confirmation dialog for the notifications screen: answering yes empties the activity's
 * notifications list view and then reloads it, while no just closes the dialog.
 */
package com.renmebex.app.manager.ui.notifications.dialogs

import android.app.AlertDialog
import com.renmebex.app.manager.R
import com.renmebex.app.manager.ui.notifications.NotificationsActivity
import com.renmebex.app.manager.views.notifications_list_view.NotificationsListView

class ClearNotificationsDialog(private val activity: NotificationsActivity) : AlertDialog.Builder(activity) {
    init {
        setTitle(R.string.are_you_sure)
                .setMessage(R.string.clear_notifications_list_message)
                .setPositiveButton(R.string.yes) { dialog, _ ->
                    activity.findViewById<NotificationsListView>(R.id.notificationsList).clear()
                    // The list is looked up by id again here, and load(true) runs only after
                    // clear() has returned.
                    activity.findViewById<NotificationsListView>(R.id.notificationsList).load(true)
                    dialog.dismiss()
                }
                .setNegativeButton(R.string.no) { dialog, _ ->
                    dialog.dismiss()
                }
    }

    fun showDialog() {
        // show() builds and displays the dialog; a tap outside it does not dismiss it, so the
        // buttons or back close it.
        show().setCanceledOnTouchOutside(false)
    }
}
