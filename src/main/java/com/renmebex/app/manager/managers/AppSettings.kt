/*
 * Holds fixed network, map and tracking constants alongside user settings persisted in
 * SharedPreferences. init must run with a Context before any stored property is touched, because
 * prefs is lateinit and reading it earlier throws UninitializedPropertyAccessException. Each
 * stored property reads its own key with a fallback default and writes through a new editor with
 * apply(), which saves asynchronously. isLoggedIn, networkAuthorization and isRTL are recomputed
 * from the stored values on every read.
 */
package com.renmebex.app.manager.managers

import android.content.Context
import android.content.SharedPreferences
import com.renmebex.app.manager.models.ReportRange

/**
 * Private constructor so settings are reached only through the companion object.
 */
class AppSettings private constructor() {
    companion object {
        const val defaultFilterValue = "-1"
        const val unknownLocation = -1111.0
        const val vehiclesLoadingInterval: Long = 20000
        const val vehicleCarouseAutoPlayInterval: Long = 5000
        const val networkCache = false
        const val cancelPrevRequests = true
        /**
         * A const expression, so 30 * 1000 is fixed at compile time as 30000.
         */
        const val networkTimeout = 30 * 1000
        const val networkContentType = "application/json; charset=utf-8"
        const val routeLength = 15
        const val maximumClusterZoom = 18f
        const val mapClusterDistance = 20f
        const val trackingInterval: Long = 10000
        const val trackingDistance = 500.0
        private lateinit var prefs: SharedPreferences
        /**
         * Kept only in memory, unlike the properties below, so it returns to Today whenever the
         * process restarts.
         */
        var reportRange: ReportRange = ReportRange.Today
        const val isTooltipsEnabled = false
        const val isNewVehicleDetailsUI = false

        fun init(context: Context) {
            // Mode 0 is Context.MODE_PRIVATE; every stored property in this class reads and writes
            // this one file.
            prefs = context.getSharedPreferences("PREFS_FILENAME", 0)
        }

        private const val SITE_URL = "SITE_URL"
        /**
         * getString has a nullable return type in Kotlin, so the elvis repeats the default to keep
         * the property non-null.
         */
        var siteUrl: String
            get() = prefs.getString(SITE_URL, "https://www.fleet-portal.example") ?: "https://www.fleet-portal.example"
            set(value) = prefs.edit().putString(SITE_URL, value).apply()

        private const val AUTH_TOKEN_TYPE = "AUTH_TOKEN_TYPE"
        var authTokenType: String
            get() = prefs.getString(AUTH_TOKEN_TYPE, "") ?: ""
            set(value) = prefs.edit().putString(AUTH_TOKEN_TYPE, value).apply()

        private const val AUTH_TOKEN = "AUTH_TOKEN"
        var authToken: String
            get() = prefs.getString(AUTH_TOKEN, "") ?: ""
            set(value) = prefs.edit().putString(AUTH_TOKEN, value).apply()

        private const val USERNAME = "USERNAME"
        var username: String
            get() = prefs.getString(USERNAME, "") ?: ""
            set(value) = prefs.edit().putString(USERNAME, value).apply()

        private const val COMPANY = "COMPANY"
        var company: String
            get() = prefs.getString(COMPANY, "") ?: ""
            set(value) = prefs.edit().putString(COMPANY, value).apply()

        private const val PASSWORD = "PASSWORD"
        var password: String
            get() = prefs.getString(PASSWORD, "") ?: ""
            set(value) = prefs.edit().putString(PASSWORD, value).apply()

        private const val COMPANY_LOGGED_IN = "COMPANY_LOGGED_IN"
        var companyLoggedIn: String
            get() = prefs.getString(COMPANY_LOGGED_IN, "") ?: ""
            set(value) = prefs.edit().putString(COMPANY_LOGGED_IN, value).apply()

        private const val USER_LOGGED_IN = "USER_LOGGED_IN"
        var userLoggedIn: String
            get() = prefs.getString(USER_LOGGED_IN, "") ?: ""
            set(value) = prefs.edit().putString(USER_LOGGED_IN, value).apply()

        private const val REMEMBER_ME = "REMEMBER_ME"
        /**
         * getBoolean returns a primitive, so Boolean properties need no null fallback.
         */
        var rememberMe: Boolean
            get() = prefs.getBoolean(REMEMBER_ME, false)
            set(value) {
                prefs.edit().putBoolean(REMEMBER_ME, value).apply()
            }

        private const val KEEP_LOGGED_IN = "KEEP_LOGGED_IN"
        var keepLoggedIn: Boolean
            get() = prefs.getBoolean(KEEP_LOGGED_IN, false)
            set(value) {
                prefs.edit().putBoolean(KEEP_LOGGED_IN, value).apply()
            }

        private const val REGION_SHOW = "REGION_SHOW"
        var showRegions: Boolean
            get() = prefs.getBoolean(REGION_SHOW, false)
            set(value) {
                prefs.edit().putBoolean(REGION_SHOW, value).apply()
            }

        private const val REGION_MIN_ZOOM = "REGION_MIN_ZOOM"
        var regionMinZoom: Int
            get() = prefs.getInt(REGION_MIN_ZOOM, 0)
            set(value) = prefs.edit().putInt(REGION_MIN_ZOOM, value).apply()

        private const val REGION_MAX_ZOOM = "REGION_MAX_ZOOM"
        /**
         * With nothing stored the region zoom range is 0 to 18, the same upper value as
         * maximumClusterZoom.
         */
        var regionMaxZoom: Int
            get() = prefs.getInt(REGION_MAX_ZOOM, 18)
            set(value) = prefs.edit().putInt(REGION_MAX_ZOOM, value).apply()

        private const val SELECTED_MAP_TILE = "SELECTED_MAP_TILE"
        var mapTile: String
            get() = prefs.getString(SELECTED_MAP_TILE, "tile_google") ?: "tile_google"
            set(value) = prefs.edit().putString(SELECTED_MAP_TILE, value).apply()

        private const val SEND_NOTIFICATIONS = "SEND_NOTIFICATIONS"
        var pushNotifications: Boolean
            get() = prefs.getBoolean(SEND_NOTIFICATIONS, false)
            set(value) = prefs.edit().putBoolean(SEND_NOTIFICATIONS, value).apply()

        private const val DISPLAY_FIELD = "DISPLAY_FIELD"
        var vehicleDisplayField: Int
            get() = prefs.getInt(DISPLAY_FIELD, 0)
            set(value) = prefs.edit().putInt(DISPLAY_FIELD, value).apply()

        private const val MAP_LOCK_ROTATION = "MAP_LOCK_ROTATION"
        var lockMapRotation: Boolean
            get() = prefs.getBoolean(MAP_LOCK_ROTATION, false)
            set(value) = prefs.edit().putBoolean(MAP_LOCK_ROTATION, value).apply()

        fun apply() {
            prefs.edit().apply()
        }

        /**
         * True only when keepLoggedIn is set and both token parts are non-empty; for example
         * keepLoggedIn true with a token but an empty token type gives false.
         */
        val isLoggedIn: Boolean
            get() = keepLoggedIn && authToken.isNotEmpty() && authTokenType.isNotEmpty()

        private const val SHOW_TOOLTIPS = "SHOW_TOOLTIPS"
        /**
         * Defaults to true when unset, independently of the isTooltipsEnabled constant above.
         */
        var showTooltips: Boolean
            get() = prefs.getBoolean(SHOW_TOOLTIPS, true)
            set(value) {
                prefs.edit().putBoolean(SHOW_TOOLTIPS, value).apply()
            }

        private const val LOCALE = "LOCALE"
        /**
         * Defaults to en; ContextManager builds the app Locale from this code.
         */
        var locale: String
            get() = prefs.getString(LOCALE, "en") ?: "en"
            set(value) = prefs.edit().putString(LOCALE, value).apply()

        /**
         * Joins type and token with one space, so type Bearer and token abc give Bearer abc; with
         * both empty the result is a single space.
         */
        val networkAuthorization: String
            get() = "$authTokenType $authToken"

        /**
         * Compares only against the code iw, so any other stored locale code yields false.
         */
        val isRTL
            get() = locale == "iw"
    }
}
