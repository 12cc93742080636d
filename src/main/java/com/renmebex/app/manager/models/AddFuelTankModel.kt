/*
 * Gson-mapped fuel record holding quantity, vehicle id, odometer, method, date and time; every
 * field is mutable and defaults to zero or an empty string.
 */
package com.renmebex.app.manager.models

import com.google.gson.annotations.SerializedName

data class AddFuelTankModel(
    @SerializedName("quantity")
    var quantity: Int = 0,

    @SerializedName("vehicleId")
    var vehicleId: Int = 0,

    @SerializedName("odometer")
    var odometer: Int = 0,

    @SerializedName("method")
    var method: Int = 0,

    @SerializedName("date")
    var date: String = "",

    @SerializedName("time")
    var time: String = ""
)
