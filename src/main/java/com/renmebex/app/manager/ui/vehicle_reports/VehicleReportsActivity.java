/*
 * Shows the reports list for the vehicle held as selected in AppPrefs. The list is put in vehicle
 * report mode, and a progress overlay follows the screen's wait state. onCreate binds four
 * required views and fails with the missing view's resource name if any is absent. It then sets up
 * the toolbar and attaches the list's pending, request, data and cancel hooks to this activity.
 * setState and the menu callbacks cast the inherited binding field, so they depend on that binding
 * being set.
 */
package com.renmebex.app.manager.ui.vehicle_reports;

import androidx.appcompat.app.ActionBar;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.renmebex.app.manager.models.ReportMode;
import com.renmebex.app.manager.models.VehicleModel;
import com.renmebex.app.manager.models.ViewState;
import com.renmebex.app.manager.views.reports_list_view.ReportsListView;
import com.renmebex.app.manager.views.search_view.MySearchView;
import com.renmebex.app.manager.worldfleetii.R;

import app.settings.AppPrefs;

import java.util.Collection;

import util.ViewFinder;

import app.lambdas.DispatchLambda;

import app.di.BaseActivity;

import app.binding.VehicleReportsBinding;

import callbacks.ListenerLambda;

public final class VehicleReportsActivity extends BaseActivity {

    public static final int DEFAULT_MODE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Bind the layout's views, failing with the id of the first one that is missing.
        View _root = getLayoutInflater().inflate(R.layout.activity_vehicle_reports, null, false);
        // Each lookup first stores its own id, so the id left here after a null lookup is the one
        // named in the exception.
        int _missing_id = R.id.app_bar_layout;
        if ((AppBarLayout) ViewFinder.findChildViewById(_root, R.id.app_bar_layout) != null) {
            _missing_id = R.id.progressBarHolder;
            LinearLayoutCompat _progress_holder = (LinearLayoutCompat) ViewFinder.findChildViewById(_root,
                    R.id.progressBarHolder);
            if (_progress_holder != null) {
                _missing_id = R.id.reports_list;
                ReportsListView _reports_list = (ReportsListView) ViewFinder.findChildViewById(_root,
                        R.id.reports_list);
                if (_reports_list != null) {
                    _missing_id = R.id.toolbar;
                    MaterialToolbar _toolbar = (MaterialToolbar) ViewFinder.findChildViewById(_root, R.id.toolbar);
                    if (_toolbar != null) {
                        // The binding is stored before anything reads this.binding, including
                        // setState and the menu callbacks.
                        setBinding(new VehicleReportsBinding((ConstraintLayout) _root, _progress_holder,
                                _reports_list, _toolbar));
                        VehicleReportsBinding binding = (VehicleReportsBinding) this.binding;

                        setSupportActionBar(binding.toolbar);
                        ActionBar _action_bar = getSupportActionBar();
                        if (_action_bar != null) {
                            _action_bar.setDisplayHomeAsUpEnabled(true);
                        }
                        ActionBar _action_bar_again = getSupportActionBar();
                        if (_action_bar_again != null) {
                            _action_bar_again.setDisplayShowHomeEnabled(true);
                        }
                        binding.toolbar.setNavigationOnClickListener(_view -> onBackPressed());

                        // AppPrefs.getSelectedVehicle() is read twice here and dereferenced on the
                        // first read, so a vehicle must already be selected.
                        String _subtitle = AppPrefs.getSelectedVehicle().getDisplayName();
                        binding.toolbar.setSubtitle(_subtitle);

                        // The list is put in ReportMode.Vehicle before it receives the vehicle
                        // whose reports it shows.
                        binding.reportsList.setMode(ReportMode.Vehicle);

                        VehicleModel _vehicle = AppPrefs.getSelectedVehicle();
                        binding.reportsList.setVehicle(_vehicle);

                        // Each of the list's four hooks gets its own object bound to this
                        // activity. The three ListenerLambda instances differ only in their
                        // integer argument.
                        binding.reportsList.pendingCallback = new ListenerLambda(this, 0);
                        binding.reportsList.pendingRequest = new ListenerLambda(this, 1);
                        binding.reportsList.dataListener = new DispatchLambda(12, this);
                        binding.reportsList.cancelCallback = new ListenerLambda(this, 2);
                        return;
                    }
                }
            }
        }
        // Reached only when a lookup returned null. The id is turned into its resource name so the
        // failure message names the missing view.
        String _resource_name = _root.getResources().getResourceName(_missing_id);
        throw new NullPointerException("Missing required view with ID: ".concat(_resource_name));
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        VehicleReportsBinding binding = (VehicleReportsBinding) this.binding;

        getMenuInflater().inflate(R.menu.menu_reports, menu);

        MenuItem _manual_item = ViewFinder.findManualItem(menu);
        if (_manual_item != null) {
            Collection<?> _items = binding.reportsList.getData();
            // The manual item is visible only when the reports list data is non-null and
            // non-empty.
            _manual_item.setVisible(_items != null && !_items.isEmpty());
        }

        MySearchView _search = ViewFinder.findSearchView(menu);
        ReportsListView _values_list = binding.reportsList;
        setupSearchView(_search, _values_list);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final void setState(ViewState value) {
        // The superclass handles the state first. The progress holder is then shown only while
        // value.isWait() is true, and otherwise set to GONE so it takes no layout space.
        super.setState(value);

        VehicleReportsBinding binding = (VehicleReportsBinding) this.binding;
        binding.progressBarHolder.setVisibility(value.isWait() ? View.VISIBLE : View.GONE);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_settings) {
            // Only action_settings is handled here, opening settings with the "internal" argument;
            // every item still goes on to the superclass.
            getNavigator().openSettings("internal");
        }
        return super.onOptionsItemSelected(item);
    }
}
