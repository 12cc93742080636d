/*
 * Builds the detail screen for the selected vehicle: a toolbar titled with its name, a vehicle
 * row, an error panel and nine detail buttons. onCreate verifies every required view in the layout
 * and stores the root plus twelve found views in a VehicleDetailBinding. It then gates three
 * buttons by user and vehicle flags, attaches a click listener to each button and to the
 * navigation icon, and starts observing the vehicle through TrackingManager. getErrorView exposes
 * the error panel to the base class. The GPS and phone-call hooks act on the vehicle held by
 * VehicleSelection, while onCreate reads AppPrefs.
 */
package com.renmebex.app.manager.ui.vehicle_details;

import androidx.appcompat.app.ActionBar;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.g0_2;

import c2.a_2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.renmebex.app.manager.models.UserModel;
import com.renmebex.app.manager.models.VehicleModel;
import com.renmebex.app.manager.views.error_view.ErrorView;
import com.renmebex.app.manager.views.vehicle_alerts_counter.VehicleAlertsCounterView;
import com.renmebex.app.manager.views.vehicle_details_button.VehicleDetailsButton;
import com.renmebex.app.manager.views.vehicle_pie_chart.VehiclePieChartView;
import com.renmebex.app.manager.views.vehicle_row.VehicleRow;
import com.renmebex.app.manager.views.vehicle_speed_chart.VehicleSpeedChartView;
import com.renmebex.app.manager.worldfleetii.R;

import app.binding.VehicleDetailBinding;

import app.settings.AppPrefs;
import app.settings.DialogLauncher;
import app.settings.TrackingManager;
import app.settings.VehicleSelection;

import app.viewutil.ViewFinder;

import app.vehicledetails.DialogResultHandler;
import app.vehicledetails.VehicleDetailsMenuClickListener;
import app.vehicledetails.VehicleTrackingObserver;

import app.util.SynchronizedLazy;

import app.state.AppState;

import qb.s_2;

import app.di.BaseActivity;

public final class VehicleDetailsActivity extends BaseActivity {
    public static final int DEFAULT_FLAGS = 0;

    /**
     * Returns the panel bound from R.id.error_panel. It reads this.binding, which onCreate fills
     * through setBinding.
     */
    @Override
    public final ErrorView getErrorView() {
        a_2 viewBinding = this.binding;
        s_2.h(viewBinding);

        ErrorView errorView = ((VehicleDetailBinding) viewBinding).errorView;
        s_2.j("errorPanel", errorView);
        return errorView;
    }

    /**
     * After the base handling, this asks TrackingManager to open the vehicle from
     * VehicleSelection. It goes through this screen's dialog launcher, with a DialogResultHandler
     * built from this activity.
     */
    @Override
    public final void onGpsEnabled() {
        super.onGpsEnabled();
        SynchronizedLazy synchronizedLazy = TrackingManager.vehicleState;

        DialogLauncher dialogLauncherL = getDialogLauncher();

        VehicleSelection.INSTANCE.getClass();

        TrackingManager.openVehicle(dialogLauncherL, VehicleSelection.getSelectedVehicle(), new DialogResultHandler(this, 1));
    }

    /**
     * Dials only when VehicleSelection holds a vehicle and that vehicle has a phone value. In
     * either missing case it returns without any call or message.
     */
    @Override
    public final void onPhoneCallEnabled() {
        super.onPhoneCallEnabled();

        VehicleSelection.INSTANCE.getClass();

        VehicleModel selectedVehicle = VehicleSelection.getSelectedVehicle();
        if (selectedVehicle != null) {
            String phone = selectedVehicle.getPhone();
            if (phone != null) {
                getNavigator().dial(phone);
            }
        }
    }

    /**
     * Unlike the camera and command screens, inflation and every view check happen before
     * super.onCreate, which runs only after setBinding. A missing view therefore throws before the
     * base class's onCreate is reached.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        View viewInflate = getLayoutInflater().inflate(R.layout.activity_vehicle_details, null, false);
        // i4 is moved to each ID just before its lookup, so when a lookup returns null, the final
        // throw names that view. For example, a layout lacking R.id.speed_chart fails with the
        // speed chart's resource name even though every earlier view was found.
        int i4 = R.id.app_bar_layout;
        // The app bar, pie chart, charts holder, alerts counter and speed chart are only checked
        // for presence. None of them is kept in the binding.
        if (((AppBarLayout) ViewFinder.findView(viewInflate, R.id.app_bar_layout)) != null) {
            i4 = R.id.btn_add_fuel_tank;
            // The nine buttons go to the binding in lookup order: fuel tank, service, cameras,
            // commands, events, info, map, reports and sensors.
            VehicleDetailsButton vehicleDetailsButton = (VehicleDetailsButton) ViewFinder.findView(viewInflate, R.id.btn_add_fuel_tank);
            if (vehicleDetailsButton != null) {
                i4 = R.id.btn_add_service;
                VehicleDetailsButton vehicleDetailsButton2 = (VehicleDetailsButton) ViewFinder.findView(viewInflate, R.id.btn_add_service);
                if (vehicleDetailsButton2 != null) {
                    i4 = R.id.btn_cameras;
                    VehicleDetailsButton vehicleDetailsButton3 = (VehicleDetailsButton) ViewFinder.findView(viewInflate, R.id.btn_cameras);
                    if (vehicleDetailsButton3 != null) {
                        i4 = R.id.btn_commands;
                        VehicleDetailsButton vehicleDetailsButton4 = (VehicleDetailsButton) ViewFinder.findView(viewInflate, R.id.btn_commands);
                        if (vehicleDetailsButton4 != null) {
                            i4 = R.id.btnEvents;
                            VehicleDetailsButton vehicleDetailsButton5 = (VehicleDetailsButton) ViewFinder.findView(viewInflate, R.id.btnEvents);
                            if (vehicleDetailsButton5 != null) {
                                i4 = R.id.btn_info;
                                VehicleDetailsButton vehicleDetailsButton6 = (VehicleDetailsButton) ViewFinder.findView(viewInflate, R.id.btn_info);
                                if (vehicleDetailsButton6 != null) {
                                    i4 = R.id.btn_map;
                                    VehicleDetailsButton vehicleDetailsButton7 = (VehicleDetailsButton) ViewFinder.findView(viewInflate, R.id.btn_map);
                                    if (vehicleDetailsButton7 != null) {
                                        i4 = R.id.btn_reports;
                                        VehicleDetailsButton vehicleDetailsButton8 = (VehicleDetailsButton) ViewFinder.findView(viewInflate, R.id.btn_reports);
                                        if (vehicleDetailsButton8 != null) {
                                            i4 = R.id.btn_sensors;
                                            VehicleDetailsButton vehicleDetailsButton9 = (VehicleDetailsButton) ViewFinder.findView(viewInflate, R.id.btn_sensors);
                                            if (vehicleDetailsButton9 != null) {
                                                i4 = R.id.chart;
                                                if (((VehiclePieChartView) ViewFinder.findView(viewInflate, R.id.chart)) != null) {
                                                    i4 = R.id.charts_holder;
                                                    if (((LinearLayoutCompat) ViewFinder.findView(viewInflate, R.id.charts_holder)) != null) {
                                                        i4 = R.id.counter;
                                                        if (((VehicleAlertsCounterView) ViewFinder.findView(viewInflate, R.id.counter)) != null) {
                                                            i4 = R.id.error_panel;
                                                            ErrorView errorView = (ErrorView) ViewFinder.findView(viewInflate, R.id.error_panel);
                                                            if (errorView != null) {
                                                                i4 = R.id.speed_chart;
                                                                if (((VehicleSpeedChartView) ViewFinder.findView(viewInflate, R.id.speed_chart)) != null) {
                                                                    i4 = R.id.toolbar;
                                                                    MaterialToolbar materialToolbar = (MaterialToolbar) ViewFinder.findView(viewInflate, R.id.toolbar);
                                                                    if (materialToolbar != null) {
                                                                        i4 = R.id.vehicle_details;
                                                                        VehicleRow vehicleRow = (VehicleRow) ViewFinder.findView(viewInflate, R.id.vehicle_details);
                                                                        if (vehicleRow != null) {
                                                                            // Runs before super.onCreate, so this.binding is
                                                                            // already set while the base class's onCreate
                                                                            // executes. Every accessor below reads that same
                                                                            // binding.
                                                                            setBinding(new VehicleDetailBinding((ConstraintLayout) viewInflate, vehicleDetailsButton, vehicleDetailsButton2, vehicleDetailsButton3, vehicleDetailsButton4, vehicleDetailsButton5, vehicleDetailsButton6, vehicleDetailsButton7, vehicleDetailsButton8, vehicleDetailsButton9, errorView, materialToolbar, vehicleRow));
                                                                            super.onCreate(savedInstanceState);

                                                                            a_2 viewBinding = this.binding;
                                                                            s_2.h(viewBinding);

                                                                            // The toolbar is installed as the support action bar
                                                                            // first, so the two display options below apply to
                                                                            // it. Each getSupportActionBar result is
                                                                            // null-checked in case none is present.
                                                                            setSupportActionBar(((VehicleDetailBinding) viewBinding).toolbar);

                                                                            ActionBar supportActionBar = getSupportActionBar();
                                                                            if (supportActionBar != null) {
                                                                                supportActionBar.setDisplayHomeAsUpEnabled(true);
                                                                            }

                                                                            ActionBar supportActionBar2 = getSupportActionBar();
                                                                            if (supportActionBar2 != null) {
                                                                                supportActionBar2.setDisplayShowHomeEnabled(true);
                                                                            }

                                                                            a_2 viewBinding2 = this.binding;
                                                                            s_2.h(viewBinding2);

                                                                            VehicleDetailBinding vehicleDetailBinding = (VehicleDetailBinding) viewBinding2;
                                                                            // AppState.user is required here. When it is null,
                                                                            // the branch ends in a throw, and nothing after it
                                                                            // runs, including the listeners, the title and the
                                                                            // tracking observer. The same guard is repeated for
                                                                            // each of the four user reads below.
                                                                            UserModel userModel = AppState.user;
                                                                            if (userModel == null) {
                                                                                s_2.U("mUser");
                                                                                throw null;
                                                                            }
                                                                            // The seventh button is enabled by the user's maps
                                                                            // flag and later marked active by the same flag; the
                                                                            // fourth button follows the send-commands flag in
                                                                            // the same two steps. For example, a user with maps
                                                                            // off and commands allowed gets a disabled, inactive
                                                                            // seventh button and an enabled, active fourth
                                                                            // button.
                                                                            vehicleDetailBinding.seventhDetailButton.setEnabled(userModel.isMapsEnabled());

                                                                            a_2 viewBinding3 = this.binding;
                                                                            s_2.h(viewBinding3);

                                                                            VehicleDetailBinding vehicleDetailBinding2 = (VehicleDetailBinding) viewBinding3;
                                                                            UserModel userModel2 = AppState.user;
                                                                            if (userModel2 == null) {
                                                                                s_2.U("mUser");
                                                                                throw null;
                                                                            }
                                                                            vehicleDetailBinding2.fourthDetailButton.setEnabled(userModel2.getAllowSendCommands());

                                                                            a_2 viewBinding4 = this.binding;
                                                                            s_2.h(viewBinding4);

                                                                            VehicleDetailBinding vehicleDetailBinding3 = (VehicleDetailBinding) viewBinding4;
                                                                            g0_2 rowListener = new g0_2(0, this);

                                                                            vehicleDetailBinding3.vehicleRow.setListener(rowListener);

                                                                            a_2 viewBinding5 = this.binding;
                                                                            s_2.h(viewBinding5);

                                                                            VehicleDetailBinding vehicleDetailBinding4 = (VehicleDetailBinding) viewBinding5;

                                                                            // The VehicleDetailsMenuClickListener instances
                                                                            // differ only in their int. 0 goes to the navigation
                                                                            // icon, then 1 to the third button, 2 to the ninth,
                                                                            // 3 to the eighth, 4 to the fourth, 5 to the
                                                                            // seventh, 6 to the sixth, 7 to the fifth, 8 to the
                                                                            // second and 9 to the first. Keep each index paired
                                                                            // with its button when editing.
                                                                            VehicleDetailsMenuClickListener onClickListener = new VehicleDetailsMenuClickListener(this, 0);

                                                                            vehicleDetailBinding4.toolbar.setNavigationOnClickListener(onClickListener);

                                                                            a_2 viewBinding6 = this.binding;
                                                                            s_2.h(viewBinding6);

                                                                            VehicleDetailBinding vehicleDetailBinding5 = (VehicleDetailBinding) viewBinding6;
                                                                            VehicleDetailsMenuClickListener onClickListener2 = new VehicleDetailsMenuClickListener(this, 1);

                                                                            // The third button is never disabled here. For it,
                                                                            // only the setActive call further down reflects the
                                                                            // vehicle's camera flag.
                                                                            vehicleDetailBinding5.thirdDetailButton.setOnClickListener(onClickListener2);

                                                                            a_2 viewBinding7 = this.binding;
                                                                            s_2.h(viewBinding7);

                                                                            VehicleDetailBinding vehicleDetailBinding6 = (VehicleDetailBinding) viewBinding7;
                                                                            VehicleDetailsMenuClickListener onClickListener3 = new VehicleDetailsMenuClickListener(this, 2);

                                                                            vehicleDetailBinding6.ninthDetailButton.setOnClickListener(onClickListener3);

                                                                            a_2 viewBinding8 = this.binding;
                                                                            s_2.h(viewBinding8);

                                                                            VehicleDetailBinding vehicleDetailBinding7 = (VehicleDetailBinding) viewBinding8;
                                                                            VehicleDetailsMenuClickListener onClickListener4 = new VehicleDetailsMenuClickListener(this, 3);

                                                                            vehicleDetailBinding7.eighthDetailButton.setOnClickListener(onClickListener4);

                                                                            a_2 viewBinding9 = this.binding;
                                                                            s_2.h(viewBinding9);

                                                                            VehicleDetailBinding vehicleDetailBinding8 = (VehicleDetailBinding) viewBinding9;
                                                                            VehicleDetailsMenuClickListener onClickListener5 = new VehicleDetailsMenuClickListener(this, 4);

                                                                            // Listeners are attached whether or not the fourth
                                                                            // and seventh buttons were disabled above.
                                                                            vehicleDetailBinding8.fourthDetailButton.setOnClickListener(onClickListener5);

                                                                            a_2 viewBinding10 = this.binding;
                                                                            s_2.h(viewBinding10);

                                                                            VehicleDetailBinding vehicleDetailBinding9 = (VehicleDetailBinding) viewBinding10;
                                                                            VehicleDetailsMenuClickListener onClickListener6 = new VehicleDetailsMenuClickListener(this, 5);

                                                                            vehicleDetailBinding9.seventhDetailButton.setOnClickListener(onClickListener6);

                                                                            a_2 viewBinding11 = this.binding;
                                                                            s_2.h(viewBinding11);

                                                                            VehicleDetailBinding vehicleDetailBinding10 = (VehicleDetailBinding) viewBinding11;
                                                                            VehicleDetailsMenuClickListener onClickListener7 = new VehicleDetailsMenuClickListener(this, 6);

                                                                            vehicleDetailBinding10.sixthDetailButton.setOnClickListener(onClickListener7);

                                                                            a_2 viewBinding12 = this.binding;
                                                                            s_2.h(viewBinding12);

                                                                            VehicleDetailBinding vehicleDetailBinding11 = (VehicleDetailBinding) viewBinding12;
                                                                            VehicleDetailsMenuClickListener onClickListener8 = new VehicleDetailsMenuClickListener(this, 7);

                                                                            vehicleDetailBinding11.fifthDetailButton.setOnClickListener(onClickListener8);

                                                                            a_2 viewBinding13 = this.binding;
                                                                            s_2.h(viewBinding13);

                                                                            VehicleDetailBinding vehicleDetailBinding12 = (VehicleDetailBinding) viewBinding13;
                                                                            VehicleDetailsMenuClickListener onClickListener9 = new VehicleDetailsMenuClickListener(this, 8);

                                                                            vehicleDetailBinding12.secondDetailButton.setOnClickListener(onClickListener9);

                                                                            a_2 viewBinding14 = this.binding;
                                                                            s_2.h(viewBinding14);

                                                                            VehicleDetailBinding vehicleDetailBinding13 = (VehicleDetailBinding) viewBinding14;
                                                                            VehicleDetailsMenuClickListener onClickListener10 = new VehicleDetailsMenuClickListener(this, 9);

                                                                            vehicleDetailBinding13.firstDetailButton.setOnClickListener(onClickListener10);

                                                                            // The vehicle is read once from AppPrefs. That one
                                                                            // object drives the toolbar title, the tracking
                                                                            // observer, the row data and the third button's
                                                                            // active state, so all four start from the same
                                                                            // selection.
                                                                            VehicleModel vehicleModel = AppPrefs.getSelectedVehicle();

                                                                            a_2 viewBinding15 = this.binding;
                                                                            s_2.h(viewBinding15);

                                                                            ((VehicleDetailBinding) viewBinding15).toolbar.setTitle(vehicleModel.getDisplayName());

                                                                            // The observer is given the vehicle read above
                                                                            // rather than a fresh lookup. It is registered with
                                                                            // TrackingManager before the row receives its data.
                                                                            VehicleTrackingObserver vehicleTrackingObserver = new VehicleTrackingObserver(this, vehicleModel);


                                                                            TrackingManager.observeVehicle(this, vehicleTrackingObserver);

                                                                            a_2 viewBinding16 = this.binding;
                                                                            s_2.h(viewBinding16);

                                                                            ((VehicleDetailBinding) viewBinding16).vehicleRow.setData(vehicleModel);

                                                                            // The third button's active state is the only button
                                                                            // state here taken from the vehicle; every other
                                                                            // enabled or active flag comes from AppState.user.
                                                                            a_2 viewBinding17 = this.binding;
                                                                            s_2.h(viewBinding17);

                                                                            ((VehicleDetailBinding) viewBinding17).thirdDetailButton.setActive(vehicleModel.isHasCamera());

                                                                            a_2 viewBinding18 = this.binding;
                                                                            s_2.h(viewBinding18);

                                                                            VehicleDetailBinding vehicleDetailBinding14 = (VehicleDetailBinding) viewBinding18;
                                                                            UserModel userModel3 = AppState.user;
                                                                            if (userModel3 == null) {
                                                                                s_2.U("mUser");
                                                                                throw null;
                                                                            }
                                                                            vehicleDetailBinding14.seventhDetailButton.setActive(userModel3.isMapsEnabled());

                                                                            a_2 viewBinding19 = this.binding;
                                                                            s_2.h(viewBinding19);

                                                                            VehicleDetailBinding vehicleDetailBinding15 = (VehicleDetailBinding) viewBinding19;
                                                                            UserModel userModel4 = AppState.user;
                                                                            // The last user read returns on success. A null user
                                                                            // ends in a throw, as with the earlier reads.
                                                                            if (userModel4 != null) {
                                                                                vehicleDetailBinding15.fourthDetailButton.setActive(userModel4.getAllowSendCommands());
                                                                                return;
                                                                            } else {
                                                                                s_2.U("mUser");
                                                                                throw null;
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
        // Reached only when a required view is missing; the message names the ID left in i4.
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(i4)));
    }
}
