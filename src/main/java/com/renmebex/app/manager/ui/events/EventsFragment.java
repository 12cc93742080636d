/*
 * Builds the events screen from a layout that holds a list and a toggle filter, then wires the
 * menu, the filter's toggle listener, the list callback, the list actions and its presenter
 * listener. Search text arriving through e and h is stored as the query in the screen's
 * EventsViewModel and then passed to the list's onQueryTextChange or onQueryTextSubmit.
 * onCreateView must have produced the binding before onViewCreated or the search callbacks read
 * it.
 */
package com.renmebex.app.manager.ui.events;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.savvyapps.togglebuttonlayout.ToggleButtonLayout;
import com.renmebex.app.manager.views.events_list.EventsListView;
import com.renmebex.app.manager.worldfleetii.R;

import app.binding.EventsBinding;
import app.di.BaseMainFragment;
import app.events.EventsPresenter;
import app.ui.callbacks.EventsMenuLambda;
import app.ui.callbacks.EventsScreenLambda;
import app.ui.callbacks.EventsViewModel;
import app.ui.callbacks.ToggleListenerLambda;

import kc.ViewBindings;

import app.util.SynchronizedLazyImpl;

import qb.Intrinsics;

public final class EventsFragment extends BaseMainFragment<EventsBinding> {

    /**
     * Supplies the EventsViewModel that getSearchState returns, built from EventsScreenLambda with
     * index 0, while the same lambda class with index 1 becomes the list callback.
     */
    public final SynchronizedLazyImpl searchState = new SynchronizedLazyImpl(new EventsScreenLambda(this, 0));

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.k("inflater", inflater);
        View view = inflater.inflate(R.layout.fragment_events, container, false);
        ConstraintLayout activityEvents = (ConstraintLayout) view;
        // id always names the view about to be looked up, so if filter is missing after
        // events_list was found, id is already R.id.filter and the exception below names that
        // view.
        int id = R.id.events_list;
        EventsListView eventsList = (EventsListView) ViewBindings.findChildViewById(view, R.id.events_list);
        if (eventsList != null) {
            id = R.id.filter;
            ToggleButtonLayout filter = (ToggleButtonLayout) ViewBindings.findChildViewById(view, R.id.filter);
            if (filter != null) {
                // The root ConstraintLayout fills two constructor arguments, one of them the
                // activityEvents field that onViewCreated passes to setupActions.
                return bindView(new EventsBinding(activityEvents, activityEvents, eventsList, filter));
            }
        }
        // Reached only when a lookup returned null; the resource name of the tracked id makes the
        // error point at the missing view.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.k("view", view);
        super.onViewCreated(view, savedInstanceState);

        // Both menu callbacks are EventsMenuLambda instances told apart only by their index
        // argument.
        addMenuProvider(R.menu.menu_events, new EventsMenuLambda(this, 0), new EventsMenuLambda(this, 1));

        ((EventsBinding) binding).filter.inflateMenu(R.menu.filter_events);
        ((EventsBinding) binding).filter.setOnToggledListener(new ToggleListenerLambda(0, this));

        ((EventsBinding) binding).eventsList.callback = new EventsScreenLambda(this, 1);
        ((EventsBinding) binding).eventsList.setupActions(((EventsBinding) binding).activityEvents);
        ((EventsBinding) binding).eventsList.setListener(new EventsPresenter(this));

    }

    public final EventsViewModel getSearchState() {
        return (EventsViewModel) searchState.getValue();
    }


    @Override
    public final void e(String str) {
        // String.valueOf turns a null str into the text "null" for the stored query, while the
        // list receives an empty string instead; h follows the same rule.
        getSearchState().query = String.valueOf(str);

        ((EventsBinding) binding).eventsList.onQueryTextChange(str == null ? "" : str);
    }

    @Override
    public final void h(String str) {
        getSearchState().query = String.valueOf(str);
        ((EventsBinding) binding).eventsList.onQueryTextSubmit(str == null ? "" : str);
    }

    public static final int defaultIndex = 0;
}
