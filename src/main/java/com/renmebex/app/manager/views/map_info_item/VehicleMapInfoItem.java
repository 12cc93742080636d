/*
 * Custom row of an icon and a text value. The constructor inflates a layout, binds its icon and
 * value views, and fills them from XML attributes; setIcon and setValue change them later. The
 * binding is dropped on detach and rebuilt lazily by getBinding from the first child, so every
 * access to the views goes through getBinding rather than the field.
 */
package com.renmebex.app.manager.views.map_info_item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.textview.MaterialTextView;
import com.renmebex.app.manager.worldfleetii.R;

import kc.ViewFinder;

import qb.NullChecks;

import styleable.StyleableAttributes;

import app.binding.IconTextRowBinding;

@SuppressLint("UseCompatLoadingForDrawables")
public final class VehicleMapInfoItem extends LinearLayoutCompat {
    public VehicleMapInfoItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        NullChecks.checkParameterNotNull("context", context);
        NullChecks.checkParameterNotNull("attrs", attrs);
        View view = LayoutInflater.from(this.getContext()).inflate(R.layout.vehicle_map_info_item, this, false);
        this.addView(view);
        // missingId moves forward before each lookup, so the exception names the view that was not
        // found: icon first, then value.
        int missingId = R.id.icon;
        ImageView iconView = (ImageView) ViewFinder.findChildViewById(view, R.id.icon);
        if (iconView != null) {
            missingId = R.id.value;
            MaterialTextView valueView = (MaterialTextView) ViewFinder.findChildViewById(view, R.id.value);
            if (valueView != null) {
                this.binding = new IconTextRowBinding((LinearLayoutCompat) view, iconView, valueView);
                IconTextRowBinding binding = this.getBinding();
                NullChecks.checkParameterNotNull("<this>", binding);
                // Attribute 0 is the icon drawable; attribute 1 is the text used for both the
                // label and the icon's content description.
                TypedArray attributesArray = context.obtainStyledAttributes(attrs, StyleableAttributes.vehicleMapInfoItem);
                this.getBinding().icon.setImageDrawable(attributesArray.getDrawable(0));
                this.getBinding().icon.setContentDescription(attributesArray.getString(1));
                this.getBinding().label.setText(attributesArray.getString(1));
                attributesArray.recycle();
                return;
            }
        }
        // Only reached when a required child view is missing.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    /**
     * Holds the drawable resource id last passed to setIcon; 0 means no icon was set through the
     * setter.
     */
    public int icon;
    public String value = "";

    public IconTextRowBinding binding;
    /**
     * After onDetachedFromWindow has cleared binding, the views of the layout inflated in the
     * constructor, still this view's only child, are bound again.
     */
    private final IconTextRowBinding getBinding() {
        if (this.binding == null) {
            View view = getChildAt(0);
            // This relies on the inflated layout still being child 0, as the constructor added it.
            this.binding = new IconTextRowBinding((LinearLayoutCompat) view, view.findViewById(R.id.icon), view.findViewById(R.id.value));
        }
        IconTextRowBinding binding = this.binding;
        NullChecks.checkNotNull(binding);
        return binding;
    }

    public final int getIcon() {
        return this.icon;
    }
    public final void setIcon(int value) {
        icon = value;
        // A value of 0 is stored but leaves the current drawable in place, because 0 is never a
        // valid resource id.
        if (value != 0) {
            getBinding().icon.setImageDrawable(this.getContext().getDrawable(value));
        }
    }
    public final String getValue() {
        return value;
    }
    public final void setValue(String value) {
        NullChecks.checkParameterNotNull("value", value);
        this.value = value;
        // The text is also kept in the value field, so getValue still answers while the binding is
        // cleared.
        getBinding().label.setText(value);
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The next getBinding call binds the views again.
        binding = null;
    }

}
