/*
 * Shared request plumbing for the server data services. get and post both go through addToQueue,
 * and getFile builds a ByteArrayRequest. Each one tells the listener on the main thread that
 * loading has begun, then adds the request to the app-wide AppRequestQueue. Results reach the
 * listener through the request objects, never as return values.
 */
package com.renmebex.app.manager.datasources.server

import com.android.volley.Request
import com.renmebex.app.manager.datasources.interfaces.IBaseDataSource
import com.renmebex.app.manager.datasources.listeners.interfaces.IDataListener
import com.renmebex.app.manager.datasources.requests.AppRequestQueue
import com.renmebex.app.manager.datasources.requests.ByteArrayRequest
import com.renmebex.app.manager.datasources.requests.JsonRequest
import com.renmebex.app.manager.datasources.requests.StringRequest

import java.lang.reflect.Type

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

abstract class BaseDataService : IBaseDataSource {
    protected fun <T> get(endpoint: String, reqType: Type, dataListener: IDataListener<T>?) {
        // D is fixed as Any? because a null body leaves nothing to infer it from; the null also
        // makes addToQueue build a StringRequest.
        addToQueue<Any?, T>(Request.Method.GET, endpoint, null, reqType, dataListener)
    }

    protected fun <D, T> post(endpoint: String, data: D, resType: Type, dataListener: IDataListener<T>?) {
        addToQueue(Request.Method.POST, endpoint, data, resType, dataListener)
    }

    private fun <D, T> addToQueue(method: Int, endpoint: String, data: D, resType: Type, dataListener: IDataListener<T>?) {
        // This is dispatched to Main rather than run inline, so beforeLoading can fire after the
        // request is already queued.
        GlobalScope.launch(Dispatchers.Main) {
            dataListener?.beforeLoading()
        }
        val request: Request<*>
        request = if (data == null)
            StringRequest(method, endpoint, resType, dataListener)
        else
            JsonRequest(method, endpoint, data, resType, dataListener)

        // Any queued request with the same tag is cancelled first, so a repeated call replaces the
        // pending one whenever the tags match.
        AppRequestQueue.getInstance().cancel(request.tag)
        AppRequestQueue.getInstance().add(request)
    }

    protected fun getFile(endpoint: String, dataListener: IDataListener<ByteArray?>?) {
        GlobalScope.launch(Dispatchers.Main) {
            dataListener?.beforeLoading()
        }
        // There is no resType here: the reply is handed over as raw bytes rather than parsed into
        // a model.
        val request = ByteArrayRequest(Request.Method.GET, endpoint, dataListener)
        AppRequestQueue.getInstance().cancel(request.tag)
        AppRequestQueue.getInstance().add(request)
    }
}
