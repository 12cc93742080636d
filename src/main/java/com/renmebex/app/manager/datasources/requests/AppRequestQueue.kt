/*
 * Holds one process-wide Volley queue through which requests are added and cancelled by tag; init
 * must run before getInstance, or reading the unset lateinit instance throws.
 */
package com.renmebex.app.manager.datasources.requests

import android.content.Context

import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.toolbox.Volley

class AppRequestQueue(context: Context) {

    companion object {
        @Volatile
        private lateinit var instance: AppRequestQueue

        fun init(context: Context) {
            instance = AppRequestQueue(context)
        }

        fun getInstance(): AppRequestQueue {
            return instance
        }
    }

    /**
     * Created on first add or cancel, not in the constructor.
     */
    private val requestQueue: RequestQueue by lazy {
        Volley.newRequestQueue(context.applicationContext)
    }

    fun <T: Any>  add(req: Request<T>) {
        requestQueue.add(req)
    }

    fun cancel(tag:Any?){
        requestQueue.cancelAll(tag)

    }

}
