/*
 * The screen builds its binding by hand from the inflated layout, keeps it through the base
 * activity, then sets up the toolbar and the list before the list loads. The list gets a provider
 * built around this activity, this activity as its row listener, and the selected vehicle, all
 * before loadInfoList is called.
 */
package com.renmebex.app.manager.ui.vehicle_info;

import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.renmebex.app.manager.views.vehicle_info_list_view.VehicleInfoListView;
import com.renmebex.app.manager.worldfleetii.R;

import app.binding.VehicleInfoListBinding;
import app.di.BaseActivity;
import app.lambdas.ProviderLambda;
import app.settings.AppPrefs;
import listeners.RowListener;

/**
 * Lists every reading of the vehicle selected in AppPrefs, with its display name as the toolbar
 * subtitle.
 */
public final class VehicleInfoActivity extends BaseActivity implements RowListener {

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.activity_vehicle_info, null, false);
        // Both child views are found by id in the freshly inflated layout; the binding set here is
        // read back on the next line through the inherited binding field.
        setBinding(new VehicleInfoListBinding((ConstraintLayout) view,
                (VehicleInfoListView) view.findViewById(R.id.info_list), (MaterialToolbar) view.findViewById(R.id.toolbar)));
        VehicleInfoListBinding infoBinding = (VehicleInfoListBinding) binding;
        setSupportActionBar(infoBinding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        infoBinding.toolbar.setNavigationOnClickListener(v -> finish());
        // The selected vehicle is read from AppPrefs here and again for the list, so both show the
        // vehicle that was selected when the screen was created.
        infoBinding.toolbar.setSubtitle(AppPrefs.getSelectedVehicle().getDisplayName());
        infoBinding.infoList.contextProvider = new ProviderLambda(19, this);
        // The list's adapter needs a row listener; rows have nothing to do on selection here.
        infoBinding.infoList.setListener(this);
        infoBinding.infoList.setVehicle(AppPrefs.getSelectedVehicle());
        // Loading starts last, once the list has its provider, listener and vehicle.
        infoBinding.infoList.loadInfoList();
    }
}
