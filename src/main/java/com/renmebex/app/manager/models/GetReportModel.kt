/*
 * Bundles integer report and module ids with a string range id and a vehicle id, using Gson's
 * capitalized keys.
 */
package com.renmebex.app.manager.models

import com.google.gson.annotations.SerializedName

data class GetReportModel(
    @SerializedName("ReportId")
    var reportId: Int,
    @SerializedName("ModuleId")
    var moduleId: Int,
    @SerializedName("RangeId")
    var rangeId: String,
    @SerializedName("VehicleBBId")
    var vehicleBBid: String
)
