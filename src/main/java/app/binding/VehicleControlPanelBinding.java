/*
 * Keeps final references to a ConstraintLayout root and the views inside it: four controls, a name
 * text, header and wrapper layouts, and three of the app's own panel views (daily trip, vehicle
 * info, recent trips). Callers reach these views through the fields without looking them up, and
 * getRoot returns the root container.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;
import com.renmebex.app.manager.views.daily_trip_panel.DailyTripPanel;
import com.renmebex.app.manager.views.recent_trips_list_view.RecentTripsListView;
import com.renmebex.app.manager.views.vehicle_info_panel.VehicleInfoPanel;

/**
 * A view binding with references to views declared in a layout XML file.
 */
public final class VehicleControlPanelBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView btnRecentTrips;

  /**
   * Unlike the other btn fields, which are text views, btnSize is an image view, so it is driven
   * through its image rather than its text.
   */
  @NonNull
  public final AppCompatImageView btnSize;

  @NonNull
  public final MaterialTextView btnTrace;

  @NonNull
  public final MaterialTextView btnTrip;

  /**
   * This field, infoPanel and recentTripsPanel hold the app's own view classes. Code using this
   * binding can call their methods directly, without casting.
   */
  @NonNull
  public final DailyTripPanel dailyTripPanel;

  @NonNull
  public final LinearLayoutCompat infoContainer;

  @NonNull
  public final RelativeLayout infoHeader;

  @NonNull
  public final VehicleInfoPanel infoPanel;

  @NonNull
  public final RelativeLayout panelsWrapper;

  @NonNull
  public final RecentTripsListView recentTripsPanel;

  @NonNull
  public final MaterialTextView vehicleName;

  /**
   * The eleven views are matched by position. Several share a type (four MaterialTextView, two
   * RelativeLayout), so an argument placed in the wrong slot would still compile but would bind
   * the wrong view. Nothing here is checked at runtime.
   */
  public VehicleControlPanelBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView btnRecentTrips, @NonNull AppCompatImageView btnSize,
      @NonNull MaterialTextView btnTrace, @NonNull MaterialTextView btnTrip,
      @NonNull DailyTripPanel dailyTripPanel, @NonNull LinearLayoutCompat infoContainer,
      @NonNull RelativeLayout infoHeader, @NonNull VehicleInfoPanel infoPanel,
      @NonNull RelativeLayout panelsWrapper, @NonNull RecentTripsListView recentTripsPanel,
      @NonNull MaterialTextView vehicleName) {
    this.rootView = rootView;
    this.btnRecentTrips = btnRecentTrips;
    this.btnSize = btnSize;
    this.btnTrace = btnTrace;
    this.btnTrip = btnTrip;
    this.dailyTripPanel = dailyTripPanel;
    this.infoContainer = infoContainer;
    this.infoHeader = infoHeader;
    this.infoPanel = infoPanel;
    this.panelsWrapper = panelsWrapper;
    this.recentTripsPanel = recentTripsPanel;
    this.vehicleName = vehicleName;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the ConstraintLayout root typed as a plain View.
    return rootView;
  }
}
