/*
 * String helpers for turning HTML markup into plain text, upper-casing the first character, and a
 * negated null-or-empty check.
 */
package com.renmebex.app.manager.utils

import android.os.Build
import android.text.Html

import androidx.core.text.HtmlCompat

fun String.fromHtml(): String {
    return when {
        // >= Android N
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.N -> Html.fromHtml(this, Html.FROM_HTML_MODE_COMPACT).toString()
        // < Android N
        else -> HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_LEGACY).toString()
    }
}

/**
 * An empty string throws from first(); "abc" becomes "Abc".
 */
fun String.capitalizeMe() : String = this.first().uppercaseChar().toString() + this.substring(1)

fun String?.isNotNullOrEmpty() = !this.isNullOrEmpty()
