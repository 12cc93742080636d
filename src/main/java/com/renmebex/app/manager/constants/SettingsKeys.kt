/*
 * Defines the string keys under which the app's settings values are stored and looked up. They are
 * compile-time constants in a companion object, so they are read as SettingsKeys.NAME without an
 * instance.
 */
package com.renmebex.app.manager.constants

class SettingsKeys {
    companion object {
        const val COMPANY = "COMPANY"
        const val AUTH_TOKEN = "AUTH_TOKEN"
        const val AUTH_TOKEN_TYPE = "AUTH_TOKEN_TYPE"

        const val COMPANY_LOGGED_IN = "COMPANY_LOGGED_IN"
        const val USER_LOGGED_IN = "USER_LOGGED_IN"
        const val REMEMBER_ME = "REMEMBER_ME"
        const val KEEP_LOGGED_IN = "KEEP_LOGGED_IN"
        /**
         * Here, and for the two map keys below, the string differs from the constant name, and
         * only the string identifies the stored entry.
         */
        const val PUSH_NOTIFICATIONS = "SEND_NOTIFICATIONS"

        const val USERNAME = "USERNAME"
        const val PASSWORD = "PASSWORD"

        const val LOCALE = "LOCALE"

        const val VEHICLES_LAST_UPDATE = "VEHICLES_LAST_UPDATE"
        const val REGION_SHOW = "REGION_SHOW"
        const val REGION_MAX_ZOOM = "REGION_MAX_ZOOM"
        const val REGION_MIN_ZOOM = "REGION_MIN_ZOOM"

        const val PREFS_FILENAME = "PREFS_FILENAME"

        const val DISPLAY_FIELD = "DISPLAY_FIELD"
        const val SHOW_TOOLTIPS = "SHOW_TOOLTIPS"
        const val LOCK_MAP_ROTATION = "MAP_LOCK_ROTATION"
        const val MAP_TILE = "SELECTED_MAP_TILE"
        const val SITE_URL = "SITE_URL"
    }
}
