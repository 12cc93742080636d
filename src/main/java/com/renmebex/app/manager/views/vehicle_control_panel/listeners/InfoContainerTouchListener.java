package com.renmebex.app.manager.views.vehicle_control_panel.listeners;

import android.view.MotionEvent;
import android.view.View;

/**
 * Lets the info container be dragged down until only its top minHeight pixels show, and up again;
 * on release it settles, animated, at the nearer end.
 */
public final class InfoContainerTouchListener implements View.OnTouchListener {
    public final float minHeight;
    public float downY;
    public float downTranslation;

    public InfoContainerTouchListener(float minHeight) {
        this.minHeight = minHeight;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // The lowest the container may go: e.g. 300px tall with minHeight 88 stops at 212.
        float collapsed = Math.max(0F, view.getHeight() - minHeight);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getRawY();
                downTranslation = view.getTranslationY();
                return true;
            case MotionEvent.ACTION_MOVE:
                view.setTranslationY(Math.min(collapsed, Math.max(0F, downTranslation + event.getRawY() - downY)));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                view.animate().translationY(view.getTranslationY() > collapsed / 2 ? collapsed : 0F);
                return true;
            default:
                return false;
        }
    }
}
