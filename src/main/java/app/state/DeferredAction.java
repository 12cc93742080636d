/*
 * Defers one action whose meaning depends on a kind code and two untyped arguments. Calling a()
 * always runs dispatch(). For kind 1, dispatch() treats arg1 as the map activity and arg2 as a
 * clicked vector element, and uses them to update the selected vehicle.
 */
package app.state;

import android.content.SharedPreferences;

import app.settings.AppPrefs;
import app.settings.VehicleListStore;
import app.settings.VehicleSelection;
import app.vehicle.state.VehicleViewModel;

import bc.i_2;

import com.rallevia.vectorelements.VectorElement;
import com.renmebex.app.manager.models.VehicleModel;
import com.renmebex.app.manager.ui.vehicles_map.VehiclesMapActivity;

import java.util.Iterator;
import java.util.NoSuchElementException;

import qb.s_2;

public final class DeferredAction extends i_2 implements ac.a_2 {

    public final Object arg1;
    public final Object arg2;
    public final int kind;

    /**
     * The argument order is (arg1, kind, arg2), not the order of the fields.
     */
    public DeferredAction(Object obj, int i, Object obj2) {
        super(0);
        kind = i;
        arg1 = obj;
        arg2 = obj2;
    }

    /**
     * Every kind goes through dispatch() and then returns Unit.
     */
    @Override
    public final Object a() {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (kind) {
            default: {
                dispatch();
                return unit;
            }
        }
    }

    public final void dispatch() {
        switch (kind) {
            // Kinds other than 1 fall through and do nothing.
            case 1:
                // Selects the vehicle whose id matches the clicked element's metadata.
                if (((VehiclesMapActivity) arg1).isMultiMode()) {
                    SharedPreferences prefs = AppPrefs.prefs;
                    VehicleListStore.INSTANCE.getClass();
                    Iterable vehicles = VehicleListStore.getVehicles();
                    VectorElement element = (VectorElement) arg2;
                    Iterator iterator = vehicles.iterator();
                    VehicleModel next;
                    int id;
                    String marker;
                    // The marker is read and parsed again on each pass; with metadata "42" and
                    // vehicle ids 7 then 42, the loop stops on the second vehicle.
                    do {
                        if (!iterator.hasNext()) {
                            // If no vehicle id matches, the lookup fails with this exception
                            // instead of leaving the selection unchanged.
                            throw new NoSuchElementException("Collection contains no element matching the predicate.");
                        }
                        next = (VehicleModel) iterator.next();
                        id = next.getId();
                        s_2.k("<this>", element);
                        marker = element.getMetaDataElement("click_vehicle").getString();
                        s_2.j("getString(...)", marker);
                    } while (id != Integer.parseInt(marker));
                    // This must run first, because the view model is built from the value read
                    // back from AppPrefs.
                    AppPrefs.setSelectedVehicle(next);
                    VehicleSelection.INSTANCE.setSelection(new VehicleViewModel(AppPrefs.getSelectedVehicle()));
                }
        }
    }
}
