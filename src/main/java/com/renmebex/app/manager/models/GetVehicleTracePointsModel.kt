/*
 * Wraps one device id that Gson serializes under the key deviceId.
 */
package com.renmebex.app.manager.models

import com.google.gson.annotations.SerializedName

data class GetVehicleTracePointsModel(
    @SerializedName("deviceId")
    val deviceId: Int
)
