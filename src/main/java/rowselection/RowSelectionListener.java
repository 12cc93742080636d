package rowselection;

import com.renmebex.app.manager.models.VehicleRoutePointModel;
import com.renmebex.app.manager.views.daily_trip_panel.adapter.Adapter;

import listeners.FuelTankListenerBase;

import triprow.TripRowListener;

/**
 * Row listener of the daily trip list: marks the picked point as the selected one and hands it to
 * the adapter's listener.
 */
public final class RowSelectionListener implements TripRowListener {
    public final Adapter adapter;

    public RowSelectionListener(Adapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onItemSelected(Object item) {
        adapter.selectItem((VehicleRoutePointModel) item);
        FuelTankListenerBase listener = adapter.listener;
        if (listener != null) {
            listener.onItemSelected(item);
        }
    }
}
