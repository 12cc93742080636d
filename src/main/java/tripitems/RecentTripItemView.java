package tripitems;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.views.BoundLinearView;

import com.google.android.material.textview.MaterialTextView;
import com.renmebex.app.manager.models.RecentTripModel;
import com.renmebex.app.manager.worldfleetii.R;

import state.AppState;

/**
 * Row of the recent trips list: the trip's start and end time, its distance and where it started
 * and ended. A click hands the trip to the listener.
 */
public final class RecentTripItemView extends BoundLinearView {
    public final MaterialTextView time;
    public final MaterialTextView distance;
    public final MaterialTextView location;
    public RecentTripItemListener listener;

    public RecentTripItemView(Context context) {
        super(context);
        addView(LayoutInflater.from(getContext()).inflate(R.layout.recent_trip_item, this, false));
        time = findViewById(R.id.time);
        distance = findViewById(R.id.distance);
        location = findViewById(R.id.location);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setOnClickListener(view -> {
            if (listener != null && data != null) {
                listener.onItemSelected(data);
            }
        });
    }

    /**
     * A null trip is stored but leaves the texts shown. E.g. "08:10 - 09:05", "12.5 km" and
     * "Depot - Airport".
     */
    public void setData(RecentTripModel trip) {
        data = trip;
        if (trip != null) {
            time.setText(trip.getStartTime() + " - " + trip.getEndTime());
            distance.setText(trip.getTripDistance() + " " + AppState.distanceUnit);
            location.setText(textOf(trip.getStartLocation()) + " - " + textOf(trip.getEndLocation()));
        }
    }

    @Override
    public void setData(Object data) {
        setData((RecentTripModel) data);
    }

    public final void setListener(RecentTripItemListener listener) {
        this.listener = listener;
    }

    private static String textOf(String value) {
        return value == null ? "" : value;
    }
}
