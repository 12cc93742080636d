/*
 * Turns a Volley failure into one IDataListener error callback. An HTTP 400 response has its body
 * read as UTF-8 JSON and parsed into ServerExceptionModel. Any other failure is passed on as the
 * VolleyError itself, which goes to the onError(Exception) overload.
 */
package com.renmebex.app.manager.datasources.listeners

import android.util.Log
import com.android.volley.Response
import com.android.volley.VolleyError
import com.renmebex.app.manager.datasources.constants.TypeTokens
import com.renmebex.app.manager.datasources.listeners.interfaces.IDataListener
import com.renmebex.app.manager.models.ServerExceptionModel
import com.renmebex.app.manager.utils.GsonUtil
import kotlin.text.Charsets

/**
 * @param listener Слушатель ошибки сетевого запроса
 */
class ErrorListener<T>(private val listener: IDataListener<T>?): Response.ErrorListener {

    override fun onErrorResponse(error: VolleyError) {
        Log.e("Network::", error.localizedMessage, error)
        try {
            // When there is no network response, statusCode is null, which is not 400, so this
            // branch also takes that case.
            if (error.networkResponse?.statusCode != 400) {
                listener?.onError(error)
            } else {
                val errorData = String(error.networkResponse.data, Charsets.UTF_8)
                val serverError: ServerExceptionModel = GsonUtil.fromJson(errorData, TypeTokens.SERVER_EXCEPTION)
                listener?.onError(serverError)
            }
        } catch (e: Exception) {
            // A 400 body that does not parse as ServerExceptionModel ends here, so the listener
            // still gets an exception rather than nothing.
            listener?.onError(e)
        }
    }
}
