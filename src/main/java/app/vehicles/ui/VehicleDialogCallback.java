/*
 * Single callback class whose kind selects one of four handlers for a VehiclesFragment. Kinds 0
 * and 1 take a DialogResultModel and go to handleDialogResult, kind 2 prepares the options menu,
 * and any other kind handles a menu item click. A kind 1 tracking result can open a
 * NotificationsOffDialog whose listener is a new kind 0 callback, and that callback opens
 * notification settings when the user accepts. Every invoke returns Unit.
 */
package app.vehicles.ui;

import android.content.Context;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.SearchView;

import com.renmebex.app.manager.models.DialogResultModel;
import com.renmebex.app.manager.models.UserModel;
import com.renmebex.app.manager.ui.vehicles.VehiclesFragment;
import com.renmebex.app.manager.worldfleetii.R;

import app.binding.VehiclesToggleBinding;

import app.dialog.NotificationsOffDialog;

import functions.Callback;

import app.settings.DialogLauncher;
import app.settings.NotificationFactory;

import qb.Intrinsics;

import lambdas.LambdaBase;

import app.util.Lazy;
import kotlin.Unit;

import menus.ViewFinder;

import androidx.core.app.NotificationManagerCompat;

import state.AppState;

import androidx.viewbinding.ViewBinding;

import java.util.Collection;

public final class VehicleDialogCallback extends LambdaBase implements Callback {
    /**
     * Fixed at construction; selects the branch in both invoke and handleDialogResult.
     */
    public final int kind ;
    public final VehiclesFragment fragment ;

    public VehicleDialogCallback(VehiclesFragment vehiclesFragment , int i ) {
        super( 1 ) ;
        this . kind = i ;
        this . fragment = vehiclesFragment ;
    }

    @Override // functions.Callback
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE ;
        int i = this . kind ;
        VehiclesFragment vehiclesFragment = this . fragment ;
        switch ( i ) {
            // Kinds 0 and 1 take the same path here; handleDialogResult branches on kind again to
            // tell the notification result from the tracking result.
            case 0:
                handleDialogResult((DialogResultModel) obj);
                return unit;
            case 1:
                handleDialogResult((DialogResultModel) obj);
                return unit;
            case 2:
                // Menu preparation: the map item is shown only when the user has maps enabled and
                // the list has data, while search and filter are shown whenever the list has data.
                // A null data collection counts as empty.
                Menu menu = (Menu) obj;
                Intrinsics.checkNotNullParameter("it", menu);
                vehiclesFragment.getClass();
                MenuItem mapItem = menu.findItem(R.id.action_map);
                if (mapItem != null) {
                    // The user must already be stored in AppState before the menu is prepared;
                    // otherwise this throws.
                    UserModel userModel = AppState.mUser;
                    if (userModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mUser");
                        throw null;
                    }
                    boolean showMap = false;
                    if (userModel.isMapsEnabled()) {
                        ViewBinding binding = vehiclesFragment.binding;
                        // The fragment's view binding must exist, so this path is only valid while
                        // the fragment's view is alive; checkNotNull throws otherwise.
                        Intrinsics.checkNotNull(binding);
                        Collection data = ((VehiclesToggleBinding) binding).vehiclesList.getData();
                        if (data != null ? !data.isEmpty() : false) {
                            showMap = true;
                        }
                    }
                    mapItem.setVisible(showMap);
                }
                MenuItem searchItem = ViewFinder.findSearchItem(menu);
                if (searchItem != null) {
                    ViewBinding binding = vehiclesFragment.binding;
                    Intrinsics.checkNotNull(binding);
                    Collection data = ((VehiclesToggleBinding) binding).vehiclesList.getData();
                    searchItem.setVisible(data != null ? !data.isEmpty() : false);
                }
                MenuItem filterItem = menu.findItem(R.id.action_filter);
                if (filterItem != null) {
                    ViewBinding binding = vehiclesFragment.binding;
                    Intrinsics.checkNotNull(binding);
                    Collection data = ((VehiclesToggleBinding) binding).vehiclesList.getData();
                    filterItem.setVisible(data != null ? !data.isEmpty() : false);
                }
                // The search view is set up before its state is restored from the view model.
                vehiclesFragment.setupSearchView(ViewFinder.findSearchView(menu), vehiclesFragment);
                SearchView searchView = ViewFinder.findSearchView(menu);
                Lazy viewModel = vehiclesFragment.viewModelLazy;
                if (searchView != null) {
                    // The search view is collapsed only when the saved query is empty: "" stays
                    // iconified, while "van" expands.
                    searchView.setIconified(((VehiclesViewModel) viewModel.getValue()).searchQuery.length() == 0);
                }
                searchView = ViewFinder.findSearchView(menu);
                if (searchView != null) {
                    // The saved query is passed with submit set to true, so it is submitted as
                    // well as shown.
                    searchView.setQuery(((VehiclesViewModel) viewModel.getValue()).searchQuery, true);
                }
                return unit;
            default:
                // Click handling: the map item opens the vehicles map with false, the filter item
                // toggles the filter panel, and any other id is ignored, still returning Unit.
                MenuItem menuItem = (MenuItem) obj;
                Intrinsics.checkNotNullParameter("it", menuItem);
                vehiclesFragment.getClass();
                int itemId = menuItem.getItemId();
                if (itemId == R.id.action_map) {
                    vehiclesFragment.getNavigator().openVehiclesMap(false);
                } else if (itemId == R.id.action_filter) {
                    ViewBinding binding = vehiclesFragment.binding;
                    Intrinsics.checkNotNull(binding);
                    View filterView = ((VehiclesToggleBinding) binding).btnFilter;
                    Intrinsics.checkNotNullExpressionValue("btnFilter", filterView);
                    ViewBinding currentBinding = vehiclesFragment.binding;
                    Intrinsics.checkNotNull(currentBinding);
                    View currentFilterView = ((VehiclesToggleBinding) currentBinding).btnFilter;
                    Intrinsics.checkNotNullExpressionValue("btnFilter", currentFilterView);
                    // Toggle the filter panel between visible and gone
                    filterView.setVisibility(!(currentFilterView.getVisibility() == 0) ? 0 : 8);
                    binding = vehiclesFragment.binding;
                    Intrinsics.checkNotNull(binding);
                    filterView = ((VehiclesToggleBinding) binding).btnFilter;
                    Intrinsics.checkNotNullExpressionValue("btnFilter", filterView);
                    // The checked state and icon follow the new visibility: when visible, the item
                    // is checked with the black icon; when gone, it is unchecked with the plain
                    // icon.
                    menuItem.setChecked(filterView.getVisibility() == 0);
                    binding = vehiclesFragment.binding;
                    Intrinsics.checkNotNull(binding);
                    filterView = ((VehiclesToggleBinding) binding).btnFilter;
                    Intrinsics.checkNotNullExpressionValue("btnFilter", filterView);
                    menuItem.setIcon(filterView.getVisibility() == 0 ? R.drawable.ic_filter_black : R.drawable.ic_filter);
                    binding = vehiclesFragment.binding;
                    Intrinsics.checkNotNull(binding);
                    filterView = ((VehiclesToggleBinding) binding).btnFilter;
                    Intrinsics.checkNotNullExpressionValue("btnFilter", filterView);
                    // Closing the panel resets the filter control and sets the list's filter mode
                    // to "-1"; opening it leaves both unchanged.
                    if (!(filterView.getVisibility() == 0)) {
                        binding = vehiclesFragment.binding;
                        Intrinsics.checkNotNull(binding);
                        ((VehiclesToggleBinding) binding).btnFilter.reset();
                        binding = vehiclesFragment.binding;
                        Intrinsics.checkNotNull(binding);
                        ((VehiclesToggleBinding) binding).vehiclesList.setFilterMode("-1");
                    }
                }
                return unit;
        }
    }

    /**
     * Branches on kind: 0 handles the notifications-off dialog, and any other kind handles the
     * tracking dialog. A declined result does nothing in either branch.
     */
    public final void handleDialogResult(DialogResultModel result) {
        int kind = this.kind;
        VehiclesFragment vehiclesFragment = this.fragment;
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter("notifRes", result);
                if (result.isAccepted()) {
                    vehiclesFragment.getNavigator().openNotificationSettings();
                }
                return;
            default:
                Intrinsics.checkNotNullParameter("trackRes", result);
                if (result.isAccepted()) {
                    // The notification factory is used only for its context, which is needed to
                    // ask whether notifications are enabled.
                    NotificationFactory notificationFactory = (NotificationFactory) vehiclesFragment.notificationFactoryLazy.getValue();
                    notificationFactory.getClass();
                    Context context = notificationFactory.mContext;
                    // Tracking needs notifications; offer to turn them on when they are off
                    if (!NotificationManagerCompat.from(context).areNotificationsEnabled()) {
                        DialogLauncher dialogLauncher = (DialogLauncher) vehiclesFragment.dialogLauncherLazy.getValue();
                        // A kind 0 callback, so the notifications dialog's result reaches the
                        // settings branch above.
                        VehicleDialogCallback dialogCallback = new VehicleDialogCallback(vehiclesFragment, 0);
                        dialogLauncher.getClass();
                        NotificationsOffDialog notificationsOffDialog = new NotificationsOffDialog();
                        notificationsOffDialog.resultListener = dialogCallback;
                        notificationsOffDialog.Y(dialogLauncher.fragmentManager, "notificationsOff");
                    }
                }
                return;
        }
    }
}
