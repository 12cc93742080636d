/*
 * Tints an ImageView with a color resource; SRC_IN keeps the image's shape but replaces its
 * colors.
 */
package com.renmebex.app.manager.utils

import android.graphics.PorterDuff
import android.widget.ImageView

fun ImageView.useColorFilter(colorId: Int) =
    setColorFilter(context.useColor(colorId), PorterDuff.Mode.SRC_IN)
