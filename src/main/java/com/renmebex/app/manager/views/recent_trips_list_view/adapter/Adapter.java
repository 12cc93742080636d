/*
 * Adapts RecentTripModel items to RecentTripItemView rows and acts as the listener of each row
 * itself. A tap arrives in onItemSelected, which marks the trip selected, refreshes the rows and
 * forwards the trip to the owning RecentTripsListView.
 */
package com.renmebex.app.manager.views.recent_trips_list_view.adapter;

import android.content.Context;
import android.view.ViewGroup;

import app.widget.ItemViewHolder;

import com.renmebex.app.manager.models.RecentTripModel;
import com.renmebex.app.manager.recycler_adapter.RecyclerAdapter;
import com.renmebex.app.manager.views.recent_trips_list_view.RecentTripsListView;

import java.util.ArrayList;

import bindings.ItemBinding;

import recycler.RecyclerViewHolder;

import tripitems.RecentTripItemListener;
import tripitems.RecentTripItemView;

import recenttrips.RecentTripsListener;

public final class Adapter
        extends RecyclerAdapter<RecentTripModel, RecentTripItemView, RecentTripsListener, ItemBinding>
        implements RecentTripItemListener {
    public Adapter() {
        this(0);
    }

    @Override
    public final void onBindViewHolder(RecyclerViewHolder holder, int index) {
        ItemViewHolder itemHolder = (ItemViewHolder) holder;
        RecentTripModel data = (RecentTripModel) filteredItems.get(index);
        RecentTripItemView container = (RecentTripItemView) itemHolder.container;
        container.setData(data);
        // Selection is taken from the model on every bind, so a recycled row never keeps the
        // previous row's highlight.
        container.setSelected(data.isSelected());
        container.setListener(this);
    }

    @Override
    public final RecyclerViewHolder onCreateViewHolder(ViewGroup parent) {
        Context context = parent.getContext();
        RecentTripItemView view = new RecentTripItemView(context);
        return new ItemViewHolder(view);
    }

    @Override
    public final void onItemSelected(Object item) {
        RecentTripModel trip = (RecentTripModel) item;
        this.selectItem(trip);
        notifyUpdate(true);
        // The listener must be a RecentTripsListView, since it is cast to that type; when it is
        // null, only the selection and the refresh happen.
        RecentTripsListener listener = (RecentTripsListener) this.listener;
        if (listener != null) {
            ((RecentTripsListView) listener).onTripSelected(trip);
        }
    }

    /**
     * The int argument is not used; the adapter starts with a new empty list.
     */
    public Adapter(int i) {
        super(new ArrayList<>());
    }
}
