/*
 * Compound view that inflates the progress_view layout into itself and stretches to its parent's
 * width. The styleable attributes are obtained and recycled without any value being read.
 */
package com.renmebex.app.manager.views.progress_view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.renmebex.app.manager.worldfleetii.R;

import styleables.StyleableAttributes;

public final class ProgressView
        extends LinearLayoutCompat {

    public ProgressView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        LayoutInflater from = LayoutInflater.from(getContext());
        // With attachToRoot false, inflate returns the layout's own root, which the next line adds
        // as this view's only child.
        View view = from.inflate(R.layout.progress_view, this, false);
        addView(view);
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        // the layout root is expected to be a LinearLayoutCompat
        LinearLayoutCompat rootView = (LinearLayoutCompat) view;
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width, with the height fitted to the
        // content.
        setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
        getContext().obtainStyledAttributes(attributeSet, StyleableAttributes.PROGRESS_VIEW)
                .recycle();
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }
}
