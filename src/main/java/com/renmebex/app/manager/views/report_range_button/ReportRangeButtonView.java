/*
 * Button-like row showing an icon and a title, both taken from XML attributes, that also carries a
 * ReportRange value. The constructor binds the report_range_button_view layout, reads the icon,
 * range and title from the REPORT_RANGE_BUTTON_VIEW styleable, and keeps the range at Today until
 * the attribute overrides it. setRange and getRange only store and return the value, so the icon
 * and title stay as set from XML.
 */
package com.renmebex.app.manager.views.report_range_button;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.textview.MaterialTextView;
import com.renmebex.app.manager.models.ReportRange;
import com.renmebex.app.manager.worldfleetii.R;

import viewutils.ViewFinder;

import styleables.StyleableAttributes;

import app.binding.ImageTextRowBinding;

public final class ReportRangeButtonView
        extends LinearLayoutCompat {
    public ImageTextRowBinding binding;
    public ReportRange range;

    private final ImageTextRowBinding getBinding() {
        ImageTextRowBinding binding = this.binding;
        return binding;
    }

    public ReportRangeButtonView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.range = ReportRange.Today;

        View inflated = LayoutInflater.from(getContext())
                .inflate(R.layout.report_range_button_view, this, false);
        addView(inflated);

        // i holds the id being looked up, so a missing icon or title falls through to the throw
        // naming that id.
        int i = R.id.icon;
        View view = ViewFinder.findChildViewById(inflated, R.id.icon);
        if (view != null) {
            i = R.id.title;
            View view2 = ViewFinder.findChildViewById(inflated, R.id.title);
            if (view2 != null) {
                ImageTextRowBinding binding = new ImageTextRowBinding((LinearLayoutCompat) inflated,
                        (ImageView) view, (MaterialTextView) view2);
                this.binding = binding;
                this.setSelected(false);
                TypedArray typedArray =
                        (getContext().obtainStyledAttributes(attributeSet,
                                StyleableAttributes.REPORT_RANGE_BUTTON_VIEW));

                // Attribute indices follow the styleable array: 0 is the icon resource, 2 the
                // title string resource and 1 the range, read as an integer and mapped by
                // ReportRange.Companion.from, with 0 used when an attribute is absent.
                this.getBinding().icon.setImageResource(typedArray.getResourceId(0, 0));
                this.getBinding().title.setText(typedArray.getResourceId(2, 0));
                this.range = ReportRange.Companion.from(typedArray.getInteger(1, 0));
                typedArray.recycle();
                return;
            }
        }
        String string = inflated.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(string));
    }

    public final ReportRange getRange() {
        return this.range;
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The binding is dropped on detach, so getBinding returns null from then on.
        this.binding = null;
    }

    public final void setRange(ReportRange reportRange) {
        this.range = reportRange;
    }



}
