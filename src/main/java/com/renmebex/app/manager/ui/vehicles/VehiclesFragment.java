/*
 * The vehicles tab shows the vehicle list under a filter toggle and a menu, and keeps the list in
 * step with shared stores. onViewCreated fills the list from VehicleListStore and then adds lazily
 * built observers to static lists in VehicleListStore, AppLists and PermissionListeners. F removes
 * the values of the same lazies before the base teardown, so the removals only match if getValue
 * yields the objects that were added. Search text from e and h is stored in the view model and
 * passed on to the list, with null turned into an empty string.
 */
package com.renmebex.app.manager.ui.vehicles;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.savvyapps.togglebuttonlayout.ToggleButtonLayout;
import com.renmebex.app.manager.models.VehicleModel;
import com.renmebex.app.manager.views.vehicles_list_view.VehiclesListView;
import com.renmebex.app.manager.worldfleetii.R;

import app.binding.VehiclesToggleBinding;
import app.di.BaseMainFragment;
import app.di.LazyProvider;
import app.settings.AppLists;
import app.settings.TrackingManager;
import app.settings.VehicleListStore;
import app.ui.callbacks.ToggleListenerLambda;
import app.vehicles.VehicleRowListener;
import app.vehicles.ui.CallPhoneObserver;
import app.vehicles.ui.VehicleDialogCallback;
import app.vehicles.ui.VehicleTrackingObserver;
import app.vehicles.ui.VehiclesViewModel;
import app.vehicles.ui.VehiclesViewModelFactory;

import java.util.ArrayList;

import kc.ViewBindings;

import app.util.SynchronizedLazyImpl;

import qb.Intrinsics;

import settings.PermissionListeners;

public final class VehiclesFragment extends BaseMainFragment<VehiclesToggleBinding> {

    public VehicleModel vehicleToTrack;
    public VehicleModel vehicleToCall;

    /**
     * Each observer is built by the factory on the first getValue; the number passed to the
     * factory selects what it builds, and the field it is kept in shows where it is registered.
     */
    public final SynchronizedLazyImpl refreshObserverLazy = new SynchronizedLazyImpl(new VehiclesViewModelFactory(this, 0));
    public final SynchronizedLazyImpl trackingObserverLazy = new SynchronizedLazyImpl(new VehiclesViewModelFactory(this, 1));
    public final SynchronizedLazyImpl callPhoneObserverLazy = new SynchronizedLazyImpl(new VehiclesViewModelFactory(this, 2));
    public final SynchronizedLazyImpl listObserverLazy = new SynchronizedLazyImpl(new VehiclesViewModelFactory(this, 3));
    public final SynchronizedLazyImpl viewModelLazy = new SynchronizedLazyImpl(new VehiclesViewModelFactory(this, 4));
    public final pb.h_2 dialogLauncherLazy = new pb.h_2(new LazyProvider(this, 1));
    public final pb.h_2 notificationFactoryLazy = new pb.h_2(new LazyProvider(this, 8));

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.k("inflater", inflater);
        View view = inflater.inflate(R.layout.fragment_vehicles, container, false);
        ConstraintLayout rootView = (ConstraintLayout) view;
        // id follows the lookup in progress so the exception names the first view missing: if
        // btn_filter is found but vehiclesList is not, id is R.id.vehiclesList when the message is
        // built.
        int id = R.id.btn_filter;
        ToggleButtonLayout btnFilter = (ToggleButtonLayout) ViewBindings.findChildViewById(view, R.id.btn_filter);
        if (btnFilter != null) {
            id = R.id.vehiclesList;
            VehiclesListView vehiclesList = (VehiclesListView) ViewBindings.findChildViewById(view, R.id.vehiclesList);
            if (vehiclesList != null) {
                return bindView(new VehiclesToggleBinding(rootView, btnFilter, vehiclesList));
            }
        }
        // Reached only when one of the two lookups returned null.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.k("view", view);
        super.onViewCreated(view, savedInstanceState);

        addMenuProvider(R.menu.menu_vehicles, new VehicleDialogCallback(this, 2)::invoke, new VehicleDialogCallback(this, 3)::invoke);

        ((VehiclesToggleBinding) binding).btnFilter.inflateMenu(R.menu.filter_vehicles);
        ((VehiclesToggleBinding) binding).btnFilter.setOnToggledListener(new ToggleListenerLambda(3, this));

        ((VehiclesToggleBinding) binding).vehiclesList.setListener(new VehicleRowListener(this));

        // The list is first filled with whatever the store already holds, and only then is the
        // list observer added to the store's requests.
        showVehicles(VehicleListStore.getVehicles());
        ((ArrayList) VehicleListStore.INSTANCE.requests).add(listObserverLazy.getValue());
        // Tracking a vehicle changes its row's button, so the rows are drawn again.
        TrackingManager.observeVehicle(u(), vehicle -> ((VehiclesToggleBinding) binding).vehiclesList.clearFilter());

        // The refresh, GPS and phone-call observers go into static lists that outlive this view,
        // which is why F takes each of them out again.
        AppLists.pendingItems.add(refreshObserverLazy.getValue());
        PermissionListeners.gpsListeners.add((VehicleTrackingObserver) trackingObserverLazy.getValue());
        PermissionListeners.phoneCallListeners.add((CallPhoneObserver) callPhoneObserverLazy.getValue());
    }

    @Override
    public final void F() {
        // Removal mirrors the registrations in onViewCreated and happens before the base class
        // tears the view down.
        VehicleListStore.INSTANCE.requests.remove(listObserverLazy.getValue());
        AppLists.pendingItems.remove(refreshObserverLazy.getValue());
        PermissionListeners.gpsListeners.remove(trackingObserverLazy.getValue());
        PermissionListeners.phoneCallListeners.remove(callPhoneObserverLazy.getValue());
        super.F();
    }

    /**
     * The menu shows map, search and filter only for a non-empty list, so it is built again when
     * the first vehicles arrive.
     */
    public final void showVehicles(ArrayList vehicles) {
        VehiclesListView vehiclesList = ((VehiclesToggleBinding) binding).vehiclesList;
        // The old emptiness must be read before setData replaces the data. From 0 to 3 vehicles
        // the menu is rebuilt; from 3 to 5, or from 3 to 0, it is not.
        boolean wasEmpty = vehiclesList.getData().isEmpty();
        vehiclesList.setData(vehicles);
        if (wasEmpty && !vehiclesList.getData().isEmpty()) {
            getActivityHost().invalidateMenu();
        }
    }

    /**
     * A null query is stored and passed on as an empty string; e and h differ only in which list
     * method receives it.
     */
    @Override
    public final void e(String str) {
        ((VehiclesViewModel) viewModelLazy.getValue()).searchQuery = str == null ? "" : str;

        ((VehiclesToggleBinding) binding).vehiclesList.e(str == null ? "" : str);
    }

    /**
     * Same handling as e, but the query goes to the list's h.
     */
    @Override
    public final void h(String str) {
        ((VehiclesViewModel) viewModelLazy.getValue()).searchQuery = str == null ? "" : str;

        ((VehiclesToggleBinding) binding).vehiclesList.h(str == null ? "" : str);
    }
}
