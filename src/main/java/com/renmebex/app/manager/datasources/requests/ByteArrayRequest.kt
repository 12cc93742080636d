/*
 * Fetches an endpoint and hands the raw response bytes, unparsed, to the listener, while failures
 * go to an ErrorListener wrapping that same listener.
 */
package com.renmebex.app.manager.datasources.requests

import android.util.Log

import com.android.volley.DefaultRetryPolicy
import com.android.volley.NetworkResponse
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.HttpHeaderParser
import com.renmebex.app.manager.datasources.listeners.ErrorListener
import com.renmebex.app.manager.datasources.listeners.interfaces.IDataListener
import com.renmebex.app.manager.managers.AppSettings

class ByteArrayRequest(method: Int, endpoint: String, private val dataListener: IDataListener<ByteArray>?)
    : Request<ByteArray>(method, endpoint, ErrorListener(dataListener)) {

    init {
        // The tag is the endpoint without its query, so cancelling by tag stops every pending
        // request to that path: a/vehicles?id=5 is tagged a/vehicles, and an endpoint with no ? is
        // used whole.
        setTag(endpoint.substringBefore("?"))

        Log.d("Network::","endpoint $endpoint")

        setShouldCache(false)

        // Thirty-second first timeout and one retry; Volley adds timeout times multiplier 1.0, so
        // the retry waits up to 60000 ms.
        retryPolicy = DefaultRetryPolicy(
            30000,
            1,
            1.0f)
    }

    override fun getHeaders(): MutableMap<String, String> {
        val params: MutableMap<String, String> = HashMap()

        params["Content-Type"] = "application/json; charset=utf-8"
        params["Authorization"] = AppSettings.networkAuthorization

        return params
    }

    override fun parseNetworkResponse(response: NetworkResponse): Response<ByteArray> {
        return Response.success(response.data, HttpHeaderParser.parseCacheHeaders(response))
    }

    override fun deliverResponse(response: ByteArray) {
        dataListener?.onDataLoaded(response)
    }

}
