/*
 * Visibility shortcuts and slide helpers that move a view vertically through translationY, either
 * animated with ViewPropertyAnimator or set at once.
 */
package com.renmebex.app.manager.utils

import android.view.View

/* ############################################## View Visibility Extension ############################################## */
fun View.gone() { visibility = View.GONE }

fun View.visible() { visibility = View.VISIBLE }

fun View.invisible() { visibility = View.INVISIBLE }


/* ############################################## Slide Extension ############################################## */
fun View.slideUp(animate: Boolean) {
    // Zero translation restores the laid-out position; slideUpTo behaves the same way.
    when {
        animate -> animate().translationY(0F)
        else -> translationY = 0F
    }
}

fun View.slideUpTo(animate: Boolean) {
    when {
        animate -> animate().translationY(0F)
        else -> translationY = 0F
    }
}

/**
 * Moves the view down by its own height: a view 200 px tall gets translationY 200.
 */
fun View.slideDown(animate: Boolean) {
    when {
        animate -> animate().translationY(height.toFloat() * 1F)
        else -> translationY = height.toFloat() * 1F
    }
}

/**
 * Offset is this view's height minus the other view's height: 400 and 100 give 300, leaving 100 px
 * above the original bottom edge.
 */
fun View.slideDownTo(view: View, animate: Boolean) {
    when {
        animate -> animate().translationY(height.toFloat() - view.height.toFloat())
        else -> translationY = height.toFloat() - view.height.toFloat()
    }
}

fun View.slideDownTo(height: Float, animate: Boolean) {
    when {
        animate -> animate().translationY(this.height.toFloat() - height)
        else -> translationY = this.height.toFloat() - height
    }
}
