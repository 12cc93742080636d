/*
 * Gson-mapped driver record with upper-case JSON keys that implements Filterable2, so it carries
 * selected and disabled flags and can be matched against search text.
 */
package com.renmebex.app.manager.models

import com.google.gson.annotations.SerializedName
import ic.h_2
import n8.Filterable2

data class DriverModel constructor(
    @SerializedName("DRIVER_ID")
    var driverId: Int = -1,

    @SerializedName("DRIVER_BB_ID")
    var driverBbId: String = "",

    @SerializedName("DRIVER_NAME")
    var driverName: String = "",

    @SerializedName("PHONE_NUMBER")
    var phoneNumber: String = "",

    @SerializedName("PERMISSION_CODE")
    var permissionCode: String = ""

) : Filterable2 {

    override var isDisabled = false

    override var isSelected = false

    /**
     * Returns true for any mode value.
     */
    override fun mode(value: String) = true

    /**
     * Ignores mode and passes driverName, the query string and true to h_2.y.
     */
    override fun filter(string: String, mode: String) = h_2.y(driverName, string, true)
}
