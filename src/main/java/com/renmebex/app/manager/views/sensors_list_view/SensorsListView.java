/*
 * Shows the sensor models of one vehicle in a RecyclerView, using the same list, message and
 * refresh layout as the reports list. fetchSensors sends a request only once a vehicle has been
 * set, and the request parameters come from that vehicle's ID. setData fills the adapter and
 * switches between the list and the message, while setState drives message visibility and the
 * refresh spinner. On detach the adapter field is cleared and clearCache is called on the vehicle
 * service.
 */
package com.renmebex.app.manager.views.sensors_list_view;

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

import binding.SensorsListBinding;

import app.callbacks3.ResponseCallback;

import com.google.android.material.textview.MaterialTextView;
import com.renmebex.app.manager.models.GetVehicleDataModel;
import com.renmebex.app.manager.models.SensorModel;
import com.renmebex.app.manager.models.VehicleModel;
import com.renmebex.app.manager.models.ViewState;
import com.renmebex.app.manager.views.sensors_list_view.adapter.Adapter;
import com.renmebex.app.manager.worldfleetii.R;

import factories.DataServiceFactory;

import java.lang.reflect.Type;
import java.util.ArrayList;

import androidx.viewbinding.ViewBindings;

import app.network.api.ApiClient;
import app.network.api.VehicleApi;

import app.util.h_2;

import qb.s_2;

import refresh.RefreshListener;

import app.views.BoundLinearView;

public final class SensorsListView extends BoundLinearView implements h3_2 {
    /**
     * Built from the factory's vehicleService; getMDataService casts the held value to VehicleApi.
     */
    public final h_2 mDataServiceHolder;
    public static final int NO_MESSAGE;
    public Adapter adapter;
    /**
     * String resource ID of the text last shown in the message view, or 0 if there is none.
     */
    public int message;
    public VehicleModel vehicle;

    public SensorsListView(Context context, AttributeSet attributeList) {
        super(context, attributeList);
        this.mDataServiceHolder = new h_2(DataServiceFactory.vehicleService);

        View root = LayoutInflater.from(this.getContext()).inflate(R.layout.sensors_list_view, this, false);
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
                    this.mBinding = new SensorsListBinding((RelativeLayout) root, list, messageView, refreshLayout);
                    // No item click listener is attached here, so sensor rows have no click
                    // handling set from this view.
                    this.adapter = new Adapter(0);
                    ((SensorsListBinding) this.getBinding()).refreshLayout.setOnRefreshListener(
                            new RefreshListener(this, 6));
                    ((SensorsListBinding) this.getBinding()).list.setAdapter(this.getAdapter());
                    // Only reached when all three views were found, so the throw below is skipped.
                    return;
                }
            }
        }
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    private final VehicleApi getMDataService() {
        return (VehicleApi) this.mDataServiceHolder.getValue();
    }

    @Override
    public final void e(String query) {
        s_2.k("query", query);
        // Does the same as h: the query is handed to the adapter's filter helper.
        this.getAdapter().getFilterHelper().filter(query);
    }

    @Override
    public final void h(String query) {
        s_2.k("query", query);
        this.getAdapter().getFilterHelper().filter(query);
    }

    public final void fetchSensors() {
        VehicleModel vehicle = this.vehicle;
        // With no vehicle set, no request is sent and the view's state stays unchanged; setVehicle
        // must be called first.
        if (vehicle != null) {
            ApiClient vehicleApi = this.getMDataService();
            // The request parameters come from a GetVehicleDataModel that holds only the vehicle's
            // ID.
            GetVehicleDataModel getVehicleDataModel = new GetVehicleDataModel(vehicle.getId());
            ResponseCallback callback = new ResponseCallback(this);
            vehicleApi.getClass();
            String url = androidx.activity.h_2.z(androidx.activity.h_2.y(androidx.activity.h_2.y(ApiConfig.getUrl(), "/Vehicle"),
                    "/GetSensors"), "?", getVehicleDataModel.getUrlParams());
            // The sensor-list response type is passed to enqueueGet together with the URL and the
            // callback.
            Object type = ResponseTypes.sensorListType.getValue();
            s_2.j("getValue(...)", type);
            vehicleApi.enqueueGet(url, (Type) type, callback);
        }
    }

    @Override
    public void setData(Object data) {
        // Untyped entry point; any object that is not an ArrayList causes a ClassCastException on
        // this cast.
        this.setData((ArrayList) data);
    }

    /**
     * Between onDetachedFromWindow and the reassignment of the adapter field, this field is null.
     */
    private final Adapter getAdapter() {
        Adapter adapter = this.adapter;
        s_2.h(adapter);
        return adapter;
    }

    public final VehicleModel getVehicle() {
        return this.vehicle;
    }

    @Override
    public int getMessage() {
        return this.message;
    }

    @Override
    public ViewState getState() {
        return super.getState();
    }

    @Override
    public void setState(ViewState state) {
        s_2.k("value", state);
        super.setState(state);
        View messageView = ((SensorsListBinding) this.getBinding()).message;
        s_2.j("message", messageView);
        // The message is visible only in a message state, and the refresh spinner follows the wait
        // state.
        messageView.setVisibility(state.isMessage() ? 0 : 8);
        ((SensorsListBinding) this.getBinding()).refreshLayout.setRefreshing(state.isWait());
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        this.adapter = null;
        // Unlike the reports view, this view calls clearCache on its service here instead of
        // cancelling requests.
        this.getMDataService().clearCache();
    }

    @Override
    public void setMessage(int value) {
        this.message = value;
        // Storing 0 leaves the text that was shown before unchanged.
        if (this.message != 0) {
            ((SensorsListBinding) this.getBinding()).message.setText(this.message);
        }
    }

    public final void setVehicle(VehicleModel vehicle) {
        this.vehicle = vehicle;
    }

    @Override
    public ArrayList<SensorModel> getData() {
        // Returns the adapter's items list as it is held, not a copy made here.
        return this.getAdapter().items;
    }

    public void setData(ArrayList<SensorModel> data) {
        // A null list is ignored; a non-empty list makes the RecyclerView VISIBLE (0) and the
        // message GONE (8), and an empty list does the reverse and shows empty_result.
        if (data != null) {
            this.getAdapter().setItems(data);
            View list = ((SensorsListBinding) this.getBinding()).list;
            s_2.j("list", list);
            list.setVisibility(!data.isEmpty() ? 0 : 8);
            View messageView = ((SensorsListBinding) this.getBinding()).message;
            s_2.j("message", messageView);
            messageView.setVisibility(!data.isEmpty() ? 8 : 0);
            if (data.isEmpty()) {
                this.setMessage(R.string.empty_result);
            }
        }
    }

    static {
        // Matches the rule in setMessage that a value of 0 leaves the message text as it is.
        NO_MESSAGE = 0;
    }
}
