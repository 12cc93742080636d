/*
 * Selects one vehicle, a day count and an online flag, sent through Gson or as query parameters.
 */
package com.renmebex.app.manager.models

import com.google.gson.annotations.SerializedName

data class GetRouteModel(
    @SerializedName("vehicleId")
    val vehicleId: Int,
    @SerializedName("days")
    val days: Int,
    @SerializedName("online")
    val online: Boolean
) {
    /**
     * The Boolean prints as true or false, e.g. vehicleId=7&days=3&online=true.
     */
    fun getUrlParams() = "vehicleId=$vehicleId&days=$days&online=$online"
}
