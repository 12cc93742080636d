/*
 * Holds the last telemetry event reported for one vehicle as a Gson-mapped data class, and turns
 * it into labelled rows for display. getList is the entry point. It first calls the per-field
 * formatters, each of which reads one or two properties, sometimes with CurrentUser units, and
 * returns a localized string or the n/a resource string. It then appends rows in a fixed order and
 * drops several optional rows whose formatted value equals that n/a string. A few rows come from
 * the separate VehicleInfoModel and VehicleModel instead of this event. The formatters only read
 * state, so they can be called in any order.
 */
package com.renmebex.app.manager.models

import android.content.Context
import com.google.gson.annotations.SerializedName
import com.renmebex.app.manager.R
import com.renmebex.app.manager.managers.CurrentUser
import com.renmebex.app.manager.utils.FormatUtils
import java.text.SimpleDateFormat
import java.util.Locale

data class VehicleLastEventInfo(

        @SerializedName("ACCEL_DECELER_VALUE")
        var accelDeceler: Int = 0,

        @SerializedName("ANALOG_SENSOR1")
        var analogSensor1: Double = 0.0,

        @SerializedName("ANALOG_SENSOR2")
        var analogSensor2: Double = 0.0,

        @SerializedName("ANALOG_SENSOR3")
        var analogSensor3: Double = 0.0,

        @SerializedName("BATTERY_LEVEL")
        var batteryLevel: Double = 0.0,

        @SerializedName("CANBUS_INDICATORS")
        var canbusIndicators: Int = 0,

        @SerializedName("CHARGE_BB_ID")
        var chargeBbId: String? = null,

        @SerializedName("CURRENT_ODOMETER")
        var currentOdometer: Double = 0.0,

        @SerializedName("CURRENT_RPM")
        var currentRpm: Int = 0,

        @SerializedName("CURRENT_SPEED")
        var currentSpeed: Int = 0,

        @SerializedName("DB_INSERT_SERVER_TIME")
        var dbInsertServerTime: String? = null,

        @SerializedName("DEVICE_TYPE_NAME")
        var deviceTypeName: String? = null,

        @SerializedName("DRIVER_BB_ID")
        var driverBbId: String? = null,

        @SerializedName("DRIVER_ID")
        var driverId: String? = null,

        @SerializedName("DRIVER_NAME")
        var driverName: String? = null,

        @SerializedName("DRIVE_TYPE")
        var driveType: String? = null,

        @SerializedName("DTC_Value")
        var dtcValue: String? = null,

        @SerializedName("DeviceTypeID")
        var deviceTypeId: Int = 0,

        @SerializedName("ESTIMATED_TRIP_RANGE_KM")
        var estimatedTripRangeKm: Int = 0,

        @SerializedName("EVENT_CODE")
        var eventCode: Int = 0,

        @SerializedName("EVENT_DATE_TIME")
        var eventDatetime: String? = null,

        @SerializedName("EVENT_TYPE")
        var eventType: String? = null,

        @SerializedName("engine_hours")
        var engineHours: String? = null,

        @SerializedName("Engine_Temperature")
        var engineTemperature: Int = 0,

        @SerializedName("FIRMWARE_VERSION")
        var firmwareVersion: String? = null,

        @SerializedName("FUEL_LEVEL_PCT")
        var fuelLevelPct: Int = 0,

        @SerializedName("FUEL_LEVEL_QTY")
        var fuelLevelQty: Double = 0.0,

        @SerializedName("FUEL_TANK_CAPACITY")
        var fuelTankCapacity: Double = 0.0,

        @SerializedName("GPS_STATUS")
        var gpsStatus: String? = null,

        @SerializedName("GROUP_PATH")
        var groupPath: String? = null,

        @SerializedName("HARDWARE_VERSION")
        var hardwareVersion: String? = null,

        @SerializedName("HEADING")
        var heading: Double = 0.0,

        @SerializedName("IDLE_TIME_SECS")
        var idleTimeSecs: Int = 0,

        @SerializedName("IS_SATELLITE_BKP")
        var isSatellitEbkp: Boolean = false,

        //LATITUDE and LONGITUDE use -1111 for an unknown position
        @SerializedName("LATITUDE")
        var latitude: Double = -1111.0,

        //LATITUDE and LONGITUDE use -1111 for an unknown position
        @SerializedName("LONGITUDE")
        var longitude: Double = -1111.0,

        @SerializedName("LagTime")
        var lagTime: Int = 0,

        @SerializedName("ModemSignalQuantity")
        var modemSignalQuantity: Int = 0,

        @SerializedName("NEED_SERVICE")
        var needService: Int = 0,

        @SerializedName("NICK_NAME")
        var nickname: String? = null,

        @SerializedName("PARKING_TIME_SECS")
        var parkingTimeSecs: Int = 0,

        @SerializedName("POI")
        var poi: String? = null,

        @SerializedName("PlateNumber")
        var plateNumber: String? = null,

        @SerializedName("REGION_NAME")
        var regionName: String? = null,

        @SerializedName("REGION_VISIT_TIME_SECS")
        var regionVisitTimeSecs: Int = 0,

        @SerializedName("SATELLITES")
        var satellites: Int = 0,

        @SerializedName("SOFTWARE_VERSION")
        var softwareVersion: String? = null,

        @SerializedName("TASK_DRIVER_CAT")
        var taskDriverCat: String? = null,

        @SerializedName("TASK_END_POINT")
        var taskEndpoint: String? = null,

        @SerializedName("TASK_END_TIME")
        var taskEndTime: String? = null,

        @SerializedName("TASK_FROM_TIME")
        var taskFromTime: String? = null,

        @SerializedName("TASK_HUB")
        var taskHub: String? = null,

        @SerializedName("TASK_NAME")
        var taskName: String? = null,

        @SerializedName("TASK_NODE")
        var taskNode: String? = null,

        @SerializedName("TASK_START_POINT")
        var taskStartPoint: String? = null,

        @SerializedName("TASK_UNIT_CODE")
        var taskUnitCode: String? = null,

        @SerializedName("TRIP_DISTANCE")
        var tripDistance: Double = 0.0,

        @SerializedName("TRIP_DURATION_SECS")
        var tripDurationSecs: Int = 0,

        @SerializedName("VEHICLE_COMMENT")
        var vehicleComment: String? = null,

        @SerializedName("VEHICLE_ID")
        var vehicleId: String? = null,

        @SerializedName("VehicleBBID")
        var vehicleBbId: String? = null,

        @SerializedName("VehicleGroupID")
        var vehicleGroupId: Int = 0,

        @SerializedName("LOCATION")
        var location: String? = null) {

    // Both coordinates must differ exactly from the -1111.0 default, so a real position at 0,0
    // still counts as known. A sentinel on either axis alone makes the whole location unknown.
    fun isLocationKnown() =
            latitude != -1111.0 && longitude != -1111.0

    // Returns a fresh list on every call. Row labels come from string resources, and values come
    // from this event's formatters, except vehicle name, plate, event, time, address and trip
    // type, which are read from vehicleInfo. The order of add calls is the order shown on screen,
    // so moving a line moves that row.
    fun getList(context: Context, vehicle: VehicleModel, vehicleInfo: VehicleInfoModel): ArrayList<VehicleInfoRowModel> {

        // Fetch all the content
        val naStr = context.getString(R.string.n_a)
        // All formatted values are computed before any row is added. Region, POI, DTC, temperature
        // and trip type are also used as presence tests against naStr further down.
        val region = getRegionName(context)
        val poi = getPoi(context)
        val dtc = getDtc(context)
        val engineTemperature = getEngineTemperature(context)
        // Trip type comes from vehicleInfo, not from this event. It fills both the event row and
        // the optional trip type row.
        val tripType = vehicleInfo.tripType
        val parkingTime = getParkingTime()
        val driverName = getDriverName(context)
        val speed = getSpeed(context)
        val odometer = getOdometer(context)
        val gpsStatus = getGpsStatus(context)
        val heading = getHeading(context)
        val rpm = getRpm(context)
        val groupPath = getGroupPath(context)
        val fuelLevel = getFuelLevel(context)
        val tripDistance = getTripDistance(context)
        val engineHours = getEngineHours(context)
        val satellitesCount = getSatellites(context)
        val batteryLevel = getBatteryLevel(context)
        val softInfo = getSoftInfo(context)
        val firmwareVersion = getFirmwareVersion(context)


        // Build the lists
        val list = ArrayList<VehicleInfoRowModel>()
        // Nickname and plate are taken from vehicleInfo. This event's own nickName and PlateNumber
        // properties are not read in this method.
        list.add(VehicleInfoRowModel(context.getString(R.string.vehicle), vehicleInfo.nickname))
        list.add(VehicleInfoRowModel(context.getString(R.string.plate_number), vehicleInfo.plateNumber))
        list.add(VehicleInfoRowModel(context.getString(R.string.driver), driverName))

        // The event row shows the same vehicleInfo.tripType that the optional trip type row shows
        // further down.
        list.add(VehicleInfoRowModel(context.getString(R.string.event), vehicleInfo.tripType))
        list.add(VehicleInfoRowModel(context.getString(R.string.time), vehicleInfo.eventTime))

        list.add(VehicleInfoRowModel(context.getString(R.string.speed), speed))
        list.add(VehicleInfoRowModel(context.getString(R.string.odometer), odometer))
        list.add(VehicleInfoRowModel(context.getString(R.string.gps_status), gpsStatus))
        list.add(VehicleInfoRowModel(context.getString(R.string.heading), heading))
        list.add(VehicleInfoRowModel(context.getString(R.string.address), vehicleInfo.location))
        list.add(VehicleInfoRowModel(context.getString(R.string.rpm), rpm))

        // add optional values
        if (region != naStr) list.add(VehicleInfoRowModel(context.getString(R.string.region), region))
        // Region and POI rows appear only when their formatters returned something other than the
        // n/a string, so a missing name removes the row instead of showing n/a.
        if (poi != naStr) list.add(VehicleInfoRowModel(context.getString(R.string.poi), poi))

        list.add(VehicleInfoRowModel(context.getString(R.string.group), groupPath))

        // The DTC row is skipped when getDtc found the "-1" marker and returned n/a.
        if (dtc != naStr) list.add(VehicleInfoRowModel(context.getString(R.string.mafunction_indicator_light), dtc))

        // details
        list.add(VehicleInfoRowModel(context.getString(R.string.fuel_level), fuelLevel))

        // Dropped whenever getEngineTemperature reports n/a, that is, for readings of -40 or
        // lower.
        if (engineTemperature != naStr) list.add(VehicleInfoRowModel(context.getString(R.string.temperature), engineTemperature))

        // add optional trip type
        if (tripType != naStr) list.add(VehicleInfoRowModel(context.getString(R.string.trip_type), tripType))

        list.add(VehicleInfoRowModel(context.getString(R.string.trip_distance), tripDistance))
        // add optional parking time
        if (parkingTime != naStr && vehicle.mode != "2")
            // Also needs vehicle.mode to differ from the string "2", so that mode hides parking
            // time even when a duration is present.
            list.add(VehicleInfoRowModel(context.getString(R.string.parking_time), parkingTime))
        // Engine hours, satellites, battery and the version rows are always added and fall back to
        // n/a text inside their own formatters.
        list.add(VehicleInfoRowModel(context.getString(R.string.engine_hours), engineHours))
        list.add(VehicleInfoRowModel(context.getString(R.string.satellites), satellitesCount))
        list.add(VehicleInfoRowModel(context.getString(R.string.battery_level), batteryLevel))
        list.add(VehicleInfoRowModel(context.getString(R.string.hw_sw_versions), softInfo))
        list.add(VehicleInfoRowModel(context.getString(R.string.firmware_version), firmwareVersion))

        // Idle and region visit rows are added only for positive second counts. Zero or negative
        // values leave them out, and they always come last.
        if (idleTimeSecs > 0) {
            list.add(VehicleInfoRowModel(context.getString(R.string.idle_time_secs), getIdleTime()))
        }

        if (regionVisitTimeSecs > 0) {
            list.add(VehicleInfoRowModel(context.getString(R.string.region_visit_time_secs), getRegionVisitTime()))
        }

        return list
    }

    // Splits idleTimeSecs into hours, minutes and seconds with integer division and pads each part
    // below 10 with one zero. For example, 3725 gives hours 1, secondsLeft 125, minutes 2, seconds
    // 5, so "01:02:05". Hours are not capped, so 360000 gives "100:00:00".
    private fun getIdleTime(): String {
        val hours: Int = idleTimeSecs / 3600
        val secondsLeft: Int = idleTimeSecs - hours * 3600
        val minutes: Int = secondsLeft / 60
        val seconds: Int = secondsLeft - minutes * 60

        var formattedTime = ""
        if (hours < 10) formattedTime += "0"
        formattedTime += "$hours:"

        if (minutes < 10) formattedTime += "0"
        formattedTime += "$minutes:"

        if (seconds < 10) formattedTime += "0"
        formattedTime += "$seconds"

        return formattedTime
    }

    // Same arithmetic and padding as getIdleTime, applied to regionVisitTimeSecs. For example, 59
    // gives "00:00:59".
    private fun getRegionVisitTime(): String {
        val hours: Int = regionVisitTimeSecs / 3600
        val secondsLeft: Int = regionVisitTimeSecs - hours * 3600
        val minutes: Int = secondsLeft / 60
        val seconds: Int = secondsLeft - minutes * 60

        var formattedTime = ""
        if (hours < 10) formattedTime += "0"
        formattedTime += "$hours:"

        if (minutes < 10) formattedTime += "0"
        formattedTime += "$minutes:"

        if (seconds < 10) formattedTime += "0"
        formattedTime += "$seconds"

        return formattedTime
    }

    // A heading of exactly 0.0 is treated as no data, so due north reads as n/a. Other values are
    // truncated toward zero before formatting, so 271.8 shows as 271.
    fun getHeading(context: Context): String =
            if (heading == 0.0) context.getString(R.string.n_a) else context.getString(R.string.asset_info_heading, heading.toInt())

    // Passes driverName to FormatUtils.valOrDefault with the n/a string as the fallback.
    private fun getDriverName(context: Context) =
            FormatUtils.valOrDefault(driverName, context.getString(R.string.n_a))

    // Picks the km template when CurrentUser.distanceUnit contains "Km", and the mile template
    // otherwise. The match is case-sensitive, so "km" selects miles. The number is inserted
    // unconverted, so the same value prints under either unit.
    fun getSpeed(context: Context): String =
            if (CurrentUser.distanceUnit.contains("Km"))
                context.getString(R.string.vehicle_info_speed_km,
                        FormatUtils.valOrDefault(currentSpeed.toString(), context.getString(R.string.n_a)))
            else
                context.getString(R.string.vehicle_info_speed_ml,
                        FormatUtils.valOrDefault(currentSpeed.toString(), context.getString(R.string.n_a)))

    // Uses the raw gpsStatus text, with the n/a string passed as the fallback.
    private fun getGpsStatus(context: Context) =
            FormatUtils.valOrDefault(gpsStatus, context.getString(R.string.n_a))

    // currentRpm is an Int, so its text is always a number and the default 0 prints as 0 rpm.
    fun getRpm(context: Context): String =
            context.getString(R.string.asset_info_rpm, FormatUtils.valOrDefault(currentRpm.toString(), context.getString(R.string.n_a)))

    // Shows tripDistance as Double text with no unit, so 12.5 prints as "12.5" and the default
    // prints as "0.0".
    private fun getTripDistance(context: Context): String {
        val td = tripDistance.toString()
        return FormatUtils.valOrDefault(td, context.getString(R.string.n_a))
    }

    // Region name, POI, group path and firmware version all follow the same pattern: the raw text
    // goes through valOrDefault with n/a as the fallback.
    private fun getRegionName(context: Context) =
            FormatUtils.valOrDefault(regionName, context.getString(R.string.n_a))

    private fun getPoi(context: Context) =
            FormatUtils.valOrDefault(poi, context.getString(R.string.n_a))

    // The local val shadows the property of the same name. Only the Int count as text is shown.
    fun getSatellites(context: Context): String {
        val satellites = satellites.toString()
        return FormatUtils.valOrDefault(satellites, context.getString(R.string.n_a))
    }

    private fun getGroupPath(context: Context) =
            FormatUtils.valOrDefault(groupPath, context.getString(R.string.n_a))

    private fun getFirmwareVersion(context: Context) =
            FormatUtils.valOrDefault(firmwareVersion, context.getString(R.string.n_a))

    // Same hours, minutes and seconds split as getIdleTime, but for parkingTimeSecs. For example,
    // 7260 gives "02:01:00".
    private fun getParkingTime(): String {
        val hours: Int = parkingTimeSecs / 3600
        val secondsLeft: Int = parkingTimeSecs - hours * 3600
        val minutes: Int = secondsLeft / 60
        val seconds: Int = secondsLeft - minutes * 60

        var formattedTime = ""
        if (hours < 10) formattedTime += "0"
        formattedTime += "$hours:"

        if (minutes < 10) formattedTime += "0"
        formattedTime += "$minutes:"

        if (seconds < 10) formattedTime += "0"
        formattedTime += "$seconds"

        return formattedTime
    }

    // Begins with n/a and replaces it only when the valOrDefault result differs from n/a. The km
    // or mile template is chosen by the same "Km" test as getSpeed, and it receives the raw Double
    // text, so 12345.0 shows with its ".0".
    fun getOdometer(context: Context): String {
        var odometerInList = context.getString(R.string.n_a)
        val odometerTemp = FormatUtils.valOrDefault(currentOdometer.toString(), context.getString(R.string.n_a))
        if (odometerTemp != context.getString(R.string.n_a))
            odometerInList = if (CurrentUser.distanceUnit.contains("Km"))
                context.getString(R.string.vehicle_info_odometer_km, currentOdometer.toString())
            else
                context.getString(R.string.vehicle_info_odometer_ml, currentOdometer.toString())
        return odometerInList
    }

    // An empty result from valOrEmpty gives n/a. Otherwise the value goes through
    // FormatUtils.numbersFormat. The elvis operator keeps that argument non-null.
    fun getEngineHours(context: Context) =
            if (FormatUtils.valOrEmpty(engineHours).isEmpty()) context.getString(R.string.n_a)
            else context.getString(R.string.asset_info_engine_hours, FormatUtils.numbersFormat(engineHours ?: ""))

    // batteryLevel is a Double, so its text is never empty in the first test. The formatted value
    // comes from valOrReplace with "0.0".
    fun getBatteryLevel(context: Context) =
            if (FormatUtils.valOrEmpty(batteryLevel.toString()).isEmpty()) context.getString(R.string.n_a)
            else context.getString(R.string.asset_info_battery_level, FormatUtils.valOrReplace(batteryLevel.toString(), "0.0"))

    // A "-1" result from valOrReplace marks no code and gives n/a. Otherwise the raw dtcValue is
    // returned, with null turned into an empty string.
    private fun getDtc(context: Context) =
            if (FormatUtils.valOrReplace(dtcValue, "-1") == "-1") context.getString(R.string.n_a)
            else dtcValue ?: ""

    // When both versions are present they are combined through asset_info_hardware_software,
    // software first and hardware second. With no software version the hardware text is returned
    // as is, which is an empty string when both are missing.
    private fun getSoftInfo(context: Context): String {
        val soft = FormatUtils.valOrEmpty(softwareVersion)
        val hard = FormatUtils.valOrEmpty(hardwareVersion)
        return when {
            soft.isNotEmpty() && hard.isNotEmpty() -> context.getString(R.string.asset_info_hardware_software, soft, hard)
            soft.isEmpty() -> hard
            hard.isNotEmpty() -> context.getString(R.string.n_a)
            else -> soft
        }
    }

    // Readings at or below -40 count as no sensor value and give n/a. For example, -40 gives n/a
    // and 85 gives "85". The result has no unit.
    fun getEngineTemperature(context: Context) =
            if (FormatUtils.valOrReplace(engineTemperature, "-40").toInt() <= -40) context.getString(R.string.n_a) else engineTemperature.toString()


    // A fuel quantity that formats as "0.0" hides the row value entirely, even when fuelLevelPct
    // is nonzero. Otherwise the template gets percent, quantity and the first element of
    // CurrentUser.volumeUnit.
    fun getFuelLevel(context: Context) =
            if (FormatUtils.valOrReplace(fuelLevelQty.toString(), "0.0") == "0.0") context.getString(R.string.n_a)
            else context.getString(R.string.asset_info_fuel_level,
                    FormatUtils.valOrEmpty(fuelLevelPct.toString()),
                    FormatUtils.valOrEmpty(fuelLevelQty.toString()),
                    CurrentUser.volumeUnit.first())

    // Reads eventDatetime with a pattern that has no time zone part, then re-renders it with the
    // caller's pattern, using one locale for both. Any exception, including unparseable or missing
    // text, returns an empty string instead of propagating.
    fun getEventTime(format: String, locale: Locale = Locale.getDefault()): String {
        val parser = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", locale)
        val formatter = SimpleDateFormat(format, locale)
        return try {
            formatter.format(parser.parse(eventDatetime) ?: eventDatetime)
        } catch (e: Exception) {
            ""
        }
    }

    // Maps a numeric trip code to a label: 1 gives private, 2 gives work, and other codes give
    // other. The first branch returns n/a whenever valOrReplace yields "0".
    private fun getTripType(context: Context, tripType: Int): String {
        return when {
            FormatUtils.valOrReplace(tripType, "0") == "0" -> context.getString(R.string.n_a)
            tripType == 0 -> context.getString(R.string.trip_type_not_active)
            tripType == 1 -> context.getString(R.string.trip_type_private)
            tripType == 2 -> context.getString(R.string.trip_type_work)
            else -> context.getString(R.string.trip_type_other)
        }
    }
}
