/*
 * Handles the events screen's options menu, with kind choosing the role: kind 0 receives the Menu
 * when it is built and wires up and restores search, and any other kind receives a tapped
 * MenuItem. Both branches reach views through the fragment's binding, and Objects.requireNonNull
 * throws if it is unset. The filter item shows or hides the filter panel, and hiding it also
 * resets the events list to filter mode "-1".
 */
package app.ui.callbacks;

import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.viewbinding.ViewBinding;

import app.binding.EventsBinding;

import com.renmebex.app.manager.manual.ManualDialogFragment;

import com.renmebex.app.manager.ui.events.EventsFragment;
import com.renmebex.app.manager.views.events_list.EventsListView;
import com.renmebex.app.manager.views.search_view.MySearchView;
import com.renmebex.app.manager.worldfleetii.R;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class EventsMenuLambda extends Lambda implements ac.l_2 {
    public final int kind;
    public final EventsFragment fragment;

    public EventsMenuLambda(EventsFragment fragment, int i) {
        // Arity 1: j takes a single argument, a Menu or a MenuItem depending on kind.
        super(1);
        this.kind = i;
        this.fragment = fragment;
    }

    @Override
    public final Object j(Object obj) {
        Unit unit = Unit.INSTANCE;
        int i = this.kind;
        boolean z = false;
        EventsFragment eventsFragment = this.fragment;
        switch (i) {
            case 0:
                Menu menu = (Menu) obj;
                // The search view is fetched afresh from the menu for each step and may be null,
                // which the later steps check; setupSearchView is called first with the fragment,
                // then with the events list.
                eventsFragment.setupSearchView(extensions.ViewFinder.findSearchView(menu), eventsFragment);
                MenuItem findItem = menu.findItem(R.id.action_settings);
                if (findItem != null) {
                    findItem.setVisible(true);
                }
                MySearchView listSearchView = extensions.ViewFinder.findSearchView(menu);
                ViewBinding viewBinding = eventsFragment.binding;
                Objects.requireNonNull(viewBinding);
                EventsListView eventsListView = ((EventsBinding) viewBinding).eventsList;
                eventsFragment.setupSearchView(listSearchView, eventsListView);
                SearchView iconifySearchView = extensions.ViewFinder.findSearchView(menu);
                if (iconifySearchView != null) {
                    // Collapsed to its icon only when the stored query is empty; for example, ""
                    // gives true, while "bus" gives false and keeps it expanded.
                    iconifySearchView.setIconified(eventsFragment.getSearchState().query.length() == 0 ? true : z);
                }
                SearchView querySearchView = extensions.ViewFinder.findSearchView(menu);
                if (querySearchView != null) {
                    // Runs after both setupSearchView calls, and submit=true fires the submit
                    // callback, so whatever that setup attached receives the restored query.
                    querySearchView.setQuery(eventsFragment.getSearchState().query, true);
                }
                return unit;
            default:
                MenuItem menuItem = (MenuItem) obj;
                int itemId = menuItem.getItemId();
                // Item ids other than filter and manual fall through and return Unit with no
                // effect.
                if (itemId != R.id.action_filter) {
                    if (itemId == R.id.action_manual) {
                        ManualDialogFragment.show(eventsFragment.getParentFragmentManager(), "EVENTS");
                    }
                } else {
                    ViewBinding viewBinding2 = eventsFragment.binding;
                    Objects.requireNonNull(viewBinding2);
                    View view = ((EventsBinding) viewBinding2).filter;
                    // 0 is View.VISIBLE, so z is true exactly when the filter panel is showing.
                    if (view.getVisibility() == 0) {
                        z = true;
                    }
                    if (z) {
                        // Hiding unchecks the item, swaps back to the ic_filter icon, clears the
                        // panel's selection and sets filter mode "-1", so the list is no longer
                        // filtered by the old choice.
                        menuItem.setChecked(false);
                        menuItem.setIcon(R.drawable.ic_filter);
                        ViewBinding viewBinding3 = eventsFragment.binding;
                        Objects.requireNonNull(viewBinding3);
                        ((EventsBinding) viewBinding3).filter.setVisibility(View.GONE);
                        ViewBinding viewBinding4 = eventsFragment.binding;
                        Objects.requireNonNull(viewBinding4);
                        ((EventsBinding) viewBinding4).filter.clearSelection();
                        ViewBinding viewBinding5 = eventsFragment.binding;
                        Objects.requireNonNull(viewBinding5);
                        ((EventsBinding) viewBinding5).eventsList.setFilterMode("-1");
                    } else {
                        // Showing only reveals the panel and leaves the list's current filter mode
                        // untouched.
                        menuItem.setChecked(true);
                        menuItem.setIcon(R.drawable.ic_filter_black);
                        ViewBinding viewBinding6 = eventsFragment.binding;
                        Objects.requireNonNull(viewBinding6);
                        ((EventsBinding) viewBinding6).filter.setVisibility(View.VISIBLE);
                    }
                }
                return unit;
        }
    }
}
