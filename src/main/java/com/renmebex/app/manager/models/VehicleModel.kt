/*
 * Describes one fleet vehicle parsed from JSON and derives what the map and list display from it:
 * mode, color, label, thumbnail and a map marker. Color and label read shared state (the tracked
 * vehicle and the display-field preference) on every access, so they can change while the object
 * stays the same. A position can be saved from any GeoPoint with saveLastPosition and later
 * written back into the live coordinates with applyLastPosition. The Filterable2 methods match
 * search text and a mode string when lists are filtered.
 */
package com.renmebex.app.manager.models

import androidx.annotation.DrawableRes
import com.rallevia.core.MapPos
import com.google.gson.annotations.SerializedName
import com.renmebex.app.manager.worldfleetii.R
import filter.Filterable2
import geo.GeoPoint
import app.settings.AppPrefs
import app.settings.TrackingManager

data class VehicleModel(

        @SerializedName("id")           val id: Int = -1,
        @SerializedName("nickname")     val nickname: String? = null,
        @SerializedName("vehicle_bb_id")val bbId: String? = null,
        @SerializedName("driver")       val driver: String? = null,
        @SerializedName("phone")        val phone: String? = null,
        @SerializedName("mode")         private val mMode: String? = null,
        @SerializedName("state")        val state: String? = null,
        @SerializedName("image")        val image: String? = null,
        @SerializedName("lat")          override var latitude: Double = 0.0,
        @SerializedName("lng")          override var longitude: Double = 0.0,
        @SerializedName("has_camera")   val hasCamera: Int = -1,
        @SerializedName("event_time")   val eventTime: String? = null,
        @SerializedName("location")     val location: String? = null,
        @SerializedName("speed")        val speed: Int = -1,
        @SerializedName("online_type")  val onlineType: Int = -1,
        @SerializedName("device_type")  val deviceType: Int = -1,
        @SerializedName("heading")      override var heading: Double = -1.0,
        @SerializedName("v_group_id")   val groupId: Int = -1,
        @SerializedName("plate_number") val plateNumber: String? = null,
        @SerializedName("camera_type")  val cameraType: Int = -1,
        @SerializedName("device_type_number") val deviceTypeNumber: Int = -1,

        ) : Filterable2, GeoPoint {

        override var isSelected = false

        // A missing mode string reaches VehicleMode.from as "-1", and the mode is recomputed on
        // each read.
        val mode
                get() = VehicleMode.from(mMode ?: "-1")

        /** The tracked vehicle gets its own color, others the color of their mode. **/
        val color
                get() =
                        if (TrackingManager.getCurrentVehicle()?.id == id) R.color.vehicle_mode_tracking
                        else mode.color

        // Builds a new marker on each read from the current label, heading, selection and color. A
        // null label becomes an empty name, and MapPos takes longitude before latitude.
        val markerModel
                get() = MarkerModel(
                        id,
                        displayName ?: "",
                        heading,
                        isSelected,
                        color,
                        MapPos(longitude, latitude)
                )

        val drawable
                get() = mode.drawable

        /** Name chosen by the display field setting. **/
        val displayName
                get() = when(AppPrefs.getDisplayField()){
                        // Setting 1 shows bbId and setting 2 shows the plate number. Setting 0 or
                        // any other value shows the nickname, and any of these may be null.
                        1 -> bbId
                        2 -> plateNumber
                        0 -> nickname
                        else -> nickname
                }

        val isHasCamera
                get() = hasCamera == 1

        // Several type numbers share one icon, and any number not listed gets the car icon.
        val thumbnail @DrawableRes get() = when(deviceTypeNumber){
                30 -> R.drawable.gate
                31 -> R.drawable.fuel_tank
                43,45 -> R.drawable.person
                53 -> R.drawable.ic_security_camera
                else -> R.drawable.ic_car_online
        }


        override var isDisabled: Boolean = false

        // Saved copy of a position. Only the two coordinates decide whether a copy exists, and at
        // their 0.0 defaults nothing counts as saved.
        var lastHeading: Double = -1.0
        var lastLatitude: Double = 0.0
        var lastLongitude: Double = 0.0

        // Copies heading and coordinates from any GeoPoint, such as a VehicleLastEventInfoModel,
        // and leaves the live position unchanged.
        fun <V: GeoPoint> saveLastPosition(data: V){
               lastHeading = data.heading
               lastLatitude = data.latitude
               lastLongitude = data.longitude
        }

        private fun isLastLocationKnown() : Boolean{
               return  !(lastLatitude == 0.0 || lastLongitude == 0.0)
        }

        /** Restores the saved position if one is known. **/
        fun applyLastPosition(){
               // If either saved coordinate is 0.0, nothing is restored, including the heading.
               if(isLastLocationKnown()){
                        heading = lastHeading
                        latitude = lastLatitude
                        longitude = lastLongitude
               }
        }



        // Uses the same zero rule as the saved position, so (0.0, 12.5) counts as unknown.
        override fun isLocationKnown() : Boolean{
               return  !(latitude == 0.0 || longitude == 0.0)
        }

        // Also true when the string maps to a mode whose isUnknown() is true, so an unrecognized
        // filter value lets every vehicle pass.
        override fun mode(value: String) =
                mode == VehicleMode.from(value) || VehicleMode.from(value).isUnknown()

        /** Matches the trimmed text against the text fields, ignoring case, then checks the mode. **/
        override fun filter(string: String, mode: String): Boolean {
                // Here mode is the String parameter, so mode(mode) calls the check above and not
                // the property. Every branch returns that same check, so all that matters is
                // whether any field contains the text. A null field is compared as an empty
                // string.
                return when{
                        // A blank query trims to "", which every string contains, so it always
                        // reaches the mode check at this first branch.
                        nickname?.contains(string.trim(), true)?:"".contains(string.trim(), true)-> mode(mode)
                        bbId?.contains(string.trim(), true)?:"".contains(string.trim(), true)-> mode(mode)
                        plateNumber?.contains(string.trim(), true)?:"".contains(string.trim(), true) -> mode(mode)
                        driver?.contains(string.trim(), true)?:"".contains(string.trim(), true) -> mode(mode)
                        location?.contains(string.trim(), true)?:"".contains(string.trim(), true) -> mode(mode)
                        state?.contains(string.trim(), true)?:"".contains(string.trim(), true) -> mode(mode)
                        eventTime?.contains(string.trim(), true)?:"".contains(string.trim(), true) -> mode(mode)
                        else -> false
                }
        }
}
