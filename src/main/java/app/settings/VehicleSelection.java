/*
 * Singleton that tracks one selected vehicle view model in a static field and keeps the vehicles'
 * selected flags in step with it. setSelection clears the flag on the old vehicle and reports the
 * old selection to every listener through onValueRemoved. It then stores the new selection, sets
 * its vehicle's flag, and reports the new selection through onValueAdded.
 */
package app.settings;

import app.listener.VehicleListener;
import app.network.api.ApiClient;
import app.vehicle.state.VehicleViewModel;
import com.renmebex.app.manager.models.VehicleModel;

import java.util.ArrayList;
import java.util.Iterator;

public final class VehicleSelection extends ApiClient{
    public static final VehicleSelection INSTANCE = new VehicleSelection();
    public static VehicleViewModel selection;

    public VehicleSelection() {
        super(1);
    }

    /**
     * Returns null when nothing is selected or when the selected view model holds no vehicle.
     */
    public static VehicleModel getSelectedVehicle() {
        VehicleViewModel current = selection;
        return current != null ? current.vehicle : null;
    }

    /**
     * Passing null clears the selection, and listeners then receive onValueAdded(null). Selecting
     * the current model again clears and resets its flag and still sends both rounds of
     * notifications.
     */
    public final void setSelection(VehicleViewModel newSelection) {
        VehicleModel vehicle = getSelectedVehicle();
        if (vehicle != null) {
            vehicle.setSelected(false);
        }

        ArrayList listeners = this.requests;
        Iterator iterator = listeners.iterator();

        while(iterator.hasNext()) {
            ((VehicleListener)iterator.next()).onValueRemoved(selection);
        }

        // selection is static while the listener list belongs to the instance, so the selection is
        // stored in the class and reported through the listeners of whichever instance is called.
        selection = newSelection;
        vehicle = getSelectedVehicle();
        if (vehicle != null) {
            vehicle.setSelected(true);
        }

        Iterator addedIterator = listeners.iterator();

        while(addedIterator.hasNext()) {
            ((VehicleListener)addedIterator.next()).onValueAdded(selection);
        }

    }
}
