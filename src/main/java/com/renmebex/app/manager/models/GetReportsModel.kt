/*
 * Wraps a string vehicle id, which Gson writes under the capitalized key VehicleId.
 */
package com.renmebex.app.manager.models

import com.google.gson.annotations.SerializedName

data class GetReportsModel(@SerializedName("VehicleId") var vehicleId: String)
