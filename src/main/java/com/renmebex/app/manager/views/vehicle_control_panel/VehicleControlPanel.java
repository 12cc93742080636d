/*
 * Bottom panel for one vehicle that switches between an info panel, a daily-trip panel and a
 * recent-trips list inside a collapsible wrapper. The constructor binds the layout and, outside
 * edit mode, routes clicks and child-panel events to indexed PanelClickListener, PanelListAction
 * and PanelCallbackAction objects that hold this panel. setMode is the central path: it resets
 * every sub-panel, runs the optional callback for the mode, selects that mode's button, and shows
 * and loads its panel. The first draw measures the header to set up the info container's animation
 * and touch handling. Detaching drops every callback and sets binding to null.
 */
package com.renmebex.app.manager.views.vehicle_control_panel;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import checks.Intrinsics;

import colors.ColorResolver;

import com.google.android.material.textview.MaterialTextView;
import com.renmebex.app.manager.models.GetRouteModel;
import com.renmebex.app.manager.models.VehicleInfoModel;
import com.renmebex.app.manager.models.VehicleModel;
import com.renmebex.app.manager.views.daily_trip_panel.DailyTripPanel;
import com.renmebex.app.manager.views.recent_trips_list_view.RecentTripsListView;
import com.renmebex.app.manager.views.vehicle_info_panel.VehicleInfoPanel;
import com.renmebex.app.manager.worldfleetii.R;

import app.dialogs.DailyTripPresenter;

import app.binding.VehicleControlPanelBinding;

import extensions.ContextKt;

import functions.Callback;
import functions.ContextProvider;

import geo.GeoPoint;

import panelmode.ControlPanelMode;
import styleable.StyleableAttributes;

import vehiclepanel.ui.PanelCallbackAction;
import vehiclepanel.ui.PanelClickListener;
import vehiclepanel.ui.PanelListAction;

import com.renmebex.app.manager.views.vehicle_control_panel.listeners.InfoContainerAnimationListener;
import com.renmebex.app.manager.views.vehicle_control_panel.listeners.InfoContainerTouchListener;

import app.settings.TrackingManager;
import app.settings.VehicleSelection;

import viewlookup.ViewFinder;

public final class VehicleControlPanel extends LinearLayoutCompat implements ViewTreeObserver.OnDrawListener {
    /**
     * Always 0. It is used both as the View.VISIBLE value in setVisibility calls and as the
     * fallback day index in setMode.
     */
    public static final int DEFAULT_INDEX;
    /**
     * Last mode given to setMode. It starts at None, and bindVehicle sets it back to None.
     */
    public ControlPanelMode mode = ControlPanelMode.None;
    /**
     * Set by the first onDraw so the setup there runs once per instance. Nothing resets it.
     */
    public boolean drawn;
    public Callback leftTransition;
    public InfoContainerAnimationListener animationListener;
    /**
     * resetPanels runs the three info callbacks together. Like the mode callbacks, each may be
     * null and is checked before it is invoked.
     */
    public ContextProvider infoCallback;
    public ContextProvider infoHideCallback;
    public ContextProvider infoShowCallback;
    /**
     * Mode callbacks: setMode runs tripsCallback for ordinal 1, dailyTripCallback for ordinal 2
     * and recentTripsCallback for ordinal 3.
     */
    public ContextProvider tripsCallback;
    public ContextProvider dailyTripCallback;
    public ContextProvider recentTripsCallback;
    /**
     * Mirrors the last value passed to setMinimize.
     */
    public boolean minimize;
    /**
     * Non-null from construction until onDetachedFromWindow, and read through getBinding.
     */
    public VehicleControlPanelBinding binding;
    public Callback rightTransition;
    public ContextProvider infoActionCallback1;
    public ContextProvider infoActionCallback2;
    public ContextProvider infoActionCallback3;
    public ContextProvider infoActionCallback4;
    public ContextProvider infoActionCallback5;
    public ContextProvider infoActionCallback6;
    public ContextProvider infoActionCallback7;
    public ContextProvider infoActionCallback8;

    static {
        DEFAULT_INDEX = 0;
    }

    public VehicleControlPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.k("context", context);
        Intrinsics.k("attrs", attrs);
        // Inflated without attaching and then added by hand, so the root can be cast to
        // ConstraintLayout for the binding.
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.vehicle_control_panel, this, false);
        addView(inflate);
        // i tracks the id being looked up, so a null lookup makes the exception below name that
        // view.
        int i = R.id.btn_recent_trips;
        MaterialTextView btnRecentTrips = (MaterialTextView) ViewFinder.findChildViewById(inflate, R.id.btn_recent_trips);
        if (btnRecentTrips != null) {
            i = R.id.btn_size;
            AppCompatImageView btnSize = (AppCompatImageView) ViewFinder.findChildViewById(inflate, R.id.btn_size);
            if (btnSize != null) {
                i = R.id.btn_trace;
                MaterialTextView btnTrace = (MaterialTextView) ViewFinder.findChildViewById(inflate, R.id.btn_trace);
                if (btnTrace != null) {
                    i = R.id.btn_trip;
                    MaterialTextView btnTrip = (MaterialTextView) ViewFinder.findChildViewById(inflate, R.id.btn_trip);
                    if (btnTrip != null) {
                        i = R.id.daily_trip_panel;
                        DailyTripPanel dailyTripPanel = (DailyTripPanel) ViewFinder.findChildViewById(inflate, R.id.daily_trip_panel);
                        if (dailyTripPanel != null) {
                            i = R.id.info_container;
                            LinearLayoutCompat infoContainer = (LinearLayoutCompat) ViewFinder.findChildViewById(inflate, R.id.info_container);
                            if (infoContainer != null) {
                                i = R.id.info_header;
                                RelativeLayout infoHeader = (RelativeLayout) ViewFinder.findChildViewById(inflate, R.id.info_header);
                                if (infoHeader != null) {
                                    i = R.id.info_panel;
                                    VehicleInfoPanel infoPanel = (VehicleInfoPanel) ViewFinder.findChildViewById(inflate, R.id.info_panel);
                                    if (infoPanel != null) {
                                        i = R.id.panels_wrapper;
                                        RelativeLayout panelsWrapper = (RelativeLayout) ViewFinder.findChildViewById(inflate, R.id.panels_wrapper);
                                        if (panelsWrapper != null) {
                                            i = R.id.recent_trips_panel;
                                            RecentTripsListView recentTripsPanel = (RecentTripsListView) ViewFinder.findChildViewById(inflate, R.id.recent_trips_panel);
                                            if (recentTripsPanel != null) {
                                                i = R.id.vehicleMapBottomPanel;
                                                LinearLayoutCompat vehicleMapBottomPanel = (LinearLayoutCompat) ViewFinder.findChildViewById(inflate, R.id.vehicleMapBottomPanel);
                                                if (vehicleMapBottomPanel != null) {
                                                    i = R.id.vehicleName;
                                                    MaterialTextView vehicleName = (MaterialTextView) ViewFinder.findChildViewById(inflate, R.id.vehicleName);
                                                    if (vehicleName != null) {
                                                        this.binding = new VehicleControlPanelBinding((ConstraintLayout) inflate, btnRecentTrips, btnSize, btnTrace, btnTrip, dailyTripPanel, infoContainer, infoHeader, infoPanel, panelsWrapper, recentTripsPanel, vehicleName);
                                                        // Full parent width, with height wrapped to content.
                                                        setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
                                                        // In the layout editor neither the draw hook nor any
                                                        // listener is installed.
                                                        if (!isInEditMode()) {
                                                            getViewTreeObserver().addOnDrawListener(this);
                                                            // Each listener object receives this panel and an
                                                            // index, and that pair decides which action it
                                                            // performs.
                                                            getBinding().vehicleName.setOnClickListener(new PanelClickListener(this, 0));
                                                            // The recent-trips list is given a method reference
                                                            // to invoke rather than the action object itself.
                                                            getBinding().recentTripsPanel.listener = new PanelListAction(this, 0)::invoke;
                                                            getBinding().dailyTripPanel.secondaryCallback = new PanelListAction(this, 1);
                                                            getBinding().dailyTripPanel.primaryCallback = new PanelListAction(this, 2);
                                                            getBinding().infoPanel.disposable1 = new PanelCallbackAction(this, 3);
                                                            getBinding().infoPanel.disposable2 = new PanelCallbackAction(this, 4);
                                                            getBinding().infoPanel.disposable3 = new PanelCallbackAction(this, 5);
                                                            getBinding().infoPanel.disposable4 = new PanelCallbackAction(this, 6);
                                                            getBinding().infoPanel.disposable5 = new PanelCallbackAction(this, 7);
                                                            getBinding().infoPanel.disposable6 = new PanelCallbackAction(this, 0);
                                                            getBinding().infoPanel.disposable7 = new PanelCallbackAction(this, 1);
                                                            getBinding().infoPanel.disposable8 = new PanelCallbackAction(this, 2);
                                                            getBinding().btnTrace.setOnClickListener(new PanelClickListener(this, 1));
                                                            getBinding().btnTrip.setOnClickListener(new PanelClickListener(this, 2));
                                                            getBinding().btnRecentTrips.setOnClickListener(new PanelClickListener(this, 3));
                                                            getBinding().btnSize.setOnClickListener(new PanelClickListener(this, 4));
                                                        }
                                                        TypedArray obtainStyledAttributes = getContext().obtainStyledAttributes(attrs, StyleableAttributes.VEHICLE_CONTROL_PANEL);
                                                        // Styled attribute 0 (default false) picks how the
                                                        // info container starts: slide(..., true) when set,
                                                        // expand otherwise. These are the same two calls
                                                        // setMinimize uses.
                                                        if (obtainStyledAttributes.getBoolean(0, false)) {
                                                            LinearLayoutCompat infoContainer2 = getBinding().infoContainer;
                                                            Intrinsics.j("infoContainer", infoContainer2);
                                                            ContextKt.slide(infoContainer2, true);
                                                        } else {
                                                            LinearLayoutCompat infoContainer3 = getBinding().infoContainer;
                                                            Intrinsics.j("infoContainer", infoContainer3);
                                                            ContextKt.expand(infoContainer3);
                                                        }
                                                        // The TypedArray is recycled once read. The return
                                                        // skips the missing-view exception.
                                                        obtainStyledAttributes.recycle();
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
        // Reached only when a lookup failed; the message names id i.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    private final InfoContainerAnimationListener getAnimationListener() {
        InfoContainerAnimationListener panelAnimationListener = this.animationListener;
        // Non-null only between the first onDraw and onDetachedFromWindow. The value is passed
        // through checkNotNull before it is returned.
        Intrinsics.checkNotNull(panelAnimationListener);
        return panelAnimationListener;
    }

    private final VehicleControlPanelBinding getBinding() {
        VehicleControlPanelBinding vehicleControlPanelBinding = this.binding;
        Intrinsics.checkNotNull(vehicleControlPanelBinding);
        return vehicleControlPanelBinding;
    }

    public final ControlPanelMode getMode() {
        return this.mode;
    }

    /**
     * Heading data is forwarded to the info panel unchanged.
     */
    public final void setHeading(GeoPoint data) {
        Intrinsics.k("data", data);
        getBinding().infoPanel.setHeading(data);
    }

    /**
     * Calls resetPanels before branching on the ordinal, so every mode starts from the same
     * layout: wrapper expanded, info panel visible, the other two panels hidden and loading, no
     * button selected. Ordinals outside 0 to 3 stop there.
     */
    public final void setMode(ControlPanelMode value) {
        Intrinsics.k("value", value);
        this.mode = value;
        resetPanels();
        int ordinal = value.ordinal();
        // Ordinal 0 runs resetPanels once more, so the three info callbacks fire a second time,
        // then keeps the info panel visible.
        if (ordinal == 0) {
            resetPanels();
            ContextProvider callback = this.infoCallback;
            if (callback != null) {
                callback.invoke();
            }
            ContextProvider hideCallback = this.infoHideCallback;
            if (hideCallback != null) {
                hideCallback.invoke();
            }
            ContextProvider showCallback = this.infoShowCallback;
            if (showCallback != null) {
                showCallback.invoke();
            }
            VehicleInfoPanel infoPanel = getBinding().infoPanel;
            Intrinsics.j("infoPanel", infoPanel);
            infoPanel.setVisibility(DEFAULT_INDEX);
        } else if (ordinal == 1) {
            resetPanels();
            ContextProvider callback = this.tripsCallback;
            if (callback != null) {
                callback.invoke();
            }
            getBinding().btnTrace.setSelected(true);
        } else if (ordinal == 2) {
            resetPanels();
            ContextProvider callback = this.dailyTripCallback;
            if (callback != null) {
                callback.invoke();
            }
            getBinding().btnTrip.setSelected(true);
            // Shows the daily-trip panel and asks for the selected vehicle's route. A selectedDay
            // of -1 becomes day DEFAULT_INDEX with the flag true: -1 gives (id, 0, true) and 3
            // gives (id, 3, false).
            DailyTripPanel dailyTripPanel = getBinding().dailyTripPanel;
            Intrinsics.j("dailyTripPanel", dailyTripPanel);
            dailyTripPanel.setVisibility(DEFAULT_INDEX);
            DailyTripPanel dailyTripPanel2 = getBinding().dailyTripPanel;
            VehicleSelection.INSTANCE.getClass();
            VehicleModel selectedVehicle = VehicleSelection.getSelectedVehicle();
            // Without a selected vehicle no route is requested, and the panel keeps the loading
            // state set by resetPanels.
            if (selectedVehicle != null) {
                int i = dailyTripPanel2.selectedDay;
                GetRouteModel getRouteModel = new GetRouteModel(selectedVehicle.getId(), i == -1 ? DEFAULT_INDEX : i, i == -1);
                dailyTripPanel2.getVehicleDataService().getVehicleRoute(getRouteModel, new DailyTripPresenter(dailyTripPanel2));
            }
            expandPanels();
        } else if (ordinal == 3) {
            resetPanels();
            ContextProvider callback = this.recentTripsCallback;
            if (callback != null) {
                callback.invoke();
            }
            // Ordinal 3 selects its button, shows the recent-trips list and starts loadTrips. The
            // list begins in the refreshing state set by resetPanels.
            getBinding().btnRecentTrips.setSelected(true);
            RecentTripsListView recentTripsListView = getBinding().recentTripsPanel;
            Intrinsics.j("recentTripsPanel", recentTripsListView);
            recentTripsListView.setVisibility(DEFAULT_INDEX);
            getBinding().recentTripsPanel.loadTrips();
            expandPanels();
        }
    }

    /**
     * True for GONE and for INVISIBLE, because any visibility other than 0 (VISIBLE) counts as
     * hidden.
     */
    public final boolean isPanelsWrapperHidden() {
        RelativeLayout panelsWrapper = getBinding().panelsWrapper;
        Intrinsics.j("panelsWrapper", panelsWrapper);
        return !(panelsWrapper.getVisibility() == DEFAULT_INDEX);
    }

    /**
     * Showing the info model is left entirely to the info panel's showInfo.
     */
    public final void setVehicleInfo(VehicleInfoModel data) {
        Intrinsics.k("data", data);
        getBinding().infoPanel.showInfo(data);
    }

    /**
     * Resets the mode first. Tracking is then on only when TrackingManager's current vehicle has
     * the same id as data; a null current vehicle means not tracking.
     */
    public final void bindVehicle(VehicleModel data) {
        Intrinsics.k("data", data);
        setMode(ControlPanelMode.None);
        VehicleModel currentVehicle = TrackingManager.getCurrentVehicle();
        setTracking(currentVehicle != null && currentVehicle.getId() == data.getId());
        getBinding().vehicleName.setText(data.getDisplayName());
        // The header colour is the vehicle's colour value resolved against this context.
        getBinding().infoHeader.setBackgroundColor(ColorResolver.getColor(getContext(), data.getColor()));
        DailyTripPanel dailyTripPanel = getBinding().dailyTripPanel;
        Intrinsics.j("dailyTripPanel", dailyTripPanel);
        // Hides the daily-trip panel whatever setMode left visible.
        dailyTripPanel.setVisibility(View.GONE);
        getBinding().infoPanel.showVehicle(data);
    }

    /**
     * Also called by setMode on every change. It puts the daily-trip panel into loading and the
     * recent-trips list into refreshing, so whichever panel is shown next starts with its progress
     * state.
     */
    public final void resetPanels() {
        expandPanels();
        ContextProvider callback = this.infoCallback;
        if (callback != null) {
            callback.invoke();
        }
        ContextProvider hideCallback = this.infoHideCallback;
        if (hideCallback != null) {
            hideCallback.invoke();
        }
        ContextProvider showCallback = this.infoShowCallback;
        if (showCallback != null) {
            showCallback.invoke();
        }
        VehicleInfoPanel infoPanel = getBinding().infoPanel;
        Intrinsics.j("infoPanel", infoPanel);
        infoPanel.setVisibility(DEFAULT_INDEX);
        DailyTripPanel dailyTripPanel = getBinding().dailyTripPanel;
        Intrinsics.j("dailyTripPanel", dailyTripPanel);
        dailyTripPanel.setVisibility(View.GONE);
        RecentTripsListView recentTripsListView = getBinding().recentTripsPanel;
        Intrinsics.j("recentTripsPanel", recentTripsListView);
        recentTripsListView.setVisibility(View.GONE);
        getBinding().dailyTripPanel.setLoading(true);
        getBinding().recentTripsPanel.setRefreshing(true);
        getBinding().btnTrip.setSelected(false);
        getBinding().btnTrace.setSelected(false);
        getBinding().btnRecentTrips.setSelected(false);
    }

    /**
     * Collapse and expand change only the wrapper's visibility and the size button's arrow: up
     * while collapsed, down while expanded.
     */
    public final void collapsePanels() {
        getBinding().btnSize.setImageResource(R.drawable.ic_arrow_up);
        RelativeLayout panelsWrapper = getBinding().panelsWrapper;
        Intrinsics.j("panelsWrapper", panelsWrapper);
        panelsWrapper.setVisibility(View.GONE);
    }

    public final void expandPanels() {
        getBinding().btnSize.setImageResource(R.drawable.ic_arrow_down);
        RelativeLayout panelsWrapper = getBinding().panelsWrapper;
        Intrinsics.j("panelsWrapper", panelsWrapper);
        panelsWrapper.setVisibility(DEFAULT_INDEX);
    }

    /**
     * Tracking state is shown only through the info panel.
     */
    private final void setTracking(boolean value) {
        getBinding().infoPanel.setTracking(value);
    }

    public final boolean getMinimize() {
        return this.minimize;
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        getViewTreeObserver().removeOnDrawListener(this);
        this.tripsCallback = null;
        this.infoCallback = null;
        this.dailyTripCallback = null;
        this.infoHideCallback = null;
        this.recentTripsCallback = null;
        this.infoShowCallback = null;
        this.infoActionCallback1 = null;
        this.infoActionCallback2 = null;
        this.infoActionCallback3 = null;
        this.infoActionCallback4 = null;
        this.infoActionCallback5 = null;
        this.infoActionCallback6 = null;
        this.infoActionCallback7 = null;
        this.infoActionCallback8 = null;
        this.leftTransition = null;
        this.rightTransition = null;
        this.animationListener = null;
        this.binding = null;
    }

    @Override
    public final void onDraw() {
        // OnDrawListener fires on every draw. The drawn flag limits this setup to the first draw,
        // when the header and name views have been laid out and have real heights.
        if (!isInEditMode() && !this.drawn) {
            this.drawn = true;
            ContextKt.slide(this, false);
            // Height of the header plus the vehicle-name line, e.g. 48 + 24 gives 72. Both the
            // animation and touch listeners receive this value.
            float height = (float) (getBinding().infoHeader.getHeight() + getBinding().vehicleName.getHeight());
            this.animationListener = new InfoContainerAnimationListener(getBinding().infoContainer, height);
            getBinding().infoContainer.setOnTouchListener(new InfoContainerTouchListener(height));
            // The field was assigned just above, so getAnimationListener returns that same
            // listener here.
            getBinding().infoContainer.animate().setListener(getAnimationListener());
        }
    }

    /**
     * Stores the flag, then slides the info container with slide(..., true) when true or expands
     * it when false. The early return keeps the two paths apart.
     */
    public final void setMinimize(boolean value) {
        this.minimize = value;
        if (value) {
            LinearLayoutCompat infoContainer = getBinding().infoContainer;
            Intrinsics.j("infoContainer", infoContainer);
            ContextKt.slide(infoContainer, true);
            return;
        }
        LinearLayoutCompat infoContainer2 = getBinding().infoContainer;
        Intrinsics.j("infoContainer", infoContainer2);
        ContextKt.expand(infoContainer2);
    }
}
