/*
 * Holds a TOTP response from JSON: an integer result, a key string and an integer image value.
 */
package com.renmebex.app.manager.models

import com.google.gson.annotations.SerializedName

data class TotpModel(@SerializedName(value = "result") val result : Int,
                     @SerializedName(value = "key") val key : String,
                     @SerializedName(value = "image") val image : Int)
