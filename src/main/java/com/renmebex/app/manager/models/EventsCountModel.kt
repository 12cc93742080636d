/*
 * Holds a count cnt for one rid, vid and pid combination, read through Gson keys; every field
 * defaults to -1 when its key is absent.
 */
package com.renmebex.app.manager.models

import com.google.gson.annotations.SerializedName as b_2

data class EventsCountModel(
        @b_2("rid") var rid: Int = -1,
        @b_2("vid") var vid: Int = -1,
        @b_2("pid") var pid: Int = -1,
        @b_2("cnt") var cnt: Int = -1
) {
        override fun toString(): String = ("EventsCountModel(" +
                "rid=$rid, " +
                "vid=$vid, " +
                "pid=$pid, " +
                "cnt=$cnt)")
}
