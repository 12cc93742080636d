/*
 * Listener that forwards each added value, cast to ArrayList, to the fragment's showVehicles,
 * while removals do nothing. A value that is not an ArrayList throws ClassCastException, and a
 * null one fails the non-null check.
 */
package app.vehicles.ui;

import com.renmebex.app.manager.ui.vehicles.VehiclesFragment;

import qb.Intrinsics;

import java.util.ArrayList;

import app.listener.VehicleListener;

public final class VehicleListObserver implements VehicleListener {
    public final VehiclesFragment fragment;

    public VehicleListObserver(VehiclesFragment vehiclesFragment) {
        super();
        this.fragment = vehiclesFragment;
    }

    @Override // app.listener.VehicleListener
    public final void onValueAdded(Object obj) {
        ArrayList arrayList = (ArrayList) obj;
        Intrinsics.checkNotNullParameter("value", arrayList);
        this.fragment.showVehicles(arrayList);
    }

    @Override
    public final void onValueRemoved(Object obj) {
    }
}
