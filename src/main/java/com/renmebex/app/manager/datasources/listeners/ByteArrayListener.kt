/*
 * Adapts a Volley byte-array success callback to IDataListener: a non-empty array goes to
 * onDataLoaded, a zero-length one to onEmptyResult, and a null listener makes the call do nothing.
 */
package com.renmebex.app.manager.datasources.listeners

import com.android.volley.Response
import com.renmebex.app.manager.datasources.listeners.interfaces.IDataListener

/**
 * @param dataListener Слушатель успешного запроса
 */
class ByteArrayListener(
    private val dataListener: IDataListener<ByteArray>?
): Response.Listener<ByteArray> {

    override fun onResponse(response: ByteArray) {
        if (response.isNotEmpty()) {
            dataListener?.onDataLoaded(response)
        } else {
            dataListener?.onEmptyResult()
        }
    }
}
