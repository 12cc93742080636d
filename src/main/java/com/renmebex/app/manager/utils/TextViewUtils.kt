/*
 * TextView helpers to clear the text, tint the compound drawables and read the text as an integer.
 */
package com.renmebex.app.manager.utils

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.widget.TextView

import androidx.annotation.ColorRes

fun TextView.clear() { text = "" }

fun TextView.setDrawableColor(@ColorRes color: Int) {
    compoundDrawables.forEach { compoundDrawable ->
        compoundDrawable?.colorFilter = PorterDuffColorFilter(
            context.useColor(color),
            PorterDuff.Mode.SRC_IN
        )
    }
}

/**
 * Empty or null text gives 0; non-numeric text such as "12a" throws NumberFormatException.
 */
fun TextView.toInt(): Int {
    return when {
        text.isNullOrEmpty() -> 0
        else -> text.toString().toInt()
    }
}
