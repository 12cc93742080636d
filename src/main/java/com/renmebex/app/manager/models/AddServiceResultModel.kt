/*
 * Gson-mapped result pairing an error flag with a ServerExceptionModel; neither field has a
 * default value.
 */
package com.renmebex.app.manager.models

import com.google.gson.annotations.SerializedName

data class AddServiceResultModel(
    @SerializedName("isError")
    val isError: Boolean,

    @SerializedName("exception")
    val exception: ServerExceptionModel
)
