/*
 * Displays fuel tank items in a RecyclerView, with a message text for empty or message states and
 * a pull-to-refresh spinner, all reached through SelroVexListBinding. The constructor inflates and
 * binds the layout, then creates the adapter. setData hands items to the adapter and switches
 * between the list and the message. e and h send query text to the adapter's filter. fetchSelroVex
 * enqueues a GET through a lazily obtained ApiClient, with a ResponseCallback built on this view.
 * The adapter field is cleared on detach and restored from the RecyclerView on attach.
 */
package com.renmebex.app.manager.views.fuel_tanks_list;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.activity.h_2;
import androidx.appcompat.widget.h3_2;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import binding.SelroVexListBinding;
import app.callbacks.VehicleRowCallback;
import kotlin.jvm.functions.Function0;
import app.formats.DateFormats;
import androidx.viewbinding.ViewBindings;
import refresh.RefreshListener;
import app.network.api.ApiClient;
import api.ApiConfig;
import api.ResponseTypes;
import app.callbacks3.ResponseCallback;
import app.util.SynchronizedLazy;
import app.views.BoundLinearView;

import com.google.android.material.textview.MaterialTextView;
import com.renmebex.app.manager.models.FuelTankModel;
import com.renmebex.app.manager.models.GetSelroVexStatusModel;
import com.renmebex.app.manager.models.ViewState;
import com.renmebex.app.manager.views.fuel_tanks_list.adapter.Adapter;
import com.renmebex.app.manager.worldfleetii.R;

import java.lang.reflect.Type;
import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

/**
 * Shows the fuel tank list, an empty-result message and a pull-to-refresh spinner, all driven
 * through SelroVexListBinding.
 */
public final class SelroVexListView extends BoundLinearView implements h3_2 {
    /**
     * Passed to the Adapter constructor as its only argument.
     */
    public static final int DEFAULT_TYPE = 0;
    public Adapter adapter;

    /**
     * String resource id shown in the message view; -1 means no text has been set, and setMessage
     * skips the text update for it.
     */
    public int message;
    public ViewState state;
    public Function0 presenter;

    /**
     * getMDataService casts this lazy's value to ApiClient, so the lazy must yield an ApiClient.
     */
    public final SynchronizedLazy dataServiceLazy;

    public SelroVexListView(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.dataServiceLazy = new SynchronizedLazy(DateFormats.INSTANCE);
        this.state = ViewState.None;
        this.message = -1;

        // Inflated with attachToRoot false and then added explicitly with addView.
        final View v = LayoutInflater.from(getContext()).inflate(R.layout.fuel_tanks_list_view, this, false);
        addView(v);

        // Bind the inflated layout; on failure report the first view that is missing.
        int missingId = R.id.list;
        RecyclerView listView = (RecyclerView) ViewBindings.findChildViewById(v, R.id.list);
        if (listView != null) {
            // Example: if the list is found but the message view is not, missingId is now
            // R.id.message, and that name goes into the exception.
            missingId = R.id.message;
            MaterialTextView messageView = (MaterialTextView) ViewBindings.findChildViewById(v, R.id.message);
            if (messageView != null) {
                missingId = R.id.refreshLayout;
                SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(v, R.id.refreshLayout);
                if (refreshLayout != null) {
                    // The binding must be assigned before getBinding is called below.
                    mBinding = new SelroVexListBinding((RelativeLayout) v, listView, messageView, refreshLayout);
                    setLayoutParams(new ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT));

                    // Created before the adapter is set on the list, so getAdapter's null check
                    // passes there.
                    adapter = new Adapter(DEFAULT_TYPE);

                    ((SelroVexListBinding) getBinding()).list.setAdapter(getAdapter());
                    ((SelroVexListBinding) getBinding()).refreshLayout.setOnRefreshListener(new RefreshListener(this, 2));
                    // Returning skips the exception that follows, which is reached only when a
                    // lookup returns null.
                    return;
                }
            }
        }
        String resourceName = v.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // onAttachedToWindow takes the adapter back from the list when the view is attached again.
        this.adapter = null;
        // The data service cache is cleared on every detach.
        getMDataService().clearCache();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (this.adapter == null) {
            // The RecyclerView keeps its adapter through detach, so the same instance and its
            // items come back.
            this.adapter = (Adapter) ((SelroVexListBinding) getBinding()).list.getAdapter();
        }
    }

    private ApiClient getMDataService() {
        return (ApiClient) this.dataServiceLazy.getValue();
    }

    public VehicleRowCallback getListener() {
        Adapter mAdapter = this.getAdapter();
        return null;
    }

    public void setListener(VehicleRowCallback listener) {
        Adapter mAdapter = this.getAdapter();
        // Throws through getAdapter's null check if called between detach and the next attach.
        mAdapter.listener = listener;
    }

    /**
     * e and h both run the same filter with the query text.
     */
    @Override
    public final void e(String query) {
        this.getAdapter().getFilter().filter(query);
    }

    @Override
    public final void h(String query) {
        this.getAdapter().getFilter().filter(query);
    }


    @Override // BoundLinearView
    public void setData(Object data) {
        // The cast is unchecked; data that is not an ArrayList of FuelTankModel fails here or
        // later in the adapter.
        this.setData((ArrayList<FuelTankModel>) data);

    }


    public final void fetchSelroVex() {
        ApiClient mDataService = getMDataService();
        // Both fields are -1; the model supplies the URL parameters.
        GetSelroVexStatusModel model = new GetSelroVexStatusModel(-1, -1);
        ResponseCallback callback = new ResponseCallback(this);
        String url = h_2.z(h_2.y(h_2.y(ApiConfig.getBaseUrl(), "/SelroVex"), "/GetAll"), "?", model.getUrlParams());
        Object type = ResponseTypes.SelroVexStatus.getValue();
        // The ResponseTypes value is passed as the Type for the response, together with the URL
        // and the callback.
        mDataService.enqueueGet(url, (Type) type, callback);
    }

    @Override
    public ArrayList<FuelTankModel> getData() {
        // The cast is unchecked and returns the adapter's item list itself.
        return (ArrayList<FuelTankModel>) this.getAdapter().items;
    }

    public void setData(final ArrayList<FuelTankModel> data) {
        // Null data is ignored, so the items and visibility stay as they were.
        if (data != null) {
            this.getAdapter().setItems(data);
            ((SelroVexListBinding) getBinding()).list.setVisibility(data.isEmpty() ? View.GONE : View.VISIBLE);
            ((SelroVexListBinding) getBinding()).message.setVisibility(data.isEmpty() ? View.VISIBLE : View.GONE);
            // Example: an empty list hides the RecyclerView and shows empty_result; a non-empty
            // list hides the message but leaves the message field unchanged.
            if (data.isEmpty())
                setMessage(R.string.empty_result);
        }

    }

    private Adapter getAdapter() {
        Adapter current = this.adapter;
        // Fails when the adapter is null, that is after onDetachedFromWindow and before
        // onAttachedToWindow.
        Intrinsics.checkNotNull(current);
        return current;
    }


    @Override // BoundLinearView
    public ViewState getState() {
        return this.state;
    }

    @Override // BoundLinearView
    public int getMessage() {
        return this.message;
    }

    @Override // BoundLinearView
    public void setMessage(int value) {
        this.message = value;
        if (value != -1)
            ((SelroVexListBinding) getBinding()).message.setText(getContext().getString(value));
    }

    @Override // BoundLinearView
    public void setState(ViewState value) {
        // Message visibility follows isMessage and the spinner follows isWait; list visibility is
        // not changed here.
        this.state = value;
        ((SelroVexListBinding) getBinding()).message.setVisibility(value.isMessage() ? View.VISIBLE : View.GONE);
        ((SelroVexListBinding) getBinding()).refreshLayout.setRefreshing(value.isWait());
    }


}
