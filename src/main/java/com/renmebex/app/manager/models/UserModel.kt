/*
 * Holds a user's account data as Gson builds it from the JSON keys named in each annotation:
 * units, a vehicle node id and three access flags. The raw unit and currency strings stay private
 * and nullable, and the public properties read them as an empty string when absent and write
 * straight through to them.
 */
package com.renmebex.app.manager.models

import com.google.gson.annotations.SerializedName

data class UserModel(
    @SerializedName("id")
    val id: Int,

    @SerializedName("username")
    var username: String? = null,

    @SerializedName("distance_id")
    var distanceId: Int,

    @SerializedName("volume_id")
    var volumeId: Int,

    @SerializedName("distance_unit")
    private var mDistanceUnit: String? = null,

    @SerializedName("volume_unit")
    private var mVolumeUnit: String? = null,

    @SerializedName("currency_symbol")
    private var mCurrencySymbol: String? = null,

    @SerializedName("vehicle_node_id")
    val vehicleNodeId: Int,

    @SerializedName("U_DEVICE_CONFIG_UPDATES_ALLOWED")
    val allowSendCommands: Boolean,

    @SerializedName("ACCOUNT_DISABLED")
    val isAccountDisabled: Boolean,

    @SerializedName("MAPS_DISABLED")
    val isMapsDisabled: Boolean
) {
    // Units may be missing in the response; expose them as empty strings instead of null.
    var distanceUnit: String
        get() = mDistanceUnit ?: ""
        set(value) { mDistanceUnit = value }

    var volumeUnit: String
        get() = mVolumeUnit ?: ""
        set(value) { mVolumeUnit = value }

    /**
     * Follows the same null-to-empty rule; a set replaces the parsed symbol, so later reads return
     * the new value.
     */
    var currencySymbol: String
        get() = mCurrencySymbol ?: ""
        set(value) { mCurrencySymbol = value }

    /**
     * Both are computed on each read from the parsed flags and have no backing field, so Gson
     * neither fills nor writes them.
     */
    val isAccountEnabled: Boolean get() = !isAccountDisabled
    val isMapsEnabled: Boolean get() = !isMapsDisabled
}
