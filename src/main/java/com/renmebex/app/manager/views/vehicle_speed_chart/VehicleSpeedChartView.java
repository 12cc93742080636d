/*
 * Shows the selected vehicle's speed readings for the current calendar date as an animated line
 * chart, with the top speed above it and a message line below. The layout is inflated and bound in
 * the constructor. Attaching to a window starts a GET for the readings, with this view passed to
 * the callback. Detaching clears the service cache, so every later attach fetches again. setData
 * plots a list and shows the chart or the message depending on whether the list is empty. setState
 * switches the same views by view state.
 */
package com.renmebex.app.manager.views.vehicle_speed_chart;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.activity.StringConcat;
import androidx.appcompat.widget.LinearLayoutCompat;

import app.network.api.ApiClient;
import app.network.api.VehicleApi;

import app.settings.AppPrefs;
import app.settings.CalendarProvider;

import app.util.SynchronizedLazy;

import app.views.BoundLinearView;

import app.callbacks3.ResponseCallback;

import databinding.VehicleSpeedChartViewBinding;

import com.google.android.material.textview.MaterialTextView;
import com.renmebex.app.manager.models.GetSpeedsModel;
import com.renmebex.app.manager.models.VehicleSpeedModel;
import com.renmebex.app.manager.models.ViewState;
import com.renmebex.app.manager.views.charts.VehicleLineChart;
import com.renmebex.app.manager.worldfleetii.R;

import state.AppState;

import config.ApiConfig;
import config.ResponseTypes;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Iterator;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.animation.Easing;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;

import com.renmebex.app.manager.views.charts.extentions.VehicleLineDataSet;

import viewutil.ViewFinder;

import runtime.Checks;
import kotlin.collections.CollectionsKt;

public final class VehicleSpeedChartView extends BoundLinearView {
    /**
     * Supplies the VehicleApi through getMDataService; the constructor only passes the constructor
     * reference, so no VehicleApi is built at this point.
     */
    public final SynchronizedLazy dataServiceLazy;
    /**
     * String resource id of the message; -1 means none, and setMessage then leaves the text alone.
     */
    public int message;
    /**
     * Last list given to setData; starts empty, and a null passed to setData is stored as well.
     */
    public ArrayList<VehicleSpeedModel> data;
    public ViewState state;

    public VehicleSpeedChartView(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.dataServiceLazy = new SynchronizedLazy(VehicleApi::new);
        this.state = ViewState.None;
        this.message = -1;
        this.data = new ArrayList<>();

        // Inflated with attachToRoot false and then added by hand, so the returned view is the
        // layout root that the binding wraps.
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.vehicle_speed_chart_view, this, false);
        addView(inflate);
        // i always holds the id currently being looked up, so the exception below can name the
        // exact child that is missing.
        int i = R.id.chart;
        VehicleLineChart vehicleLineChart = (VehicleLineChart) ViewFinder.findChildView(inflate, R.id.chart);
        if (vehicleLineChart != null) {
            i = R.id.message;
            MaterialTextView materialTextView = (MaterialTextView) ViewFinder.findChildView(inflate, R.id.message);
            if (materialTextView != null) {
                i = R.id.speed;
                MaterialTextView materialTextView2 = (MaterialTextView) ViewFinder.findChildView(inflate, R.id.speed);
                if (materialTextView2 != null) {
                    i = R.id.title;
                    MaterialTextView materialTextView3 = (MaterialTextView) ViewFinder.findChildView(inflate, R.id.title);
                    if (materialTextView3 != null) {
                        this.mBinding = new VehicleSpeedChartViewBinding((LinearLayoutCompat) inflate, vehicleLineChart, materialTextView, materialTextView2);
                        // Layout previews skip the placeholder that reads AppState.speedUnit.
                        if (!isInEditMode()) {
                            ((VehicleSpeedChartViewBinding) getBinding()).speed.setText(getContext().getString(R.string.speed_placeholder, AppState.speedUnit));
                            return;
                        }
                        return;
                    }
                }
            }
        }
        // Reached only when one of the four lookups returns null.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    private VehicleApi getMDataService() {
        return (VehicleApi)this.dataServiceLazy.getValue();
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        ApiClient mDataService = getMDataService();
        // Locale.US keeps the digits and separators of the yyyy-MM-dd date the same on every
        // device locale.
        String date = new SimpleDateFormat("yyyy-MM-dd", java.util.Locale.US).format(CalendarProvider.getCalendar().getTime());
        String bbId = AppPrefs.getSelectedVehicle().getBbId();
        // A vehicle without a bbId is sent with an empty string instead of null.
        GetSpeedsModel model = new GetSpeedsModel(date, bbId == null ? "" : bbId);
        ResponseCallback callback = new ResponseCallback(this);
        // The result is base URL + "/Vehicle/GetSpeeds?" + the model's query parameters.
        String url = StringConcat.concat3(StringConcat.concat(StringConcat.concat(ApiConfig.getBaseUrl(), "/Vehicle"),
                "/GetSpeeds"), "?", model.getUrlParams());
        mDataService.enqueueGet(url, (Type) ResponseTypes.speedsType.getValue(), callback);
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops cached responses, so the next attach does not reuse this view's data.
        getMDataService().clearCache();
    }

    @Override
    public int getMessage() {
        return this.message;
    }

    @Override
    public ArrayList<VehicleSpeedModel> getData() {
        return this.data;
    }

    @Override
    public ViewState getState() {
        return this.state;
    }

    @Override
    public void setMessage(int i) {
        this.message = i;
        // -1 is the "no message" value, and getString would fail on it.
        if (i != -1) {
            ((VehicleSpeedChartViewBinding)getBinding()).message.setText(getContext().getString(i));
        }
    }

    @Override
    public void setData(Object o) {
        // Unchecked cast; any argument that is not an ArrayList throws ClassCastException.
        setData((ArrayList) o);
    }

    public void setData(ArrayList<VehicleSpeedModel> arrayList) {
        this.data = arrayList;
        // A null list is stored but leaves every child view untouched.
        if (arrayList != null) {
            // Entry with the highest recorded speed
            VehicleSpeedModel vehicleSpeedModel = null;
            Iterator<VehicleSpeedModel> iterator = arrayList.iterator();
            // Picks the first maximum: the strict < keeps the earlier of equal speeds, so for 40,
            // 70, 70 the first 70 wins; an empty list leaves it null.
            if (iterator.hasNext()) {
                vehicleSpeedModel = iterator.next();
                if (iterator.hasNext()) {
                    int maxSpeed = vehicleSpeedModel.getSp();
                    do {
                        VehicleSpeedModel next = iterator.next();
                        int speed = next.getSp();
                        if (maxSpeed < speed) {
                            vehicleSpeedModel = next;
                            maxSpeed = speed;
                        }
                    } while (iterator.hasNext());
                }
            }
            // On an empty list the speed text keeps its previous value.
            if (vehicleSpeedModel != null) {
                ((VehicleSpeedChartViewBinding)getBinding()).speed.setText(getContext().getString(R.string.speed_value, Integer.valueOf(vehicleSpeedModel.getSp()), AppState.speedUnit));
            }
            ArrayList arrayList2 = new ArrayList();
            // Capacity equals the input size; each element records whether the entry was added.
            ArrayList<Boolean> added = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
            for (VehicleSpeedModel model : arrayList) {
                // x is the model's pm value, and y is its speed.
                added.add(Boolean.valueOf(arrayList2.add(new Entry(model.getPm(), model.getSp()))));
            }
            ((VehicleSpeedChartViewBinding)getBinding()).chart.setMinSpeed(0.0f);
            VehicleLineChart vehicleLineChart = ((VehicleSpeedChartViewBinding)getBinding()).chart;
            VehicleSpeedModel it = null;
            Iterator<VehicleSpeedModel> iterator1 = arrayList.iterator();
            if (iterator1.hasNext()) {
                it = iterator1.next();
                if (iterator1.hasNext()) {
                    int maxSpeed = it.getSp();
                    do {
                        VehicleSpeedModel next = iterator1.next();
                        int speed = next.getSp();
                        if (maxSpeed < speed) {
                            it = next;
                            maxSpeed = speed;
                        }
                    } while (iterator1.hasNext());
                }
            }
            // The top of the range is the highest speed, 120 when the list is empty; for speeds
            // 30, 85, 60 it is 85.
            vehicleLineChart.setMaxSpeed(it != null ? it.getSp() : 120);
            VehicleLineChart vehicleLineChart2 = ((VehicleSpeedChartViewBinding)getBinding()).chart;
            Context context = super.getContext();
            Checks.checkValue("getContext(...)", context);
            VehicleLineDataSet dataSet = new VehicleLineDataSet(context, arrayList2, "");
            // Reuses the chart's own list, cleared first so it holds just this one data set.
            ArrayList dataSets = vehicleLineChart2.entries;
            dataSets.clear();
            dataSets.add(dataSet);
            vehicleLineChart2.setData(new LineData(dataSets));
            vehicleLineChart2.invalidate();
            ChartAnimator animation = ((VehicleSpeedChartViewBinding)getBinding()).chart.animator;
            Easing.EasingFunction easing = Easing.Linear;
            // Sweeps phaseX linearly from 0 to 1 over 335 ms, so the line is revealed from left to
            // right; the chart animator's update listener redraws on each frame.
            ObjectAnimator phaseAnimator = ObjectAnimator.ofFloat(animation, "phaseX", new float[]{0.0f, 1.0f});
            phaseAnimator.setInterpolator(easing);
            phaseAnimator.setDuration(335);
            phaseAnimator.addUpdateListener(animation.updateListener);
            phaseAnimator.start();
            View chart = ((VehicleSpeedChartViewBinding)getBinding()).chart;
            // 0 is VISIBLE and 8 is GONE: a non-empty list shows the chart and speed, and an empty
            // one shows only the message.
            chart.setVisibility(!arrayList.isEmpty() ? 0 : 8);
            View view = ((VehicleSpeedChartViewBinding)getBinding()).speed;
            view.setVisibility(!arrayList.isEmpty() ? 0 : 8);
            View message = ((VehicleSpeedChartViewBinding)getBinding()).message;
            message.setVisibility(!arrayList.isEmpty() ? 8 : 0);
            ((VehicleSpeedChartViewBinding)getBinding()).message.setText(R.string.no_data_was_found);
        }
    }

    @Override
    public void setState(ViewState value) {
        Checks.checkParameter("value", value);
        this.state = value;
        View chart = ((VehicleSpeedChartViewBinding)getBinding()).chart;
        // Only the None state shows the chart and speed; the message follows isNotNone.
        chart.setVisibility(value.isNone() ? 0 : 8);
        View speed = ((VehicleSpeedChartViewBinding)getBinding()).speed;
        speed.setVisibility(value.isNone() ? 0 : 8);
        View message = ((VehicleSpeedChartViewBinding)getBinding()).message;
        message.setVisibility(value.isNotNone() ? 0 : 8);
    }
}
