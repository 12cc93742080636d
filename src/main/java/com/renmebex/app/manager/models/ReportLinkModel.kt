/*
 * Wraps an optional report link; a null or missing link reads as empty, so no report exists.
 */
package com.renmebex.app.manager.models

import com.google.gson.annotations.SerializedName

data class ReportLinkModel(
    @SerializedName("link")
    private var mLink: String? = null
) {
    val link: String
        get() = mLink ?: ""

    fun isReportExists(): Boolean {
        return link.isNotEmpty()
    }
}
