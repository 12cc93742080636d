/*
 * Holds a date, a from/to time window and a vehicle id, which Gson reads and writes under
 * capitalized JSON keys.
 */
package com.renmebex.app.manager.models

import com.google.gson.annotations.SerializedName

data class GetRecentTripRouteModel(
    @SerializedName("Date")
    var date: String,
    @SerializedName("FromTime")
    var fromTime: String,
    @SerializedName("ToTime")
    var toTime: String,
    @SerializedName("VehicleBbId")
    var vehicleBbId: String
)
