/*
 * Runs a vehicle map screen in one of two modes, single-vehicle or multi-vehicle, decided by a
 * lazily built Boolean. onCreate inflates the layout, checks fourteen required views and stores
 * them in a VehicleMapBinding. setUpViews then shows or hides controls by mode, wires button,
 * control-panel and map listeners, and adds listeners to the shared request lists of
 * VehicleSelection and, in multi mode, VehicleListStore. onDestroy reverses that registration and
 * clears shared caches. onWindowFocusChanged prepares the search field's slide-in once. The
 * accessors read parts of the binding and need onCreate to have stored it first.
 */
package com.renmebex.app.manager.ui.vehicles_map;

import android.os.Bundle;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.widget.AutoCompleteTextView;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.d_2;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.z_2;

import app.network.api.StateHolderApi;

import com.rallevia.components.Layers;
import com.rallevia.core.MapRange;
import com.google.android.material.textview.MaterialTextView;
import com.renmebex.app.manager.models.MapMode;
import com.renmebex.app.manager.models.VehicleModel;
import com.renmebex.app.manager.views.map_view.VehiclesMapView;
import com.renmebex.app.manager.views.vehicle_control_panel.VehicleControlPanel;
import com.renmebex.app.manager.views.vehicles_list_view.adapters.SearchAdapter;
import com.renmebex.app.manager.worldfleetii.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import observers.ObserverWrapper;

import app.settings.LocationUpdateCallback;
import app.settings.LazyStores;
import app.settings.VehicleSelection;
import app.settings.VehicleListStore;
import app.settings.AppPrefs;

import app.vehicle.state.VehicleStateFactory;
import app.vehicle.state.VehicleViewModel;

import app.util.SynchronizedLazy;

import vehicles.map.VehiclesMapAction;
import vehicles.map.VehiclesMapClickListener;
import vehicles.map.VehiclesMapHandler;
import vehicles.map.VehiclesMapViewModel;
import vehiclesmap.VehicleStateListener;
import vehicles.map.MapMoveListener;
import vehicles.map.VehicleClickListener;

import app.vehicle.search.SearchResultAdapter;

import listeners.VehicleSelectionListener;
import listeners.RouteListener;

import app.di.BaseActivity;

import app.lambdas.DispatchLambda;

import clicks.SearchClickListener;

import app.coroutines.context.Logger;

import tracking.TrackingObserver;

import app.binding.VehicleMapBinding;

import viewutil.ViewFinder;

public final class VehiclesMapActivity extends BaseActivity {

    public static final int DEFAULT_MODE = 0;

    /**
     * Built in setUpViews and attached to the search field; onDestroy sets it back to null.
     */
    public SearchResultAdapter searchAdapter;

    /**
     * Its value is added to VehicleSelection's request list in setUpViews and removed in
     * onDestroy. Removal depends on getValue handing back the same object that was added.
     */
    public final SynchronizedLazy listenerHolder = new SynchronizedLazy(new VehiclesMapAction(this, 19));

    /**
     * onDestroy casts its value to StateHolderApi and clears its cache.
     */
    public final SynchronizedLazy mapStyleHolder = new SynchronizedLazy(VehicleStateFactory.STATE_HOLDER_LIST::invoke);

    /**
     * Cast to VehicleClickListener and given to the map as its markers listener.
     */
    public final SynchronizedLazy markersListenerHolder = new SynchronizedLazy(new VehiclesMapAction(this, 18));

    /**
     * Cast to MapMoveListener and given to the map as its event listener.
     */
    public final SynchronizedLazy mapEventHolder = new SynchronizedLazy(new VehiclesMapAction(this, 17));

    /**
     * Backs getViewModel, which casts its value to VehiclesMapViewModel.
     */
    public final SynchronizedLazy viewModelHolder = new SynchronizedLazy(new VehiclesMapAction(this, 20));

    /**
     * Holds the Boolean behind isSingleMode. isMultiMode is its negation, so exactly one of the
     * two modes applies.
     */
    public final SynchronizedLazy singleModeHolder = new SynchronizedLazy(new VehiclesMapAction(this, 14));

    /**
     * Set only in multi mode. onDestroy requires it to be non-null in that mode and clears it
     * after removing it from VehicleListStore.
     */
    public RouteListener routeListener;

    public boolean animationStarted;

    /**
     * Becomes true on the first focus change, so the search-field setup in onWindowFocusChanged
     * runs at most once.
     */
    public boolean searchAnimated;

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lookups follow a fixed order. missingId is advanced before each lookup so the error can
        // name the first view that is absent.
        View view = getLayoutInflater().inflate(R.layout.activity_vehicles_map, null, false);
        // Tracks the view being looked up so a missing one can be named in the error.
        int missingId = R.id.btn_map_rotation;
        ImageButton mapRotationButton = (ImageButton) ViewFinder.findChildView(view, R.id.btn_map_rotation);
        if (mapRotationButton != null) {
            missingId = R.id.btn_map_settings;
            ImageButton mapSettingsButton = (ImageButton) ViewFinder.findChildView(view, R.id.btn_map_settings);
            if (mapSettingsButton != null) {
                missingId = R.id.btn_map_tiles;
                ImageButton mapTilesButton = (ImageButton) ViewFinder.findChildView(view, R.id.btn_map_tiles);
                if (mapTilesButton != null) {
                    missingId = R.id.btn_route_position;
                    ImageButton routePositionButton = (ImageButton) ViewFinder.findChildView(view,
                            R.id.btn_route_position);
                    if (routePositionButton != null) {
                        missingId = R.id.btn_search;
                        ImageButton searchButton = (ImageButton) ViewFinder.findChildView(view, R.id.btn_search);
                        if (searchButton != null) {
                            missingId = R.id.btn_user_location;
                            ImageButton userLocationButton = (ImageButton) ViewFinder.findChildView(view,
                                    R.id.btn_user_location);
                            if (userLocationButton != null) {
                                missingId = R.id.btn_vehicle_position;
                                ImageButton vehiclePositionButton = (ImageButton) ViewFinder.findChildView(view,
                                        R.id.btn_vehicle_position);
                                if (vehiclePositionButton != null) {
                                    missingId = R.id.control_panel;
                                    VehicleControlPanel controlPanel = (VehicleControlPanel) ViewFinder
                                            .findChildView(view, R.id.control_panel);
                                    if (controlPanel != null) {
                                        missingId = R.id.controlPanelHolder;
                                        RelativeLayout controlPanelHolder = (RelativeLayout) ViewFinder
                                                .findChildView(view, R.id.controlPanelHolder);
                                        if (controlPanelHolder != null) {
                                            missingId = R.id.driver_name;
                                            MaterialTextView driverName = (MaterialTextView) ViewFinder
                                                    .findChildView(view, R.id.driver_name);
                                            if (driverName != null) {
                                                missingId = R.id.map;
                                                VehiclesMapView mapView = (VehiclesMapView) ViewFinder
                                                        .findChildView(view, R.id.map);
                                                if (mapView != null) {
                                                    missingId = R.id.search_field;
                                                    AutoCompleteTextView searchField = (AutoCompleteTextView) ViewFinder
                                                            .findChildView(view, R.id.search_field);
                                                    if (searchField != null) {
                                                        missingId = R.id.vehicle_name;
                                                        MaterialTextView vehicleName = (MaterialTextView) ViewFinder
                                                                .findChildView(view, R.id.vehicle_name);
                                                        if (vehicleName != null) {
                                                            missingId = R.id.vehicleNamePanel;
                                                            LinearLayoutCompat vehicleNamePanel = (LinearLayoutCompat) ViewFinder
                                                                    .findChildView(view, R.id.vehicleNamePanel);
                                                            if (vehicleNamePanel != null) {
                                                                // The layout root is cast to CoordinatorLayout. All
                                                                // fourteen views found above go into the binding in
                                                                // the order that constructor takes them.
                                                                setBinding(new VehicleMapBinding((CoordinatorLayout) view,
                                                                        mapRotationButton, mapSettingsButton,
                                                                        mapTilesButton, routePositionButton,
                                                                        searchButton, userLocationButton,
                                                                        vehiclePositionButton, controlPanel,
                                                                        controlPanelHolder, driverName, mapView,
                                                                        searchField, vehicleName, vehicleNamePanel));
                                                                // Must follow setBinding, because setUpViews and
                                                                // every accessor it calls read the stored binding.
                                                                setUpViews();
                                                                return;
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. For example, if the map view is absent,
        // missingId is R.id.map and the message names that resource.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Configures views and listeners from the binding and the current mode, and registers this
     * screen's listeners in shared static lists that onDestroy later removes them from.
     */
    private void setUpViews() {
        final SearchAdapter adapter = new SearchAdapter(0);
        final SearchResultAdapter searchAdapter = new SearchResultAdapter(adapter);
        searchAdapter.setSelectionListener(new VehicleSelectionListener(this));
        // Stored in the field before it is used below, because the adapter line reads
        // this.searchAdapter and requires it to be non-null.
        this.searchAdapter = searchAdapter;

        Objects.requireNonNull(binding);
        final VehicleMapBinding mapBinding = (VehicleMapBinding) binding;

        // Search button and search field appear only in multi mode. The vehicle-position button
        // and vehicle-name panel appear only in single mode. In either mode, two of these four
        // controls are GONE.
        mapBinding.btnSearch.setVisibility(isMultiMode() ? View.VISIBLE : View.GONE);
        mapBinding.btnVehiclePosition.setVisibility(isSingleMode() ? View.VISIBLE : View.GONE);
        mapBinding.vehicleNamePanel.setVisibility(isSingleMode() ? View.VISIBLE : View.GONE);
        getSearchField().setVisibility(isMultiMode() ? View.VISIBLE : View.GONE);

        getSearchField().setAdapter(Objects.requireNonNull(this.searchAdapter));

        // Each map button gets its own VehiclesMapClickListener, told apart by indices 0 to 5 on
        // the same activity.
        mapBinding.btnMapRotation.setOnClickListener(new VehiclesMapClickListener(this, 0));
        mapBinding.btnUserLocation.setOnClickListener(new VehiclesMapClickListener(this, 1));
        mapBinding.btnRoutePosition.setOnClickListener(new VehiclesMapClickListener(this, 2));
        mapBinding.btnVehiclePosition.setOnClickListener(new VehiclesMapClickListener(this, 3));
        mapBinding.btnMapTiles.setOnClickListener(new VehiclesMapClickListener(this, 4));
        mapBinding.btnMapSettings.setOnClickListener(new VehiclesMapClickListener(this, 5));

        // Attaches VehiclesMapHandler instances to the map-mode data (index 9), the view model's
        // vehicle-list state (10) and five LazyStores values (4 to 8). onDestroy passes this
        // activity to i on those five store values and also on senaryLazy.
        getViewModel().getMapModeData().e(this, new ObserverWrapper(2, new VehiclesMapHandler(this, 9)));

        ((z_2) getViewModel().vehicleListState.getValue()).e(this,
                new ObserverWrapper(2, new VehiclesMapHandler(this, 10)));

        ((z_2) LazyStores.primaryLazy.getValue()).e(this, new ObserverWrapper(2, new VehiclesMapHandler(this, 4)));

        ((z_2) LazyStores.quaternaryLazy.getValue()).e(this, new ObserverWrapper(2, new VehiclesMapHandler(this, 5)));

        ((z_2) LazyStores.quinaryLazy.getValue()).e(this, new ObserverWrapper(2, new VehiclesMapHandler(this, 6)));

        ((z_2) LazyStores.tertiaryLazy.getValue()).e(this, new ObserverWrapper(2, new VehiclesMapHandler(this, 7)));

        ((z_2) LazyStores.secondaryLazy.getValue()).e(this, new ObserverWrapper(2, new VehiclesMapHandler(this, 8)));

        // If a vehicle is already selected, the listener receives it right away, before it joins
        // the request list, so it starts with the current selection.
        final VehicleViewModel selection = VehicleSelection.selection;

        if (selection != null) {
            ((VehicleStateListener) listenerHolder.getValue()).updateVehicle(selection);
        }

        ((ArrayList) VehicleSelection.INSTANCE.requests).add((VehicleStateListener) listenerHolder.getValue());

        // Route updates are followed only in multi mode. The listener is kept in a field so
        // onDestroy can remove the same instance.
        if (isMultiMode()) {
            final RouteListener routeListener = new RouteListener(this);
            ((ArrayList) VehicleListStore.INSTANCE.requests).add(routeListener);
            this.routeListener = routeListener;
        }

        // Each control-panel callback gets a VehiclesMapAction with its own index. Indices 0 to 13
        // are all used here, while 14 and 17 to 20 back the lazy fields; the two transitions use
        // VehiclesMapHandler indices 0 and 1.
        getControlPanel().infoActionCallback2 = new VehiclesMapAction(this, 5);

        getControlPanel().infoActionCallback4 = new VehiclesMapAction(this, 6);

        getControlPanel().infoActionCallback8 = new VehiclesMapAction(this, 7);
        getControlPanel().infoCallback = new VehiclesMapAction(this, 8);

        getControlPanel().recentTripsCallback = new VehiclesMapAction(this, 9);

        getControlPanel().infoHideCallback = new VehiclesMapAction(this, 10);

        getControlPanel().dailyTripCallback = new VehiclesMapAction(this, 11);

        getControlPanel().tripsCallback = new VehiclesMapAction(this, 12);

        getControlPanel().infoShowCallback = new VehiclesMapAction(this, 13);

        getControlPanel().rightTransition = new VehiclesMapHandler(this, 0);

        getControlPanel().leftTransition = new VehiclesMapHandler(this, 1);

        getControlPanel().infoActionCallback7 = new VehiclesMapAction(this, 0);

        getControlPanel().infoActionCallback6 = new VehiclesMapAction(this, 1);

        getControlPanel().infoActionCallback1 = new VehiclesMapAction(this, 2);

        getControlPanel().infoActionCallback5 = new VehiclesMapAction(this, 3);

        getControlPanel().infoActionCallback3 = new VehiclesMapAction(this, 4);

        // The map is given the mode, screen metrics and a region zoom range read from AppPrefs,
        // before its event and marker listeners are set.
        getMap().setSingleMode(isSingleMode());

        getMap().setDisplayMetrics(getResources().getDisplayMetrics());

        getMap().setRegionsZoomRange(new MapRange(AppPrefs.getRegionMinZoom(), AppPrefs.getRegionMaxZoom()));

        getMap().setMapEventListener((MapMoveListener) mapEventHolder.getValue());

        getMap().setMarkersListener((VehicleClickListener) markersListenerHolder.getValue());

        // The vehicle layer is added only when the map reports a non-null layer collection;
        // otherwise it is skipped without error.
        final VehiclesMapView mapView = getMap();
        final Layers layers = mapView.getLayers();
        if (layers != null) {
            layers.add(mapView.vehicleLayer);
        }
    }

    /**
     * Undoes setUpViews' registrations so that the shared static lists and stores keep no listener
     * tied to this activity once it is gone.
     */
    @Override
    public final void onDestroy() {
        // Clears the search adapter, the map-style holder's cache and the HashMap held by
        // septenaryLazy before detaching from the stores.
        searchAdapter = null;
        ((StateHolderApi) mapStyleHolder.getValue()).clearCache();
        ((HashMap) LazyStores.septenaryLazy.getValue()).clear();
        ((z_2) LazyStores.primaryLazy.getValue()).i(this);
        ((z_2) LazyStores.secondaryLazy.getValue()).i(this);
        ((z_2) LazyStores.tertiaryLazy.getValue()).i(this);
        ((z_2) LazyStores.quaternaryLazy.getValue()).i(this);
        ((z_2) LazyStores.quinaryLazy.getValue()).i(this);
        ((z_2) LazyStores.senaryLazy.getValue()).i(this);
        // The current selection, if any, is passed this activity through dispose.
        final VehicleViewModel selection = VehicleSelection.selection;
        if (selection != null) {
            selection.dispose(this);
        }
        // Removal matches the object added in setUpViews, because both read the same lazy holder.
        VehicleSelection.INSTANCE.requests.remove((VehicleStateListener) listenerHolder.getValue());
        // Mirrors setUpViews. In multi mode the route listener must have been registered there, or
        // requireNonNull throws here.
        if (isMultiMode()) {
            final VehicleListStore listStore = VehicleListStore.INSTANCE;
            RouteListener routeListener = this.routeListener;
            Objects.requireNonNull(routeListener);
            listStore.requests.remove(routeListener);
            this.routeListener = null;
        }
        // The base class teardown runs last, after all shared registrations are removed.
        super.onDestroy();
    }

    @Override
    public final void onWindowFocusChanged(final boolean hasFocus) {
        // The base handling runs on every focus change; the rest runs only the first time.
        super.onWindowFocusChanged(hasFocus);
        if (searchAnimated) {
            return;
        }

        searchAnimated = true;

        // The binding must already be set, which onCreate guarantees before any focus change.
        Objects.requireNonNull(binding);
        final VehicleMapBinding mapBinding = (VehicleMapBinding) binding;

        // In single mode the search field stays hidden, so the search button and field need no
        // setup.
        if (isMultiMode()) {
            mapBinding.btnSearch.setOnClickListener(new SearchClickListener(5, this));

            AutoCompleteTextView searchField = mapBinding.searchField;
            Logger.addLayoutListener(searchField, new DispatchLambda(13, mapBinding));
            // The field starts fully transparent and shifted by its own width. For a width of 400
            // px it sits at +400 px for left-to-right locales and −400 px for right-to-left
            // locales.
            searchField.setAlpha(0F);
            final boolean rtlLocale = AppPrefs.isRtlLocale();
            // Start the search field off-screen on the side it slides in from.
            searchField.setTranslationX((float) searchField.getWidth() * (rtlLocale ? -1F : 1F));
            ViewPropertyAnimator animator = searchField.animate();
            // The animation uses the platform's short animation duration, and its end and start
            // events go to a listener built on this activity.
            animator.setDuration(searchField.getResources().getInteger(android.R.integer.config_shortAnimTime));
            animator.setListener(new d_2(this));
        }
    }

    @Override
    public final void onGpsEnabled() {
        super.onGpsEnabled();
        final TrackingObserver observer = new TrackingObserver(2, this);
        ((z_2) LocationUpdateCallback.lazyLocationLiveData.getValue()).e(this, observer);
    }

    @Override
    public final void onPhoneCallEnabled() {
        super.onPhoneCallEnabled();
        VehicleModel selectedVehicle = VehicleSelection.getSelectedVehicle();
        if (selectedVehicle != null) {
            String string = selectedVehicle.getPhone();
            if (string != null) {
                getNavigator().dial(string);
            }
        }
    }

    /**
     * This accessor and the other binding accessors throw NullPointerException if called before
     * onCreate stores the binding.
     */
    public final VehicleControlPanel getControlPanel() {
        Objects.requireNonNull(binding);
        return ((VehicleMapBinding) binding).controlPanel;
    }

    public final boolean isSingleMode() {
        return ((Boolean) singleModeHolder.getValue());
    }

    public final VehiclesMapView getMap() {
        Objects.requireNonNull(binding);
        return ((VehicleMapBinding) binding).mapView;
    }

    public final VehiclesMapViewModel getViewModel() {
        return ((VehiclesMapViewModel) viewModelHolder.getValue());
    }

    /**
     * Falls back to MapMode.None when the view model's map-mode data yields null, so callers never
     * receive null.
     */
    public final MapMode getMapMode() {
        MapMode mode = (MapMode) getViewModel().getMapModeData().d();
        if (mode == null) {
            mode = MapMode.None;
        }
        Objects.requireNonNull(mode);
        return mode;
    }

    public final AutoCompleteTextView getSearchField() {
        Objects.requireNonNull(binding);
        return ((VehicleMapBinding) binding).searchField;
    }

    /**
     * Defined as the negation of single mode, so exactly one of the two checks is true at any
     * time.
     */
    public final boolean isMultiMode() {
        return !isSingleMode();
    }
}
