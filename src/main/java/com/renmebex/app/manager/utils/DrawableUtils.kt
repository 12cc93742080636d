/*
 * Tints a drawable with a color resource resolved through universalGetColor, and sets a view
 * background from a drawable resource.
 */
package com.renmebex.app.manager.utils

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.View

import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat

fun Drawable.useTint(context: Context, colorId: Int) =
    context.universalGetColor(colorId).let {
        // Before API 23 the tint is applied through a DrawableCompat wrapper of this drawable
        // instead of setTint.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) setTint(it)
        else DrawableCompat.setTint(
            DrawableCompat.wrap(this),
            it
        )
    }

fun View.useBackground(res: Int) {
    background = ContextCompat.getDrawable(context, res)
}
