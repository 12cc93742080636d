/*
 * Continues login once the Firebase instance ID request finishes. On success it subscribes to the
 * notification topic and sends the device token, device type, app id and push setting to the
 * server; UpdateNotificationDetailsListener then fetches the user data. On failure it skips
 * registration and fetches the user data directly, so login goes on either way.
 */
package com.renmebex.app.manager.ui.login.listeners

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.iid.InstanceIdResult
import com.google.firebase.messaging.FirebaseMessaging
import com.renmebex.app.manager.R
import com.renmebex.app.manager.managers.AppSettings
import com.renmebex.app.manager.managers.Repository
import com.renmebex.app.manager.models.NotificationDetailsModel
import com.renmebex.app.manager.ui.login.LoginActivity
import com.renmebex.app.manager.utils.getInteger

class FirebaseInstanceListener(private val activity: LoginActivity) : OnCompleteListener<InstanceIdResult> {

    override fun onComplete(result: Task<InstanceIdResult>) {

        if (!result.isSuccessful) {
            Repository.users.getUserData(UserDataListener(activity))
            return
        }

        FirebaseMessaging.getInstance().subscribeToTopic(activity.getString(R.string.notification_channel_name))

        // A missing token is sent as an empty string rather than stopping login.
        Repository.users.updateNotificationDetails(
            NotificationDetailsModel(
                result.result?.token ?: "",
                activity.getInteger(R.integer.deviceType),
                activity.getInteger(R.integer.appId),
                AppSettings.pushNotifications
            ),
            UpdateNotificationDetailsListener(activity)
        )
    }

}
