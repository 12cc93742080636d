/*
 * Holds a vehicle id, a day string and a time value, read by Gson from the vid, day and time keys
 * and passed between Android components as a Parcelable.
 */
package com.renmebex.app.manager.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class VehicleSpeedLastCheck(
    @SerializedName("vid")
    var vid: Int = -1,
    @SerializedName("day")
    var day: String = "",
    @SerializedName("time")
    var time: Long = -1
) : Parcelable {
    /**
     * Must read int, string, long in the same order writeToParcel writes them, since a Parcel
     * stores no field names.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readLong()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(vid)
        parcel.writeString(day)
        parcel.writeLong(time)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<VehicleSpeedLastCheck> {
        override fun createFromParcel(parcel: Parcel): VehicleSpeedLastCheck =
            VehicleSpeedLastCheck(parcel)

        override fun newArray(size: Int): Array<VehicleSpeedLastCheck?> = arrayOfNulls(size)
    }
}
