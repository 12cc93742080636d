/*
 * Turns off the view's touch handling while each animation runs and installs a new listener with
 * the stored minimum height when it ends.
 */
package com.renmebex.app.manager.views.vehicle_control_panel.listeners

import android.animation.Animator
import android.view.View

class InfoContainerAnimationListener(private val view: View, private val minHeight: Float) : Animator.AnimatorListener {
    override fun onAnimationEnd(animation: Animator?) {
        view.setOnTouchListener(InfoContainerTouchListener(minHeight))
    }

    /**
     * With the listener cleared, touches on the view go unhandled until the animation ends.
     */
    override fun onAnimationStart(animation: Animator?) {
        view.setOnTouchListener(null)
    }

    override fun onAnimationCancel(animation: Animator?) {}

    override fun onAnimationRepeat(animation: Animator?) {}
}
