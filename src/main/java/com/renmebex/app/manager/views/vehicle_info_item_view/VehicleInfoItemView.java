/*
 * A row view that pairs an icon with a text value for a single reading; the icon can be swapped
 * and rotated. The constructor inflates the layout as child 0, checks that the icon and value
 * views exist, and sets the icon from XML, falling back to a speedometer drawable. Later getters
 * and setters reach the views through getBinding, which rebuilds the binding after a detach has
 * cleared it. The icon field records only what setIcon was given, not what the constructor showed.
 */
package com.renmebex.app.manager.views.vehicle_info_item_view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.LinearLayoutCompat;

import checks.Intrinsics;

import com.google.android.material.textview.MaterialTextView;
import com.renmebex.app.manager.worldfleetii.R;

import app.binding.IconTextBinding;

import styleable.StyleableAttributes;

import viewtools.ViewFinder;

public final class VehicleInfoItemView extends LinearLayoutCompat {
    public IconTextBinding binding;
    /**
     * Resource id last passed to setIcon; it stays 0 until then, even though the constructor
     * already shows an icon.
     */
    public int icon;

    /** After a detach, the views of the layout inflated in the constructor are bound again. */
    private final IconTextBinding getBinding() {
        if (this.binding == null) {
            View view = getChildAt(0);
            // Child 0 is the inflated layout; the label is found under R.id.value here, as in the
            // constructor.
            this.binding = new IconTextBinding((LinearLayoutCompat) view, view.findViewById(R.id.icon), view.findViewById(R.id.value));
        }
        IconTextBinding iconTextBinding = this.binding;
        Intrinsics.checkNotNull(iconTextBinding);
        return iconTextBinding;
    }

    public final int getIcon() {
        return this.icon;
    }

    public final float getIconRotation() {
        // The rotation is in degrees around the view's pivot, as View.getRotation defines it;
        // VehicleInfoPanel sets it to point the heading icon.
        return getBinding().icon.getRotation();
    }

    /**
     * Returns the label text.
     */
    public final String getValue() {
        return getBinding().label.getText().toString();
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        this.binding = null;
    }

    public final void setIcon(int iconRes) {
        this.icon = iconRes;
        // An id of 0 is stored but leaves the image untouched, so the current icon stays; any
        // other id replaces the drawable.
        if (iconRes != 0) {
            getBinding().icon.setImageResource(iconRes);
        }
    }

    public final void setIconRotation(float f) {
        getBinding().icon.setRotation(f);
    }

    public final void setValue(String str) {
        Intrinsics.checkNotNullParameter("value", str);
        getBinding().label.setText(str);
    }

    public VehicleInfoItemView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter("context", context);
        Intrinsics.checkNotNullParameter("attrs", attributeSet);
        LayoutInflater from = LayoutInflater.from(getContext());
        View inflate = from.inflate(R.layout.vehicle_info_item, this, false);
        addView(inflate);
        // missingId always names the view being looked up, so the exception reports icon or value,
        // whichever was absent first.
        int missingId = R.id.icon;
        ImageView imageView = (ImageView) ViewFinder.findChild(inflate, R.id.icon);
        if (imageView != null) {
            missingId = R.id.value;
            MaterialTextView materialTextView = (MaterialTextView) ViewFinder.findChild(inflate, R.id.value);
            if (materialTextView != null) {
                this.binding = new IconTextBinding((LinearLayoutCompat) inflate, imageView, materialTextView);
                TypedArray obtainStyledAttributes = getContext().obtainStyledAttributes(attributeSet, StyleableAttributes.infoItem);
                ImageView imageView2 = getBinding().icon;
                // Index 0 of the infoItem styleable is the icon; when it is absent, getResourceId
                // returns the speedometer drawable passed as the default. The icon field is not
                // updated here and stays 0.
                imageView2.setImageResource(obtainStyledAttributes.getResourceId(0, R.drawable.ic_speedometer_b));
                obtainStyledAttributes.recycle();
                return;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }
}
