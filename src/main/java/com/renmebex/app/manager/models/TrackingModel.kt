/*
 * Pairs a nullable vehicle with a mutable isStop flag; both can be reassigned.
 */
package com.renmebex.app.manager.models

data class TrackingModel(
    var vehicle: VehicleModel?,
    var isStop: Boolean
)
