/*
 * Panel that lists the recent trips of the selected vehicle for one chosen day. The constructor
 * binds the recent_trips_panel layout, hooks up an Adapter whose listener is this view, and picks
 * today through setSelectedDay, which fills dateTime and the date button label. loadTrips posts a
 * request for dateTime and the vehicle's bbId, and the reply goes to a ResponseCallback bound to
 * this view. Tapping a trip calls onTripSelected, which may fetch that trip's route.
 * onDetachedFromWindow drops the binding, adapter and listener, so methods that use them must not
 * run after it.
 */
package com.renmebex.app.manager.views.recent_trips_list_view;

import callbacks.Callback;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.activity.h_2;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.binding.RecentTripsListViewBinding;
import app.callbacks3.ResponseCallback;
import app.network.api.TripsApi;
import app.settings.VehicleSelection;
import app.util.SynchronizedLazy;
import app.views.BoundLinearView;

import com.google.android.material.textview.MaterialTextView;
import com.renmebex.app.manager.models.GetRecentTripsModel;
import com.renmebex.app.manager.models.RecentTripModel;
import com.renmebex.app.manager.models.VehicleModel;
import com.renmebex.app.manager.models.ViewState;
import com.renmebex.app.manager.views.recent_trips_list_view.adapter.Adapter;
import com.renmebex.app.manager.worldfleetii.R;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

import viewutils.ViewFinder;

import binders.CheckBoxBinder;

import styleables.StyleableAttributes;

import api.ApiConfig;
import api.ResponseTypes;

import factories.DateFormats;

import recenttrips.RecentTripsListener;

import refresh.RefreshListener;

import clicks.ViewClickListener;

public final class RecentTripsListView
        extends BoundLinearView
        implements RecentTripsListener {
    /**
     * Set in the constructor and nulled on detach; calls that dereference it afterwards throw a
     * NullPointerException.
     */
    public Adapter adapter;
    /**
     * Receives trip lists from dispatchTrips; while it is null, those lists are dropped.
     */
    public Callback listener;
    /**
     * Day being shown, as formatted by dateFormat; it is used both for the trips request and for
     * the route model of a selected trip.
     */
    public String dateTime;
    /**
     * Days back from today: -1 means today, 1 to 3 pick the named days, and any other value is
     * labelled four days ago.
     */
    public int selectedDay;
    public final SynchronizedLazy dateFormat;
    public final SynchronizedLazy tripsDataService;
    public static final int DEFAULT_SELECTION = 0;

    private final SimpleDateFormat getMDateFormat() {
        return (SimpleDateFormat) this.dateFormat.getValue();
    }

    private final Adapter getAdapter() {
        Adapter adapter = this.adapter;
        return adapter;
    }

    private final String getTripDate() {
        return ((RecentTripsListViewBinding) getBinding()).btnDate.getText().toString();
    }

    public final TripsApi getTripsDataService() {
        return (TripsApi) this.tripsDataService.getValue();
    }

    private final void setTripDate(String string) {
        ((RecentTripsListViewBinding) getBinding()).btnDate.setText(string);
    }

    public RecentTripsListView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // These defaults hold only until setSelectedDay(-1) further down sets both fields again.
        this.dateTime = "";
        this.selectedDay = -1;
        this.dateFormat = new SynchronizedLazy(DateFormats.DATE);
        this.tripsDataService = new SynchronizedLazy(DateFormats.TRIPS);
        View inflated = LayoutInflater.from(getContext())
                .inflate(R.layout.recent_trips_panel, this, false);
        addView(inflated);

        // i tracks the id being looked up, so if any required child is missing, control falls
        // through to the throw below with that id's name. The wrapper is only checked for presence
        // and is not kept in the binding.
        int i = R.id.btn_date;
        View view = ViewFinder.findChildViewById(inflated, R.id.btn_date);
        if (view != null) {
            i = R.id.list;
            View view2 = ViewFinder.findChildViewById(inflated, R.id.list);
            if (view2 != null) {
                i = R.id.message;
                View view3 = ViewFinder.findChildViewById(inflated, R.id.message);
                if (view3 != null) {
                    i = R.id.recentTripsListWrapper;
                    if ((LinearLayoutCompat) ViewFinder.findChildViewById(inflated, R.id.recentTripsListWrapper) != null) {
                        i = R.id.refresh_layout;
                        View view4 = ViewFinder.findChildViewById(inflated, R.id.refresh_layout);
                        if (view4 != null) {
                            RecentTripsListViewBinding binding = new RecentTripsListViewBinding((RelativeLayout) inflated, (MaterialTextView) view, (RecyclerView) view2,
                                    (MaterialTextView) view3,
                                    (SwipeRefreshLayout) view4);
                            this.mBinding = binding;
                            Adapter adapter = new Adapter();
                            // Lets row taps reach onTripSelected through the adapter's
                            // onItemSelected.
                            adapter.listener = this;
                            this.adapter = adapter;
                            ((RecentTripsListViewBinding) this.getBinding()).list.setAdapter(this.getAdapter());
                            ((RecentTripsListViewBinding) this.getBinding()).refreshLayout.setOnRefreshListener(new RefreshListener(this, 4));
                            View.OnClickListener onClickListener = new ViewClickListener(this, 1);
                            ((RecentTripsListViewBinding) this.getBinding()).btnDate.setOnClickListener(onClickListener);
                            // Starts on today: no date offset and the today label.
                            this.setSelectedDay(-1);
                            getContext().obtainStyledAttributes(attributeSet,
                                    StyleableAttributes.RECENT_TRIPS_LIST_VIEW).recycle();
                            return;
                        }
                    }
                }
            }
        }
        String string = inflated.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(string));
    }

    /**
     * Forwards a trip list to the external listener, if one is set.
     */
    public final void dispatchTrips(ArrayList arrayList) {

        if (listener != null) {
            listener.onResult(arrayList);
        }
    }

    /**
     * Returns the adapter's items field, the unfiltered list, not filteredItems.
     */
    @Override
    public ArrayList<RecentTripModel> getData() {
        return this.getAdapter().items;
    }

    public final String getDateTime() {
        return this.dateTime;
    }

    public final int getSelectedDay() {
        return this.selectedDay;
    }

    @Override
    public ViewState getState()
    {
        return super.getState();
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Releases the binding, adapter and listener so that any later call reading them fails;
        // the service's cache is cleared last.
        setMBinding(null);
        adapter = null;
        listener = null;
        getTripsDataService().clearCache();
    }

    @Override
    public final void onTripSelected(Object o) {
        RecentTripModel recentTripModel = (RecentTripModel) o;
        // Trips with zero or negative distance stay selected in the adapter but fetch no route.
        // The route model is built for the current dateTime.
        if (recentTripModel.getTripDistance() > 0.0) {
            getTripsDataService()
                    .fetchRecentTripRoute(recentTripModel.getRouteModel(this.dateTime),
                            new ResponseCallback(this, 12));
        }
    }

    /**
     * The flag is not read; every call resets the adapter with true.
     */
    public final void setRefreshing(final boolean z) {
        getAdapter().reset(true);
    }

    @Override
    public void setState(ViewState state)
    {
        super.setState(state);
        View view = ((RecentTripsListViewBinding) getBinding()).message;
        // The message view is shown only in a message state, and the refresh spinner only while
        // waiting.
        view.setVisibility(state.isMessage() ? View.VISIBLE : View.GONE);
        ((RecentTripsListViewBinding) getBinding()).refreshLayout.setRefreshing(state.isWait());
    }

    @Override
    public void setData(Object obj) {
        // Casts and delegates, so a non-null value that is not an ArrayList fails with a
        // ClassCastException, while null is ignored by the overload.
        setData((ArrayList) obj);
    }



    public final void loadTrips() {
        // No request is sent unless ViewFinder.isNotEmpty accepts dateTime.
        if (!ViewFinder.isNotEmpty(this.dateTime)) {
            return;
        }
        TripsApi tripsDataService = getTripsDataService();
        String string = this.dateTime;
        VehicleModel selectedVehicle = VehicleSelection.getSelectedVehicle();
        String bbId;
        // Without a selected vehicle, or when its bbId is null, an empty bbId is sent.
        if (selectedVehicle == null || (bbId = selectedVehicle.getBbId()) == null) {
            bbId = "";
        }
        GetRecentTripsModel requestModel = new GetRecentTripsModel(string, bbId);
        ResponseCallback callback = new ResponseCallback(this, 13);
        // The URL is built through h_2.y from the base URL and the /Trips and /GetAll segments,
        // and the reply is parsed as the RECENT_TRIPS type.
        String url = h_2.y(h_2.y(ApiConfig.getBaseUrl(), "/Trips"), "/GetAll");
        Object responseType = ResponseTypes.RECENT_TRIPS.getValue();
        tripsDataService.enqueuePost(url, requestModel, (Type) responseType, callback);
    }


    public void setData(ArrayList<RecentTripModel> arrayList) {
        // A null list changes nothing. Otherwise exactly one of list and message is visible: a
        // non-empty list shows the list, and an empty one shows the message.
        if (arrayList != null) {
            getAdapter().setItems(arrayList);
            View view = ((RecentTripsListViewBinding) getBinding()).list;
            view.setVisibility(!arrayList.isEmpty() ? View.VISIBLE : View.GONE);
            View view2 = ((RecentTripsListViewBinding) getBinding()).message;
            view2.setVisibility(!arrayList.isEmpty() ? View.GONE : View.VISIBLE);
            // The empty-result text is set only when getState().isNone() holds, so an empty list
            // during a wait state shows the message view with whatever text it already had.
            if (arrayList.isEmpty() && getState().isNone()) {
                setMessage(R.string.empty_result);
            }
        }
    }

    public final void setSelectedDay(int n) {
        this.selectedDay = n;
        Calendar instance = Calendar.getInstance();
        int n2;
        // The calendar moves back n days, so n = 2 gives the date two days before now, while -1
        // leaves it at now. n2 is -1 on both paths, so the label test below compares n with -1.
        if (n != -1) {
            n2 = -1;
            instance.add(Calendar.DAY_OF_MONTH, n * -1);
        } else {
            n2 = -1;
        }
        String format = this.getMDateFormat().format(instance.getTime());
        this.dateTime = format;
        // Label mapping: 1 gives yesterday, 2 twoDaysAgo, 3 threeDaysAgo and -1 today; every other
        // value, 0 and 4 included, resolves to fourDaysAgo.
        final String resolveText = CheckBoxBinder.resolveText(this, (n != 1) ?
                ((n != 2) ?
                        ((n != 3) ?
                                ((n != n2) ? R.string.fourDaysAgo : R.string.today) : R.string.threeDaysAgo) : R.string.twoDaysAgo) : R.string.yesterday);

        this.setTripDate(resolveText);
    }
}
