/*
 * Holds a lastSeconds value and renders it as a single lastSeconds=value query-string pair.
 */
package com.renmebex.app.manager.models

import com.google.gson.annotations.SerializedName

data class GetVehiclesModel(
    @SerializedName("lastSeconds")
    val lastSeconds: Long
) {
    fun getUrlParams(): String{
        return "lastSeconds=${lastSeconds}"
    }
}
