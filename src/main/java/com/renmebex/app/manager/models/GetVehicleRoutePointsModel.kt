/*
 * Holds a vehicle id, a day count and an online flag, each under a same-named Gson key.
 */
package com.renmebex.app.manager.models

import com.google.gson.annotations.SerializedName

data class GetVehicleRoutePointsModel(
    @SerializedName("vehicleId")
    val vehicleId: Int,
    @SerializedName("days")
    val days: Int,
    @SerializedName("online")
    val online: Boolean
)
