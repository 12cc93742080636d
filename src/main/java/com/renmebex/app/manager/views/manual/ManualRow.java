/*
 * Custom row that shows a label and an icon read from XML attributes, inflating a vertical or a
 * horizontal layout depending on an orientation attribute. The constructor inflates the chosen
 * layout and binds its description and icon views into a SwitchableRowBinding, stored in the field
 * for that orientation. setContent then fills those views from the same TypedArray, before the
 * array is recycled. setContent picks its binding by orientation, so the constructor must set that
 * binding first.
 */
package com.renmebex.app.manager.views.manual;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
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

import app.binding.SwitchableRowBinding;

public final class ManualRow extends LinearLayoutCompat {

    public ManualRow(Context context, AttributeSet attrs) {
        super(context, attrs);
        NullChecks.checkParameterNotNull("context", context);
        NullChecks.checkParameterNotNull("attrs", attrs);
        // Attribute indexes used below: 0 is the label text, 1 the icon drawable and 2 the
        // orientation.
        TypedArray attributesArray = this.getContext().obtainStyledAttributes(attrs, StyleableAttributes.manualRow);
        NullChecks.checkNotNull(attributesArray);
        // 0 selects the vertical layout, 1 the horizontal one
        orientation = attributesArray.getInt(2, 0);
        // missingId starts as the icon id and changes to the description id only when the
        // description is absent, so the exception always names the first view that is missing.
        int missingId = R.id.icon;
        if (this.orientation == 0) {
            // The layout is inflated with attachToRoot false and added by hand, which makes it
            // this view's only child.
            View view = LayoutInflater.from(this.getContext()).inflate(R.layout.manual_row_vertical, this, false);
            this.addView(view);
            MaterialTextView descriptionView = (MaterialTextView) ViewFinder.findChildViewById(view, R.id.description);
            if (descriptionView != null) {
                ImageView iconView = (ImageView) ViewFinder.findChildViewById(view, R.id.icon);
                if (iconView != null) {
                    this.verticalBinding = new SwitchableRowBinding((LinearLayoutCompat) view, descriptionView, iconView, 1);
                    // setContent runs before recycle because it still reads the array.
                    setContent(attributesArray);
                    attributesArray.recycle();
                    return;
                }
            } else {
                missingId = R.id.description;
            }
            // This is reached when either view is missing; getResourceName turns the id into its
            // resource name for the message, so a missing description reports the description id's
            // name.
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        } else if (orientation == 1) {
            // This branch mirrors the vertical one but stores its binding in horizontalBinding.
            View view = LayoutInflater.from(this.getContext()).inflate(R.layout.manual_row_horizontal, this, false);
            this.addView(view);
            MaterialTextView descriptionView = (MaterialTextView) ViewFinder.findChildViewById(view, R.id.description);
            if (descriptionView != null) {
                ImageView iconView = (ImageView) ViewFinder.findChildViewById(view, R.id.icon);
                if (iconView != null) {
                    this.horizontalBinding = new SwitchableRowBinding((LinearLayoutCompat) view, descriptionView, iconView, 0);
                    setContent(attributesArray);
                    attributesArray.recycle();
                    return;
                }
            } else {
                missingId = R.id.description;
            }
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        setContent(attributesArray);
        attributesArray.recycle();
    }
    public int orientation;

    public SwitchableRowBinding horizontalBinding;
    public SwitchableRowBinding verticalBinding;

    /**
     * If the binding for the current orientation was never set, this throws through
     * throwUninitialized.
     */
    private final void setContent(TypedArray array) {
        SwitchableRowBinding binding = null;
        if (this.orientation == 0) {
            binding = this.verticalBinding;
            if (binding == null) {
                NullChecks.throwUninitialized("verticalBinding");
                throw null;
            }
        } else {
            binding = this.horizontalBinding;
            if (binding == null) {
                NullChecks.throwUninitialized("horizontalBinding");
                throw null;
            }
        }
        // Index 0 feeds both the visible text and the icon's content description, so a screen
        // reader speaks the label; getString returns null when the attribute is not set.
        binding.label.setText(array.getString(0));
        Drawable drawable = array.getDrawable(1);
        binding.icon.setImageDrawable(drawable);
        binding.icon.setContentDescription(array.getString(0));
    }

}
