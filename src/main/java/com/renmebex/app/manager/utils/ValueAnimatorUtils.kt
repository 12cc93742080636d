/*
 * Runs a callback when a ValueAnimator ends, ignoring start, repeat and cancel events.
 */
package com.renmebex.app.manager.utils

import android.animation.Animator
import android.animation.ValueAnimator

/* ############################################## Listeners Extension ############################################## */
inline fun ValueAnimator.addEndListener(crossinline endCallback: (() -> Unit)) {
    addListener(object : Animator.AnimatorListener {
        // Android also calls this after a cancel, so the callback runs for cancelled animations
        // too.
        override fun onAnimationEnd(animation: Animator) {
            endCallback()
        }

        override fun onAnimationCancel(animation: Animator) {}
        override fun onAnimationRepeat(animation: Animator) {}
        override fun onAnimationStart(animation: Animator) {}
    })
}
