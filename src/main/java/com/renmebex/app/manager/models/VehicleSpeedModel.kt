/*
 * Gson fills one speed record from short JSON keys, each defaulting to -1.
 */
package com.renmebex.app.manager.models

import com.google.gson.annotations.SerializedName as b_2

data class VehicleSpeedModel(

    @b_2("rid") var rid: Int = -1,

    @b_2("vid") var vid: Int = -1,

    @b_2("pm") var pm: Long = -1L,

    @b_2("sp") var sp: Int = -1
)
