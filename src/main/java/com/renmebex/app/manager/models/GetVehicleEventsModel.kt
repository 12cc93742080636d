/*
 * Pairs a vehicle id with a day count; without SerializedName, Gson keys use the property names.
 */
package com.renmebex.app.manager.models

data class GetVehicleEventsModel(
    var vehicleId: Int,
    var days: Int
)
