/*
 * Context extensions that resolve colors, drawables and integers from resources, show custom error
 * and success toasts, and turn drawables into Android bitmaps or the imported graphics Bitmap
 * type. A BitmapDrawable's own bitmap is reused directly. Any other drawable is drawn at its
 * intrinsic size onto an ARGB_8888 canvas, and the resource overload of drawableToCartoBitmap
 * hands that case to the Drawable overload.
 */
package com.renmebex.app.manager.utils

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.rallevia.graphics.Bitmap
import com.rallevia.utils.BitmapUtils
import com.renmebex.app.manager.R

/**
 * Below API 23 only the theme-less getColor exists; from 23 on, the context theme is passed so
 * themed color attributes resolve.
 */
fun Context.universalGetColor(colorId: Int) =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) resources.getColor(colorId, theme)
    else resources.getColor(colorId)

fun Context.errorToast(stringId: Int) {
    val toast = Toast(this)
    toast.duration = Toast.LENGTH_SHORT
    // The layout is inflated with a null parent, so its root layout parameters are not applied,
    // and it must contain a TextView with id toast_message.
    val view = (getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(
        R.layout.toast_error_layout,
        null
    )
    toast.view = view
    view.findViewById<TextView>(R.id.toast_message).text = getString(stringId)
    toast.show()
}

fun Context.successToast(stringId: Int) {
    val toast = Toast(this)
    toast.duration = Toast.LENGTH_SHORT
    // Unlike errorToast, which keeps the default position, success toasts are centred on screen.
    toast.setGravity(Gravity.CENTER, 0, 0)
    val view = (getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(
        R.layout.toast_success_layout,
        null
    )
    toast.view = view
    view.findViewById<TextView>(R.id.toast_message).text = getString(stringId)
    toast.show()
}

fun Context.useColor(id: Int) = ContextCompat.getColor(this, id)

fun Context.useDrawable(id: Int) = ContextCompat.getDrawable(this, id)

fun Context.useColorStateList(id: Int): ColorStateList? = ContextCompat.getColorStateList(this, id)

fun Context.drawableToCartoBitmap(resId: Int): Bitmap {
    val drawable = ContextCompat.getDrawable(this, resId)!!
    // A BitmapDrawable already holds pixels, so its bitmap is converted without being redrawn.
    return if (drawable is BitmapDrawable)
        BitmapUtils.createBitmapFromAndroidBitmap(drawable.bitmap)
    else drawableToCartoBitmap(drawable)
}

fun Context.drawableToCartoBitmap(drawable: Drawable): Bitmap {
    val bitmap = android.graphics.Bitmap.createBitmap(drawable.intrinsicWidth,
        drawable.intrinsicHeight, android.graphics.Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    // The drawable paints inside its bounds, so they are stretched to the whole canvas; with its
    // default empty bounds nothing would be drawn.
    drawable.setBounds(0, 0, canvas.width, canvas.height)
    drawable.draw(canvas)
    return BitmapUtils.createBitmapFromAndroidBitmap(bitmap)
}

fun Context.drawableToBitmap(id: Int): android.graphics.Bitmap {
    val drawable = ContextCompat.getDrawable(this, id)
    return if (drawable is BitmapDrawable) drawable.bitmap
    else {
        val bitmap = android.graphics.Bitmap.createBitmap(drawable?.intrinsicWidth ?: 0,
            drawable?.intrinsicHeight ?: 0,
            android.graphics.Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        drawable?.setBounds(0, 0, canvas.width, canvas.height)
        drawable?.draw(canvas)
        bitmap
    }
}

fun Context.verticalLinearLayoutManager() = LinearLayoutManager(this).apply {
    orientation = LinearLayoutManager.VERTICAL
}

fun Context.getInteger(resId: Int) = resources.getInteger(resId)
