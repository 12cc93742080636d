/*
 * Describes one vehicle entry with an integer vehicle id and device type plus a string device id
 * and mode, mapped by Gson.
 */
package com.renmebex.app.manager.models

import com.google.gson.annotations.SerializedName

data class GetVehicleInfoListModel(
  @SerializedName("VehicleId")
  val vehicleId: Int,
  @SerializedName("DeviceId")
  val deviceId: String,
  @SerializedName("VehicleMode")
  val vehicleMode: String,
  @SerializedName("DeviceType")
  val deviceType: Int
)
