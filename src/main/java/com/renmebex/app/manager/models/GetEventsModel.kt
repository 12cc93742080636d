/*
 * Joins vehicle id, day count and row limit into one query string.
 */
package com.renmebex.app.manager.models

data class GetEventsModel(
    var vehicleId: Int,
    var days: Int,
    var maxRows: Int,
) {
    val urlParams: String
        get() = "vehicleId=$vehicleId&days=$days&maxRows=$maxRows"
}
