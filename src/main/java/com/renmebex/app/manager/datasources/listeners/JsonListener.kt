/*
 * Logs a Volley JSONObject response, parses it into resType with GsonUtil and hands it to
 * onDataLoaded. A parse failure goes to onError. Unlike the string and byte listeners, it never
 * calls onEmptyResult.
 */
package com.renmebex.app.manager.datasources.listeners

import android.util.Log
import com.android.volley.Response
import com.renmebex.app.manager.datasources.listeners.interfaces.IDataListener
import com.renmebex.app.manager.utils.GsonUtil
import java.lang.reflect.Type
import org.json.JSONObject

/**
 * @param dataListener Слушатель успешного запроса
 */
class JsonListener<T>(
    private val resType: Type,
    private val dataListener: IDataListener<T>?
): Response.Listener<JSONObject> {

    override fun onResponse(response: JSONObject) {
        Log.d("Network::","response $response")
        try {
            // An exception thrown from onDataLoaded itself is also caught below and reported
            // through onError.
            dataListener?.onDataLoaded(GsonUtil.fromJson(response, resType))
        } catch (e: Exception) {
            dataListener?.onError(e)
        }
    }
}
