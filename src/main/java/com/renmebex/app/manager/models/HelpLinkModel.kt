/*
 * Reads help-link fields sent under dotted JSON keys and turns the event ID into one of two
 * Android string resource IDs for display.
 */
package com.renmebex.app.manager.models

import com.google.gson.annotations.SerializedName
import com.renmebex.app.manager.worldfleetii.R

data class HelpLinkModel(
    @SerializedName("HelpLink.ProdName")
    val prodName: String? = null,
    @SerializedName("HelpLink.ProdVer")
    val prodVer: String? = null,
    @SerializedName("HelpLink.EvtSrc")
    val evtSrc: String? = null,
    @SerializedName("HelpLink.EvtID")
    val evtID: Int = -1,
    @SerializedName("HelpLink.BaseHelpUrl")
    val baseHelpUrl: String? = null,
    @SerializedName("HelpLink.LinkId")
    val linkId: Int = -1
) {

    // Server event 2601 means the record is already there
    private fun isRecordExists(): Boolean {
        return evtID == 2601
    }

    fun getMessage(): Int {
        // Any other event ID, including the default -1 when the field is absent, falls back to the
        // generic unknown-server-error string.
        return if (isRecordExists()) R.string.service_already_exists else R.string.unknown_server_error
    }
}
