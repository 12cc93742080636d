/*
 * Text for one info row, a label and a value, both defaulting to null.
 */
package com.renmebex.app.manager.views.notification_info_panel

data class NotificationInfoModel(
    val label: String? = null,
    val value: String? = null
)
