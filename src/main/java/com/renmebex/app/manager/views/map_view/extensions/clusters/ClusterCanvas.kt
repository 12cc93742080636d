/*
 * Builds a cluster marker bitmap: a mutable ARGB_8888 copy of the image is tinted with a color
 * picked from the count. The count is then drawn as text near the center, and the result is read
 * from canvasBitmap.
 */
package com.renmebex.app.manager.views.map_view.extensions.clusters

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter

class ClusterCanvas {

    val canvasBitmap: Bitmap

    constructor(resources: Resources, image: Bitmap, count: Long) {
        // Canvas can only draw into a mutable bitmap, so the copy is made mutable and the source
        // image stays untouched.
        this.canvasBitmap = image.copy(Bitmap.Config.ARGB_8888, true)
        val canvas = Canvas(canvasBitmap)
        val paintTint = ClusterPaint(resources, PorterDuffColorFilter(color(count), PorterDuff.Mode.SRC_IN))
        canvas.drawBitmap(this.canvasBitmap, 0.0f, 0.0f, paintTint)

        val paintText = ClusterPaint(resources)
        canvas.drawText(count.toString(), (image.width / 2).toFloat() - 5, (image.height / 2).toFloat() + 5, paintText)
    }

    private fun color(count: Long): Int {
        // Counts 1..10 and 11..100 each get their own color; 0, negatives and anything above 100
        // fall to the else color, so 42 takes the second branch.
        return when (count) {
            in 1..10 -> {
                Color.parseColor("#008CFF")
            }
            in 11..100 -> {
                Color.parseColor("#14A700")
            }
            else -> {
                Color.parseColor("#FF0000")
            }
        }
    }
}
