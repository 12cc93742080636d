/*
 * Shows the commands for one vehicle in a swipe-to-refresh list, backed by the commands Adapter,
 * with a message line for empty or message states. Each attach to a window calls fetchCommands,
 * which requests the commands for vehicleId through the service in dataServiceLazy and hands a
 * ResponseCallback built on this view; setData then merges the returned commands into the adapter
 * by id, and setState drives the message line and the refresh spinner. The query hooks e and h and
 * the filter-mode accessors all go through the adapter's filter helper, and detaching clears the
 * service's cache.
 */
package com.renmebex.app.manager.views.commands_list;

import functions.Callback;
import kotlin.jvm.functions.Function0;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.h3_2;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import databinding.CommandsListViewBinding;
import app.callbacks3.ResponseCallback;
import app.network.api.ApiClient;
import app.network.api.VehicleApi;
import app.util.SynchronizedLazy;
import app.vehicle.state.VehicleStateFactory;
import app.views.BoundLinearView;

import com.google.android.material.textview.MaterialTextView;
import com.renmebex.app.manager.models.GetVehicleDataModel;
import com.renmebex.app.manager.models.VehicleCommandModel;
import com.renmebex.app.manager.models.ViewState;
import com.renmebex.app.manager.views.commands_list.adapter.Adapter;
import com.renmebex.app.manager.worldfleetii.R;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;

import viewbinding.ViewFinder;

import attrs.StyleableAttributes;

import api.ApiConfig;
import api.ResponseTypes;

import commands.CommandItemHandler;
import refresh.RefreshListener;

public final class CommandsListView extends BoundLinearView implements h3_2 {

    public static final int initialIndex = 0;
    public Adapter adapter;
    public Function0 listHelper;
    public Callback callback;
    /**
     * Built from the cache factory; every use of the service goes through getMDataService, which
     * casts its value to VehicleApi.
     */
    public final SynchronizedLazy dataServiceLazy;
    /**
     * Stays -1 until setVehicleId is called; fetchCommands sends whatever it holds at attach time,
     * so it has to be set before the view is attached.
     */
    public int vehicleId;

    public CommandsListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        dataServiceLazy = new SynchronizedLazy(VehicleStateFactory.CACHE_FACTORY::invoke);
        vehicleId = -1;
        // Inflated with attachToRoot false and then added with addView, so the layout root becomes
        // a child of this view.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.commands_list_view, this, false);
        addView(view);
        // Bind the inflated layout's child views; the id of the first missing one is reported.
        int missingId = R.id.list;
        RecyclerView list = (RecyclerView) ViewFinder.findChildViewById(view, R.id.list);
        if (list != null) {
            missingId = R.id.message;
            MaterialTextView message = (MaterialTextView) ViewFinder.findChildViewById(view, R.id.message);
            if (message != null) {
                missingId = R.id.refreshLayout;
                SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewFinder.findChildViewById(view, R.id.refreshLayout);
                if (refreshLayout != null) {
                    mBinding = new CommandsListViewBinding((RelativeLayout) view, list, message, refreshLayout);
                    // -1 is MATCH_PARENT for both width and height, so the view fills its parent.
                    setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
                    adapter = new Adapter(0);
                    // Item events from the list rows go to a CommandItemHandler built on this
                    // view.
                    adapter.listener = new CommandItemHandler(this);
                    ((CommandsListViewBinding) getBinding()).list.setAdapter(getAdapter());
                    ((CommandsListViewBinding) getBinding()).refreshLayout.setOnRefreshListener(new RefreshListener(this, 0));
                    getContext().obtainStyledAttributes(attrs, StyleableAttributes.commandsListStyles).recycle();
                    return;
                }
            }
        }
        // Reached only when a lookup returned null; missingId then holds the id that failed, e.g.
        // R.id.message when list was found but message was not.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Builds the GetCommands request for the current vehicleId and enqueues it with the type from
     * ResponseTypes.commandsType; the reply goes to a ResponseCallback holding this view, and
     * every attach runs this again.
     */
    public final void fetchCommands() {
        ApiClient dataService = getMDataService();
        GetVehicleDataModel getVehicleModel = new GetVehicleDataModel(vehicleId);
        ResponseCallback callback = new ResponseCallback(this);
        // The request URL is assembled from the configured base URL, the "/Vehicle" and
        // "/GetCommands" segments, a "?" and the URL parameters of the model built from vehicleId.
        String url = androidx.activity.h_2.z(androidx.activity.h_2.y(androidx.activity.h_2.y(ApiConfig.getBaseUrl(), "/Vehicle"),
                "/GetCommands"), "?", getVehicleModel.getUrlParams());
        Object type = ResponseTypes.commandsType.getValue();
        dataService.enqueueGet(url, (Type) type, callback);
    }

    public final String getFilterMode() {
        return getAdapter().getFilterHelper().mode;
    }

    private final VehicleApi getMDataService() {
        return (VehicleApi) dataServiceLazy.getValue();
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        fetchCommands();
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // getMDataService goes through the lazy holder, so this may be the point where the service
        // is first built before its cache is cleared.
        getMDataService().clearCache();
    }

    /**
     * Both query callbacks behave the same: each passes the query text straight to the adapter's
     * filter helper.
     */
    @Override
    public final void e(String query) {
        getAdapter().getFilterHelper().filter(query);
    }

    @Override
    public final void h(String query) {
        getAdapter().getFilterHelper().filter(query);
    }

    /**
     * Merges rather than replaces: each incoming command overwrites the adapter item with the same
     * getId() and the rest are appended. Example: items [id 3, id 5] and value [id 5 new, id 7]
     * give [id 3, id 5 new, id 7]. A null value changes nothing, and each incoming item costs one
     * linear scan of the current items.
     */
    public void setData(ArrayList<VehicleCommandModel> value) {
        if (value != null) {
            Adapter adapter = getAdapter();
            Iterator<VehicleCommandModel> iterator = value.iterator();
            // Replace items that have a matching id, append the others.
            while (true) {
                // Reset for every incoming item so positions are counted from the start of
                // adapter.items.
                int index = 0;
                if (!iterator.hasNext()) break;
                VehicleCommandModel item = iterator.next();
                Iterator<VehicleCommandModel> iterator2 = adapter.items.iterator();
                int indexOf = -1;
                while (true) {
                    if (!iterator2.hasNext()) {
                        break;
                    }
                    if (iterator2.next().getId() == item.getId()) {
                        // Only the first item with the matching id is replaced if several share
                        // it.
                        indexOf = index;
                        break;
                    }
                    index++;
                }
                if (indexOf != -1) {
                    adapter.items.set(indexOf, item);
                } else {
                    adapter.items.add(item);
                }
            }
            // Once merging ends, the adapter is notified and the filter helper refreshed so the
            // filtered rows reflect the new items.
            adapter.notifyUpdate(true);
            adapter.getFilterHelper().refresh();
            RecyclerView list = ((CommandsListViewBinding) getBinding()).list;
            // Visibility follows the incoming list, not the merged items: 0 is VISIBLE and 8 is
            // GONE, so an empty update hides the list and shows the message with the empty-result
            // text.
            list.setVisibility(!value.isEmpty() ? 0 : 8);
            MaterialTextView message = ((CommandsListViewBinding) getBinding()).message;
            message.setVisibility(!value.isEmpty() ? 8 : 0);
            if (value.isEmpty()) setMessage(R.string.empty_result);
        }
    }

    public final void setFilterMode(String value) {
        getAdapter().getFilterHelper().applyMode(value);
    }

    public final void setVehicleId(int value) {
        vehicleId = value;
    }

    private final Adapter getAdapter() {
        Adapter adapter2 = adapter;
        return adapter2;
    }

    @Override
    public ArrayList<VehicleCommandModel> getData() {
        return getAdapter().items;
    }

    /**
     * Casts without a check, so a value that is not an ArrayList throws ClassCastException; null
     * reaches the typed setData and is ignored.
     */
    @Override
    public void setData(Object value) {
        setData((ArrayList) value);
    }

    /**
     * After the base state handling, the message view is shown only for message states and the
     * spinner runs only for wait states.
     */
    @Override
    public void setState(ViewState value) {
        super.setState(value);
        MaterialTextView textView = ((CommandsListViewBinding) getBinding()).message;
        textView.setVisibility(value.isMessage() ? 0 : 8);
        ((CommandsListViewBinding) getBinding()).refreshLayout.setRefreshing(value.isWait());
    }

    @Override
    public ViewState getState() {
        return super.getState();
    }

    public final int getVehicleId() {
        return vehicleId;
    }
}
