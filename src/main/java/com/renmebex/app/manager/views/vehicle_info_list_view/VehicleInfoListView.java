/*
 * A swipe-to-refresh list of info rows for one vehicle, with a message text for states and empty
 * results. The constructor binds the list, message and refresh layout, makes the view fill its
 * parent and attaches an Adapter. Callers set the vehicle and listener, and loadInfoList posts a
 * request through the lazily held VehicleApi with a ResponseCallback built on this view. setData
 * replaces the adapter items and switches between the list and the message, while setState drives
 * the message and the refresh spinner. Text queries pass to the adapter's filter helper, and
 * detaching clears the API service's cache.
 */
package com.renmebex.app.manager.views.vehicle_info_list_view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.h3_2;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import refresh.RefreshListener;

import api.ApiConfig;
import api.ResponseTypes;

import app.views.BoundLinearView;

import app.callbacks3.ResponseCallback;

import checks.Intrinsics;

import com.google.android.material.textview.MaterialTextView;
import com.renmebex.app.manager.models.GetVehicleInfoListModel;
import com.renmebex.app.manager.models.VehicleInfoRowModel;
import com.renmebex.app.manager.models.VehicleModel;
import com.renmebex.app.manager.models.ViewState;
import com.renmebex.app.manager.views.vehicle_info_list_view.adapter.Adapter;
import com.renmebex.app.manager.worldfleetii.R;

import databinding.VehicleInfoListBinding;

import formats.DateFormats;

import java.lang.reflect.Type;
import java.util.ArrayList;

import app.util.SynchronizedLazy;

import listeners.RowListener;

import app.network.api.ApiClient;
import app.network.api.VehicleApi;

import kotlin.jvm.functions.Function0;

import utils.HashUtils;

import viewtools.ViewFinder;

public final class VehicleInfoListView extends BoundLinearView implements h3_2 {
    public Function0 contextProvider;
    public Adapter adapter;
    /**
     * getMDataService reads this holder and casts its value to VehicleApi; loadInfoList and
     * onDetachedFromWindow both go through it.
     */
    public final SynchronizedLazy mDataServiceLazy = new SynchronizedLazy(DateFormats.INSTANCE);
    public VehicleModel vehicle;

    private final VehicleApi getMDataService() {
        return (VehicleApi) this.mDataServiceLazy.getValue();
    }

    private final Adapter getAdapter() {
        // Assigned once in the constructor; every getter, setter and filter call below depends on
        // it being non-null.
        Adapter adapter = this.adapter;
        Intrinsics.checkNotNull(adapter);
        return adapter;
    }

    /**
     * Both query callbacks, this one and h, pass the text to the adapter's filter helper
     * unchanged, so filtering behaves the same whichever one fires.
     */
    @Override
    public final void e(String str) {
        Intrinsics.checkNotNullParameter("query", str);
        getAdapter().getFilterHelper().filter(str);
    }

    public final String getFilterMode() {
        return getAdapter().getFilterHelper().mode;
    }

    @Override
    public ArrayList<VehicleInfoRowModel> getData() {
        // Returns the adapter's items list, not the filteredItems list that onBindViewHolder reads
        // from.
        return getAdapter().items;
    }

    public final RowListener getListener() {
        HashUtils.requireNonNull(getAdapter().listener);
        return (RowListener) getAdapter().listener;
    }

    @Override
    public ViewState getState() {
        // Delegates unchanged; the matching setState override adds the message and spinner
        // updates.
        return super.getState();
    }

    public final VehicleModel getVehicle() {
        return this.vehicle;
    }

    @Override
    public final void h(String str) {
        Intrinsics.checkNotNullParameter("query", str);
        getAdapter().getFilterHelper().filter(str);
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Only the service's cache is cleared; the service stays in the lazy holder and is reused
        // if the view is attached again.
        getMDataService().clearCache();
    }

    public final void setFilterMode(String str) {
        Intrinsics.checkNotNullParameter("value", str);
        // The mode is kept by the filter helper and read back by getFilterMode.
        getAdapter().getFilterHelper().setMode(str);
    }

    public final void setListener(RowListener rowListener) {
        // Stored on the adapter, whose onBindViewHolder hands it to each row it binds; rows bound
        // before this call keep the earlier value.
        getAdapter().listener = rowListener;
    }

    public final void setVehicle(VehicleModel vehicleModel) {
        // Only stored; nothing is requested until loadInfoList runs.
        this.vehicle = vehicleModel;
    }

    @Override
    public void setState(ViewState viewState) {
        Intrinsics.checkNotNullParameter("value", viewState);
        super.setState(viewState);
        MaterialTextView materialTextView = ((VehicleInfoListBinding) getBinding()).message;
        Intrinsics.checkNotNullExpressionValue("message", materialTextView);
        // 0 is View.VISIBLE and 8 is View.GONE, so the message shows only in message states, and
        // on the next line the refresh spinner runs only while the state is waiting.
        materialTextView.setVisibility(viewState.isMessage() ? 0 : 8);
        ((VehicleInfoListBinding) getBinding()).refreshLayout.setRefreshing(viewState.isWait());
    }

    public VehicleInfoListView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter("context", context);
        Intrinsics.checkNotNullParameter("attrs", attributeSet);
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.vehicle_info_list_view, this, false);
        addView(inflate);
        // missingId follows the lookups in the order list, message, refresh_layout, so the
        // exception names the first one absent.
        int missingId = R.id.list;
        RecyclerView recyclerView = (RecyclerView) ViewFinder.findChild(inflate, R.id.list);
        if (recyclerView != null) {
            missingId = R.id.message;
            MaterialTextView materialTextView = (MaterialTextView) ViewFinder.findChild(inflate, R.id.message);
            if (materialTextView != null) {
                missingId = R.id.refresh_layout;
                SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewFinder.findChild(inflate, R.id.refresh_layout);
                if (swipeRefreshLayout != null) {
                    this.mBinding = new VehicleInfoListBinding((RelativeLayout) inflate, recyclerView, materialTextView, swipeRefreshLayout);
                    // -1 is MATCH_PARENT for both width and height.
                    setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
                    // The int argument is ignored by the Adapter constructor, which starts from an
                    // empty list.
                    this.adapter = new Adapter(0);
                    ((VehicleInfoListBinding) getBinding()).refreshLayout.setOnRefreshListener(new RefreshListener(this, 7));
                    ((VehicleInfoListBinding) getBinding()).list.setAdapter(getAdapter());
                    return;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    // Requests the info rows of the current vehicle, if one is set.
    public final void loadInfoList() {
        // Without a vehicle nothing is requested, and the current state and rows stay as they are.
        VehicleModel vehicleModel = this.vehicle;
        if (vehicleModel != null) {
            ApiClient mDataService = getMDataService();
            String bbId;
            // A null bbId is sent as an empty string; id, mode value and device type number are
            // passed as the model returns them.
            GetVehicleInfoListModel requestModel = new GetVehicleInfoListModel(vehicleModel.getId(),
                    (bbId = vehicleModel.getBbId()) == null ? "" : bbId, vehicleModel.getMode().getValue(),
                    vehicleModel.getDeviceTypeNumber());
            ResponseCallback callback = new ResponseCallback(this);
            // The endpoint is assembled in two steps from the base URL, the /Vehicle segment and
            // the /GetInfoList segment.
            String url = androidx.activity.h_2.y(androidx.activity.h_2.y(ApiConfig.getBaseUrl(), "/Vehicle"), "/GetInfoList");
            // The Type passed to the client tells it what to parse the response body into.
            Object value = ResponseTypes.vehicleInfoListType.getValue();
            Intrinsics.checkNotNullExpressionValue("getValue(...)", value);
            mDataService.enqueuePost(url, requestModel, (Type) value, callback);
        }
    }

    @Override
    public void setData(Object data) {
        // Forwards to the typed overload; a null argument reaches it and is ignored there.
        setData((ArrayList) data);
    }

    public void setData(ArrayList<VehicleInfoRowModel> list) {
        // A null list leaves the items, the visibility and the message untouched.
        if (list != null) {
            getAdapter().setItems(list);
            View view = ((VehicleInfoListBinding) getBinding()).list;
            Intrinsics.checkNotNullExpressionValue("list", view);
            // list.isEmpty() ^ true equals !list.isEmpty(). With three rows the list is VISIBLE
            // and the message GONE; with zero rows the list is GONE and the message is VISIBLE
            // with the empty-result text.
            view.setVisibility(list.isEmpty() ^ true ? 0 : 8);
            MaterialTextView materialTextView = ((VehicleInfoListBinding) getBinding()).message;
            Intrinsics.checkNotNullExpressionValue("message", materialTextView);
            materialTextView.setVisibility(list.isEmpty() ? 0 : 8);
            if (list.isEmpty()) {
                setMessage(R.string.empty_result);
            }
        }
    }
}
