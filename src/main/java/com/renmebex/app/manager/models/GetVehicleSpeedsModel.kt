/*
 * Holds a day and listOfVehicleBBIds, both plain strings under same-named Gson keys.
 */
package com.renmebex.app.manager.models

import com.google.gson.annotations.SerializedName

data class GetVehicleSpeedsModel(
    @SerializedName("day")
    val day: String,
    @SerializedName("listOfVehicleBBIds")
    val listOfVehicleBBIds: String,
)
