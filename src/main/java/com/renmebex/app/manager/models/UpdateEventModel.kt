/*
 * Describes one vehicle event update for JSON, with the vehicle's numeric id, its vehicleBBId
 * string, user time, a Long sequence id and a message type.
 */
package com.renmebex.app.manager.models

import com.google.gson.annotations.SerializedName

data class UpdateEventModel(
        @SerializedName(value = "vehicleId") val vehicleId: Int,
        @SerializedName(value = "vehicleBBId") val vehicleBBId: String,
        @SerializedName(value = "userTime") val userTime: String,
        @SerializedName(value = "sequenceId") val sequenceId: Long,
        @SerializedName(value = "messageType") val messageType: Int
)
