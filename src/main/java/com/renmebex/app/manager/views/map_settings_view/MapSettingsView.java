/*
 * Map settings panel that inflates its layout and binds a close button, three check boxes, a zoom
 * range slider and a slider title. It then sets them from AppPrefs and hooks up change handlers.
 * Preference values are loaded only outside the layout editor, but the listeners are attached in
 * both cases. The binding is cleared on detach and rebuilt from the first child by getBinding,
 * which every accessor uses, including the static bindingOf. The owner wires the close button by
 * calling setCloseListener with a PanelState, which is wrapped in a PanelClickListener.
 */
package com.renmebex.app.manager.views.map_settings_view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.slider.RangeSlider;
import com.google.android.material.textview.MaterialTextView;
import com.renmebex.app.manager.worldfleetii.R;

import e8.ZoomRangeListener;

import settings.SettingsToggleHandler;

import app.settings.AppPrefs;

import kc.ViewFinder;

import ma.PanelClickListener;

import app.lambdas.DispatchLambda;
import app.lambdas.PanelState;

import qb.NullChecks;

import binders.CheckBoxBinder;

import styleable.StyleableAttributes;

import app.binding.MapSettingsViewBinding;

public final class MapSettingsView extends RelativeLayout {
    public MapSettingsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        NullChecks.checkParameterNotNull("context", context);
        NullChecks.checkParameterNotNull("attrs", attrs);
        View view = LayoutInflater.from(this.getContext()).inflate(R.layout.map_settings_view, this, false);
        this.addView(view);
        // Each lookup first sets missingId to the id it is about to check, so when the nested
        // chain stops, the exception names that view. The order is close button, lock rotation,
        // show regions, show tooltips, title, zoom range, zoom range title.
        int missingId = R.id.btn_close;
        ShapeableImageView closeButtonView = (ShapeableImageView) ViewFinder.findChildViewById(view, R.id.btn_close);
        if (closeButtonView != null) {
            missingId = R.id.lock_map_rotation;
            MaterialCheckBox lockMapRotationBox = (MaterialCheckBox) ViewFinder.findChildViewById(view, R.id.lock_map_rotation);
            if (lockMapRotationBox != null) {
                missingId = R.id.show_regions;
                MaterialCheckBox showRegionsBox = (MaterialCheckBox) ViewFinder.findChildViewById(view, R.id.show_regions);
                if (showRegionsBox != null) {
                    missingId = R.id.show_tooltips;
                    MaterialCheckBox showTooltipsBox = (MaterialCheckBox) ViewFinder.findChildViewById(view, R.id.show_tooltips);
                    if (showTooltipsBox != null) {
                        missingId = R.id.title;
                        // The title only has to exist; it is not kept in the binding.
                        if ((MaterialTextView) ViewFinder.findChildViewById(view, R.id.title) != null) {
                            missingId = R.id.zoom_range;
                            RangeSlider zoomRangeSlider = (RangeSlider) ViewFinder.findChildViewById(view, R.id.zoom_range);
                            if (zoomRangeSlider != null) {
                                missingId = R.id.zoom_range_title;
                                MaterialTextView zoomRangeTitleView = (MaterialTextView) ViewFinder.findChildViewById(view, R.id.zoom_range_title);
                                if (zoomRangeTitleView != null) {
                                    this.binding = new MapSettingsViewBinding((RelativeLayout) view, closeButtonView, lockMapRotationBox, showRegionsBox, showTooltipsBox, zoomRangeSlider, zoomRangeTitleView);

                                    // isInEditMode is true in the layout editor preview, where
                                    // preferences are not read and the controls keep their layout
                                    // defaults.
                                    if (!isInEditMode()) {
                                        this.getZoomRange().setLabelBehavior(3);
                                        this.getBinding().showRegions.setChecked(AppPrefs.isRegionShow());
                                        this.getBinding().lockMapRotation.setChecked(AppPrefs.isMapLockRotation());
                                        // The slider and its title are shown or hidden by the same
                                        // show-regions preference that checks the box, so all
                                        // three stay consistent at start.
                                        this.getBinding().zoomRange.setVisibility(CheckBoxBinder.toVisibility(AppPrefs.isRegionShow()));
                                        getBinding().zoomRangeTitle.setVisibility(CheckBoxBinder.toVisibility(AppPrefs.isRegionShow()));
                                        // The two thumbs are set from the stored minimum and
                                        // maximum zoom, converted to float; both values must lie
                                        // within the slider's configured range, or RangeSlider
                                        // rejects them.
                                        this.getBinding().zoomRange.setValues(
                                                (float) AppPrefs.getRegionMinZoom(),
                                                (float) AppPrefs.getRegionMaxZoom()
                                        );
                                        this.getBinding().showTooltips.setVisibility(View.VISIBLE);
                                        this.getBinding().showTooltips.setChecked(AppPrefs.isShowTooltips());
                                    }
                                    // These handlers are attached whether or not the view is in
                                    // edit mode.
                                    CheckBoxBinder.bindCheckedChange(getBinding().showTooltips, SettingsToggleHandler.showTooltips);
                                    CheckBoxBinder.bindCheckedChange(getBinding().lockMapRotation, SettingsToggleHandler.tertiaryToggle);
                                    final RangeSlider zoomRange = getBinding().zoomRange;
                                    final ZoomRangeListener listenerfn = new ZoomRangeListener();
                                    zoomRange.addOnChangeListener(listenerfn);
                                    // Unlike the other boxes, which use shared
                                    // SettingsToggleHandler entries, the show-regions box gets a
                                    // DispatchLambda built with this view.
                                    CheckBoxBinder.bindCheckedChange(getBinding().showRegions, new DispatchLambda(15, this));
                                    setAttrs(attrs);
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    public MapSettingsViewBinding binding;

    /**
     * Static access to the private binding, through getBinding.
     */
    public static final MapSettingsViewBinding bindingOf(MapSettingsView view) {
        return view.getBinding();
    }

    /** After a detach, the views of the layout inflated in the constructor are bound again. */
    private final MapSettingsViewBinding getBinding() {
        if (this.binding == null) {
            // This assumes the inflated layout is still child 0, as the constructor added it; each
            // view is looked up again by id.
            View view = getChildAt(0);
            this.binding = new MapSettingsViewBinding((RelativeLayout) view, view.findViewById(R.id.btn_close), view.findViewById(R.id.lock_map_rotation),
                    view.findViewById(R.id.show_regions), view.findViewById(R.id.show_tooltips), view.findViewById(R.id.zoom_range), view.findViewById(R.id.zoom_range_title));
        }
        MapSettingsViewBinding binding = this.binding;
        NullChecks.checkNotNull(binding);
        return binding;
    }
    public final void setCloseListener(PanelState state) {
        getBinding().closeButton.setOnClickListener(new PanelClickListener(0, state));
    }
    private final void setAttrs(AttributeSet attrs) {
        @SuppressLint("Recycle") TypedArray attributesArray = this.getContext().obtainStyledAttributes(
                attrs, StyleableAttributes.mapSettingsView
        );
        attributesArray.recycle();
    }

    public final RangeSlider getZoomRange() {
        RangeSlider zoomRange = getBinding().zoomRange;
        // Fails fast through NullChecks if the rebuilt binding found no zoom_range view.
        NullChecks.checkValueNotNull("zoomRange", zoomRange);
        return zoomRange;
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The next getBinding call binds the views again.
        binding = null;
    }

    public static final int defaultFlag = 0;
}
