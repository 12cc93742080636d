/*
 * Holds two Gson-parsed flags and exposes their negations as computed properties with no backing
 * field of their own.
 */
package com.renmebex.app.manager.models

import com.google.gson.annotations.SerializedName

data class UserSettingsModel(
    @SerializedName("HIDE_MAPS")
    val isHideMaps: Boolean,

    @SerializedName("U_ACCOUNT_DISABLED")
    val isAccountDisabled: Boolean
) {
    val isAccountNotDisabled: Boolean get() = !isAccountDisabled
    val isShowMaps: Boolean get() = !isHideMaps
}
