package app.vehicles.ui;

import com.renmebex.app.manager.ui.vehicles.VehiclesFragment;

import intrinsics.Intrinsics;

import java.util.ArrayList;

import observers.VehicleListener;

/**
 * Hands each new vehicle list to the fragment. The value must be a non-null ArrayList, or the cast
 * or check throws.
 */
public final class VehicleListObserver extends VehicleListener {
    public final VehiclesFragment fragment;

    public VehicleListObserver(VehiclesFragment vehiclesFragment) {
        super();
        this.fragment = vehiclesFragment;
    }

    @Override // observers.VehicleListener
    public final void accept(Object obj) {
        ArrayList arrayList = (ArrayList) obj;
        Intrinsics.checkNotNullParameter("value", arrayList);
        this.fragment.showVehicles(arrayList);
    }
}
