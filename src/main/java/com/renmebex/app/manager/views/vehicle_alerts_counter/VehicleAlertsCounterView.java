/*
 * Shows red, green and yellow alert counts for the selected vehicle, or a message line when there
 * is nothing to show. On attach it queues a GetEventsCount request for a vehicle. When a list
 * arrives through setData, the cnt of matching records is summed into the three counters. setState
 * and setMessage switch between the message line and the chart grid and set the message text. The
 * counts live only as text in the bound TextViews, which the getters parse back to numbers, and
 * detaching clears the service's cache.
 */
package com.renmebex.app.manager.views.vehicle_alerts_counter;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridLayout;

import androidx.activity.h_2;
import androidx.appcompat.widget.LinearLayoutCompat;

import app.network.api.ApiClient;
import app.network.api.VehicleApi;

import app.views.BoundLinearView;

import binders.CheckBoxBinder;

import app.callbacks3.ResponseCallback;

import checks.Intrinsics;

import com.google.android.material.textview.MaterialTextView;
import com.renmebex.app.manager.models.EventsCountModel;
import com.renmebex.app.manager.models.GetEventsModel;
import com.renmebex.app.manager.models.VehicleModel;
import com.renmebex.app.manager.models.ViewState;
import com.renmebex.app.manager.worldfleetii.R;

import app.binding.VehicleAlertsCounterBinding;

import formats.DateFormats;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;

import app.util.SynchronizedLazy;

import api.ApiConfig;
import api.ResponseTypes;

import styleable.StyleableAttributes;

import app.settings.AppPrefs;
import app.settings.VehicleSelection;

import viewlookup.ViewFinder;

public final class VehicleAlertsCounterView extends BoundLinearView {
    /**
     * Source of the VehicleApi used for requests. getMDataService casts its getValue() result, so
     * attach and detach both go through this one holder.
     */
    public final SynchronizedLazy dataServiceLazy;
    public ViewState state;
    /**
     * String resource id for the message line, or -1 when none is set. setMessage leaves the text
     * alone for -1.
     */
    public int message;
    /**
     * Last list given to setData. It may be null, because setData stores null without touching the
     * views.
     */
    public ArrayList data;

    public VehicleAlertsCounterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.k("context", context);
        Intrinsics.k("attrs", attrs);
        this.dataServiceLazy = new SynchronizedLazy(DateFormats.INSTANCE);
        this.state = ViewState.None;
        this.message = -1;
        this.data = new ArrayList();
        // Inflated without attaching and then added by hand, so the inflated root can be cast to
        // LinearLayoutCompat for the binding.
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.vehicle_alerts_counter_view, this, false);
        addView(inflate);
        // i always holds the id of the view being looked up next. When any lookup returns null,
        // the exception below names exactly that missing view.
        int i = R.id.chart;
        GridLayout chartView = (GridLayout) ViewFinder.findChildViewById(inflate, R.id.chart);
        if (chartView != null) {
            i = R.id.green;
            MaterialTextView green = (MaterialTextView) ViewFinder.findChildViewById(inflate, R.id.green);
            if (green != null) {
                i = R.id.message;
                MaterialTextView message = (MaterialTextView) ViewFinder.findChildViewById(inflate, R.id.message);
                if (message != null) {
                    i = R.id.red;
                    MaterialTextView red = (MaterialTextView) ViewFinder.findChildViewById(inflate, R.id.red);
                    if (red != null) {
                        i = R.id.title;
                        MaterialTextView title = (MaterialTextView) ViewFinder.findChildViewById(inflate, R.id.title);
                        if (title != null) {
                            i = R.id.yellow;
                            MaterialTextView yellow = (MaterialTextView) ViewFinder.findChildViewById(inflate, R.id.yellow);
                            if (yellow != null) {
                                mBinding = new VehicleAlertsCounterBinding((LinearLayoutCompat) inflate, chartView, green, message, red, title, yellow);
                                // Fills the parent's width and wraps its content height.
                                setLayoutParams(new LinearLayoutCompat.LayoutParams(-1, -2));
                                GridLayout grid = ((VehicleAlertsCounterBinding) getBinding()).chart;
                                Intrinsics.j("chart", grid);
                                // Until data or a state arrives, the chart is hidden and the
                                // message line is shown.
                                grid.setVisibility(View.GONE);
                                MaterialTextView message4 = ((VehicleAlertsCounterBinding) getBinding()).message;
                                Intrinsics.j("message", message4);
                                message4.setVisibility(View.VISIBLE);
                                // Attribute indices: 1 is the red count, 0 green and 3 yellow,
                                // each defaulting to 0. Index 2 is a string resource for the
                                // title, falling back to active_alerts.
                                TypedArray obtainStyledAttributes = getContext().obtainStyledAttributes(attrs, StyleableAttributes.VEHICLE_ALERTS_COUNTER_VIEW);
                                setMRed(obtainStyledAttributes.getInteger(1, 0));
                                setMGreen(obtainStyledAttributes.getInteger(0, 0));
                                setMYellow(obtainStyledAttributes.getInteger(3, 0));
                                String string = getContext().getString(obtainStyledAttributes.getResourceId(2, R.string.active_alerts));
                                Intrinsics.j("getString(...)", string);
                                setMTitle(string);
                                // The TypedArray is recycled once read. Returning here skips the
                                // missing-view exception.
                                obtainStyledAttributes.recycle();
                                return;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup failed. The message carries the resource name of id i.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    private final VehicleApi getMDataService() {
        return (VehicleApi) this.dataServiceLazy.getValue();
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        ApiClient mDataService = getMDataService();
        // The request uses AppPrefs' selected vehicle, whereas setData filters by
        // VehicleSelection's. The counts include only records whose vid equals the latter.
        GetEventsModel model = new GetEventsModel(AppPrefs.getSelectedVehicle().getId(), 0, -1);
        ResponseCallback callback = new ResponseCallback(this);
        // The URL is assembled from the base URL, the /Vehicle and /GetEventsCount path parts, a ?
        // and the model's URL parameters.
        String url = h_2.z(h_2.y(h_2.y(ApiConfig.getBaseUrl(), "/Vehicle"), "/GetEventsCount"), "?", model.getUrlParams());
        // The response Type is passed with the request so the service knows how to parse the body.
        // The callback sent along with it was constructed with this view.
        Object value = ResponseTypes.eventsCountType.getValue();
        Intrinsics.j("getValue(...)", value);
        mDataService.enqueueGet(url, (Type) value, callback);
    }

    @Override
    public void setData(Object obj) {
        // Untyped bridge for the base class. A null passes through, and anything that is not an
        // ArrayList throws ClassCastException.
        setData((ArrayList) obj);
    }

    @Override
    public ArrayList<EventsCountModel> getData() {
        return this.data;
    }

    public void setData(ArrayList<EventsCountModel> value) {
        this.data = value;
        // A null list is stored but leaves every view as it was.
        if (value != null) {
            MaterialTextView message = ((VehicleAlertsCounterBinding) getBinding()).message;
            Intrinsics.j("message", message);
            // For an empty list, the message line shows no_data_was_found and the chart is gone (0
            // is VISIBLE, 8 is GONE). For a non-empty list it is the reverse.
            message.setVisibility(value.isEmpty() ? 0 : 8);
            ((VehicleAlertsCounterBinding) getBinding()).message.setText(R.string.no_data_was_found);
            GridLayout chart = ((VehicleAlertsCounterBinding) getBinding()).chart;
            Intrinsics.j("chart", chart);
            chart.setVisibility(value.isEmpty() ^ true ? 0 : 8);
            VehicleModel selectedVehicle = VehicleSelection.getSelectedVehicle();
            // Without a selected vehicle the three counters keep their previous values.
            if (selectedVehicle != null) {
                ArrayList arrayList = new ArrayList();
                // Each colour repeats the same filter and sum: keep records whose vid is the
                // selected vehicle's id and whose pid matches, then add their cnt. Example for
                // vehicle 5: records (5, pid 10, cnt 2), (5, pid 10, cnt 3) and (7, pid 10, cnt 4)
                // give red 5.
                for (EventsCountModel eventsCountModel : value) {
                    if (eventsCountModel.getVid() == selectedVehicle.getId() && eventsCountModel.getPid() == 10) {
                        arrayList.add(eventsCountModel);
                    }
                }
                Iterator it = arrayList.iterator();
                int i = 0;
                while (it.hasNext()) {
                    i += ((EventsCountModel) it.next()).getCnt();
                }
                setMRed(i);
                ArrayList arrayList2 = new ArrayList();
                for (EventsCountModel eventsCountModel2 : value) {
                    // Records with pid 30 feed the green counter.
                    if (eventsCountModel2.getVid() == selectedVehicle.getId() && eventsCountModel2.getPid() == 30) {
                        arrayList2.add(eventsCountModel2);
                    }
                }
                Iterator it2 = arrayList2.iterator();
                int i2 = 0;
                while (it2.hasNext()) {
                    i2 += ((EventsCountModel) it2.next()).getCnt();
                }
                setMGreen(i2);
                ArrayList arrayList3 = new ArrayList();
                for (EventsCountModel eventsCountModel3 : value) {
                    // Records with pid 20 feed the yellow counter.
                    if (eventsCountModel3.getVid() == selectedVehicle.getId() && eventsCountModel3.getPid() == 20) {
                        arrayList3.add(eventsCountModel3);
                    }
                }
                Iterator it3 = arrayList3.iterator();
                int i3 = 0;
                while (it3.hasNext()) {
                    i3 += ((EventsCountModel) it3.next()).getCnt();
                }
                setMYellow(i3);
            }
        }
    }

    /**
     * The counters have no backing field. Each getter parses the number back out of its TextView
     * through CheckBoxBinder.textToInt.
     */
    private final int getMGreen() {
        MaterialTextView green = ((VehicleAlertsCounterBinding) getBinding()).green;
        Intrinsics.j("green", green);
        return CheckBoxBinder.textToInt(green);
    }

    private final int getMRed() {
        MaterialTextView red = ((VehicleAlertsCounterBinding) getBinding()).red;
        Intrinsics.j("red", red);
        return CheckBoxBinder.textToInt(red);
    }

    private final String getMTitle() {
        return ((VehicleAlertsCounterBinding) getBinding()).title.getText().toString();
    }

    private final int getMYellow() {
        MaterialTextView yellow = ((VehicleAlertsCounterBinding) getBinding()).yellow;
        Intrinsics.j("yellow", yellow);
        return CheckBoxBinder.textToInt(yellow);
    }

    private final void setMGreen(int value) {
        ((VehicleAlertsCounterBinding) getBinding()).green.setText(String.valueOf(value));
    }

    private final void setMRed(int value) {
        ((VehicleAlertsCounterBinding) getBinding()).red.setText(String.valueOf(value));
    }

    private final void setMTitle(String value) {
        ((VehicleAlertsCounterBinding) getBinding()).title.setText(value);
    }

    private final void setMYellow(int value) {
        ((VehicleAlertsCounterBinding) getBinding()).yellow.setText(String.valueOf(value));
    }

    @Override
    public int getMessage() {
        return this.message;
    }

    @Override
    public ViewState getState() {
        return this.state;
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops the service's cached data when the view leaves the window. The next attach issues
        // a fresh request from onAttachedToWindow.
        getMDataService().clearCache();
    }

    @Override
    public void setMessage(int value) {
        this.message = value;
        // -1 marks no message, so the current text stays.
        if (value != -1) {
            ((VehicleAlertsCounterBinding) getBinding()).message.setText(getContext().getString(value));
        }
    }

    @Override
    public void setState(ViewState value) {
        Intrinsics.k("value", value);
        this.state = value;
        MaterialTextView message = ((VehicleAlertsCounterBinding) getBinding()).message;
        Intrinsics.j("message", message);
        // Any state other than None shows the message line and hides the chart. None shows the
        // chart and hides the message.
        message.setVisibility(value.isNotNone() ? 0 : 8);
        GridLayout chart = ((VehicleAlertsCounterBinding) getBinding()).chart;
        Intrinsics.j("chart", chart);
        chart.setVisibility(value.isNone() ? 0 : 8);
    }
}
