/*
 * Sends a payload as a JSON object body and has JsonListener turn the reply into the given
 * response type for the listener, while failures go to an ErrorListener over that same listener.
 */
package com.renmebex.app.manager.datasources.requests

import android.util.Log

import com.android.volley.DefaultRetryPolicy
import com.android.volley.toolbox.JsonObjectRequest
import com.renmebex.app.manager.datasources.listeners.ErrorListener
import com.renmebex.app.manager.datasources.listeners.JsonListener
import com.renmebex.app.manager.datasources.listeners.interfaces.IDataListener
import com.renmebex.app.manager.managers.AppSettings
import com.renmebex.app.manager.utils.GsonUtil

import java.lang.reflect.Type

import org.json.JSONException
import org.json.JSONObject

/**
 * The body is made by serializing data with GsonUtil and parsing that text as a JSONObject, so a
 * payload that serializes to anything but a JSON object, such as an array, throws JSONException
 * here.
 */
class JsonRequest<D, T> @Throws(JSONException::class) constructor(method: Int, endpoint: String, data: D, resType: Type, dataListener: IDataListener<T>?)
    : JsonObjectRequest(method, endpoint, JSONObject(GsonUtil.toJson(data)), JsonListener(resType, dataListener), ErrorListener(dataListener)) {

    init {
        setTag(endpoint.substringBefore("?"))

        Log.d("Network::","endpoint $endpoint")
        // Logs only the payload type, not its contents.
        Log.d("Network::","request ${data?.javaClass?.simpleName}")

        setShouldCache(false)

        retryPolicy = DefaultRetryPolicy(
            30000,
            1,
            1.0f)
    }

    override fun getHeaders(): MutableMap<String, String> {
        val params: MutableMap<String, String> = HashMap()

        params["Content-Type"] = "application/json; charset=utf-8"
        // Read each time headers are built, so a changed AppSettings value applies to later
        // requests and retries.
        params["Authorization"] = AppSettings.networkAuthorization

        return params
    }

}
