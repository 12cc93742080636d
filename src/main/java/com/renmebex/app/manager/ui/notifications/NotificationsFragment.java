/*
 * Builds the notifications screen as a fragment: onCreateView inflates the layout, finds the info
 * panel, the filter toggle layout and the notifications list, and wraps them in a binding, failing
 * at once if any is absent. onViewCreated then wires that binding: menu handlers, the panel's
 * close listener, the filter menu and its toggle listener, the list's listener, and the list's
 * actions against the root layout. Text that arrives through e and h is stored as the query in a
 * lazily created view model and passed on to the list. onViewCreated, e and h all read the binding
 * that onCreateView sets, so onCreateView must run first.
 */
package com.renmebex.app.manager.ui.notifications;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.di.BaseMainFragment;
import app.ui.callbacks.ToggleListenerLambda;
import checks.NullChecks;
import app.binding.NotificationsBinding;
import app.ui.notifications.NotificationObserver;
import app.notifications.ui.NotificationsInitializer;
import app.notifications.ui.NotificationsMenuHandler;
import app.notifications.ui.NotificationsViewModel;
import app.util.SynchronizedLazy;
import androidx.viewbinding.ViewBinding;
import viewutil.ViewFinder;

import com.savvyapps.togglebuttonlayout.ToggleButtonLayout;
import com.renmebex.app.manager.views.notification_info_panel.NotificationInfoPanel;
import com.renmebex.app.manager.views.notifications_list_view.NotificationsListView;
import com.renmebex.app.manager.worldfleetii.R;

public final class NotificationsFragment extends BaseMainFragment<NotificationsBinding> {
    public static final int initialVersion = 0;
    /**
     * Created on the first getValue call; e and h cast the value to NotificationsViewModel, so the
     * initializer has to produce one or those casts throw.
     */
    public final SynchronizedLazy lazyQueryState = new SynchronizedLazy(
        new NotificationsInitializer(this, 1)
    );

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        NullChecks.checkParameter("inflater", inflater);
        View view = inflater.inflate(R.layout.fragment_notifications, container, false);
        // Id of the child looked up last, reported when it is missing
        int missingId = R.id.infoPanel;
        // Children are looked up in order, and missingId moves forward before each lookup so a
        // failure names the first absent view; for example, a found panel with no filter layout
        // reports the notificationsFilter id.
        NotificationInfoPanel panel = (NotificationInfoPanel) ViewFinder.findChildViewById(view, R.id.infoPanel);
        if (panel != null) {
            missingId = R.id.notificationsFilter;
            ToggleButtonLayout layout = (ToggleButtonLayout) ViewFinder.findChildViewById(view, R.id.notificationsFilter);
            if (layout != null) {
                missingId = R.id.notifications_list;
                NotificationsListView notificationsList = (NotificationsListView) ViewFinder.findChildViewById(view,
                        R.id.notifications_list);
                if (notificationsList != null) {
                    // Reached only when all three children exist; the inflated root is cast to
                    // ConstraintLayout, so the layout's root element has to be one.
                    return bindView(new NotificationsBinding((ConstraintLayout) view, panel, layout, notificationsList));
                }
            }
        }
        // getResourceName gives the full package:type/entry name, so the exception message points
        // at the exact layout id.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        NullChecks.checkParameter("view", view);
        // The base class runs first; after that, the binding is read and checked for null before
        // each use, which throws if onCreateView did not bind.
        super.onViewCreated(view, bundle);
        addMenuProvider(R.menu.menu_notifications, new NotificationsMenuHandler(this, 1), new NotificationsMenuHandler(this, 2));
        ViewBinding panelBinding = this.binding;
        NullChecks.checkNotNull(panelBinding);
        ((NotificationsBinding) panelBinding).panel.setCloseListener(new NotificationsInitializer(this, 0));
        ViewBinding viewBinding = this.binding;
        NullChecks.checkNotNull(viewBinding);
        ((NotificationsBinding) viewBinding).layout.inflateMenu(R.menu.filter_notifications);
        ViewBinding viewBinding2 = this.binding;
        NullChecks.checkNotNull(viewBinding2);
        ((NotificationsBinding) viewBinding2).layout.setOnToggledListener(new ToggleListenerLambda(1, this));
        ViewBinding viewBinding3 = this.binding;
        NullChecks.checkNotNull(viewBinding3);
        ((NotificationsBinding) viewBinding3).notificationsList.setListener(new NotificationObserver(this));
        ViewBinding viewBinding4 = this.binding;
        NullChecks.checkNotNull(viewBinding4);
        NotificationsListView notificationsListView = ((NotificationsBinding) viewBinding4).notificationsList;
        ViewBinding viewBinding5 = this.binding;
        NullChecks.checkNotNull(viewBinding5);
        androidx.constraintlayout.widget.ConstraintLayout constraintLayout = ((NotificationsBinding) viewBinding5).rootView;
        NullChecks.checkExpression("getRoot(...)", constraintLayout);
        // The list's actions are set up against the root view, which checkExpression first
        // confirms is not null.
        notificationsListView.setupActions(constraintLayout);
    }

    @Override
    public final void e(String str) {
        NotificationsViewModel notificationsViewModel = (NotificationsViewModel) this.lazyQueryState.getValue();
        // The query is saved in the view model before the list is updated, and the list gets an
        // empty string in place of null, so it never receives null.
        notificationsViewModel.query = String.valueOf(str);
        ViewBinding viewBinding = this.binding;
        NullChecks.checkNotNull(viewBinding);
        NotificationsListView notificationsListView = ((NotificationsBinding) viewBinding).notificationsList;
        if (str == null) {
            str = "";
        }
        notificationsListView.onQueryTextChange(str);
    }

    @Override
    public final void h(String str) {
        NotificationsViewModel notificationsViewModel = (NotificationsViewModel) this.lazyQueryState.getValue();
        // Same steps as e, except that the list gets onQueryTextSubmit instead of
        // onQueryTextChange.
        notificationsViewModel.query = String.valueOf(str);
        ViewBinding viewBinding = this.binding;
        NullChecks.checkNotNull(viewBinding);
        NotificationsListView notificationsListView = ((NotificationsBinding) viewBinding).notificationsList;
        if (str == null) {
            str = "";
        }
        notificationsListView.onQueryTextSubmit(str);
    }
}
