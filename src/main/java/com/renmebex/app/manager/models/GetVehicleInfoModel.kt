/*
 * Gson writes vehicleId under the key id, and the id defaults to 0 when no value is passed.
 */
package com.renmebex.app.manager.models

import com.google.gson.annotations.SerializedName

data class GetVehicleInfoModel(@SerializedName("id") var vehicleId: Int = 0)
