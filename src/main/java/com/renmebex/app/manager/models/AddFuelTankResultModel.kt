/*
 * Gson-mapped reply carrying a single success flag read from the JSON key isSuccessful.
 */
package com.renmebex.app.manager.models

import com.google.gson.annotations.SerializedName

data class AddFuelTankResultModel(
    @SerializedName("isSuccessful")
    val isSuccessful: Boolean
)
