/*
 * A key/value row for filterable lists, whose selection and disabled flags start false.
 */
package com.renmebex.app.manager.models

import com.google.gson.annotations.SerializedName as b_2
import ic.h_2
import filter.Filterable2

data class VehicleInfoRowModel(
    @b_2("key")
    var key: String,
    @b_2("value")
    var value: String) : Filterable2 {

    override var isSelected = false
    override var isDisabled = false
    var title: String = ""

    /**
     * Only key takes part in matching; mode and value are ignored.
     */
    override fun filter(string: String, mode: String): Boolean {
        return h_2.y(key, string, true)
    }



    /**
     * Accepts every mode.
     */
    override fun mode(value: String): Boolean {
        return true
    }



}
