/*
 * Holds stop, idle and driving durations in minutes, read by Gson from the upper-case keys and
 * passed between Android components as a Parcelable; each count defaults to 0.
 */
package com.renmebex.app.manager.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class VehicleTimeBreakDown(
    @SerializedName("STOP_MINUTES")
    var stopTimeMin: Int = 0,
    @SerializedName("IDLE_MINUTES")
    var idlingTimeMin: Int = 0,
    @SerializedName("DRIVING_MINUTES")
    var drivingTimeMin: Int = 0
) : Parcelable {

    private var isEmpty = true

    /**
     * Reads the three ints in the same order writeToParcel writes them: stop, idle, then driving.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(stopTimeMin)
        parcel.writeInt(idlingTimeMin)
        parcel.writeInt(drivingTimeMin)
    }

    /**
     * True only when all three counts are zero; for example 0 stop, 0 idle and 5 driving minutes
     * gives false.
     */
    fun isEmpty(): Boolean =
        drivingTimeMin == 0 && idlingTimeMin == 0 && stopTimeMin == 0

    fun setEmpty(value: Boolean) {
        isEmpty = value
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<VehicleTimeBreakDown> {
        override fun createFromParcel(parcel: Parcel): VehicleTimeBreakDown =
            VehicleTimeBreakDown(parcel)

        override fun newArray(size: Int): Array<VehicleTimeBreakDown?> = arrayOfNulls(size)
    }
}
