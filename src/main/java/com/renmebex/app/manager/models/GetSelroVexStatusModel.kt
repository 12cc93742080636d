/*
 * Holds a fuel type id and a station id, rendered as a query string such as
 * fuelTypeId=2&stationId=7.
 */
package com.renmebex.app.manager.models

import com.google.gson.annotations.SerializedName

data class GetSelroVexStatusModel(
    @SerializedName("fuelTypeId") val fuelTypeId: Int,
    @SerializedName("stationId") val stationId: Int,
) {
    val urlParams: String
        get() = "fuelTypeId=$fuelTypeId&stationId=$stationId"
}
