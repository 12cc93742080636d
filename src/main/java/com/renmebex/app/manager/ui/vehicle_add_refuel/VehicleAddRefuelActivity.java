/*
 * Shows a form for adding a fuel record to the selected vehicle and posts it to the server when
 * the save menu item is chosen. onCreate inflates the layout and looks up each required view,
 * throwing if one is absent. It then sets the toolbar up as the action bar, with the selected
 * vehicle's display name as its subtitle. onOptionsItemSelected takes the model straight from the
 * AddFuelView and hands it, with a ResponseCallback bound to this activity, to the FuelTankClient
 * held in apiClient$delegate. setState switches between the form and the progress bar, and
 * onDestroy clears that client's cache.
 */
package com.renmebex.app.manager.ui.vehicle_add_refuel;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.datepicker.m_2;
import com.renmebex.app.manager.models.AddFuelTankModel;
import com.renmebex.app.manager.models.ViewState;
import com.renmebex.app.manager.views.add_fuel_view.AddFuelView;
import com.renmebex.app.manager.worldfleetii.R;

import androidx.appcompat.app.ActionBar;
import api.FuelTankClient;
import app.callbacks3.ResponseCallback;
import checks.Checks;
import config.ApiConfig;
import config.ResponseTypes;
import app.binding.AddFuelBinding;
import app.di.BaseActivity;
import finder.ViewFinder;
import app.vehicle.state.VehicleStateFactory;
import app.settings.AppPrefs;
import app.util.SynchronizedLazy;

import java.lang.reflect.Type;

public final class VehicleAddRefuelActivity extends BaseActivity {
    public static final int DEFAULT_ID = 0;
    /**
     * Holds a FuelTankClient factory; both onOptionsItemSelected and onDestroy reach the client
     * only through getValue, so both work with the instance it returns.
     */
    public final SynchronizedLazy apiClient$delegate = new SynchronizedLazy(FuelTankClient::new);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated without a parent, and the lookups below walk it one id at a time;
        // each view must be found before the next lookup runs.
        View inflate = getLayoutInflater().inflate(R.layout.activity_add_fuel, null, false);
        int i = R.id.add_fuel_progress_bar;
        ProgressBar progressBar = (ProgressBar) ViewFinder.findChildViewById(inflate, R.id.add_fuel_progress_bar);
        if (progressBar != null) {
            i = R.id.add_fuel_view;
            AddFuelView addFuelView = (AddFuelView) ViewFinder.findChildViewById(inflate, R.id.add_fuel_view);
            if (addFuelView != null) {
                i = R.id.app_bar_layout;
                // The app bar is only checked for presence and is not passed to the binding.
                if (((AppBarLayout) ViewFinder.findChildViewById(inflate, R.id.app_bar_layout)) != null) {
                    i = R.id.toolbar;
                    MaterialToolbar materialToolbar = (MaterialToolbar) ViewFinder.findChildViewById(inflate, R.id.toolbar);
                    if (materialToolbar != null) {
                        // The inflated root is cast to LinearLayoutCompat, so the layout's root
                        // element must be of that type or the cast throws ClassCastException.
                        setBinding(new AddFuelBinding((LinearLayoutCompat) inflate, progressBar, addFuelView, materialToolbar));
                        AddFuelBinding binding = (AddFuelBinding) this.binding;
                        Checks.checkNotNull(binding);
                        // The toolbar has to become the action bar before getSupportActionBar can
                        // return it; the null checks cover the case where no action bar is
                        // available.
                        setSupportActionBar(binding.toolbar);
                        ActionBar supportActionBar = getSupportActionBar();
                        if (supportActionBar != null) {
                            supportActionBar.setDisplayHomeAsUpEnabled(true);
                        }
                        ActionBar supportActionBar2 = getSupportActionBar();
                        if (supportActionBar2 != null) {
                            supportActionBar2.setDisplayShowHomeEnabled(true);
                        }
                        AddFuelBinding binding2 = (AddFuelBinding) this.binding;
                        Checks.checkNotNull(binding2);
                        binding2.toolbar.setNavigationOnClickListener(new m_2(9, this));
                        AddFuelBinding binding3 = (AddFuelBinding) this.binding;
                        Checks.checkNotNull(binding3);
                        // getDisplayName is called directly on the result of
                        // AppPrefs.getSelectedVehicle(), so a vehicle must already be selected
                        // when this screen opens.
                        binding3.toolbar.setSubtitle(AppPrefs.getSelectedVehicle().getDisplayName());
                        return;
                    }
                }
            }
        }
        // i holds the id of the first view that was not found
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        ((FuelTankClient) this.apiClient$delegate.getValue()).clearCache();
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        Checks.checkNotNullParameter("menu", menu);
        getMenuInflater().inflate(R.menu.menu_add_service, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        Checks.checkNotNullParameter("item", menuItem);
        // Only the save item sends a request; every item, save included, still returns the
        // superclass result.
        if (menuItem.getItemId() == R.id.menu_save_service) {
            FuelTankClient value = (FuelTankClient) this.apiClient$delegate.getValue();
            AddFuelBinding binding = (AddFuelBinding) this.binding;
            Checks.checkNotNull(binding);
            // The model is taken from the form as it stands, with no field checked here before it
            // is posted.
            AddFuelTankModel model = binding.addFuelView.getModel();
            ResponseCallback callback = new ResponseCallback(this);
            value.getClass();
            Checks.checkNotNullParameter("data", model);
            // The request target is derived from ApiConfig.getBaseUrl() together with the segments
            // "/SelroVex" and "/Add", and the expected response type comes from
            // ResponseTypes.ADD_FUEL_TANK.
            value.enqueuePost(androidx.activity.h_2.y(androidx.activity.h_2.y(ApiConfig.getBaseUrl(), "/SelroVex"), "/Add"), model, (Type) ResponseTypes.ADD_FUEL_TANK.getValue(), callback);
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public final void setState(ViewState viewState) {
        Checks.checkNotNullParameter("value", viewState);
        super.setState(viewState);
        AddFuelBinding binding = (AddFuelBinding) this.binding;
        Checks.checkNotNull(binding);
        View addFuelView = binding.addFuelView;
        Checks.checkNotNullExpressionValue("addFuelView", addFuelView);
        boolean isNotWait = viewState.isNotWait();
        // 0 and 8 are View.VISIBLE and View.GONE; the form follows isNotWait and the progress bar
        // follows isWait, each decided by its own call.
        addFuelView.setVisibility(isNotWait ? 0 : 8);
        AddFuelBinding binding2 = (AddFuelBinding) this.binding;
        Checks.checkNotNull(binding2);
        ProgressBar progressBar = binding2.progressBar;
        Checks.checkNotNullExpressionValue("addFuelProgressBar", progressBar);
        boolean isWait = viewState.isWait();
        progressBar.setVisibility(isWait ? 0 : 8);
    }
}
