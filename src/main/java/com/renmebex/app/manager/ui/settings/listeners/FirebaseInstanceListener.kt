/*
 * When an instance-ID lookup completes, this subscribes to the notification channel topic if push
 * notifications are on. It then sends the device token, device type, app id and the push setting
 * to the users repository. The SettingsActivity is held only to read string and integer resources.
 */
package com.renmebex.app.manager.ui.settings.listeners

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.iid.InstanceIdResult
import com.google.firebase.messaging.FirebaseMessaging
import com.renmebex.app.manager.R
import com.renmebex.app.manager.datasources.repositories.UsersRepository
import com.renmebex.app.manager.managers.AppSettings
import com.renmebex.app.manager.managers.Repository
import com.renmebex.app.manager.models.NotificationDetailsModel
import com.renmebex.app.manager.ui.settings.SettingsActivity

class FirebaseInstanceListener(private val activity: SettingsActivity) : OnCompleteListener<InstanceIdResult> {
    override fun onComplete(result: Task<InstanceIdResult>) {
        if (AppSettings.pushNotifications)
            FirebaseMessaging.getInstance().apply {
                val channelName: String = activity.getString(R.string.notification_channel_name)
                subscribeToTopic(channelName)
            }


        // A task with no result gives an empty token. The model is sent whether push is on or off,
        // with isEnabled carrying the setting.
        val usersRepo: UsersRepository = Repository.users

        val model = NotificationDetailsModel(
                token = (result.result?.token ?: ""),
                deviceType = activity.resources.getInteger(R.integer.deviceType),
                appid = activity.resources.getInteger(R.integer.appId),
                isEnabled = AppSettings.pushNotifications
        )

        // A null callback is passed, so nothing here observes whether the update succeeds.
        usersRepo.updateNotificationDetails(model, null)
    }
}
