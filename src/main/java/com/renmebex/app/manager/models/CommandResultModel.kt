/*
 * Gson-mapped command outcome whose success flag defaults to false when the JSON omits it.
 */
package com.renmebex.app.manager.models

import com.google.gson.annotations.SerializedName

data class CommandResultModel(
    @SerializedName("isSuccessful")
    var isSuccessful: Boolean = false
)
