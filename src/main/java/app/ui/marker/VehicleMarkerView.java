/*
 * Inflates a one-vehicle layout, binds its icon, icon wrapper and tooltip, and copies a
 * MarkerModel's state onto them. That state is selection, title, heading as rotation, tooltip
 * visibility from AppPrefs, and a color tint. The model and the binding are the shared state: the
 * constructor and setState store the model before calling bindViews, and getBinding rebuilds the
 * binding after a detach has cleared it.
 */
package app.ui.marker;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.textview.MaterialTextView;
import com.renmebex.app.manager.models.MarkerModel;
import com.renmebex.app.manager.worldfleetii.R;

import app.settings.AppPrefs;

import app.binding.VehicleMarkerBinding;

import support.ViewFinder;

import checks.NullChecks;

import colors.ColorResolver;

/**
 * Shows one vehicle as a marker: an icon rotated to the heading and tinted with the model's color,
 * plus a tooltip label. A detach clears the binding, and getBinding binds the views again.
 */
public final class VehicleMarkerView extends LinearLayout {

    /**
     * Null from onDetachedFromWindow until the next getBinding call; read it through getBinding,
     * not directly.
     */
    public VehicleMarkerBinding binding;

    /**
     * Set non-null by the constructor and setState; bindViews throws if it is ever null.
     */
    public MarkerModel mModel;

    public VehicleMarkerView(Context context, MarkerModel markerModel) {
        super(context);
        NullChecks.checkNotNullParameter("context", context);
        NullChecks.checkNotNullParameter("model", markerModel);
        this.mModel = markerModel;
        // Inflated with attachToRoot false and then added explicitly, so the layout root is child
        // 0, which getBinding relies on.
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.vehicle_marker_view, this, false);
        addView(inflate);
        // i always holds the id being looked up, so the exception names the first missing view;
        // for example, if ic_icon is found but icon_wrapper is not, the message names
        // icon_wrapper.
        int i = R.id.ic_icon;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewFinder.findView(inflate, R.id.ic_icon);
        if (appCompatImageView != null) {
            i = R.id.icon_wrapper;
            FrameLayout frameLayout = (FrameLayout) ViewFinder.findView(inflate, R.id.icon_wrapper);
            if (frameLayout != null) {
                i = R.id.lbl_tooltip;
                MaterialTextView materialTextView = (MaterialTextView) ViewFinder.findView(inflate, R.id.lbl_tooltip);
                if (materialTextView != null) {
                    this.binding = new VehicleMarkerBinding((LinearLayout) inflate, appCompatImageView, frameLayout, materialTextView);
                    // -2 is WRAP_CONTENT for both width and height, so the marker sizes itself to
                    // its icon and label.
                    setLayoutParams(new ViewGroup.LayoutParams(-2, -2));
                    bindViews();
                    return;
                }
            }
        }
        // Reached only when a lookup returned null; any missing view aborts construction.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    /**
     * After onDetachedFromWindow has cleared the binding, the views of the layout inflated in the
     * constructor are bound again.
     */
    private final VehicleMarkerBinding getBinding() {
        if (this.binding == null) {
            View view = getChildAt(0);
            // Rebuilds from the same inflated root instead of inflating again, so the view state
            // set earlier is kept.
            this.binding = new VehicleMarkerBinding((LinearLayout) view, view.findViewById(R.id.ic_icon), view.findViewById(R.id.icon_wrapper), view.findViewById(R.id.lbl_tooltip));
        }
        VehicleMarkerBinding vehicleMarkerBinding = this.binding;
        NullChecks.checkNotNull(vehicleMarkerBinding);
        return vehicleMarkerBinding;
    }

    public final void bindViews() {
        View iconWrapper = getBinding().iconWrapper;
        MarkerModel selectedModel = this.mModel;
        if (selectedModel == null) {
            NullChecks.throwUninitializedPropertyAccessException("mModel");
            throw null;
        }
        // The selected state goes on the wrapper, not on the icon.
        iconWrapper.setSelected(selectedModel.isSelected());
        TextView textView = getBinding().lblTooltip;
        MarkerModel markerModel = this.mModel;
        if (markerModel != null) {
            textView.setText(markerModel.getTitle());
            View view = getBinding().icIcon;
            MarkerModel markerModel2 = this.mModel;
            if (markerModel2 != null) {
                // The heading is cast to float and applied as the icon's rotation in degrees.
                view.setRotation((float) markerModel2.getHeading());
                View tooltip = getBinding().lblTooltip;
                NullChecks.checkNotNullExpressionValue("lblTooltip", tooltip);
                // 0 is VISIBLE and 8 is GONE, so a hidden tooltip takes no layout space; the
                // preference is read on each bind, so a change shows on the next bindViews.
                tooltip.setVisibility(AppPrefs.isShowTooltips() ? 0 : 8);
                ImageView imageView = getBinding().icIcon;
                Context context = getContext();
                MarkerModel markerModel3 = this.mModel;
                if (markerModel3 != null) {
                    // SRC_IN keeps the icon's alpha shape and replaces its colors with the color
                    // the model's value resolves to in this Context.
                    imageView.setColorFilter(ColorResolver.resolve(context, markerModel3.getColor()), PorterDuff.Mode.SRC_IN);
                    return;
                }
                NullChecks.throwUninitializedPropertyAccessException("mModel");
                throw null;
            }
            NullChecks.throwUninitializedPropertyAccessException("mModel");
            throw null;
        }
        NullChecks.throwUninitializedPropertyAccessException("mModel");
        throw null;
    }

    @Override
    public final void onDetachedFromWindow() {
        // The superclass detach runs first, before the binding is dropped.
        super.onDetachedFromWindow();
        // The next getBinding call binds the views of the same layout again.
        this.binding = null;
    }

    /**
     * Replaces the model and rebinds every field at once.
     */
    public final void setState(MarkerModel markerModel) {
        NullChecks.checkNotNullParameter("model", markerModel);
        // Must be assigned before bindViews, which reads the field for every view it updates.
        this.mModel = markerModel;
        bindViews();
    }
}
