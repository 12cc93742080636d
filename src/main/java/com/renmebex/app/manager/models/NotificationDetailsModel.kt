/*
 * Holds a token, device type, app id and notification opt-in flag, and converts them to an
 * org.json object by hand.
 */
package com.renmebex.app.manager.models

import org.json.JSONObject

data class NotificationDetailsModel(
    val token: String,
    val deviceType: Int,
    val mobileAppId: Int,
    val sendMeNotification: Boolean,
) {
    fun toJSONObject(): JSONObject {
        // Builds a fresh JSONObject on each call, keyed by the exact property names.
        val obj = JSONObject()
        obj.put("token", token)
        obj.put("deviceType", deviceType)
        obj.put("mobileAppId", mobileAppId)
        obj.put("sendMeNotification", sendMeNotification)
        return obj
    }
}
