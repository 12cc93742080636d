/*
 * Holds one event record whose JSON keys are set by Gson SerializedName annotations, with -1, 0.0
 * or null defaults. Searching checks a text across five string fields and then requires pid to
 * match the mode. The color getter maps pid to a colour resource.
 */
package com.renmebex.app.manager.models

import com.renmebex.app.manager.worldfleetii.R
import com.google.gson.annotations.SerializedName as b_2
import n8.Filterable

data class EventModel(
        @b_2("sid") var id: Long = -1,
        @b_2("cid") var cid: Int = -1,
        @b_2("vid") var vid: Int = -1,
        @b_2("nn") var nn: String? = null,

        @b_2("pid") var pid: Int = -1,
        @b_2("eid") var eid: Int = -1,
        @b_2("bid") var bid: String? = null,
        @b_2("mid") var mid: Int = -1,
        @b_2("et") var et: String? = null,
        @b_2("em") var em: String? = null,
        @b_2("ia") var ia: Int = -1,

        @b_2("did") var did: Int = -1,
        @b_2("dn") var driverName: String? = null,

        @b_2("lat") var latitude: Double = 0.0,
        @b_2("lng") var longitude: Double = 0.0,

        @b_2("df") var dateFormat: String? = null
) : Filterable {

    /**
     * Declared in the body, so these flags are left out of the data class equals, hashCode, copy
     * and toString.
     */
    override var isDisabled: Boolean = false
    override var isSelected: Boolean = false

    override fun toString(): String = ("EventModel(" +
            "id=$id, " +
            "cid=$cid, " +
            "vid=$vid, " +
            "nn=$nn, " +

            "pid=$pid, " +
            "eid=$eid, " +
            "bid=$bid, " +
            "mid=$mid, " +
            "et=$et, " +
            "em=$em, " +
            "ia=$ia, " +

            "did=$did, " +
            "driverName=$driverName, " +

            "latitude=$latitude, " +
            "longitude=$longitude, " +

            "dateFormat=$dateFormat" +
            ")")

    /**
     * Compares pid's decimal text, so "20" matches pid 20 but "020" does not.
     */
    override fun mode(value: String): Boolean = pid.toString() == value

    /**
     * Case-insensitive; null fields count as empty, and an empty search string matches any record.
     * For "abc" with mode "20", a record passes only if one field contains "abc" and pid is 20;
     * mode "-1" accepts any pid.
     */
    override fun filter(string: String, mode: String): Boolean = when {
        et.orEmpty().contains(string, true)
                || nn.orEmpty().contains(string, true)

                || bid.orEmpty().contains(string, true)


                || dateFormat.orEmpty().contains(string, true)

                || driverName.orEmpty().contains(string, true) -> (
                pid.toString() == mode || mode == "-1")
        else -> false
    }

    // Colour resource chosen by the event's pid.
    val color: Int
        get() = when (pid) {
            10 -> {
                R.color.red
            }
            20 -> {
                R.color.yellow
            }
            30 -> {
                R.color.green
            }
            else -> {
                // Any other pid, including the default -1, gets this colour.
                R.color.blue_grey_dark
            }
        }

}
