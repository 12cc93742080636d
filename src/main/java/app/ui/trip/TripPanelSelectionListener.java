/*
 * Forwards a trip row's selection to the panel's primaryCallback.
 */
package app.ui.trip;

import functions.Callback;

import com.renmebex.app.manager.models.VehicleRoutePointModel;
import com.renmebex.app.manager.views.daily_trip_panel.DailyTripPanel;

import triprow.TripRowListener;

public final class TripPanelSelectionListener implements TripRowListener {

   public final DailyTripPanel panel;

   public TripPanelSelectionListener(DailyTripPanel panel) {
      this.panel = panel;
   }

   @Override
   public final void onItemSelected(Object item) {
      // Items must be VehicleRoutePointModel; anything else throws ClassCastException.
      VehicleRoutePointModel trip = (VehicleRoutePointModel) item;
      Callback callback = panel.primaryCallback;
      // With no callback set on the panel, the selection is ignored.
      if(callback != null) callback.invoke(trip);
   }
}
