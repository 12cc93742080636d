/*
 * Sensor reading deserialized from upper-case JSON keys, usable in Filterable2 lists via selection
 * flags, a mode check and filtering.
 */
package com.renmebex.app.manager.models

import com.google.gson.annotations.SerializedName as b_2
import ic.h_2
import filter.Filterable2

data class SensorModel(@b_2("IMAGE_FILENAME") val image: String,
                       @b_2("IS_ANALOG") val isAnalog: Boolean,
                       @b_2("SENSOR_NAME") val name: String,
                       @b_2("SOL_SENSOR_ID") val id: String,
                       @b_2("SOL_STATE") val state: Boolean,
                       @b_2("VALUE") val value: String) : Filterable2 {

    override var isSelected: Boolean = false
    override var isDisabled: Boolean = false

    val isDigital get() = isAnalog.not()

    /**
     * Ignores its argument; returns only whether the sensor is analog.
     */
    override fun mode(value: String) = isAnalog


    /**
     * Ignores mode; only the name and query are passed on.
     */
    override fun filter(string: String, mode: String) = h_2.y(name, string, true)

}
