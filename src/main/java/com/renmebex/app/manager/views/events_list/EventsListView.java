/*
 * Lists events with pull-to-refresh and a message view for empty results. loadEvents picks the
 * source from the vehicle field. With no vehicle it fetches all events through one service;
 * otherwise it fetches that vehicle's events through another. Both requests are sent with a
 * ResponseCallback built on this view. setData passes a list to the adapter and switches between
 * the list and the message, and setState shows the message and the spinner from a ViewState.
 * Attaching reloads events, while detaching drops the adapter reference and clears both services'
 * caches. Swipe handling with undo is installed only through setupActions.
 */
package com.renmebex.app.manager.views.events_list;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.activity.h_2;
import androidx.appcompat.widget.h3_2;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.network.api.EventsApi;
import app.network.api.VehicleApi;
import attrs.StyleableAttributes;
import app.views.BoundLinearView;
import app.callbacks3.ResponseCallback;
import com.google.android.material.textview.MaterialTextView;
import com.renmebex.app.manager.models.EventModel;
import com.renmebex.app.manager.models.GetEventsModel;
import com.renmebex.app.manager.models.VehicleModel;
import com.renmebex.app.manager.models.ViewState;
import com.renmebex.app.manager.views.events_list.adapter.Adapter;
import com.renmebex.app.manager.worldfleetii.R;
import config.ApiConfig;
import config.ResponseTypes;
import databinding.EventsListViewBinding;
import eventcallbacks.AdapterCallback;
import eventcallbacks.EventSelectionListener;
import provider.ContextProvider;
import refresh.RefreshListener;
import swipe.SwipeHelper;
import app.recycler.undo.RestoreItemTask;
import app.recycler.undo.SnackbarUndoHandler;
import app.util.SynchronizedLazy;
import app.util.SynchronizedLazyImpl;
import vehicleservice.VehicleServiceFactory;
import app.vehicle.state.VehicleStateFactory;
import viewlookup.ViewFinder;

import java.lang.reflect.Type;
import java.util.ArrayList;

public final class EventsListView extends BoundLinearView implements h3_2 {
    public Adapter adapter;
    public ContextProvider callback;
    /**
     * Each service sits behind a lazy holder and is fetched through getValue in the getters below.
     */
    public final SynchronizedLazy vehicleServiceLazy = new SynchronizedLazy(VehicleServiceFactory.INSTANCE);
    public final SynchronizedLazy eventsDataServiceLazy = new SynchronizedLazyImpl(VehicleStateFactory.DEFAULT_FACTORY);
    public static final int NO_VEHICLE = 0;
    public VehicleModel vehicle = null;

    public EventsListView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.events_list_view, this, false);
        addView(view);
        // Resource id reported if a required child view is missing.
        int missingId = R.id.list;
        RecyclerView list = (RecyclerView) ViewFinder.findChildView(view, R.id.list);
        if (list != null) {
            missingId = R.id.message;
            MaterialTextView message = (MaterialTextView) ViewFinder.findChildView(view, R.id.message);
            if (message != null) {
                missingId = R.id.refresh_layout;
                SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewFinder.findChildView(view, R.id.refresh_layout);
                if (refreshLayout != null) {
                    // mBinding is inherited, and getBinding hands it back untyped, which is why
                    // each use below casts it to EventsListViewBinding.
                    this.mBinding = new EventsListViewBinding((RelativeLayout) view, list, message, refreshLayout);
                    this.adapter = new Adapter();
                    // The view fills its parent in both directions (-1 is MATCH_PARENT). The
                    // refresh listener and the adapter are wired right after this.
                    setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
                    ((EventsListViewBinding) getBinding()).refreshLayout.setOnRefreshListener(new RefreshListener(this, 1));
                    ((EventsListViewBinding) getBinding()).list.setAdapter(getAdapter());
                    TypedArray obtainStyledAttributes = getContext().obtainStyledAttributes(attributeSet, StyleableAttributes.EVENTS_LIST_ATTRS);
                    obtainStyledAttributes.recycle();
                    return;
                }
            }
        }
        // This is reached only when a lookup returned null. missingId names the first missing
        // view, checked in the order list, message, refresh layout.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * This returns null between onDetachedFromWindow and the next onAttachedToWindow.
     */
    private final Adapter getAdapter() {
        Adapter adapter = this.adapter;
        return adapter;
    }

    private final EventsApi getMEventsDataService() {
        return (EventsApi) this.eventsDataServiceLazy.getValue();
    }

    private final VehicleApi getMVehicleService() {
        return (VehicleApi) this.vehicleServiceLazy.getValue();
    }

    public final void setFilterMode(String str) {
        getAdapter().getFilterHelper().setMode(str);
    }

    public final void setListener(EventSelectionListener eventSelectionListener) {
        getAdapter().listener = eventSelectionListener;
    }

    /**
     * An undo handler and a restore task are built on the same list and adapter, each with an
     * AdapterCallback told apart by the argument 0 or 1. Both are then registered through
     * SwipeHelper.attach with the value 12; view is passed to the undo handler.
     */
    public final void setupActions(View view) {
        Adapter adapter = getAdapter();
        RecyclerView recyclerView = ((EventsListViewBinding) getBinding()).list;
        RestoreItemTask restoreItemTask = new RestoreItemTask(recyclerView, adapter);
        SnackbarUndoHandler snackbarUndoHandler = new SnackbarUndoHandler(recyclerView, adapter, view);
        snackbarUndoHandler.listener = new AdapterCallback(adapter, 0);
        restoreItemTask.callback = new AdapterCallback(adapter, 1);
        snackbarUndoHandler.dismissSnackbar(true);
        SwipeHelper.attach(recyclerView, snackbarUndoHandler, restoreItemTask, 12);
    }

    /**
     * Vehicle null requests the "/Events" and "/GetAll" path through the events service. Otherwise
     * the "/Vehicle" and "/GetEvents" path plus "?" and GetEventsModel's URL parameters goes
     * through the vehicle service. Both requests parse the reply as the same event-list type.
     */
    public final void loadEvents() {
        VehicleModel vehicleModel = this.vehicle;
        if (vehicleModel == null) {
            EventsApi mEventsDataService = getMEventsDataService();
            ResponseCallback responseCallback = new ResponseCallback(this);
            String concat = h_2.y(h_2.y(ApiConfig.getBaseUrl(), "/Events"), "/GetAll");
            Object value = ResponseTypes.eventListType.getValue();
            mEventsDataService.enqueueGet(concat, (Type) value, responseCallback);
        } else if (vehicleModel != null) {
            VehicleApi mVehicleService = getMVehicleService();
            VehicleModel vehicleModel2 = this.vehicle;
            // In this branch vehicle is non-null, so the model gets the vehicle's id along with
            // 100 and -1.
            GetEventsModel getEventsModel = new GetEventsModel(vehicleModel2 != null ? vehicleModel2.getId() : 0, 100, -1);
            ResponseCallback responseCallback2 = new ResponseCallback(this);
            String concat2 = h_2.z(h_2.y(h_2.y(ApiConfig.getBaseUrl(), "/Vehicle"), "/GetEvents"), "?", getEventsModel.getUrlParams());
            Object value2 = ResponseTypes.eventListType.getValue();
            mVehicleService.enqueueGet(concat2, (Type) value2, responseCallback2);
        }
    }

    /**
     * This returns the adapter's full items list, not filteredItems, so filtering does not shrink
     * it.
     */
    @Override
    public ArrayList<EventModel> getData() {
        return getAdapter().items;
    }

    @Override
    public void setData(Object obj) {
        // The cast makes the call pick the ArrayList overload below instead of recursing, and it
        // throws ClassCastException for any other type.
        setData((ArrayList<EventModel>) obj);
    }

    public final String getFilterMode() {
        return getAdapter().getFilterHelper().mode;
    }

    public final EventSelectionListener getListener() {
        return (EventSelectionListener) getAdapter().listener;
    }

    @Override
    public ViewState getState() {
        return super.getState();
    }

    public final VehicleModel getVehicle() {
        return this.vehicle;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The list still holds the adapter that detaching let go of.
        if (this.adapter == null) {
            this.adapter = (Adapter) ((EventsListViewBinding) getBinding()).list.getAdapter();
        }
        // Every attach reloads, so the list refreshes each time the view comes back to a window.
        loadEvents();
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // onAttachedToWindow takes the adapter back from the list when the view is attached again.
        this.adapter = null;
        // Both caches are cleared on every detach, so the next attach starts from fresh requests
        // on both services.
        getMVehicleService().clearCache();
        getMEventsDataService().clearCache();
    }

    /**
     * Both h3_2 callbacks pass the text straight to the adapter's filter, so either one refilters
     * the list.
     */
    @Override
    public final void e(String str) {
        getAdapter().getFilterHelper().filter(str);
    }

    @Override
    public final void h(String str) {
        getAdapter().getFilterHelper().filter(str);
    }

    public void setData(ArrayList<EventModel> arrayList) {
        // A null list is ignored, and the adapter, visibility and message stay as they were.
        if (arrayList == null) {
            return;
        }
        getAdapter().setItems(arrayList);
        View view = ((EventsListViewBinding) getBinding()).list;
        // isEmpty() ^ true is the negation, so the list is VISIBLE (0) when it has items and GONE
        // (8) otherwise. The message gets the opposite: an empty list shows the message with
        // empty_result and hides the list.
        view.setVisibility(arrayList.isEmpty() ^ true ? 0 : 8);
        View view2 = ((EventsListViewBinding) getBinding()).message;
        view2.setVisibility(arrayList.isEmpty() ? 0 : 8);
        if (arrayList.isEmpty()) {
            setMessage(R.string.empty_result);
        }
    }

    @Override
    public void setState(ViewState viewState) {
        // The message shows only when the state reports a message, and the spinner runs exactly
        // while it reports waiting. A later non-message state therefore hides the empty-result
        // text that setData showed.
        super.setState(viewState);
        View view = ((EventsListViewBinding) getBinding()).message;
        view.setVisibility(viewState.isMessage() ? 0 : 8);
        ((EventsListViewBinding) getBinding()).refreshLayout.setRefreshing(viewState.isWait());
    }

    public final void setVehicle(VehicleModel vehicleModel) {
        // This only stores the vehicle; the next loadEvents, such as the one on attach, uses it.
        this.vehicle = vehicleModel;
    }
}
