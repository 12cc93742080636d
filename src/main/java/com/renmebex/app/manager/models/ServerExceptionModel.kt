/*
 * Server error body; message falls back to R.string.unknown_server_error when the exception field
 * is absent.
 */
package com.renmebex.app.manager.models

import com.renmebex.app.manager.worldfleetii.R
import com.google.gson.annotations.SerializedName as b_2

data class ServerExceptionModel(@b_2("exception") val helpLink: HelpLinkModel? = null) {

    val message get() = helpLink?.getMessage() ?: R.string.unknown_server_error

}
