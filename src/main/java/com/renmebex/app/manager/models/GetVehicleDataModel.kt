/*
 * Wraps one vehicle id, which defaults to 0, and renders it as vehicleId=<id> for queries.
 */
package com.renmebex.app.manager.models

import com.google.gson.annotations.SerializedName

data class GetVehicleDataModel(
    @SerializedName("vehicleId")
    var vehicleId: Int = 0
) {
    fun getUrlParams() = "vehicleId=$vehicleId"
}
