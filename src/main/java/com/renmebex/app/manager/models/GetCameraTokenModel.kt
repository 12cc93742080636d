/*
 * Pairs a nickname with a device id and joins them into a query string, nickname first.
 */
package com.renmebex.app.manager.models

import com.google.gson.annotations.SerializedName

data class GetCameraTokenModel(
    @SerializedName("nickName") val nickName: String,
    @SerializedName("deviceId") val deviceId: Int,
) {
    val urlParams: String
        get() = "nickName=$nickName&deviceId=$deviceId"
}
