/*
 * A list row view showing a vehicle's name, location and tinted thumbnail inside a card. The
 * constructor inflates the card layout, binds its three views and fails with a message naming the
 * first missing one. setData copies the model's fields into the views, and the title and location
 * setters trim their text. The binding is dropped on detach and rebuilt on demand from the first
 * child, so every view access goes through getBinding.
 */
package app.vehiclesearch;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;

import com.google.android.material.datepicker.m_2;
import com.google.android.material.textview.MaterialTextView;
import com.renmebex.app.manager.models.VehicleModel;
import com.renmebex.app.manager.worldfleetii.R;

import binding.VehicleSearchRowBinding;

import text.StringUtils;

import common.ViewFinder;

import runtime.Intrinsics;

public final class VehicleSearchRow extends LinearLayoutCompat {
    public static final int DEFAULT_VALUE = 0;

    public VehicleSearchRowBinding binding;

    public VehicleModel data;
    public VehicleRowListener listener;

    /**
     * Detaching clears the binding; a row that the list reuses after that binds the views of the
     * layout inflated in the constructor again.
     */
    private final VehicleSearchRowBinding getBinding() {
        // Child 0 is the card that the constructor inflated and added, the only child this class
        // adds.
        if (this.binding == null) {
            final View view = getChildAt(0);
            this.binding = new VehicleSearchRowBinding((CardView) view, view.findViewById(R.id.location), view.findViewById(R.id.title), view.findViewById(R.id.vehicleRowThumbnail));
        }
        final VehicleSearchRowBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        return binding;
    }

    public final VehicleModel getData() {
        return data;
    }

    public final VehicleRowListener getListener() {
        return listener;
    }

    public final String getLocation() {
        return getBinding().location.getText().toString();
    }

    public final String getTitle() {
        return getBinding().title.getText().toString();
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The next getBinding call binds the views again.
        binding = null;
    }

    public final void setData(final VehicleModel value) {
        data = value;
        // A null value only clears the field; the previous title, location and image stay on
        // screen.
        if (value != null) {
            String displayName = value.getDisplayName();
            if (displayName == null) {
                // A missing name or location shows as empty text instead of failing the non-null
                // check in the setter.
                displayName = "";
            }
            setTitle(displayName);
            String location = value.getLocation();
            if (location == null) {
                location = "";
            }
            setLocation(location);
            // Clips the thumbnail's drawing to its view outline, so the image follows the shape of
            // its background.
            getBinding().thumbnail.setClipToOutline(true);
            final ImageView thumbnail = getBinding().thumbnail;
            Intrinsics.checkNotNullExpressionValue("vehicleRowThumbnail", thumbnail);
            ViewFinder.applyTint(thumbnail, value.getColor());
            // getThumbnail is taken as a drawable resource id, not a URL or file.
            getBinding().thumbnail.setImageResource(value.getThumbnail());
        }
    }

    public final void setListener(final VehicleRowListener listener) {
        this.listener = listener;
    }

    public final void setLocation(final String value) {
        Intrinsics.checkNotNullParameter("value", value);
        // Text is trimmed before display, so the getters return the trimmed text, not the raw
        // input.
        getBinding().location.setText(StringUtils.trim(value).toString());
    }

    public final void setTitle(final String value) {
        Intrinsics.checkNotNullParameter("value", value);
        getBinding().title.setText(StringUtils.trim(value).toString());
    }

    public VehicleSearchRow(final Context context) {
        super(context, null);
        final View inflate =
                LayoutInflater.from(super.getContext()).inflate(R.layout.vehicle_search_row, this, false);
        super.addView(inflate);
        final int id = R.id.location;
        // Each required view is looked up in turn, and the first one missing stops construction.
        final View find = ViewFinder.find(inflate, R.id.location);
        if (find != null) {
            final int id2 = R.id.title;
            final View find2 = ViewFinder.find(inflate, R.id.title);
            if (find2 != null) {
                final int id3 = R.id.vehicleRowThumbnail;
                final View find3 = ViewFinder.find(inflate, R.id.vehicleRowThumbnail);
                if (find3 != null) {
                    binding =
                            new VehicleSearchRowBinding((CardView)inflate, (MaterialTextView)find,
                                    (MaterialTextView)find2, (ImageView)find3);
                    // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: the row fills the width and
                    // wraps its content's height.
                    this.setLayoutParams((ViewGroup.LayoutParams)new ViewGroup.LayoutParams(-1, -2));
                    this.setOnClickListener((View.OnClickListener)new m_2(24, this));
                    return;
                }
                // The message names the missing view by its full resource name, which includes the
                // package and type.
                final String resourceName = inflate.getResources().getResourceName(id3);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            final String resourceName2 = inflate.getResources().getResourceName(id2);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName2));
        }
        final String resourceName3 = inflate.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName3));
    }
}
