/*
 * Singleton that holds the shared vehicle list in a holder and notifies listeners whenever the
 * list is replaced. setVehicles calls onValueRemoved on each listener in requests while the old
 * contents are still present. It then replaces the contents in place and calls onValueAdded on
 * each listener. The list object itself never changes, so references taken earlier see the new
 * contents.
 */
package app.settings;

import app.listener.VehicleListener;
import app.network.api.ApiClient;
import app.store.StoreKey;

import java.util.ArrayList;
import java.util.Iterator;

public final class VehicleListStore extends ApiClient{
    public static final VehicleListStore INSTANCE = new VehicleListStore();
    public static final pb.h_2 vehicles;

    static {
        vehicles = new pb.h_2(StoreKey.VEHICLE_LIST_INITIALIZER);
    }

    public VehicleListStore() {
        super(1);
    }

    public static ArrayList getVehicles() {
        return (ArrayList)vehicles.getValue();
    }

    public final void setVehicles(ArrayList newValue) {
        qb.s_2.k("newValue", newValue);
        ArrayList listeners = this.requests;
        Iterator iterator = listeners.iterator();

        while(iterator.hasNext()) {
            ((VehicleListener)iterator.next()).onValueRemoved(getVehicles());
        }

        ArrayList current = getVehicles();
        // If newValue is the same list that getVehicles returns, clear empties it first and addAll
        // then adds nothing, leaving the list empty.
        current.clear();
        current.addAll(newValue);
        iterator = listeners.iterator();

        while(iterator.hasNext()) {
            ((VehicleListener)iterator.next()).onValueAdded(getVehicles());
        }

    }
}
