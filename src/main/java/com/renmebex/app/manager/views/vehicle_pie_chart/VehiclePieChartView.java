/*
 * Each attach builds a request for the selected vehicle covering the first of this month to today
 * and queues a GET through a client created on first use. The ResponseCallback is given this view,
 * a ViewStateListener; setState and setMessage only record their values, and setData passes the
 * breakdown to the chart. Each detach clears the client's cache.
 */
package com.renmebex.app.manager.views.vehicle_pie_chart;

import android.content.Context;
import android.util.AttributeSet;

import api.ApiConfig;

import app.callbacks3.ResponseCallback;
import app.network.api.ApiClient;
import app.network.api.VehicleApi;
import app.settings.AppPrefs;
import app.util.SynchronizedLazy;

import com.renmebex.app.manager.models.GetTimeBreakDownModel;
import com.renmebex.app.manager.models.TimeBreakDownModel;
import com.renmebex.app.manager.models.VehicleModel;
import com.renmebex.app.manager.models.ViewState;
import com.renmebex.app.manager.views.charts.VehiclePieChart;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import viewstate.ViewStateListener;

/**
 * Time-breakdown pie of the selected vehicle from the first day of this month to today. Data is
 * requested on attach, and the service cache is cleared on detach.
 */
public final class VehiclePieChartView extends VehiclePieChart implements ViewStateListener {
    /**
     * Attach and detach go through the same lazy, so the cache cleared is the one the request
     * used.
     */
    public final SynchronizedLazy dataServiceLazy = new SynchronizedLazy(VehicleApi::new);
    public ViewState state = ViewState.None;
    /**
     * Starts at -1 until setMessage is called.
     */
    public int message = -1;

    public VehiclePieChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        VehicleModel vehicle = AppPrefs.getSelectedVehicle();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        Calendar calendar = Calendar.getInstance();
        // The end date is taken before the calendar moves to the 1st. On the 17th the range is the
        // 1st to the 17th; on the 1st both dates are the same.
        String to = format.format(calendar.getTime());
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        // A vehicle without a bbId is sent with an empty string.
        String bbId = vehicle.getBbId();
        GetTimeBreakDownModel model = new GetTimeBreakDownModel(format.format(calendar.getTime()), to, bbId == null ? "" : bbId, vehicle.getDeviceType(), vehicle.getGroupId());
        ((ApiClient) dataServiceLazy.getValue()).enqueueGet(ApiConfig.getBaseUrl() + "/Vehicle/GetTimeBreakDown?" + model.getUrlParams(), TimeBreakDownModel.class, new ResponseCallback(this));
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        ((ApiClient) dataServiceLazy.getValue()).clearCache();
    }

    @Override
    public final void setState(ViewState state) {
        this.state = state;
    }

    @Override
    public final void setMessage(int message) {
        this.message = message;
    }

    public final void setData(TimeBreakDownModel data) {
        setTimeBreakDown(data);
    }
}
