/*
 * Splits a packed ARGB color Int into red, green, blue and alpha shorts, so 0x80FF0000 gives 255,
 * 0, 0, 128.
 */
package com.renmebex.app.manager.utils

import com.rallevia.graphics.Color

fun Int.toCartoColor() = Color(
    android.graphics.Color.red(this).toShort(),
    android.graphics.Color.green(this).toShort(),
    android.graphics.Color.blue(this).toShort(),
    android.graphics.Color.alpha(this).toShort()
)
