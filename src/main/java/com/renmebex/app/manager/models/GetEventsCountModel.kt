/*
 * Wraps a row limit and renders it as the single maxRows query parameter.
 */
package com.renmebex.app.manager.models

import com.google.gson.annotations.SerializedName

data class GetEventsCountModel(
    @SerializedName("maxRows") val maxRows: Int,
) {
    val urlParams: String
        get() = "maxRows=$maxRows"
}
