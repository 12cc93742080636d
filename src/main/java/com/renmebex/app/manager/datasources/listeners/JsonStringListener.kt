package com.renmebex.app.manager.datasources.listeners

import android.util.Log
import com.android.volley.Response
import com.renmebex.app.manager.datasources.listeners.interfaces.IDataListener
import com.renmebex.app.manager.utils.GsonUtil
import java.lang.reflect.Type

/**
 * Converts a string body into resType. The caller must pass a Type that matches T.
 */
class JsonStringListener<T>(
    private val resType: Type,
    private val dataListener: IDataListener<T>?
) : Response.Listener<String> {

    override fun onResponse(response: String) {
        Log.d("Network::", "response $response")
        // An empty body goes to onEmptyResult and is never parsed. A body that does not parse goes
        // to onError, as in JsonListener.
        if (response.isNotEmpty()) {
            try {
                dataListener?.onDataLoaded(GsonUtil.fromJson(response, resType))
            } catch (e: Exception) {
                dataListener?.onError(e)
            }
        } else {
            dataListener?.onEmptyResult()
        }
    }
}
