/*
 * Shows one route point as a row with its time, event name and speed. The constructor inflates
 * daily_trip_row, adds it as the only child, and checks that all three text views exist. It then
 * stores them in mBinding, makes the row full-width with wrapped height, and attaches a click
 * listener. setData records the point and copies its fields into the text views. The getters read
 * the displayed text back through the same binding, and the listener field is only stored here,
 * for use by code elsewhere.
 */
package triprow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;

import app.binding.DailyTripRowBinding;
import finder.ViewFinder;
import state.AppState;
import app.views.BoundLinearView;

import com.google.android.material.datepicker.m_2;
import com.google.android.material.textview.MaterialTextView;
import com.renmebex.app.manager.models.VehicleRoutePointModel;
import com.renmebex.app.manager.worldfleetii.R;

public final class DailyTripRowView extends BoundLinearView {

  public static final int DEFAULT_TYPE = 0;

  public TripRowListener listener;
  public VehicleRoutePointModel routePoint;

  public DailyTripRowView(Context context) {
    super(context);
    // Inflated with attachToRoot false and then added explicitly, so the row's own layout params
    // set below apply to this view.
    View view = LayoutInflater.from(this.getContext()).inflate(R.layout.daily_trip_row, this, false);
    addView(view);
    // id names the view whose lookup failed, for the error below
    int id = R.id.event;
    MaterialTextView event = (MaterialTextView) ViewFinder.findChildViewById(view, R.id.event);
    if (event != null) {
      id = R.id.speed;
      MaterialTextView speed = (MaterialTextView) ViewFinder.findChildViewById(view, R.id.speed);
      if (speed != null) {
        id = R.id.time;
        MaterialTextView time = (MaterialTextView) ViewFinder.findChildViewById(view, R.id.time);
        if (time != null) {
          // Set only when all three views were found; otherwise the constructor throws and the row
          // is never usable.
          mBinding = new DailyTripRowBinding((LinearLayoutCompat) view, event, speed, time);
          setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
          setOnClickListener(new m_2(17, this));
          return;
        }
      }
    }
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @Override
  public VehicleRoutePointModel getData() {
    // Returns the last point given to setData, which can be null.
    return routePoint;
  }

  public final String getEvent() {
    // Reflects the shown text, which can differ from the model if a setter was called directly.
    return ((DailyTripRowBinding) getBinding()).event.getText().toString();
  }

  public final TripRowListener getListener() {
    return listener;
  }

  public final String getSpeed() {
    return ((DailyTripRowBinding) getBinding()).speed.getText().toString();
  }

  public final String getTime() {
    return ((DailyTripRowBinding) getBinding()).time.getText().toString();
  }

  public void setData(VehicleRoutePointModel data) {
    routePoint = data;
    // A null point is stored, but the text views keep their previous values.
    if (data != null) {
      this.setTime(data.getPosTime());
      this.setEvent(data.getEventName());
      // AppState.speedUnit is read on each call. If the speed is 45 and the unit holds "km/h", the
      // row shows "45 km/h".
      this.setSpeed(data.getSpeed() + " " + AppState.speedUnit);
    }
  }

  public final void setEvent(String value) {
    ((DailyTripRowBinding) getBinding()).event.setText(value);
  }

  public final void setListener(TripRowListener listener) {
    this.listener = listener;
  }

  public final void setSpeed(String value) {
    ((DailyTripRowBinding) getBinding()).speed.setText(value);
  }

  public final void setTime(String value) {
    ((DailyTripRowBinding) getBinding()).time.setText(value);
  }

  @Override
  public void setData(Object data) {
    // Casts the untyped data; a value of another type throws ClassCastException, while null passes
    // through.
    setData((VehicleRoutePointModel) data);
  }
}
