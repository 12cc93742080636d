/*
 * Gson reads a result flag and a nested LoginTokenDataModel from the data key.
 */
package com.renmebex.app.manager.models

import com.google.gson.annotations.SerializedName

data class LoginTokenModel(
    @SerializedName("result")
    val result: Boolean,
    @SerializedName("data")
    val data: LoginTokenDataModel
)
