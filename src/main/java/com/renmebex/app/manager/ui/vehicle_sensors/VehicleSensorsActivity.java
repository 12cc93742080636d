/*
 * Builds the sensors screen for the currently selected vehicle. It inflates the layout and looks
 * up three required child views in a fixed order. If all three are found, it stores them in a
 * SensorsListBinding, sets up the toolbar as the action bar, shows the vehicle's display name as
 * the subtitle, and starts loading that vehicle's sensors into the list. If any view is absent, it
 * throws a NullPointerException that names the first missing view.
 */
package com.renmebex.app.manager.ui.vehicle_sensors;

import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.datepicker.m_2;
import com.renmebex.app.manager.views.sensors_list_view.SensorsListView;
import com.renmebex.app.manager.worldfleetii.R;

import java.util.Objects;

import app.settings.AppPrefs;

import viewutil.ViewFinder;

import app.di.BaseActivity;

import app.binding.SensorsListBinding;

import androidx.appcompat.app.ActionBar;

/**
 * Screen whose whole setup happens in onCreate; it keeps no state of its own beyond the binding it
 * hands to BaseActivity.
 */
public final class VehicleSensorsActivity extends BaseActivity {

    public static final int DEFAULT_MODE = 0;

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.activity_sensors, null, false);
        // Tracks the view being looked up so a missing one can be named in the error.
        int missingId = R.id.app_bar_layout;
        // The lookups are nested, so the first null stops the chain and leaves missingId on that
        // view. The app bar is only checked for presence and is not passed into the binding.
        if ((AppBarLayout) ViewFinder.findChildView(view, R.id.app_bar_layout) != null) {
            missingId = R.id.sensors_list;
            SensorsListView sensorsList = (SensorsListView) ViewFinder.findChildView(view, R.id.sensors_list);
            if (sensorsList != null) {
                missingId = R.id.toolbar;
                MaterialToolbar toolbar = (MaterialToolbar) ViewFinder.findChildView(view, R.id.toolbar);
                if (toolbar != null) {
                    setBinding(new SensorsListBinding((ConstraintLayout) view, sensorsList, toolbar));

                    // setBinding has just stored the binding, so this check fails only if that
                    // store did not take place, and it guards the cast below.
                    Objects.requireNonNull(binding);
                    final SensorsListBinding sensorsBinding = (SensorsListBinding) binding;

                    setSupportActionBar(sensorsBinding.toolbar);

                    final ActionBar actionBarHelper = getSupportActionBar();

                    if (actionBarHelper != null) {
                        actionBarHelper.setDisplayHomeAsUpEnabled(true);
                    }

                    // The action bar is fetched again and null-checked separately, so home display
                    // is simply skipped when no support action bar is present.
                    final ActionBar homeActionBarHelper = getSupportActionBar();

                    if (homeActionBarHelper != null) {
                        homeActionBarHelper.setDisplayShowHomeEnabled(true);
                    }

                    sensorsBinding.toolbar.setNavigationOnClickListener(new m_2(15, this));

                    // Assumes a vehicle is selected, because the subtitle reads its display name
                    // directly.
                    sensorsBinding.toolbar.setSubtitle(AppPrefs.getSelectedVehicle().getDisplayName());

                    sensorsBinding.sensorsList.setVehicle(AppPrefs.getSelectedVehicle());

                    // Runs after setVehicle, so the fetch is made for the vehicle the list was
                    // just given.
                    sensorsBinding.sensorsList.fetchSensors();
                    return;
                }
            }
        }
        // Reached only when a lookup returned null. For example, if the toolbar is absent,
        // missingId is R.id.toolbar and the message ends with that resource's full name.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

}
