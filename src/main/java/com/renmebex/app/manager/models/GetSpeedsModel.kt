/*
 * Names one day and a list of vehicle ids held in a single string, sent as query parameters.
 */
package com.renmebex.app.manager.models

import com.google.gson.annotations.SerializedName

data class GetSpeedsModel(
    @SerializedName("day")
    val day: String,
    @SerializedName("listOfVehicleBBIds")
    val listOfVehicleBBIds: String
) {
    /**
     * The id list goes in as one value, so its separators are kept unchanged.
     */
    fun getUrlParams() = "day=$day&listOfVehicleBBIds=$listOfVehicleBBIds"
}
