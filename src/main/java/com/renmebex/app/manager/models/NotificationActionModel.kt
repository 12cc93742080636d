/*
 * Groups an Int icon, an Int title and the PendingIntent that one action fires.
 */
package com.renmebex.app.manager.models

import android.app.PendingIntent

data class NotificationActionModel(
    val icon: Int,
    val title: Int,
    val intent: PendingIntent
)
