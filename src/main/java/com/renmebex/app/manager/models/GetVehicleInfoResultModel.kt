/*
 * Pairs a vehicle's info with its last event, which Gson parses from the nested vehicleInfo and
 * lastEvent objects.
 */
package com.renmebex.app.manager.models

import com.google.gson.annotations.SerializedName

data class GetVehicleInfoResultModel(
    @SerializedName("vehicleInfo")
    val vehicleInfo: GetVehicleResultModel,
    @SerializedName("lastEvent")
    val lastEvent: VehicleLastEventInfoModel
)
