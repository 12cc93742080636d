package vehicles.map;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.z_2;

import app.util.SynchronizedLazy;
import app.vehicle.state.VehicleStateFactory;

/**
 * Holds the vehicles map screen state in a ViewModel so it outlives activity recreation. Each
 * holder is read through getValue.
 */
public final class VehiclesMapViewModel extends ViewModel {
    public boolean needsReload;

    public final SynchronizedLazy mapModeState = new SynchronizedLazy(VehicleStateFactory.MAP_MODE_LIVE_DATA::invoke);
    public final SynchronizedLazy vehicleListState = new SynchronizedLazy(VehicleStateFactory.SELECTION_FACTORY::invoke);
    public final SynchronizedLazy controlsVisible = new SynchronizedLazy(VehicleStateFactory.QUERY_LIVE_DATA::invoke);
    public final SynchronizedLazy trackingState = new SynchronizedLazy(VehicleStateFactory.FILTER_LIVE_DATA::invoke);

    /**
     * Casts the value of the map mode holder. Mode changes are pushed through the returned object.
     */
    public final z_2 getMapModeData() {
        return (z_2)this.mapModeState.getValue();
    }
}
