/*
 * Shows a CommandsListView for the selected vehicle's ID, under a toolbar that has an up button
 * and the vehicle's display name as its subtitle. onCreate checks the layout's three required
 * views, builds a CommandsListBinding, and wires the list in order: first a helper, then the
 * vehicle ID, then a command callback. onCreateOptionsMenu reads the same list's data to decide
 * whether one menu item is visible, and pairs the menu's search view with that list.
 */
package com.renmebex.app.manager.ui.vehicle_commands;

import androidx.appcompat.app.ActionBar;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import c2.a_2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.datepicker.m_2;
import com.renmebex.app.manager.views.commands_list.CommandsListView;
import com.renmebex.app.manager.views.search_view.MySearchView;
import com.renmebex.app.manager.worldfleetii.R;

import app.binding.CommandsListBinding;

import app.settings.AppPrefs;

import java.util.Collection;

import app.viewutil.ViewFinder;

import app.lambdas.DispatchLambda;
import app.lambdas.ProviderLambda;

import qb.s_2;

import app.di.BaseActivity;

public final class VehicleCommandsActivity extends BaseActivity {
    public static final int DEFAULT_FLAGS = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View viewInflate = getLayoutInflater().inflate(R.layout.activity_vehicle_commands, null, false);
        // i4 holds the ID of the view being looked up, and a failed lookup leaves it naming that
        // view. The throw at the end therefore reports the first missing view: a layout without
        // the toolbar fails with the toolbar's resource name.
        int i4 = R.id.app_bar_layout;
        AppBarLayout appBarLayout = (AppBarLayout) ViewFinder.findView(viewInflate, R.id.app_bar_layout);
        // The app bar only has to exist; it is not stored in the binding.
        if (appBarLayout != null) {
            CommandsListView commandsListView = (CommandsListView) ViewFinder.findView(viewInflate, R.id.commands_list);
            if (commandsListView != null) {
                MaterialToolbar materialToolbar = (MaterialToolbar) ViewFinder.findView(viewInflate, R.id.toolbar);
                if (materialToolbar != null) {
                    setBinding(new CommandsListBinding((ConstraintLayout) viewInflate, commandsListView, materialToolbar));
                    a_2 viewBinding = this.binding;
                    s_2.h(viewBinding);

                    // The toolbar is installed as the support action bar first, so the two display
                    // options below apply to it. Each getSupportActionBar result is null-checked
                    // in case none is present.
                    setSupportActionBar(((CommandsListBinding) viewBinding).toolbar);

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

                    CommandsListBinding commandsListBinding = (CommandsListBinding) viewBinding2;
                    m_2 navigationListener = new m_2(10, this);

                    commandsListBinding.toolbar.setNavigationOnClickListener(navigationListener);


                    a_2 viewBinding3 = this.binding;
                    s_2.h(viewBinding3);

                    CommandsListBinding commandsListBinding2 = (CommandsListBinding) viewBinding3;
                    // The subtitle is set once at creation. Nothing in this class updates it again
                    // if the selection changes.
                    commandsListBinding2.toolbar.setSubtitle(AppPrefs.getSelectedVehicle().getDisplayName());


                    a_2 viewBinding4 = this.binding;
                    s_2.h(viewBinding4);

                    CommandsListBinding commandsListBinding3 = (CommandsListBinding) viewBinding4;
                    ProviderLambda listHelper = new ProviderLambda(15, this);

                    // The helper is assigned before setVehicleId and the callback after it. So
                    // only the helper is on the list when the vehicle ID arrives.
                    commandsListBinding3.commandsList.listHelper = listHelper;

                    a_2 viewBinding5 = this.binding;
                    s_2.h(viewBinding5);

                    ((CommandsListBinding) viewBinding5).commandsList.setVehicleId(AppPrefs.getSelectedVehicle().getId());

                    a_2 viewBinding6 = this.binding;
                    s_2.h(viewBinding6);

                    CommandsListBinding commandsListBinding4 = (CommandsListBinding) viewBinding6;
                    DispatchLambda commandCallback = new DispatchLambda(8, this);

                    commandsListBinding4.commandsList.callback = commandCallback;
                    return;
                }
                i4 = R.id.toolbar;
            } else {
                i4 = R.id.commands_list;
            }
        }
        // Reached only when a required view is missing, since the success path returns above.
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(i4)));
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        s_2.k("menu", menu);
        getMenuInflater().inflate(R.menu.menu_commands, menu);
        // The item is shown only when the list already holds data. Null or empty data hides it,
        // while a list holding, say, three commands shows it. The check runs each time this method
        // builds the menu.
        MenuItem menuItemFindMenuItem = ViewFinder.findMenuItem(menu);
        if (menuItemFindMenuItem != null) {
            a_2 viewBinding = this.binding;
            s_2.h(viewBinding);

            Collection data = ((CommandsListBinding) viewBinding).commandsList.getData();
            menuItemFindMenuItem.setVisible(data != null ? !data.isEmpty() : false);
        }
        // The search view is passed to setupSearchView together with the CommandsListView that the
        // screen shows.
        MySearchView view = ViewFinder.findSearchView(menu);
        a_2 viewBinding2 = this.binding;
        s_2.h(viewBinding2);

        CommandsListView b = ((CommandsListBinding) viewBinding2).commandsList;
        s_2.j("commandsList", b);

        setupSearchView(view, b);
        // Returns the base result, so the superclass decides whether the menu is displayed.
        return super.onCreateOptionsMenu(menu);
    }
}
