/*
 * Shows an error message with a try-again button. The constructor inflates error_view and checks
 * that both the button and the message label exist, throwing if either is missing. It then binds
 * them and routes button clicks to a handler that is given this view. setMessage writes a string
 * resource id into the label. The binding is dropped on detach, and getBinding rebuilds it on
 * demand from the first child view.
 */
package com.renmebex.app.manager.views.error_view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;

import attrs.StyleableAttributes;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.datepicker.m_2;
import com.google.android.material.textview.MaterialTextView;
import com.renmebex.app.manager.worldfleetii.R;
import databinding.ErrorViewBinding;
import provider.ContextProvider;
import viewlookup.ViewFinder;

public final class ErrorView extends LinearLayoutCompat {
    public ErrorViewBinding binding;
    public ContextProvider retryCallback;
    public static final int NO_MESSAGE = 0;
    public int message;

    public ErrorView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // The layout is inflated with attachToRoot false and then added explicitly, so its root
        // becomes child 0, which getBinding relies on.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.error_view, this, false);
        addView(view);
        // Resource id reported if a required child view is missing.
        int missingId = R.id.btn_try_again;
        MaterialButton button = (MaterialButton) ViewFinder.findChildView(view, R.id.btn_try_again);
        if (button != null) {
            // The button was found, so from here a failure is blamed on the message view.
            missingId = R.id.message;
            MaterialTextView label = (MaterialTextView) ViewFinder.findChildView(view, R.id.message);
            if (label != null) {
                this.binding = new ErrorViewBinding((LinearLayoutCompat) view, button, label);
                // -1 is MATCH_PARENT for the width and -2 is WRAP_CONTENT for the height.
                setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
                getBinding().button.setOnClickListener(new m_2(18, this));
                TypedArray obtainStyledAttributes = getContext().obtainStyledAttributes(attributeSet, StyleableAttributes.ERROR_VIEW_ATTRS);
                obtainStyledAttributes.recycle();
                return;
            }
        }
        // This is reached only when a lookup returned null, and missingId then names the first
        // view that was not found.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /** After a detach, the views of the layout inflated in the constructor are bound again. */
    private final ErrorViewBinding getBinding() {
        if (this.binding == null) {
            View view = getChildAt(0);
            this.binding = new ErrorViewBinding((LinearLayoutCompat) view, view.findViewById(R.id.btn_try_again), view.findViewById(R.id.message));
        }
        ErrorViewBinding errorViewBinding = this.binding;
        return errorViewBinding;
    }

    public final int getMessage() {
        return this.message;
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The next getBinding call binds the views again.
        this.binding = null;
    }

    public final void setMessage(int i) {
        this.message = i;
        // Zero means no message: the field is updated but the label keeps its old text. For
        // example, setMessage(0) after setMessage(R.string.empty_result) leaves the empty_result
        // text showing.
        if (i != NO_MESSAGE) {
            getBinding().label.setText(i);
        }
    }
}
