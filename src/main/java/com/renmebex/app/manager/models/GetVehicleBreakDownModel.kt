/*
 * Groups a from and to string range, a vehicleBBId, device type and group id, each under a
 * same-named Gson key.
 */
package com.renmebex.app.manager.models

import com.google.gson.annotations.SerializedName

data class GetVehicleBreakDownModel(
    @SerializedName("from") val from: String,
    @SerializedName("to") val to: String,
    @SerializedName("vehicleBBId") val vehicleBBId: String,
    @SerializedName("deviceType") val deviceType: Int,
    @SerializedName("groupId") val groupId: Int,
)
