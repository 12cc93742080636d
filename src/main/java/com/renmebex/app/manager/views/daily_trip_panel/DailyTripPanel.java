/*
 * Shows one vehicle's route points for a chosen day, with a date field, an events/all-points
 * filter toggle, a swipe-to-refresh list and a message line. setSelectedDay switches back to
 * events only, resets the list and asks the service held in dataServiceLazy for the selected
 * vehicle's route, passing a DailyTripPresenter built on this panel; setData then replaces the
 * adapter's items. The filter view's tag holds the current mode string, "-1" for events only and
 * "1" for all points, and showOnlyEvents and showAllPoints keep it in step with the adapter's
 * filter helper. Detaching drops the binding, adapter and callbacks and clears the service cache.
 */
package com.renmebex.app.manager.views.daily_trip_panel;

import functions.Callback;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import databinding.DailyTripPanelBinding;
import app.dialogs.DailyTripRefresher;
import app.dialogs.DayPickerDialog;
import app.dialogs.DailyTripPresenter;
import app.network.api.VehicleApi;
import listeners.ViewClickListener;
import app.settings.VehicleSelection;
import app.ui.trip.TripPanelSelectionListener;
import app.util.SynchronizedLazy;
import app.vehicle.state.VehicleStateFactory;
import app.views.BoundLinearView;

import com.google.android.material.textview.MaterialTextView;
import com.renmebex.app.manager.models.GetRouteModel;
import com.renmebex.app.manager.models.VehicleModel;
import com.renmebex.app.manager.models.VehicleRoutePointModel;
import com.renmebex.app.manager.models.ViewState;
import com.renmebex.app.manager.recycler_adapter.RecyclerAdapter;
import com.renmebex.app.manager.views.daily_trip_panel.adapter.Adapter;
import com.renmebex.app.manager.worldfleetii.R;

import java.util.ArrayList;
import java.util.Collection;

import viewbinding.ViewFinder;

import collections.CollectionUtils;

import binders.CheckBoxBinder;

import attrs.StyleableAttributes;

public final class DailyTripPanel extends BoundLinearView {

    public Adapter adapter;
    public TripPanelSelectionListener filterListener;
    public Callback primaryCallback;
    public Callback secondaryCallback;
    /**
     * -1 until a day is chosen; it is stored as given, while the route request maps -1 to day 0.
     */
    public int selectedDay;
    /**
     * Built from the trace factory; every use of the service goes through getVehicleDataService.
     */
    public final SynchronizedLazy dataServiceLazy;

    public DailyTripPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        selectedDay = -1;
        dataServiceLazy = new SynchronizedLazy(VehicleStateFactory.TRACE_FACTORY::invoke);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.daily_trip_panel, this, false);
        addView(view);
        // Bind the inflated layout's child views; the id of the first missing one is reported.
        int missingId = R.id.date;
        MaterialTextView date = (MaterialTextView) ViewFinder.findChildViewById(view, R.id.date);
        if (date != null) {
            missingId = R.id.filter;
            MaterialTextView filter = (MaterialTextView) ViewFinder.findChildViewById(view, R.id.filter);
            if (filter != null) {
                missingId = R.id.list;
                RecyclerView list = (RecyclerView) ViewFinder.findChildViewById(view, R.id.list);
                if (list != null) {
                    missingId = R.id.message;
                    MaterialTextView message = (MaterialTextView) ViewFinder.findChildViewById(view, R.id.message);
                    if (message != null) {
                        missingId = R.id.refresh_layout;
                        SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewFinder.findChildViewById(view, R.id.refresh_layout);
                        if (refreshLayout != null) {
                            LinearLayoutCompat root = (LinearLayoutCompat) view;
                            // The inflated root is cast to LinearLayoutCompat, so the layout's
                            // root element must be one.
                            mBinding = new DailyTripPanelBinding(root, date, filter, list, message, refreshLayout);
                            // The same listener instance becomes the adapter's item listener.
                            filterListener = new TripPanelSelectionListener(this);
                            Adapter routeAdapter = new Adapter(0);
                            routeAdapter.listener = filterListener;
                            this.adapter = routeAdapter;
                            ((DailyTripPanelBinding) getBinding()).list.setAdapter(getAdapter());
                            ((DailyTripPanelBinding) getBinding()).date.setOnClickListener(new DayPickerDialog(this, 0));
                            ((DailyTripPanelBinding) getBinding()).filter.setOnClickListener(new ViewClickListener(6, this));
                            ((DailyTripPanelBinding) getBinding()).refreshLayout.setOnRefreshListener(new DailyTripRefresher(this));
                            getContext().obtainStyledAttributes(attrs, StyleableAttributes.dailyTripPanelStyles).recycle();
                            return;
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; missingId names the first child not found,
        // e.g. R.id.list when date and filter were found.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    private final Adapter getAdapter() {
        Adapter routeAdapter = adapter;
        return routeAdapter;
    }

    public final VehicleApi getVehicleDataService() {
        return (VehicleApi) dataServiceLazy.getValue();
    }

    public final String getFilterMode() {
        return getAdapter().getFilterHelper().mode;
    }

    @Override
    public ArrayList<VehicleRoutePointModel> getData() {
        return getAdapter().items;
    }

    /**
     * Reads the mode string from the filter view's tag; a tag has to be set first, by
     * showOnlyEvents, showAllPoints or setFilterState, since toString on a null tag throws
     * NullPointerException.
     */
    public final String getFilterState() {
        return ((DailyTripPanelBinding) getBinding()).filter.getTag().toString();
    }

    public final int getSelectedDay() {
        return selectedDay;
    }

    public final String getTripDate() {
        return ((DailyTripPanelBinding) getBinding()).date.getText().toString();
    }

    /**
     * Once this runs the binding and adapter are null, so methods that read them, such as getData,
     * getTripDate or the filter setters, must not be called on the detached panel; dataServiceLazy
     * is kept, so clearCache still reaches the service.
     */
    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        setMBinding(null);
        adapter = null;
        primaryCallback = null;
        secondaryCallback = null;
        filterListener = null;
        getVehicleDataService().clearCache();
    }

    public final void setFilterState(String value) {
        ((DailyTripPanelBinding) getBinding()).filter.setTag(value);
    }

    /**
     * Casts without a check, so a value that is not an ArrayList throws ClassCastException; null
     * reaches the typed setData and is ignored.
     */
    @Override
    public void setData(Object value) {
        setData((ArrayList) value);
    }

    public final void setFilterMode(String value) {
        getAdapter().getFilterHelper().applyMode(value);
    }

    /**
     * setSelectedDay calls this before a route request so the adapter is reset while the new day
     * loads; reset always receives true.
     */
    public final void setLoading(boolean loading) {
        getAdapter().reset(true);
    }

    /**
     * Example: day -1 is stored as -1 but requested as day 0 with the flag true; day 3 is
     * requested as day 3 with the flag false. With no selected vehicle only selectedDay changes
     * and nothing is requested.
     */
    public final void setSelectedDay(int day) {
        selectedDay = day;
        // -1 is requested as day 0
        int dayValue = day == -1 ? 0 : day;
        VehicleModel vehicle = VehicleSelection.getSelectedVehicle();
        if (vehicle != null) {
            // The filter goes back to events only and the list is reset before the request, so the
            // new route arrives under that mode.
            showOnlyEvents();
            setLoading(true);
            setFilterMode("-1");
            getVehicleDataService()
                    .getVehicleRoute(new GetRouteModel(vehicle.getId(), dayValue, dayValue == 0), new DailyTripPresenter(this));
        }
    }

    public final void setTripDate(String value) {
        ((DailyTripPanelBinding) getBinding()).date.setText(value);
    }

    /**
     * Sets the helper's mode, the filter tag and the label together so getFilterState and the
     * visible text match the applied filter.
     */
    public final void showAllPoints() {
        getAdapter().getFilterHelper().applyMode("1");
        ((DailyTripPanelBinding) getBinding()).filter.setTag("1");
        ((DailyTripPanelBinding) getBinding()).filter.setText(CheckBoxBinder.getString(this, R.string.show_all_points));
    }

    /**
     * Counterpart of showAllPoints for mode "-1"; setSelectedDay calls it for each new day.
     */
    public final void showOnlyEvents() {
        getAdapter().getFilterHelper().applyMode("-1");
        ((DailyTripPanelBinding) getBinding()).filter.setTag("-1");
        ((DailyTripPanelBinding) getBinding()).filter.setText(CheckBoxBinder.getString(this, R.string.show_only_events));
    }

    /**
     * Replaces the items entirely instead of merging: the points go through CollectionUtils.toList
     * and are copied into a new ArrayList before setItems. Null is ignored; an empty list hides
     * the list view and shows the empty-result message (0 is VISIBLE, 8 is GONE).
     */
    public void setData(ArrayList<VehicleRoutePointModel> value) {
        if (value != null) {
            RecyclerAdapter routeAdapter = getAdapter();
            Collection points = (Collection) CollectionUtils.toList(value);
            ArrayList copy = new ArrayList<>();
            for (Object point : points) {
                copy.add(point);
            }
            routeAdapter.setItems(copy);
            RecyclerView recyclerView = ((DailyTripPanelBinding) getBinding()).list;
            recyclerView.setVisibility(!value.isEmpty() ? 0 : 8);
            MaterialTextView textView = ((DailyTripPanelBinding) getBinding()).message;
            textView.setVisibility(!value.isEmpty() ? 8 : 0);
            if (value.isEmpty()) setMessage(R.string.empty_result);
        }
    }

    /**
     * After the base state handling, the message view is shown only for message states and the
     * spinner runs only while the state is a wait state.
     */
    @Override
    public void setState(ViewState value) {
        super.setState(value);
        MaterialTextView textView = ((DailyTripPanelBinding) getBinding()).message;
        textView.setVisibility(value.isMessage() ? 0 : 8);
        ((DailyTripPanelBinding) getBinding()).refreshLayout.setRefreshing(value.isWait());
    }

    @Override
    public ViewState getState() {
        return super.getState();
    }
}
