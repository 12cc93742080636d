/*
 * Reloads the selected vehicle's route for the panel's chosen day when a swipe-to-refresh fires,
 * and sends the response to a DailyTripPresenter built for the same panel.
 */
package app.dialogs;

import com.renmebex.app.manager.models.GetRouteModel;
import com.renmebex.app.manager.models.VehicleModel;
import com.renmebex.app.manager.views.daily_trip_panel.DailyTripPanel;

import app.settings.VehicleSelection;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class DailyTripRefresher implements SwipeRefreshLayout.OnRefreshListener {
    public final DailyTripPanel panel;
    public final DailyTripPresenter presenter;

    @Override // x1.RefreshListener
    public final void onRefresh() {
        DailyTripPanel dailyTripPanel = this.panel;
        if (dailyTripPanel != null) {
            VehicleModel selectedVehicle = VehicleSelection.getSelectedVehicle();
            // With no vehicle selected, the id sent is -1.
            Number valueOf = Integer.valueOf(selectedVehicle != null ? selectedVehicle.getId() : -1);
            // A selectedDay of -1 is sent as day 0 with the flag set to true; any other day, such
            // as 2, is sent unchanged with the flag false.
            boolean z = dailyTripPanel.getSelectedDay() == -1;
            Number valueOf2 = Integer.valueOf(dailyTripPanel.getSelectedDay());
            if (z) {
                valueOf2 = 0;
            }
            GetRouteModel getRouteModel = new GetRouteModel(valueOf.intValue(), valueOf2.intValue(), dailyTripPanel.getSelectedDay() == -1);
            // The presenter created in the constructor receives the result, so it always targets
            // this same panel.
            dailyTripPanel.getVehicleDataService().getVehicleRoute(getRouteModel, presenter);
        }
    }

    public DailyTripRefresher(DailyTripPanel dailyTripPanel) {
        this.panel = dailyTripPanel;
        this.presenter = new DailyTripPresenter(dailyTripPanel);
    }
}
