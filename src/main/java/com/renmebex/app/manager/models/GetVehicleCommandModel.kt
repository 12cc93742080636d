/*
 * Gson sends the vehicleId property under the JSON key deviceId, not vehicleId.
 */
package com.renmebex.app.manager.models

import com.google.gson.annotations.SerializedName

data class GetVehicleCommandModel(
    @SerializedName("deviceId")
    val vehicleId: Int
)
