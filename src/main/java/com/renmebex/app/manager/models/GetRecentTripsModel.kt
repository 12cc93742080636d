/*
 * Carries a date and a vehicle id that Gson can serialize or that can be sent as a query string.
 */
package com.renmebex.app.manager.models

import com.google.gson.annotations.SerializedName

data class GetRecentTripsModel(
    @SerializedName("Date")
    var date: String,
    @SerializedName("VehicleBbId")
    var vehicleBbId: String
) {
    /**
     * Joins the values as given, e.g. date "d" and id "v" yield date=d&vehicleBbId=v.
     */
    fun getUrlParams() = "date=$date&vehicleBbId=$vehicleBbId"
}
