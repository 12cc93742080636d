/*
 * Holds a vehicle id that Gson serializes under the key vehicleId.
 */
package com.renmebex.app.manager.models

import com.google.gson.annotations.SerializedName

data class GetLastEventModel(
    @SerializedName("vehicleId")
    val vehicleId: Int
)
