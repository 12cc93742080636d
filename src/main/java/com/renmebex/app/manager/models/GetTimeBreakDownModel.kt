/*
 * Describes a from/to span for one vehicle, with an integer device type and group id, for Gson or
 * queries.
 */
package com.renmebex.app.manager.models

import com.google.gson.annotations.SerializedName

data class GetTimeBreakDownModel(
    @SerializedName("from")
    val from: String,
    @SerializedName("to")
    val to: String,
    @SerializedName("vehicleBBId")
    val vehicleBBId: String,
    @SerializedName("deviceType")
    val deviceType: Int,
    @SerializedName("groupId")
    val groupId: Int
) {
    /**
     * Keeps the field order, e.g. from=a&to=b&vehicleBBId=c&deviceType=1&groupId=2.
     */
    fun getUrlParams() = "from=$from&to=$to&vehicleBBId=$vehicleBBId&deviceType=$deviceType&groupId=$groupId"
}
