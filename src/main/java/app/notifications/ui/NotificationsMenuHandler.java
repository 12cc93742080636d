/*
 * Handles three notifications-screen events, chosen by kind: kind 0 receives the clear-list
 * dialog's result, kind 1 prepares the options menu, and any other kind reacts to a tapped menu
 * item. The clear-list item creates a new kind-0 handler as the dialog's result listener, so
 * confirming the dialog clears and reloads the list through this same class. Menu preparation
 * hides the list actions when the list is empty and restores the search text kept in the
 * fragment's NotificationsViewModel. Every path reads the fragment's view binding and returns
 * Unit.
 */
package app.notifications.ui;

import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.SearchView;

import app.binding.NotificationsBinding;
import app.dialog.ClearNotificationsDialog;
import com.renmebex.app.manager.manual.ManualDialogFragment;
import app.settings.DialogLauncher;
import app.util.SynchronizedLazy;

import c2.a_2;

import com.savvyapps.togglebuttonlayout.ToggleButtonLayout;
import com.renmebex.app.manager.models.DialogResultModel;
import com.renmebex.app.manager.ui.notifications.NotificationsFragment;
import com.renmebex.app.manager.worldfleetii.R;

import functions.Callback;

import lambdas.LambdaBase;

import menus.ViewFinder;

import kotlin.Unit;

import qb.s_2;

public final class NotificationsMenuHandler extends LambdaBase implements Callback, ac.l_2 {
    public final int kind;
    public final NotificationsFragment fragment;

    public NotificationsMenuHandler(NotificationsFragment notificationsFragment, int i) {
        super(1);
        this.kind = i;
        this.fragment = notificationsFragment;
    }

    @Override // ac.l_2
    public final Object j(Object obj) {
        Unit unit = Unit.INSTANCE;
        int i = this.kind;
        NotificationsFragment notificationsFragment = this.fragment;
        switch (i) {
            case 0:
                DialogResultModel dialogResultModel = (DialogResultModel) obj;
                s_2.k("it", dialogResultModel);
                // A declined dialog leaves the list untouched.
                if (dialogResultModel.isAccepted()) {
                    a_2 viewBinding = notificationsFragment.binding;
                    s_2.h(viewBinding);
                    ((NotificationsBinding) viewBinding).notificationsList.clearAll();
                    a_2 refreshBinding = notificationsFragment.binding;
                    s_2.h(refreshBinding);
                    ((NotificationsBinding) refreshBinding).notificationsList.loadNotifications(true);
                }
                return unit;
            case 1:
                Menu menu = (Menu) obj;
                s_2.k("it", menu);
                int initialVersion = NotificationsFragment.initialVersion;
                notificationsFragment.getClass();
                // Clear, filter, manual and search are shown only when the list has at least one
                // item, so a count of 0 hides all four. Each lookup may return null when the menu
                // lacks that item, and that item is then skipped.
                MenuItem clearItem = menu.findItem(R.id.action_clear_list);
                if (clearItem != null) {
                    a_2 viewBinding = notificationsFragment.binding;
                    s_2.h(viewBinding);
                    clearItem.setVisible(((NotificationsBinding) viewBinding).notificationsList.getItemCount() > 0);
                }
                MenuItem filterItem = menu.findItem(R.id.action_filter);
                if (filterItem != null) {
                    a_2 viewBinding = notificationsFragment.binding;
                    s_2.h(viewBinding);
                    filterItem.setVisible(((NotificationsBinding) viewBinding).notificationsList.getItemCount() > 0);
                }
                MenuItem manualItem = menu.findItem(R.id.action_manual);
                if (manualItem != null) {
                    a_2 viewBinding = notificationsFragment.binding;
                    s_2.h(viewBinding);
                    manualItem.setVisible(((NotificationsBinding) viewBinding).notificationsList.getItemCount() > 0);
                }
                MenuItem searchItem = ViewFinder.findSearchItem(menu);
                if (searchItem != null) {
                    a_2 viewBinding = notificationsFragment.binding;
                    s_2.h(viewBinding);
                    searchItem.setVisible(((NotificationsBinding) viewBinding).notificationsList.getItemCount() > 0);
                }
                notificationsFragment.setupSearchView(ViewFinder.findSearchView(menu), notificationsFragment);
                SynchronizedLazy synchronizedLazy = notificationsFragment.lazyQueryState;
                // A non-empty stored query expands the search view and puts the text back with
                // submit set to true; an empty query leaves the search view collapsed.
                if (((NotificationsViewModel) synchronizedLazy.getValue()).query.length() > 0) {
                    SearchView searchView = ViewFinder.findSearchView(menu);
                    if (searchView != null) {
                        searchView.setIconified(false);
                    }
                    SearchView querySearchView = ViewFinder.findSearchView(menu);
                    if (querySearchView != null) {
                        querySearchView.setQuery(((NotificationsViewModel) synchronizedLazy.getValue()).query, true);
                    }
                }
                return unit;
            default:
                MenuItem menuItem = (MenuItem) obj;
                s_2.k("it", menuItem);
                int version = NotificationsFragment.initialVersion;
                notificationsFragment.getClass();
                int itemId = menuItem.getItemId();
                if (itemId == R.id.action_filter) {
                    a_2 viewBinding = notificationsFragment.binding;
                    s_2.h(viewBinding);
                    NotificationsBinding notificationsBinding = (NotificationsBinding) viewBinding;
                    menuItem.setChecked(!menuItem.isChecked());
                    ToggleButtonLayout filterToggles = notificationsBinding.filterToggles;
                    // Visibility 0 is VISIBLE and 8 is GONE, so each tap flips the filter row's
                    // visibility and the item's checked state together.
                    filterToggles.setVisibility(filterToggles.getVisibility() == 0 ? 8 : 0);
                    // Only hiding the row calls c() on the toggles and sets the list's filter mode
                    // to "-1"; showing the row changes neither.
                    if (filterToggles.getVisibility() != 0) {
                        filterToggles.c();
                        notificationsBinding.notificationsList.setFilterMode("-1");
                    }
                } else if (itemId == R.id.action_manual) {
                    // Opens the manual dialog in the parent fragment manager, with the tag
                    // "NOTIFICATIONS".
                    ManualDialogFragment.show(notificationsFragment.getParentFragmentManager(), "NOTIFICATIONS");
                } else if (itemId == R.id.action_clear_list) {
                    DialogLauncher dialogLauncher = (DialogLauncher) notificationsFragment.dialogLauncherLazy.getValue();
                    // Because this new handler has kind 0, it processes the dialog's result in the
                    // first branch of j.
                    NotificationsMenuHandler notificationsMenuHandler = new NotificationsMenuHandler(notificationsFragment, 0);
                    dialogLauncher.getClass();
                    ClearNotificationsDialog clearNotificationsDialog = new ClearNotificationsDialog();
                    clearNotificationsDialog.resultListener = notificationsMenuHandler;
                    clearNotificationsDialog.show(dialogLauncher.fragmentManager, "clearNotifications");
                }
                return unit;
        }
    }
}
