/*
 * Holds minutes spent stopped, idling and driving, read from JSON, and turns them into labelled
 * TimeItem rows for display.
 */
package com.renmebex.app.manager.models

import android.content.Context
import com.google.gson.annotations.SerializedName
import com.renmebex.app.manager.worldfleetii.R
import items.TimeItem
import java.util.ArrayList

data class TimeBreakDownModel(
    @SerializedName(value = "STOP_MINUTES") var stop: Int = 0,
    @SerializedName(value = "IDLE_MINUTES") var idle: Int = 0,
    @SerializedName(value = "DRIVING_MINUTES") var drive: Int = 0
) {
    /**
     * The breakdown counts as empty only when all three counts are zero. For example, stop=5 with
     * idle=0 and drive=0 is not empty.
     */
    val isEmpty: Boolean
        get() = drive == 0 && idle == 0 && stop == 0

    val isNotEmpty: Boolean
        get() = !isEmpty

    /**
     * Builds the rows in a fixed order: driving, idling, then stop. Each label is a localised
     * string taken from the given Context.
     */
    fun toArray(context: Context): ArrayList<TimeItem> {
        val array = arrayListOf<TimeItem>()
        array.add(TimeItem(drive,context.getString(R.string.driving)))
        array.add(TimeItem(idle,context.getString(R.string.idling)))
        array.add(TimeItem(stop,context.getString(R.string.stop)))
        return array
    }
}
