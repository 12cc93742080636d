/*
 * Carries the login credentials, company, culture ID and code, and a TOTP code, all mutable, which
 * Gson writes under JSON keys matching the property names.
 */
package com.renmebex.app.manager.models

import com.google.gson.annotations.SerializedName

data class LoginModel(
    @SerializedName("username")
    var username: String,
    @SerializedName("password")
    var password: String,
    @SerializedName("company")
    var company: String,
    @SerializedName("cultureId")
    var cultureId: Int,
    @SerializedName("cultureCode")
    var cultureCode: String,
    @SerializedName("totpCode")
    var totpCode: String
)
