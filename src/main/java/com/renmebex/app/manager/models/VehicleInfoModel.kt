/*
 * Holds one vehicle's telemetry snapshot, which Gson fills from JSON through the aliased
 * SerializedName annotation, with each JSON key matching its property name. Nearly every reading,
 * such as speed, fuel or odometer, is kept as a String, so values arrive ready to show and are not
 * parsed or checked here.
 */
package com.renmebex.app.manager.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * Only isElectricCar and heading are typed, Boolean and Int, while headingFormatted carries the
 * heading's display text; the data class derives equality and copy from all the properties.
 */
data class VehicleInfoModel(
    @b_2("isElectricCar")
    val isElectricCar: Boolean,
    @b_2("batteryLevel")
    val batteryLevel: String,
    @b_2("currentSpeed")
    val currentSpeed: String,
    @b_2("driver")
    val driver: String,
    @b_2("dtc")
    val dtc: String,
    @b_2("engineHours")
    val engineHours: String,
    @b_2("event")
    val event: String,
    @b_2("eventTime")
    val eventTime: String,
    @b_2("firmwareVersion")
    val firmwareVersion: String,
    @b_2("fuelLevel")
    val fuelLevel: String,
    @b_2("gpsStatus")
    val gpsStatus: String,
    @b_2("group")
    val group: String,
    @b_2("heading")
    val heading: Int,
    @b_2("headingFormatted")
    val headingFormatted: String,
    @b_2("idleTime")
    val idleTime: String,
    @b_2("location")
    val location: String,
    @b_2("nickname")
    val nickname: String,
    @b_2("odometer")
    val odometer: String,
    @b_2("parkingTime")
    val parkingTime: String,
    @b_2("plateNumber")
    val plateNumber: String,
    @b_2("poi")
    val poi: String,
    @b_2("regionName")
    val regionName: String,
    @b_2("regionTime")
    val regionTime: String,
    @b_2("rpm")
    val rpm: String,
    @b_2("satellites")
    val satellites: String,
    @b_2("softInfo")
    val softInfo: String,
    @b_2("temperature")
    val temperature: String,
    @b_2("tripDistance")
    val tripDistance: String
)
