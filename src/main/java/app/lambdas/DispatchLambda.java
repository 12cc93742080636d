/*
 * A single callback type serves many UI and service hooks: switchId picks the behaviour and
 * captured holds the object it acts on, such as a fragment, dialog, adapter, view binding or
 * service. The entry point j casts its argument for each id and either acts directly or forwards
 * to bindRangeButton, onQueryChanged, onToggle or updateCommandVisibility, which switch on the
 * same id again. Each helper's default branch covers the last id j forwards to it: 19 for
 * bindRangeButton, 17 for onQueryChanged, 15 for onToggle and 11 for updateCommandVisibility. Ids
 * 20 and 21 compute a value. Ids 0 to 3 and unknown ids do nothing and return Unit.
 */
package app.lambdas;

import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.z_2;

import app.network.api.VehiclesApi;
import app.callbacks3.ResponseCallback;
import app.command.BaseCommandFragment;
import app.command.CancelFormFragment;
import app.command.CommandCancelFragment;
import app.command.CommandFormExtended;
import app.command.CommandFormFragment;
import app.command.CommandFormFragment2;
import app.command.CommandFormSimple;
import app.command.CommandInputFragment;
import app.command.CommandSevenFragment;
import app.command.CommandSixFragment;
import app.command.TrackingCommandFragment;
import app.binding.CommandFormBinding;
import app.binding.CommandSevenBinding;
import app.binding.SelroVexListBinding;
import app.binding.HomeSitesBinding;
import app.binding.VehicleMapBinding;
import app.dialog.HomeSitesDialog;
import functions.Callback;
import app.selrovex.SelroVexViewModel;
import binders.CheckBoxBinder;
import jvm.LambdaBase;
import kotlin.Lazy;
import kotlin.Unit;
import listeners.ClickListener;
import app.dialogs.DayPickerDialog;
import kotlin.ranges.IntRange;
import app.ui.report.ReportView;
import app.settings.AppPrefs;
import app.settings.DialogLauncher;
import app.settings.LazyStores;
import kotlin.collections.AbstractCollection;
import kotlin.collections.CollectionsKt;
import stdlib.Intrinsics;
import support.ViewFinder;
import text.StringUtils;
import androidx.viewbinding.ViewBinding;

import com.renmebex.app.manager.models.DialogResultModel;
import com.renmebex.app.manager.models.GetVehiclesModel;
import com.renmebex.app.manager.models.VehicleCommandModel;
import com.renmebex.app.manager.models.VehicleModel;
import com.renmebex.app.manager.models.ViewState;
import com.renmebex.app.manager.services.VehiclesService;
import com.renmebex.app.manager.ui.fuel_tanks.SelroVexFragment;
import com.renmebex.app.manager.ui.login.LoginActivity;
import com.renmebex.app.manager.ui.vehicle_commands.VehicleCommandsActivity;
import com.renmebex.app.manager.ui.vehicle_reports.VehicleReportsActivity;
import com.renmebex.app.manager.views.map_settings_view.MapSettingsView;
import com.renmebex.app.manager.views.search_view.MySearchView;
import com.renmebex.app.manager.views.notifications_list_view.adapter.Adapter;
import com.renmebex.app.manager.views.report_range_button.ReportRangeButtonView;
import com.renmebex.app.manager.worldfleetii.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;

/**
 * Single-argument callback whose behaviour is chosen by {@code switchId};
 * {@code captured} is the object the selected branch works on.
 */
public final class DispatchLambda extends LambdaBase implements Callback, ac.l_2 {
    /**
     * Cast to a different type in each branch, so the id and object given to the constructor must
     * match what that branch expects, or the cast throws ClassCastException.
     */
    public final Object captured;
    public final int switchId;

    /**
     * Arity 1 is passed to the base to match j's single argument.
     */
    public DispatchLambda(int i, Object obj) {
        super(1);
        this.switchId = i;
        this.captured = obj;
    }

    /**
     * Branches 20 and 21 return a value and the rest return Unit.
     */
    @Override
    public final Object j(Object obj) {
        int i = this.switchId;
        Object obj2 = this.captured;
        switch (i) {
            case 4:
                onQueryChanged((String) obj);
                return Unit.INSTANCE;
            case 5:
                Boolean bool = (Boolean) obj;
                Intrinsics.checkNotNull(bool);
                // Only a true value sends a vehicle list request, built with GetVehiclesModel(-1L)
                // and with the service itself passed as the response receiver.
                if (bool.booleanValue()) {
                    VehiclesService vehiclesService = (VehiclesService) obj2;
                    int i2 = VehiclesService.JOB_ID;
                    ((VehiclesApi) vehiclesService.vehicleRepositoryLazy.getValue()).getVehicles(new GetVehiclesModel(-1L), vehiclesService);
                }
                return Unit.INSTANCE;
            case 6:
                Menu menu = (Menu) obj;
                Intrinsics.checkNotNullParameter("it", menu);
                SelroVexFragment selroVexFragment = (SelroVexFragment) obj2;
                int i3 = SelroVexFragment.defaultIndex;
                selroVexFragment.getClass();
                MySearchView view = ViewFinder.findSearchView(menu);
                Lazy lazy = selroVexFragment.searchState;
                // The menu's search view is wired to the fragment before deciding whether the
                // search item should show.
                selroVexFragment.setupSearchView(view, selroVexFragment);
                MenuItem item = ViewFinder.findSearchItem(menu);
                if (item != null) {
                    ViewBinding viewBinding = selroVexFragment.binding;
                    Intrinsics.checkNotNull(viewBinding);
                    Collection data = ((SelroVexListBinding) viewBinding).listView.getData();
                    // The item is shown only when the list has data; null data and an empty
                    // collection both hide it.
                    item.setVisible(data != null ? !data.isEmpty() : false);
                }
                boolean z = false;
                // A non-empty query kept in the view model restores the search: the view is
                // expanded with setIconified(false) and the text is entered again with submit set
                // to true, so a filter that was already typed survives the menu being rebuilt.
                if (((SelroVexViewModel) lazy.getValue()).text.length() > 0) {
                    z = true;
                }
                if (z) {
                    SearchView view2 = ViewFinder.findSearchView(menu);
                    if (view2 != null) {
                        view2.setIconified(false);
                    }
                    SearchView view3 = ViewFinder.findSearchView(menu);
                    if (view3 != null) {
                        view3.setQuery(((SelroVexViewModel) lazy.getValue()).text, true);
                    }
                }
                return Unit.INSTANCE;
            case 7:
                Intrinsics.checkNotNullParameter("it", (DialogResultModel) obj);
                ((LoginActivity) ((ResponseCallback) obj2).view).setState(ViewState.None);
                return Unit.INSTANCE;
            case 8:
                VehicleCommandModel vehicleCommandModel = (VehicleCommandModel) obj;
                Intrinsics.checkNotNullParameter("it", vehicleCommandModel);
                DialogLauncher dialogLauncher = ((VehicleCommandsActivity) obj2).getDialogLauncher();
                VehicleModel selectedVehicle = AppPrefs.getSelectedVehicle();
                dialogLauncher.getClass();
                Intrinsics.checkNotNullParameter("vehicle", selectedVehicle);
                DialogFragment commandFormExtended;
                String str;
                // The command's GUI type picks which dialog fragment to show and its fragment tag.
                // Types 0 to 8 each map to their own form with tag "command" plus that number, and
                // any other value, say 12, falls to CommandInputFragment with tag "command9".
                switch (vehicleCommandModel.getGuiType()) {
                    case 0:
                        commandFormExtended = new CommandFormExtended(selectedVehicle, vehicleCommandModel);
                        str = "command0";
                        break;
                    case 1:
                        commandFormExtended = new CommandFormSimple(selectedVehicle, vehicleCommandModel);
                        str = "command1";
                        break;
                    case 2:
                        commandFormExtended = new CancelFormFragment(selectedVehicle, vehicleCommandModel);
                        str = "command2";
                        break;
                    case 3:
                        commandFormExtended = new CommandFormFragment(selectedVehicle, vehicleCommandModel);
                        str = "command3";
                        break;
                    case 4:
                        commandFormExtended = new CommandFormFragment2(selectedVehicle, vehicleCommandModel);
                        str = "command4";
                        break;
                    case 5:
                        commandFormExtended = new TrackingCommandFragment(selectedVehicle, vehicleCommandModel);
                        str = "command5";
                        break;
                    case 6:
                        commandFormExtended = new CommandSixFragment(selectedVehicle, vehicleCommandModel);
                        str = "command6";
                        break;
                    case 7:
                        commandFormExtended = new CommandSevenFragment(selectedVehicle, vehicleCommandModel);
                        str = "command7";
                        break;
                    case 8:
                        commandFormExtended = new CommandCancelFragment(selectedVehicle, vehicleCommandModel);
                        str = "command8";
                        break;
                    default:
                        commandFormExtended = new CommandInputFragment(selectedVehicle, vehicleCommandModel);
                        str = "command9";
                        break;
                }
                // The form receives the selected vehicle from AppPrefs and the tapped command, and
                // is shown on the launcher's fragment manager.
                commandFormExtended.show(dialogLauncher.fragmentManager, str);
                return Unit.INSTANCE;
            case 9:
                onToggle((Boolean) obj);
                return Unit.INSTANCE;
            case 10:
                ((Number) obj).intValue();
                updateCommandVisibility();
                return Unit.INSTANCE;
            case 11:
                ((Number) obj).intValue();
                updateCommandVisibility();
                return Unit.INSTANCE;
            case 12:
                onQueryChanged((String) obj);
                return Unit.INSTANCE;
            case 13:
                onQueryChanged((String) obj);
                return Unit.INSTANCE;
            case 14:
                onQueryChanged((String) obj);
                return Unit.INSTANCE;
            case 15:
                onToggle((Boolean) obj);
                return Unit.INSTANCE;
            case 16:
                List list = (List) obj;
                Intrinsics.checkNotNullParameter("it", list);
                // Turning the removed items into a set lets each list drop every matching element
                // in one removeAll. Both items and filteredItems are cleaned, so the full list and
                // the shown list match before notifyUpdate(true) runs.
                Set set = CollectionsKt.toSet(list);
                Adapter adapter = (Adapter) obj2;
                adapter.items.removeAll(set);
                adapter.filteredItems.removeAll(set);
                adapter.notifyUpdate(true);
                return Unit.INSTANCE;
            case 17:
                onQueryChanged((String) obj);
                return Unit.INSTANCE;
            case 18:
                bindRangeButton((ReportRangeButtonView) obj);
                return Unit.INSTANCE;
            case 19:
                bindRangeButton((ReportRangeButtonView) obj);
                return Unit.INSTANCE;
            case 20:
                // Used when a collection's elements are rendered as text: an element that is the
                // collection itself prints as "(this Collection)" instead of recursing into its
                // own toString.
                return obj == ((AbstractCollection) obj2) ? "(this Collection)" : String.valueOf(obj);
            case 21:
                IntRange matchRange = (IntRange) obj;
                Intrinsics.checkNotNullParameter("it", matchRange);
                // Returns what StringUtils.findRange gives for the captured char sequence and the
                // matched range.
                return StringUtils.findRange((CharSequence) obj2, matchRange);
            default:
                return Unit.INSTANCE;
        }
    }

    /**
     * Id 18 attaches a ClickListener that ties the captured ReportView to the button. The default,
     * reached from j only with 19, marks the button selected only when it equals the captured
     * button, so applying it to each button in a group leaves just that one selected.
     */
    public final void bindRangeButton(ReportRangeButtonView reportRangeButtonView) {
        switch (this.switchId) {
            case 18:
                Intrinsics.checkNotNullParameter("button", reportRangeButtonView);
                reportRangeButtonView.setOnClickListener(new ClickListener((ReportView) this.captured, 1, reportRangeButtonView));
                break;
            default:
                Intrinsics.checkNotNullParameter("it", reportRangeButtonView);
                reportRangeButtonView.setSelected(Intrinsics.areEqual(reportRangeButtonView, (ReportRangeButtonView) this.captured));
                break;
        }
    }

    /**
     * Id 4 toggles the custom site field, 12 opens the string as a URL and 13 restyles the map
     * search field. Id 14 and the default, reached from j with 17, parse the string as a day
     * number.
     */
    public final void onQueryChanged(String str) {
        boolean z;
        int i = this.switchId;
        Object obj = this.captured;
        switch (i) {
            case 4:
                Intrinsics.checkNotNullParameter("it", str);
                ViewBinding viewBinding = ((HomeSitesDialog) obj).binding;
                Intrinsics.checkNotNull(viewBinding);
                ((HomeSitesBinding) viewBinding).customSite.setVisibility(!Intrinsics.areEqual(str, "cs") ? 8 : 0);
                break;
            case 12:
                Intrinsics.checkNotNullParameter("it", str);
                VehicleReportsActivity vehicleReportsActivity = (VehicleReportsActivity) obj;
                // The activity's state is set back to None before the URL is opened.
                vehicleReportsActivity.setState(ViewState.None);
                vehicleReportsActivity.getNavigator().openUrl(str);
                break;
            case 13:
                Intrinsics.checkNotNullParameter("it", str);
                VehicleMapBinding vehicleMapBinding = (VehicleMapBinding) obj;
                // Text shorter than the field's threshold gets the plain background, and longer or
                // equal text gets the with-results one. With a threshold of 3, "ab" gives
                // map_search_field and "abc" gives map_search_field_with_results.
                z = str.length() < vehicleMapBinding.searchField.getThreshold();
                vehicleMapBinding.searchField.setBackgroundResource(z ? R.drawable.map_search_field : R.drawable.map_search_field_with_results);
                break;
            case 14:
                Intrinsics.checkNotNullParameter("it", str);
                ((DayPickerDialog) obj).onDaySelected(Integer.parseInt(str));
                break;
            default:
                Intrinsics.checkNotNullParameter("it", str);
                ((DayPickerDialog) obj).onDaySelected(Integer.parseInt(str));
                break;
        }
    }

    /**
     * Id 9 shows or hides the command's input. The default, reached from j with 15, passes the
     * flag to quinaryLazy's g and then shows or hides the zoom range control and its title
     * together.
     */
    public final void onToggle(boolean z) {
        int i = this.switchId;
        Object obj = this.captured;
        switch (i) {
            case 9:
                ((BaseCommandFragment) obj).setInputVisible(z);
                break;
            default:
                ((z_2) LazyStores.quinaryLazy.getValue()).g(Boolean.valueOf(z));
                MapSettingsView mapSettingsView = (MapSettingsView) obj;
                MapSettingsView.bindingOf(mapSettingsView).zoomRange.setVisibility(CheckBoxBinder.toVisibility(z));
                MapSettingsView.bindingOf(mapSettingsView).zoomRangeTitle.setVisibility(CheckBoxBinder.toVisibility(z));
                break;
        }
    }

    /**
     * Visibility is 0 (VISIBLE) when the checked radio button is R.id.btn_enable and 8 (GONE)
     * otherwise. Id 10 applies this to the command form's commandLayout, and any other id, reached
     * from j with 11, applies it to CommandSevenFragment's slider.
     */
    public final void updateCommandVisibility() {
        int i = 0;
        int i2 = 0;
        int i3 = this.switchId;
        Object obj = this.captured;
        switch (i3) {
            case 10:
                CommandFormFragment commandFormFragment = (CommandFormFragment) obj;
                int i4 = CommandFormFragment.DEFAULT_MODE;
                ViewBinding viewBinding = commandFormFragment.binding;
                Intrinsics.checkNotNull(viewBinding);
                View view = ((CommandFormBinding) viewBinding).commandLayout;
                Intrinsics.checkNotNullExpressionValue("commandLayout", view);
                ViewBinding viewBinding2 = commandFormFragment.binding;
                Intrinsics.checkNotNull(viewBinding2);
                // i2 turns into 1 only for the enable button, and i stays 0 unless that flag is
                // still clear.
                if (((CommandFormBinding) viewBinding2).enableDisable.getCheckedRadioButtonId() == R.id.btn_enable) {
                    i2 = 1;
                }
                if (i2 == 0) {
                    i = 8;
                }
                view.setVisibility(i);
                break;
            default:
                CommandSevenFragment commandSevenFragment = (CommandSevenFragment) obj;
                int i5 = CommandSevenFragment.DEFAULT_FLAGS;
                ViewBinding viewBinding3 = commandSevenFragment.binding;
                Intrinsics.checkNotNull(viewBinding3);
                View view2 = ((CommandSevenBinding) viewBinding3).slider;
                Intrinsics.checkNotNullExpressionValue("slider", view2);
                ViewBinding viewBinding4 = commandSevenFragment.binding;
                Intrinsics.checkNotNull(viewBinding4);
                if (((CommandSevenBinding) viewBinding4).modeGroup.getCheckedRadioButtonId() == R.id.btn_enable) {
                    i2 = 1;
                }
                if (i2 == 0) {
                    i = 8;
                }
                view2.setVisibility(i);
                break;
        }
    }
}
