/*
 * Builds a Context whose configuration uses the locale code stored in AppSettings and also makes
 * that locale the process default. The caller must use the returned context, since the
 * configuration is copied and the passed-in context keeps its old one.
 */
package com.renmebex.app.manager.managers

import android.content.Context
import android.content.ContextWrapper
import android.content.res.Configuration
import java.util.Locale

class ContextManager(base: Context) : ContextWrapper(base) {
    companion object {
        fun updateConfiguration(context: Context): Context {
            val locale = Locale(AppSettings.locale)
            val configuration = Configuration(context.resources.configuration)
            Locale.setDefault(locale)
            configuration.setLocale(locale)
            return context.createConfigurationContext(configuration)
        }
    }
}
