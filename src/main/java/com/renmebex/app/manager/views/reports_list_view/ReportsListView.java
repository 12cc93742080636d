/*
 * Shows report models in a RecyclerView, with a swipe-to-refresh wrapper and a message text view.
 * Every attach to a window asks the reports API for the full report list. The typed setData
 * overload fills the adapter and switches between the list and the message. Query text, filter
 * mode and report mode are all handled by the filter state that the adapter owns. The adapter
 * field is cleared on detach and taken back from the RecyclerView on the next attach, so the
 * methods that go through getAdapter only work while the view is attached.
 */
package com.renmebex.app.manager.views.reports_list_view;

import ac.l_2;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.h3_2;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import api.ApiConfig;
import api.ResponseTypes;

import binding.ReportsListBinding;

import app.callbacks3.ResponseCallback;

import com.google.android.material.textview.MaterialTextView;
import com.renmebex.app.manager.models.ReportMode;
import com.renmebex.app.manager.models.ReportModel;
import com.renmebex.app.manager.models.VehicleModel;
import com.renmebex.app.manager.models.ViewState;
import com.renmebex.app.manager.views.reports_list_view.adapter.Adapter;
import com.renmebex.app.manager.worldfleetii.R;

import factories.DataServiceFactory;

import filters.ReportFilterState;

import java.lang.reflect.Type;
import java.util.ArrayList;

import androidx.viewbinding.ViewBindings;

import listeners.ItemClickListener;

import app.network.api.ApiClient;
import network.ReportsApi;

import app.util.h_2;

import qb.s_2;

import refresh.RefreshListener;

import app.views.BoundLinearView;

public final class ReportsListView extends BoundLinearView implements h3_2 {
    /**
     * Matches the rule in setMessage that a value of 0 leaves the message text as it is.
     */
    public static final int NO_MESSAGE;
    /**
     * Built from the factory's reportsService; getReportsDataService casts the held value to
     * ReportsApi.
     */
    public final h_2 reportsDataServiceHolder;
    public Adapter adapter;
    /**
     * String resource ID of the text last shown in the message view, or 0 if there is none.
     */
    public int message;
    public VehicleModel vehicle;
    public ac.a_2 pendingRequest;
    public ac.a_2 cancelCallback;
    public l_2 dataListener;
    public ac.a_2 pendingCallback;

    public ReportsListView(Context context, AttributeSet attributeList) {
        super(context, attributeList);

        this.reportsDataServiceHolder = new h_2(DataServiceFactory.reportsService);

        // Inflating with attachToRoot set to false makes inflate return the layout's own root,
        // which the binding casts to RelativeLayout; addView then attaches that root by hand.
        View root = LayoutInflater.from(this.getContext()).inflate(R.layout.reports_list_view, this, false);
        this.addView(root);
        // Look up the child views; the ID of the first missing one is reported
        int id = R.id.list;
        RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(root, R.id.list);
        if (list != null) {
            id = R.id.message;
            MaterialTextView messageView = (MaterialTextView) ViewBindings.findChildViewById(root, R.id.message);
            if (messageView != null) {
                id = R.id.refresh_layout;
                SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(root, R.id.refresh_layout);
                if (refreshLayout != null) {
                    this.mBinding = new ReportsListBinding((RelativeLayout) root, list, messageView, refreshLayout);

                    this.adapter = new Adapter(0);
                    // Item clicks go to an ItemClickListener built around this view; the adapter's
                    // display requests are passed on through it.
                    this.getAdapter().listener = new ItemClickListener(this);
                    ((ReportsListBinding) this.getBinding()).refreshLayout.setOnRefreshListener(
                            new RefreshListener(this, 5));
                    ((ReportsListBinding) this.getBinding()).list.setAdapter(this.getAdapter());
                    // Only reached when all three views were found, so the throw below is skipped.
                    return;
                }
            }
        }
        // id always holds the last lookup tried, so the error names the first missing view; for
        // example, if list is found but message is not, R.id.message is reported.
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final String getFilterMode() {
        return this.getAdapter()
                .getFilterHelper().mode;
    }

    public final ReportMode getMode() {
        // Report mode lives in the same ReportFilterState that getFilterMode and setMode use, so
        // reads and writes stay in step.
        return ((ReportFilterState) this.getAdapter().filterModelHolder.getValue()).mode;
    }

    public final ReportsApi getReportsDataService() {
        return (ReportsApi) this.reportsDataServiceHolder.getValue();
    }

    @Override
    public void setData(Object data) {
        // Untyped entry point; any object that is not an ArrayList causes a ClassCastException on
        // this cast.
        this.setData((ArrayList) data);
    }

    @Override
    public final void e(String query) {
        s_2.k("query", query);
        // Does the same as h: the query is handed to the adapter's filter helper.
        this.getAdapter().getFilterHelper().filter(query);
    }

    public final void setMode(ReportMode mode) {
        s_2.k("value", mode);
        Adapter adapter = this.getAdapter();
        adapter.getClass();
        ReportFilterState filterState = (ReportFilterState) adapter.filterModelHolder.getValue();
        filterState.getClass();
        filterState.mode = mode;
        // The mode is assigned before refresh is called, so refresh works with the new mode.
        filterState.refresh();
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The list still holds the adapter that detaching let go of.
        if (this.adapter == null) {
            this.adapter = (Adapter) ((ReportsListBinding) this.getBinding()).list.getAdapter();
        }
        // Each attach sends a new request, so a view that is detached and attached again reloads
        // its list.
        this.fetchReports();
    }

    public final void fetchReports() {
        ApiClient dataService = this.getReportsDataService();
        ResponseCallback callback = new ResponseCallback(this, 15);
        dataService.getClass();
        String url = androidx.activity.h_2.y(androidx.activity.h_2.y(ApiConfig.getUrl(), "/Reports"), "/GetAll");
        // The report-list response type is passed to enqueueGet together with the URL and the
        // callback.
        Object type = ResponseTypes.reportListType.getValue();
        s_2.j("getValue(...)", type);
        dataService.enqueueGet(url, (Type) type, callback);
    }

    @Override
    public final void h(String query) {
        s_2.k("query", query);
        this.getAdapter()
                .getFilterHelper().filter(query);
    }

    @Override
    public int getMessage() {
        return this.message;
    }

    public final void setFilterMode(String value) {
        s_2.k("value", value);
        this.getAdapter().getFilterHelper().setFilterMode(value);
    }

    public final void cancelPendingRequest() {
        ac.a_2 callback = this.cancelCallback;
        // Does nothing while cancelCallback is null.
        if (callback != null) {
            callback.a();
        }
    }

    @Override
    public ViewState getState() {
        return super.getState();
    }

    /**
     * Callers reach the adapter only through this method; between onDetachedFromWindow and the
     * next onAttachedToWindow the field is null.
     */
    private final Adapter getAdapter() {
        Adapter adapter = this.adapter;
        s_2.h(adapter);
        return adapter;
    }

    public void setData(ArrayList<ReportModel> data) {
        // A null list is ignored, and the rows and visibility from before stay as they were.
        if (data != null) {
            this.getAdapter()
                    .setItems(data);
            View list = ((ReportsListBinding) this.getBinding()).list;
            s_2.j("list", list);
            // 0 is View.VISIBLE and 8 is View.GONE: a non-empty list shows the RecyclerView and
            // hides the message, and an empty list does the reverse and shows empty_result.
            list.setVisibility(!data.isEmpty() ? 0 : 8);
            View messageView = ((ReportsListBinding) this.getBinding()).message;
            s_2.j("message", messageView);
            messageView.setVisibility(!data.isEmpty() ? 8 : 0);
            if (data.isEmpty()) {
                this.setMessage(R.string.empty_result);
            }
        }
    }

    public final VehicleModel getVehicle() {
        return this.vehicle;
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The RecyclerView keeps its adapter after this field is cleared, which is how
        // onAttachedToWindow gets it back; any requests the service still has running are
        // cancelled.
        this.adapter = null;
        this.getReportsDataService().cancel();
    }

    @Override
    public void setState(ViewState state) {
        s_2.k("value", state);
        super.setState(state);
        View messageView = ((ReportsListBinding) this.getBinding()).message;
        s_2.j("message", messageView);
        // The message is visible only in a message state, and the refresh spinner follows the wait
        // state.
        messageView.setVisibility(state.isMessage() ? 0 : 8);
        ((ReportsListBinding) this.getBinding()).refreshLayout.setRefreshing(state.isWait());
    }

    @Override
    public void setMessage(int value) {
        this.message = value;
        // Storing 0 leaves the text that was shown before unchanged.
        if (this.message != 0) {
            ((ReportsListBinding) this.getBinding()).message.setText(this.message);
        }
    }

    public final void setVehicle(VehicleModel vehicle) {
        this.vehicle = vehicle;
    }

    @Override
    public ArrayList<ReportModel> getData() {
        // Returns the adapter's items, while rows are bound from filteredItems, so this list can
        // hold more than is shown.
        return this.getAdapter().items;
    }

    static {
        NO_MESSAGE = 0;
    }
}
