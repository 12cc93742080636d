/*
 * Holds one vehicle's status record as Gson reads it from JSON: driver and group details, position
 * and heading, the latest event, telemetry readings and camera details. Each @SerializedName maps
 * a snake_case JSON key to a property. Odometer, rpm, fuel level and satellite count are kept as
 * strings, while speed and the type and flag codes are integers.
 */
package com.renmebex.app.manager.models

import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor, which
 * Gson uses; any key missing from the JSON keeps its default. Those defaults are an empty string,
 * 0.0 for coordinates and heading, 0 for hasCamera, and -1 for speed, vehicleOnlineType and
 * cameraType. A -1 in those three can therefore mean that the key was absent.
 */
data class GetVehicleResultModel(
        @SerializedName("nickname")
        var nickname: String = "",
        @SerializedName("driver")
        var driver: String = "",
        @SerializedName("phone")
        var phone: String = "",
        @SerializedName("online_status")
        var onlineStatus: String = "",
        @SerializedName("event_name")
        var eventName: String = "",
        @SerializedName("image")
        var image: String = "",
        @SerializedName("lat")
        var latitude: Double = 0.0,
        @SerializedName("lng")
        var longitude: Double = 0.0,
        @SerializedName("vehicle_color")
        var vehicleColor: String = "",
        @SerializedName("driver_id")
        var driverId: String = "",
        @SerializedName("group_id")
        var groupId: String = "",
        @SerializedName("group_name")
        var groupName: String = "",
        @SerializedName("trip_type")
        var tripType: String = "",
        @SerializedName("event_code")
        var eventCode: String = "",
        @SerializedName("location")
        var location: String = "",
        @SerializedName("event_time")
        var eventTime: String = "",
        @SerializedName("speed")
        var speed: Int = -1,
        @SerializedName("odometer")
        var odometer: String = "",
        @SerializedName("gps_status")
        var gpsStatus: String = "",
        @SerializedName("satellites")
        var satellites: String = "",
        @SerializedName("update_time")
        var updateTime: String = "",
        @SerializedName("vehicle_online_type")
        var vehicleOnlineType: Int = -1,
        @SerializedName("vehicle_bb_id")
        var bbId: String = "",
        @SerializedName("rpm")
        var rpm: String = "",
        @SerializedName("fuel_level_pct")
        var fuelLevelPct: String = "",
        @SerializedName("heading")
        var heading: Double = 0.0,
        @SerializedName("immobilizer_state")
        var immobilizerState: String = "",
        @SerializedName("has_camera")
        var hasCamera: Int = 0,
        @SerializedName("plate_number")
        var plateNumber: String = "",
        @SerializedName("camera_type")
        var cameraType: Int = -1
)
