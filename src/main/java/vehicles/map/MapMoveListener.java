/*
 * Forwards map gesture events to the vehicles map screen: after the base handler runs, each move
 * posts a kind 15 VehiclesMapAction to the main thread and each stable event posts kind 16.
 */
package vehicles.map;

import com.rallevia.ui.MapEventListener;
import com.renmebex.app.manager.ui.vehicles_map.VehiclesMapActivity;

import threads.MainThread;

public final class MapMoveListener extends MapEventListener {
    public final VehiclesMapActivity activity;

    public MapMoveListener(VehiclesMapActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onMapMoved() {
        super.onMapMoved();
        // Kind 15 turns the rotation button to match the current map rotation.
        MainThread.runOnMain(new VehiclesMapAction(this.activity, 15));
    }

    @Override
    public final void onMapStable() {
        super.onMapStable();
        MainThread.runOnMain(new VehiclesMapAction(this.activity, 16));
    }
}
