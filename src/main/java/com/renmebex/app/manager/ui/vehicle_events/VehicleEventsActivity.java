/*
 * Shows the event list for the vehicle held as selected in AppPrefs, under a toolbar with back
 * navigation and that vehicle's display name as its subtitle. onCreate inflates the layout, looks
 * up each required view in turn and installs a VehicleEventsBinding only when all four are found.
 * The menu and item callbacks cast the inherited binding field, so they rely on onCreate having
 * completed. The options menu shows its filter and manual items only while the list holds data,
 * and the filter action shows or hides the toggle row.
 */
package com.renmebex.app.manager.ui.vehicle_events;

import androidx.appcompat.app.ActionBar;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.savvyapps.togglebuttonlayout.ToggleButtonLayout;
import com.renmebex.app.manager.models.VehicleModel;
import com.renmebex.app.manager.views.events_list.EventsListView;
import com.renmebex.app.manager.views.search_view.MySearchView;
import com.renmebex.app.manager.worldfleetii.R;

import app.settings.AppPrefs;

import app.di.BaseActivity;

import java.util.Collection;

import util.ViewFinder;

import app.lambdas.ProviderLambda;

import app.binding.VehicleEventsBinding;

import app.ui.callbacks.ToggleListenerLambda;

public final class VehicleEventsActivity extends BaseActivity {

    public static final int DEFAULT_MODE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Bind the layout's views, failing with the id of the first one that is missing.
        View _root = getLayoutInflater().inflate(R.layout.activity_vehicle_events, null, false);
        // The id is moved forward before each lookup, so when a lookup returns null it still names
        // that view; for example, a missing filter row leaves R.id.filter here for the exception
        // message.
        int _missing_id = R.id.app_bar_layout;
        if ((AppBarLayout) ViewFinder.findChildViewById(_root, R.id.app_bar_layout) != null) {
            _missing_id = R.id.events_list;
            EventsListView _events_list = (EventsListView) ViewFinder.findChildViewById(_root, R.id.events_list);
            if (_events_list != null) {
                _missing_id = R.id.filter;
                ToggleButtonLayout _filter = (ToggleButtonLayout) ViewFinder.findChildViewById(_root, R.id.filter);
                if (_filter != null) {
                    _missing_id = R.id.toolbar;
                    MaterialToolbar _toolbar = (MaterialToolbar) ViewFinder.findChildViewById(_root, R.id.toolbar);
                    if (_toolbar != null) {
                        // The binding must be set before the next line reads this.binding back,
                        // and before the menu callbacks cast the same field.
                        setBinding(new VehicleEventsBinding((ConstraintLayout) _root, _events_list, _filter, _toolbar));
                        VehicleEventsBinding binding = (VehicleEventsBinding) this.binding;

                        setSupportActionBar(binding.toolbar);
                        // getSupportActionBar can return null, so each call is guarded rather than
                        // assuming the toolbar just set is in place.
                        ActionBar _action_bar = getSupportActionBar();
                        if (_action_bar != null) {
                            _action_bar.setDisplayHomeAsUpEnabled(true);
                        }
                        ActionBar _action_bar_again = getSupportActionBar();
                        if (_action_bar_again != null) {
                            _action_bar_again.setDisplayShowHomeEnabled(true);
                        }
                        // The toolbar's navigation icon acts the same as the system back button.
                        binding.toolbar.setNavigationOnClickListener(_view -> onBackPressed());

                        binding.filter.b(R.menu.filter_events);
                        binding.filter.setOnToggledListener(new ToggleListenerLambda(2, this));

                        // The selected vehicle is dereferenced with no null check, so one must be
                        // stored in AppPrefs before this screen opens.
                        String _subtitle = AppPrefs.getSelectedVehicle().getDisplayName();
                        binding.toolbar.setSubtitle(_subtitle);

                        VehicleModel _vehicle = AppPrefs.getSelectedVehicle();
                        binding.eventsList.setVehicle(_vehicle);

                        binding.eventsList.callback = new ProviderLambda(18, this)::invoke;
                        return;
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns the id into its resource
        // name so the message names the missing view, and throwing stops the activity from running
        // with partial views.
        String _resource_name = _root.getResources().getResourceName(_missing_id);
        throw new NullPointerException("Missing required view with ID: ".concat(_resource_name));
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        VehicleEventsBinding binding = (VehicleEventsBinding) this.binding;

        getMenuInflater().inflate(R.menu.menu_events, menu);

        MenuItem _filter = menu.findItem(R.id.action_filter);
        if (_filter != null) {
            // Each item is shown only when getData() returns a non-null, non-empty collection, so
            // a null or empty event list hides it.
            Collection<?> _items = binding.eventsList.getData();
            _filter.setVisible(_items != null && !_items.isEmpty());
        }

        MenuItem _manual = menu.findItem(R.id.action_manual);
        if (_manual != null) {
            Collection<?> _items = binding.eventsList.getData();
            _manual.setVisible(_items != null && !_items.isEmpty());
        }

        MenuItem _manual_item = ViewFinder.findManualItem(menu);
        if (_manual_item != null) {
            Collection<?> _items = binding.eventsList.getData();
            _manual_item.setVisible(_items != null && !_items.isEmpty());
        }

        // setupSearchView comes from BaseActivity and links the menu's search view to the events
        // list.
        MySearchView _search = ViewFinder.findSearchView(menu);
        EventsListView _events_list = binding.eventsList;
        setupSearchView(_search, _events_list);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_filter) {
            VehicleEventsBinding binding = (VehicleEventsBinding) this.binding;
            ToggleButtonLayout _filter = binding.filter;
            // The row flips between VISIBLE and GONE. The next lines read the visibility after the
            // flip, so the checked state and icon follow the new state: ic_filter_black while the
            // row shows and ic_filter while it is hidden.
            _filter.setVisibility((_filter.getVisibility() == View.VISIBLE) ?
                    View.GONE : View.VISIBLE);
            item.setChecked(_filter.getVisibility() == View.VISIBLE);
            item.setIcon((_filter.getVisibility() == View.VISIBLE) ?
                    R.drawable.ic_filter_black : R.drawable.ic_filter);
            boolean _is_hidden = _filter.getVisibility() != View.VISIBLE;
            // The list's filter mode is set to "-1" only when the row becomes hidden. Showing the
            // row leaves the current mode as it is.
            if (_is_hidden) {
                _filter.c();
                binding.eventsList.setFilterMode("-1");
            }
        }
        // Every item, including action_filter, is still passed on to the superclass.
        return super.onOptionsItemSelected(item);
    }
}
