/*
 * Keeps one shared Gson instance that init builds. init must run before toJson or fromJson,
 * because they read the lateinit field and throw while it is unset. init also switches Volley's
 * debug logging.
 */
package com.renmebex.app.manager.utils

import com.android.volley.VolleyLog
import com.google.gson.FieldNamingPolicy
import com.google.gson.Gson
import com.google.gson.GsonBuilder

import java.lang.reflect.Type

import org.json.JSONObject

class GsonUtil {
    companion object {
        private lateinit var gson: Gson

        /**
         * serializeNulls writes null fields out as JSON null, and IDENTITY keeps the field names
         * unchanged as JSON keys.
         */
        fun init(debug: Boolean = false) {
            VolleyLog.DEBUG = debug
            gson = GsonBuilder()
                .serializeNulls()
                .setFieldNamingPolicy(FieldNamingPolicy.IDENTITY)
                .create()
        }

        fun <Instance> toJson(src: Instance): String =
            gson.toJson(src)

        fun <Instance> fromJson(src: String, type: Type): Instance =
            gson.fromJson(src, type)

        fun <Instance> fromJson(src: JSONObject, type: Type): Instance =
            gson.fromJson(src.toString(), type)
    }
}
