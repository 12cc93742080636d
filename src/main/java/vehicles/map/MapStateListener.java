package vehicles.map;

import androidx.lifecycle.Observer;
import androidx.lifecycle.z_2;

import app.binding.VehicleMapBinding;
import app.vehicle.state.VehicleViewModel;

import com.renmebex.app.manager.models.GetVehicleResultModel;
import com.renmebex.app.manager.models.VehicleModel;
import com.renmebex.app.manager.ui.vehicles_map.VehiclesMapActivity;

import vehiclesmap.VehicleStateListener;

/**
 * Follows the selected vehicle on the map: it is shown on the control panel, the name panel and
 * its marker; its position, readings and trace are polled while it stays selected, the readings
 * going to the control panel and the trace to the route state.
 */
public final class MapStateListener implements VehicleStateListener {
    public final VehiclesMapActivity activity;

    public MapStateListener(VehiclesMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void updateVehicle(VehicleViewModel selection) {
        VehicleModel vehicle = selection.vehicle;
        VehicleMapBinding binding = (VehicleMapBinding) activity.binding;
        binding.subtitleText.setText(vehicle.getDisplayName());
        binding.titleText.setText(vehicle.getDriver());
        activity.getControlPanel().bindVehicle(vehicle);
        activity.getMap().updateVehicleMarker(vehicle);
        activity.getMap().focusOnVehicle(vehicle);
        Observer<Object> positionObserver = data -> showPosition(vehicle, (GetVehicleResultModel) data);
        ((z_2) selection.vehicleData.getValue()).e(activity, positionObserver);
        Observer<Object> infoObserver = info -> new VehiclesMapHandler(activity, 2).invoke(info);
        ((z_2) selection.lastPosition.getValue()).e(activity, infoObserver);
        Observer<Object> traceObserver = points -> new VehiclesMapHandler(activity, 3).invoke(points);
        ((z_2) selection.settings.getValue()).e(activity, traceObserver);
        selection.dataReady = true;
        selection.traceReady = true;
        selection.requestData();
        selection.requestTrace(false);
    }

    /**
     * The fetched position becomes the vehicle's last known one; the marker moves to it unless a
     * route mode shows the vehicle at a route point.
     */
    private void showPosition(VehicleModel vehicle, GetVehicleResultModel data) {
        if (data == null || data.getLatitude() == 0.0 || data.getLongitude() == 0.0) {
            return;
        }
        vehicle.setLatitude(data.getLatitude());
        vehicle.setLongitude(data.getLongitude());
        vehicle.setHeading(data.getHeading());
        vehicle.saveLastPosition(vehicle);
        if (activity.getMapMode().isNone() || activity.getMapMode().isInfo()) {
            activity.getMap().updateVehicleMarker(vehicle);
        }
    }

    @Override
    public void onValueAdded(Object value) {
        if (value != null) {
            updateVehicle((VehicleViewModel) value);
        }
    }

    @Override
    public void onValueRemoved(Object value) {
        if (value != null) {
            ((VehicleViewModel) value).dispose(activity);
        }
    }
}
