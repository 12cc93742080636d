/*
 * A compound button that inflates an icon-and-title layout as its first child, fills the icon
 * drawable and title text from XML attributes, and enables or disables both views together. The
 * constructor builds the binding once and onDetachedFromWindow clears it. getBinding rebuilds it
 * from child 0 on the next use, so the methods reach the views through getBinding rather than the
 * field.
 */
package com.renmebex.app.manager.views.vehicle_details_button;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

import checks.Intrinsics;

import com.google.android.material.textview.MaterialTextView;
import com.renmebex.app.manager.worldfleetii.R;

import app.binding.ImageTextBinding;

import styleable.StyleableAttributes;

import viewtools.ViewFinder;

public final class VehicleDetailsButton extends LinearLayoutCompat {
    public ImageTextBinding binding;

    /**
     * The field is null after detach, so the views of the layout inflated in the constructor are
     * bound again here.
     */
    private final ImageTextBinding getBinding() {
        if (this.binding == null) {
            View view = getChildAt(0);
            // Child 0 is the layout added in the constructor, so the icon and title are found
            // again by the same ids the constructor checked.
            this.binding = new ImageTextBinding((LinearLayoutCompat) view, view.findViewById(R.id.icon), view.findViewById(R.id.title));
        }
        ImageTextBinding imageTextBinding = this.binding;
        Intrinsics.checkNotNull(imageTextBinding);
        return imageTextBinding;
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        this.binding = null;
    }

    /**
     * Toggles icon and label together so they never disagree.
     */
    public final void setActive(boolean active) {
        getBinding().icon.setEnabled(active);
        getBinding().label.setEnabled(active);
    }

    public VehicleDetailsButton(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter("context", context);
        Intrinsics.checkNotNullParameter("attrs", attributeSet);
        LayoutInflater from = LayoutInflater.from(getContext());
        // The layout is inflated with attachToRoot false and then added explicitly, which makes it
        // child 0, the view getBinding relies on.
        View inflate = from.inflate(R.layout.vehicle_details_button, this, false);
        addView(inflate);
        // missingId always holds the id being looked up, so the exception at the end names icon if
        // the icon lookup fails and title if only the title lookup fails.
        int missingId = R.id.icon;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewFinder.findChild(inflate, R.id.icon);
        if (appCompatImageView != null) {
            missingId = R.id.title;
            MaterialTextView materialTextView = (MaterialTextView) ViewFinder.findChild(inflate, R.id.title);
            if (materialTextView != null) {
                this.binding = new ImageTextBinding((LinearLayoutCompat) inflate, appCompatImageView, materialTextView);
                TypedArray obtainStyledAttributes = getContext().obtainStyledAttributes(attributeSet, StyleableAttributes.detailsButton);
                ImageTextBinding binding = getBinding();
                // Index 0 of the detailsButton styleable is the icon drawable and index 1 the
                // title text; TypedArray returns null for either when the attribute is not set.
                binding.icon.setImageDrawable(obtainStyledAttributes.getDrawable(0));
                binding.label.setText(obtainStyledAttributes.getString(1));
                // The TypedArray is recycled after its last read, and returning here skips the
                // throw below.
                obtainStyledAttributes.recycle();
                return;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }
}
