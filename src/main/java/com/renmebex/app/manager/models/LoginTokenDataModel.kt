/*
 * Holds the token block of a login response; the JSON key tokenValue maps to the token property.
 */
package com.renmebex.app.manager.models

import com.google.gson.annotations.SerializedName

data class LoginTokenDataModel(
    @SerializedName("tokenValue")
    val token: String,
    @SerializedName("expires")
    val expires: Boolean,
    @SerializedName("tokenType")
    val tokenType: String
)
