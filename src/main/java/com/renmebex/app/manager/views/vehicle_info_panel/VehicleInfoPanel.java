/*
 * A panel that shows one vehicle's live readings above a row of action buttons and switches
 * between a progress spinner, a no-data message and the info block. The constructor looks up every
 * child of the inflated layout and fails with the id of the first one absent. It then wires eight
 * buttons to click listeners outside edit mode and starts in the mode given by an XML attribute.
 * showVehicle enters the wait mode and shows or hides the call, cameras and commands buttons;
 * showInfo fills the readings and enters the show mode. setHeading and setTracking each update a
 * single view.
 */
package com.renmebex.app.manager.views.vehicle_info_panel;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.LinearLayoutCompat;

import app.views.BoundLinearView;

import checks.Intrinsics;

import com.google.android.material.textview.MaterialTextView;
import com.renmebex.app.manager.models.UserModel;
import com.renmebex.app.manager.models.VehicleInfoModel;
import com.renmebex.app.manager.models.VehicleModel;
import com.renmebex.app.manager.views.vehicle_info_item_view.VehicleInfoItemView;
import com.renmebex.app.manager.worldfleetii.R;

import databinding.VehicleInfoPanelBinding;

import geo.GeoPoint;

import java.util.NoSuchElementException;

import panel.PanelClickListener;
import panel.ViewMode;

import functions.ContextProvider;

import state.AppState;

import styleable.StyleableAttributes;

import text.StringUtils;

import viewtools.ViewFinder;

public final class VehicleInfoPanel extends BoundLinearView {
    /**
     * Eight provider fields that onDetachedFromWindow clears together with the binding, so the
     * panel holds none of them after detach.
     */
    public ContextProvider disposable1;
    public ContextProvider disposable2;
    public ContextProvider disposable3;
    public ContextProvider disposable4;
    public ContextProvider disposable5;
    public ContextProvider disposable6;
    public ContextProvider disposable7;
    public ContextProvider disposable8;

    /**
     * Each mode shows exactly one area: Wait only the progress bar, NoData only the message, Show
     * only the info wrapper; a mode matching none of these hides all three.
     */
    private final void setMode(ViewMode viewMode) {
        View view = ((VehicleInfoPanelBinding) getBinding()).progress;
        Intrinsics.checkNotNullExpressionValue("progress", view);
        // 0 is View.VISIBLE and 8 is View.GONE, so hidden areas take no layout space.
        view.setVisibility(viewMode == ViewMode.Wait ? 0 : 8);
        View messageView = ((VehicleInfoPanelBinding) getBinding()).message;
        Intrinsics.checkNotNullExpressionValue("message", messageView);
        messageView.setVisibility(viewMode == ViewMode.NoData ? 0 : 8);
        LinearLayoutCompat linearLayoutCompat2 = ((VehicleInfoPanelBinding) getBinding()).infoWrapper;
        Intrinsics.checkNotNullExpressionValue("infoWrapper", linearLayoutCompat2);
        linearLayoutCompat2.setVisibility(viewMode == ViewMode.Show ? 0 : 8);
    }

    /**
     * Rotates only the heading icon, using the point's heading narrowed to float; the heading text
     * keeps whatever showInfo last set.
     */
    public final void setHeading(GeoPoint geoPoint) {
        Intrinsics.checkNotNullParameter("data", geoPoint);
        ((VehicleInfoPanelBinding) getBinding()).heading.setIconRotation((float) geoPoint.getHeading());
    }

    /**
     * Only the selected state of the tracking button changes; its drawables or colors decide how
     * that looks.
     */
    public final void setTracking(boolean tracking) {
        ((VehicleInfoPanelBinding) getBinding()).btnTracking.setSelected(tracking);
    }

    /**
     * Fills every reading from the model after switching to Show. Battery has "%%" collapsed to
     * "%" with no unit added, heading gets both its formatted text and its icon rotation, and
     * location and event time go to plain text views.
     */
    public final void showInfo(VehicleInfoModel vehicleInfoModel) {
        Intrinsics.checkNotNullParameter("data", vehicleInfoModel);
        // Show hides the progress bar and the message and makes the info wrapper visible.
        setMode(ViewMode.Show);
        ((VehicleInfoPanelBinding) getBinding()).location.setText(vehicleInfoModel.getLocation());
        ((VehicleInfoPanelBinding) getBinding()).battery.setValue(StringUtils.replace(vehicleInfoModel.getBatteryLevel(), "%%", "%"));
        ((VehicleInfoPanelBinding) getBinding()).heading.setValue(vehicleInfoModel.getHeadingFormatted());
        ((VehicleInfoPanelBinding) getBinding()).engineHours.setValue(vehicleInfoModel.getEngineHours());
        ((VehicleInfoPanelBinding) getBinding()).satellites.setValue(vehicleInfoModel.getSatellites());
        ((VehicleInfoPanelBinding) getBinding()).heading.setIconRotation(vehicleInfoModel.getHeading());
        ((VehicleInfoPanelBinding) getBinding()).eventTime.setText(vehicleInfoModel.getEventTime());
        ((VehicleInfoPanelBinding) getBinding()).temperature.setValue(vehicleInfoModel.getTemperature());
        // Speed gets a unit unless it is "n/a". A speed of 60 becomes "60 " followed by AppState.speedUnit,
        // and an "n/a" value is shown bare.
        VehicleInfoItemView vehicleInfoItemView = ((VehicleInfoPanelBinding) getBinding()).speed;
        // The speed is turned into text with String.valueOf before it is compared with "n/a", and
        // the builder then appends the raw value itself.
        String speed = String.valueOf(vehicleInfoModel.getCurrentSpeed());
        if (!Intrinsics.areEqual(speed, "n/a")) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(vehicleInfoModel.getCurrentSpeed());
            stringBuilder.append(' ');
            stringBuilder.append(AppState.speedUnit);
            speed = stringBuilder.toString();
        }
        vehicleInfoItemView.setValue(speed);
        VehicleInfoItemView vehicleInfoItemView2 = ((VehicleInfoPanelBinding) getBinding()).fuelLevel;
        String fuelLevel = vehicleInfoModel.getFuelLevel();
        // Fuel level has any "%%" collapsed to "%", then a space and the symbol AppState.getSymbol
        // returns for the fuel unit are added; "50%%" becomes "50% " followed by that symbol, and
        // "n/a" is shown bare.
        if (!Intrinsics.areEqual(vehicleInfoModel.getFuelLevel(), "n/a")) {
            fuelLevel = StringUtils.replace(vehicleInfoModel.getFuelLevel(), "%%", "%") + ' ' + AppState.getSymbol(AppState.fuelUnit);
        }
        vehicleInfoItemView2.setValue(fuelLevel);
        VehicleInfoItemView vehicleInfoItemView3 = ((VehicleInfoPanelBinding) getBinding()).rpm;
        String rpm = vehicleInfoModel.getRpm();
        // RPM gets a space and the localized rpm string appended, so "1500" becomes "1500 "
        // followed by that string; "n/a" stays bare.
        if (!Intrinsics.areEqual(vehicleInfoModel.getRpm(), "n/a")) {
            StringBuilder rpmBuilder = new StringBuilder();
            rpmBuilder.append(vehicleInfoModel.getRpm());
            rpmBuilder.append(' ');
            rpmBuilder.append(getContext().getString(R.string.rpm));
            rpm = rpmBuilder.toString();
        }
        vehicleInfoItemView3.setValue(rpm);
        VehicleInfoItemView vehicleInfoItemView4 = ((VehicleInfoPanelBinding) getBinding()).odometer;
        String odometer = vehicleInfoModel.getOdometer();
        // Odometer gets a space and AppState.odometerUnit appended unless the value is "n/a", in
        // the same way as speed.
        if (!Intrinsics.areEqual(vehicleInfoModel.getOdometer(), "n/a")) {
            StringBuilder stringBuilder2 = new StringBuilder();
            stringBuilder2.append(vehicleInfoModel.getOdometer());
            stringBuilder2.append(' ');
            stringBuilder2.append(AppState.odometerUnit);
            odometer = stringBuilder2.toString();
        }
        vehicleInfoItemView4.setValue(odometer);
    }

    /**
     * Enters Wait, which lasts until showInfo or another mode change, then sets the location from
     * the vehicle model and shows each optional button only when its condition holds.
     */
    public final void showVehicle(VehicleModel vehicleModel) {
        Intrinsics.checkNotNullParameter("data", vehicleModel);
        setMode(ViewMode.Wait);
        RelativeLayout relativeLayout = ((VehicleInfoPanelBinding) getBinding()).btnCall;
        Intrinsics.checkNotNullExpressionValue("btnCall", relativeLayout);
        // The call button is shown only when ViewFinder.hasText accepts the vehicle's phone;
        // otherwise it is GONE.
        relativeLayout.setVisibility(ViewFinder.hasText(vehicleModel.getPhone()) ? 0 : 8);
        ((VehicleInfoPanelBinding) getBinding()).location.setText(vehicleModel.getLocation());
        RelativeLayout relativeLayout2 = ((VehicleInfoPanelBinding) getBinding()).btnCameras;
        Intrinsics.checkNotNullExpressionValue("btnCameras", relativeLayout2);
        // The cameras button is visible only for a vehicle whose isHasCamera is true.
        relativeLayout2.setVisibility(vehicleModel.isHasCamera() ? 0 : 8);
        RelativeLayout relativeLayout3 = ((VehicleInfoPanelBinding) getBinding()).btnCommands;
        Intrinsics.checkNotNullExpressionValue("btnCommands", relativeLayout3);
        // The commands button follows the allowSendCommands flag of the user in AppState.user. If
        // that user is null, the exception is thrown with the name mUser after the call button,
        // location and cameras button have already been updated.
        UserModel userModel = AppState.user;
        if (userModel != null) {
            relativeLayout3.setVisibility(userModel.getAllowSendCommands() ? 0 : 8);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mUser");
            // throw null ends the branch for Java's flow analysis; if the call above ever returns,
            // it throws a NullPointerException.
            throw null;
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Clears the binding held by BoundLinearView along with the eight provider fields, so no
        // view or provider references remain once detached.
        setMBinding(null);
        this.disposable1 = null;
        this.disposable2 = null;
        this.disposable3 = null;
        this.disposable4 = null;
        this.disposable5 = null;
        this.disposable6 = null;
        this.disposable7 = null;
        this.disposable8 = null;
    }

    /**
     * Inflates the panel layout as child 0, resolves its views, attaches the binding, wires the
     * clicks and applies the XML mode; an absent view or an unknown mode value ends construction
     * with an exception.
     */
    public VehicleInfoPanel(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter("context", context);
        Intrinsics.checkNotNullParameter("attrs", attributeSet);
        LayoutInflater from = LayoutInflater.from(getContext());
        View inflate = from.inflate(R.layout.vehicle_info_panel, this, false);
        addView(inflate);
        // missingId is reassigned before each lookup, from battery through temperature. If
        // btn_cameras were absent, missingId would already hold btn_cameras and every nested if
        // would fall through to the final throw naming it.
        int missingId = R.id.battery;
        // Each lookup is cast to the view type the binding constructor expects, so a view with the
        // right id but another class fails with a ClassCastException instead of the missing-view
        // message.
        VehicleInfoItemView vehicleInfoItemView = (VehicleInfoItemView) ViewFinder.findChild(inflate, R.id.battery);
        if (vehicleInfoItemView != null) {
            missingId = R.id.btn_call;
            RelativeLayout relativeLayout = (RelativeLayout) ViewFinder.findChild(inflate, R.id.btn_call);
            if (relativeLayout != null) {
                missingId = R.id.btn_cameras;
                RelativeLayout relativeLayout2 = (RelativeLayout) ViewFinder.findChild(inflate, R.id.btn_cameras);
                if (relativeLayout2 != null) {
                    missingId = R.id.btn_commands;
                    RelativeLayout relativeLayout3 = (RelativeLayout) ViewFinder.findChild(inflate, R.id.btn_commands);
                    if (relativeLayout3 != null) {
                        missingId = R.id.btn_details;
                        RelativeLayout relativeLayout4 = (RelativeLayout) ViewFinder.findChild(inflate, R.id.btn_details);
                        if (relativeLayout4 != null) {
                            missingId = R.id.btn_direction;
                            RelativeLayout relativeLayout5 = (RelativeLayout) ViewFinder.findChild(inflate, R.id.btn_direction);
                            if (relativeLayout5 != null) {
                                missingId = R.id.btn_reports;
                                RelativeLayout relativeLayout6 = (RelativeLayout) ViewFinder.findChild(inflate, R.id.btn_reports);
                                if (relativeLayout6 != null) {
                                    missingId = R.id.btn_share_location;
                                    RelativeLayout relativeLayout7 = (RelativeLayout) ViewFinder.findChild(inflate, R.id.btn_share_location);
                                    if (relativeLayout7 != null) {
                                        missingId = R.id.btn_tracking;
                                        RelativeLayout relativeLayout8 = (RelativeLayout) ViewFinder.findChild(inflate, R.id.btn_tracking);
                                        if (relativeLayout8 != null) {
                                            missingId = R.id.engine_hours;
                                            VehicleInfoItemView vehicleInfoItemView2 = (VehicleInfoItemView) ViewFinder.findChild(inflate, R.id.engine_hours);
                                            if (vehicleInfoItemView2 != null) {
                                                missingId = R.id.event_time;
                                                MaterialTextView materialTextView = (MaterialTextView) ViewFinder.findChild(inflate, R.id.event_time);
                                                if (materialTextView != null) {
                                                    missingId = R.id.fuel_level;
                                                    VehicleInfoItemView vehicleInfoItemView3 = (VehicleInfoItemView) ViewFinder.findChild(inflate, R.id.fuel_level);
                                                    if (vehicleInfoItemView3 != null) {
                                                        missingId = R.id.heading;
                                                        VehicleInfoItemView vehicleInfoItemView4 = (VehicleInfoItemView) ViewFinder.findChild(inflate, R.id.heading);
                                                        if (vehicleInfoItemView4 != null) {
                                                            missingId = R.id.info_wrapper;
                                                            // info_wrapper is the block that setMode shows only
                                                            // in the Show mode.
                                                            LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) ViewFinder.findChild(inflate, R.id.info_wrapper);
                                                            if (linearLayoutCompat != null) {
                                                                missingId = R.id.location;
                                                                MaterialTextView materialTextView2 = (MaterialTextView) ViewFinder.findChild(inflate, R.id.location);
                                                                if (materialTextView2 != null) {
                                                                    missingId = R.id.message;
                                                                    MaterialTextView materialTextView3 = (MaterialTextView) ViewFinder.findChild(inflate, R.id.message);
                                                                    if (materialTextView3 != null) {
                                                                        missingId = R.id.odometer;
                                                                        VehicleInfoItemView vehicleInfoItemView5 = (VehicleInfoItemView) ViewFinder.findChild(inflate, R.id.odometer);
                                                                        if (vehicleInfoItemView5 != null) {
                                                                            missingId = R.id.progress;
                                                                            // progress is the spinner that setMode shows only in
                                                                            // the Wait mode, just as the message above shows
                                                                            // only in NoData.
                                                                            ProgressBar progressBar = (ProgressBar) ViewFinder.findChild(inflate, R.id.progress);
                                                                            if (progressBar != null) {
                                                                                missingId = R.id.rpm;
                                                                                VehicleInfoItemView vehicleInfoItemView6 = (VehicleInfoItemView) ViewFinder.findChild(inflate, R.id.rpm);
                                                                                if (vehicleInfoItemView6 != null) {
                                                                                    missingId = R.id.satellites;
                                                                                    VehicleInfoItemView vehicleInfoItemView7 = (VehicleInfoItemView) ViewFinder.findChild(inflate, R.id.satellites);
                                                                                    if (vehicleInfoItemView7 != null) {
                                                                                        missingId = R.id.speed;
                                                                                        VehicleInfoItemView vehicleInfoItemView8 = (VehicleInfoItemView) ViewFinder.findChild(inflate, R.id.speed);
                                                                                        if (vehicleInfoItemView8 != null) {
                                                                                            missingId = R.id.temperature;
                                                                                            VehicleInfoItemView vehicleInfoItemView9 = (VehicleInfoItemView) ViewFinder.findChild(inflate, R.id.temperature);
                                                                                            if (vehicleInfoItemView9 != null) {
                                                                                                // The argument order must match the binding
                                                                                                // constructor: root, battery, the eight buttons from
                                                                                                // call to tracking, engine hours, event time, fuel
                                                                                                // level, heading, info wrapper, location, message,
                                                                                                // odometer, progress, rpm, satellites, speed and
                                                                                                // temperature, which is the same order as the
                                                                                                // lookups, 23 values in all.
                                                                                                attachBinding(new VehicleInfoPanelBinding((RelativeLayout) inflate, vehicleInfoItemView, relativeLayout, relativeLayout2, relativeLayout3, relativeLayout4, relativeLayout5, relativeLayout6, relativeLayout7, relativeLayout8, vehicleInfoItemView2, materialTextView, vehicleInfoItemView3, vehicleInfoItemView4, linearLayoutCompat, materialTextView2, materialTextView3, vehicleInfoItemView5, progressBar, vehicleInfoItemView6, vehicleInfoItemView7, vehicleInfoItemView8, vehicleInfoItemView9));
                                                                                                // Click listeners are skipped in the layout editor,
                                                                                                // where isInEditMode is true. Each button gets a
                                                                                                // PanelClickListener with its own index: call 0,
                                                                                                // details 1, cameras 2, reports 3, commands 4,
                                                                                                // tracking 5, direction 6, share location 7.
                                                                                                if (!isInEditMode()) {
                                                                                                    ((VehicleInfoPanelBinding) getBinding()).btnCall.setOnClickListener(new PanelClickListener(this, 0));
                                                                                                    ((VehicleInfoPanelBinding) getBinding()).btnDetails.setOnClickListener(new PanelClickListener(this, 1));
                                                                                                    ((VehicleInfoPanelBinding) getBinding()).btnCameras.setOnClickListener(new PanelClickListener(this, 2));
                                                                                                    ((VehicleInfoPanelBinding) getBinding()).btnReports.setOnClickListener(new PanelClickListener(this, 3));
                                                                                                    ((VehicleInfoPanelBinding) getBinding()).btnCommands.setOnClickListener(new PanelClickListener(this, 4));
                                                                                                    ((VehicleInfoPanelBinding) getBinding()).btnTracking.setOnClickListener(new PanelClickListener(this, 5));
                                                                                                    ((VehicleInfoPanelBinding) getBinding()).btnDirection.setOnClickListener(new PanelClickListener(this, 6));
                                                                                                    ((VehicleInfoPanelBinding) getBinding()).btnShareLocation.setOnClickListener(new PanelClickListener(this, 7));
                                                                                                }
                                                                                                // The attributes are read only after the binding is
                                                                                                // attached, because setMode needs the progress,
                                                                                                // message and info wrapper views.
                                                                                                TypedArray obtainStyledAttributes = getContext().obtainStyledAttributes(attributeSet, StyleableAttributes.infoPanel);
                                                                                                // Index 1 of the infoPanel styleable holds the mode
                                                                                                // value, 0 when the attribute is absent; it is
                                                                                                // matched against each ViewMode's value field.
                                                                                                int modeValue = obtainStyledAttributes.getInt(1, 0);
                                                                                                // A linear search over ViewMode.values(): the first
                                                                                                // constant whose value equals modeValue is applied
                                                                                                // and construction ends. A value matching Wait, for
                                                                                                // example, starts the panel with only the spinner
                                                                                                // visible.
                                                                                                for (ViewMode viewMode : ViewMode.values()) {
                                                                                                    if (viewMode.value == modeValue) {
                                                                                                        setMode(viewMode);
                                                                                                        // recycle runs on this path before returning; the
                                                                                                        // TypedArray must not be read after it.
                                                                                                        obtainStyledAttributes.recycle();
                                                                                                        return;
                                                                                                    }
                                                                                                }
                                                                                                // Reached only when no ViewMode carries the value
                                                                                                // read from XML, so an unknown mode attribute aborts
                                                                                                // construction.
                                                                                                throw new NoSuchElementException("Array contains no element matching the predicate.");
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returned null; getResourceName turns missingId into its full
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }
}
