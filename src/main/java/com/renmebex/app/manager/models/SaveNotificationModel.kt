/*
 * Holds the token plus device, app and opt-in fields that Gson sends under the annotated JSON
 * keys.
 */
package com.renmebex.app.manager.models

import app.settings.AppPrefs
import com.google.gson.annotations.SerializedName as b_2

/**
 * Defaults read AppPrefs again at each construction, not once.
 */
data class SaveNotificationModel(@b_2("token") var token: String,
                                 @b_2("deviceType") var deviceType: Int = AppPrefs.counterB,
                                 @b_2("mobileAppId") var appId: Int = AppPrefs.counterA,
                                 @b_2("sendMeNotification") var sendMeNotification: Boolean = AppPrefs.isSendNotifications())
