/*
 * Logs a raw Volley string body and passes it to IDataListener without parsing. A non-empty string
 * goes to onDataLoaded, and an empty one goes to onEmptyResult.
 */
package com.renmebex.app.manager.datasources.listeners

import android.util.Log
import com.android.volley.Response
import com.renmebex.app.manager.datasources.listeners.interfaces.IDataListener

/**
 * @param dataListener Слушатель успешного запроса
 */
class StringListener(
    private val dataListener: IDataListener<String>?
): Response.Listener<String> {

    override fun onResponse(response: String) {
        Log.d("Network::","response $response")
        // Only length zero counts as empty, so a body of only whitespace is still delivered as
        // data.
        if (response.isNotEmpty()) {
            dataListener?.onDataLoaded(response)
        } else {
            dataListener?.onEmptyResult()
        }
    }
}
