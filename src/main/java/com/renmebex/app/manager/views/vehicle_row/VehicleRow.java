package com.renmebex.app.manager.views.vehicle_row;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.button.MaterialButton;
import com.renmebex.app.manager.models.VehicleModel;
import com.renmebex.app.manager.worldfleetii.R;

import views.ViewFinder;

/**
 * One vehicle: thumbnail tinted by its mode, name, location, and call and tracking buttons (and, where
 * a list shows them, edit and command buttons). A tap on the row selects the vehicle; the buttons report
 * the row to the listener.
 */
public final class VehicleRow extends LinearLayoutCompat {

    public interface IListener {
        void onSelected(VehicleModel data);

        void onPublishedResults(boolean isEmpty);

        void onPhoneClicked(VehicleRow row);

        void onTrackingClicked(VehicleRow row);

        void onExpended();

        void onCollapsed();

        /** The edit button: the vehicle's commands. */
        default void onEdit(VehicleRow row) {
        }

        /** The command button: the vehicle alone on the map. */
        default void onRowCommand(VehicleRow row) {
        }
    }

    public final ImageView thumbnail;
    public final TextView title;
    public final TextView location;
    public final MaterialButton btnCall;
    public final MaterialButton btnTracking;
    public final MaterialButton btnEdit;
    public final MaterialButton btnCommand;

    public VehicleModel data;
    public IListener listener;
    public boolean tracking;

    public VehicleRow(Context context) {
        this(context, null);
    }

    public VehicleRow(Context context, AttributeSet attrs) {
        super(context, attrs);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.vehicle_row, this, false);
        addView(view);
        thumbnail = ViewFinder.findChildViewById(view, R.id.thumbnail);
        title = ViewFinder.findChildViewById(view, R.id.title);
        location = ViewFinder.findChildViewById(view, R.id.location);
        btnCall = ViewFinder.findChildViewById(view, R.id.btn_call);
        btnTracking = ViewFinder.findChildViewById(view, R.id.btn_tracking);
        btnEdit = ViewFinder.findChildViewById(view, R.id.btn_edit);
        btnCommand = ViewFinder.findChildViewById(view, R.id.btn_command);
        setOnClickListener(v -> {
            if (listener != null && data != null) {
                listener.onSelected(data);
            }
        });
        btnCall.setOnClickListener(v -> {
            if (listener != null) {
                listener.onPhoneClicked(this);
            }
        });
        btnTracking.setOnClickListener(v -> {
            if (listener != null) {
                listener.onTrackingClicked(this);
            }
        });
        btnEdit.setOnClickListener(v -> {
            if (listener != null) {
                listener.onEdit(this);
            }
        });
        btnCommand.setOnClickListener(v -> {
            if (listener != null) {
                listener.onRowCommand(this);
            }
        });
    }

    public final VehicleModel getData() {
        return data;
    }

    /**
     * A null vehicle is stored and leaves the shown texts as they were. The call button shows only
     * for a vehicle with a phone number.
     */
    public final void setData(VehicleModel value) {
        data = value;
        if (value != null) {
            title.setText(value.getDisplayName());
            location.setText(value.getLocation());
            thumbnail.setImageResource(value.getThumbnail());
            ViewFinder.applyTint(thumbnail, value.getColor());
            btnCall.setVisibility(ViewFinder.hasText(value.getPhone()) ? View.VISIBLE : View.GONE);
        }
    }

    public final String getPhoneNumber() {
        return data != null ? data.getPhone() : null;
    }

    public final void setListener(IListener listener) {
        this.listener = listener;
    }

    public final boolean isTracking() {
        return tracking;
    }

    /**
     * The tracking button offers to stop tracking while this vehicle is tracked, else to start.
     */
    public final void setTracking(boolean value) {
        tracking = value;
        btnTracking.setText(value ? R.string.stop_tracking : R.string.start_tracking);
    }
}
