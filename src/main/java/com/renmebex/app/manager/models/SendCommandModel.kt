/*
 * Immutable command request; Gson writes each property under its annotated key, so Kotlin names
 * like nodeId and sendToAll differ from the JSON names vehicle_node_id and SendToAllDevices.
 */
package com.renmebex.app.manager.models

import com.google.gson.annotations.SerializedName as b_2

data class SendCommandModel(@b_2("operation") val operation: Int,
                            @b_2("vehicleId") val vehicleId: Int,
                            @b_2("vehicle_node_id") val nodeId: Int,
                            @b_2("actionCode") val actionCode: Int,
                            @b_2("params") val params: String,
                            @b_2("onlineType") val onlineType: Int,
                            @b_2("deviceType") val deviceType: Int,
                            @b_2("SendToAllDevices") val sendToAll: Boolean)
