/*
 * Decodes a resource image with BitmapFactory and converts the resulting Android bitmap into the
 * imported graphics Bitmap type through BitmapUtils.
 */
package com.renmebex.app.manager.utils

import android.content.res.Resources
import android.graphics.BitmapFactory

import com.rallevia.graphics.Bitmap
import com.rallevia.utils.BitmapUtils

fun Resources.toCartoBitmap(id: Int): Bitmap =
    BitmapUtils.createBitmapFromAndroidBitmap(
        BitmapFactory.decodeResource(this, id)
    )
