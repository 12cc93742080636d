package com.renmebex.app.manager.models

import com.renmebex.app.manager.worldfleetii.R
import h7.b_2

data class ServerExceptionModel(@b_2("exception") val helpLink: HelpLinkModel? = null) {

    /**
     * When helpLink or its message is null, the unknown_server_error resource is used.
     */
    val message get() = helpLink?.message ?: R.string.unknown_server_error

}
