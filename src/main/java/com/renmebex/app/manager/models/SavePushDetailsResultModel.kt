/*
 * Holds the isSuccessful flag, which defaults to false when constructed without arguments.
 */
package com.renmebex.app.manager.models

import com.google.gson.annotations.SerializedName

data class SavePushDetailsResultModel(
    @SerializedName("isSuccessful")
    val isSuccessful: Boolean = false
)
