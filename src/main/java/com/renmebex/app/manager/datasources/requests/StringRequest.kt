/*
 * Issues a request without a body and hands the reply text, with the response type, to
 * JsonStringListener for the listener.
 */
package com.renmebex.app.manager.datasources.requests

import android.util.Log

import com.android.volley.DefaultRetryPolicy
import com.renmebex.app.manager.datasources.listeners.ErrorListener
import com.renmebex.app.manager.datasources.listeners.JsonStringListener
import com.renmebex.app.manager.datasources.listeners.interfaces.IDataListener
import com.renmebex.app.manager.managers.AppSettings

import java.lang.reflect.Type

/**
 * Shares its name with Volley's StringRequest, so the superclass must be written with its full
 * package.
 */
class StringRequest<T>(method: Int, endpoint: String, resType: Type, dataListener: IDataListener<T>?)
    : com.android.volley.toolbox.StringRequest(method, endpoint, JsonStringListener(resType, dataListener), ErrorListener(dataListener)) {

    init {
        setTag(endpoint.substringBefore("?"))

        Log.d("Network::","endpoint $endpoint")

        // Responses are not stored in Volley's cache, so each call goes to the network.
        setShouldCache(false)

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

}
