/*
 * Holds a parsed login response: a result flag plus the token data, user record and user settings
 * nested under their own keys.
 */
package com.renmebex.app.manager.models

import com.google.gson.annotations.SerializedName

data class LoginResultModel(
    @SerializedName("result")
    val result: Boolean,
    @SerializedName("data")
    val data: LoginTokenDataModel,
    @SerializedName("userData")
    val userData: UserModel,
    @SerializedName("userSettings")
    val userSettings: UserSettingsModel
)
