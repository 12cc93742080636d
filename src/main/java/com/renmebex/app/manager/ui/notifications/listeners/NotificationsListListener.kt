/*
 * Passes notifications-list adapter events to the activity: selecting a notification puts it into
 * the info panel and shows the panel, and the no-argument publish event makes the activity rebuild
 * its options menu.
 */
package com.renmebex.app.manager.ui.notifications.listeners

import com.renmebex.app.manager.R
import com.renmebex.app.manager.models.NotificationModel
import com.renmebex.app.manager.ui.notifications.NotificationsActivity
import com.renmebex.app.manager.utils.visible
import com.renmebex.app.manager.views.notification_info_panel.NotificationInfoPanel
import com.renmebex.app.manager.views.notifications_list_view.adapter.NotificationsAdapter

class NotificationsListListener(private val activity: NotificationsActivity): NotificationsAdapter.IListener {
    override fun onSelected(data: NotificationModel) {
        // The model is set before the panel is made visible, so the panel shows the chosen
        // notification's data.
        activity.findViewById<NotificationInfoPanel>(R.id.infoPanel).model = data
        activity.findViewById<NotificationInfoPanel>(R.id.infoPanel).visible()
    }

    override fun onPublishedResults() {
        activity.invalidateOptionsMenu()
    }

    /**
     * This overload ignores its empty flag and does nothing.
     */
    override fun onPublishedResults(isEmpty: Boolean) {}
}
