/*
 * Shows daily trip route points as DailyTripRowView rows. onCreateViewHolder wraps a new row in an
 * ItemViewHolder, and onBindViewHolder fills that row from the filtered list, copies the point's
 * selected flag onto it and attaches a RowSelectionListener built on this adapter.
 */
package com.renmebex.app.manager.views.daily_trip_panel.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.renmebex.app.manager.models.VehicleRoutePointModel;
import com.renmebex.app.manager.recycler_adapter.RecyclerAdapter;

import app.widget.ItemViewHolder;
import recycler.RecyclerViewHolder;
import filters.ItemBinding;
import rowselection.RowSelectionListener;
import triprow.DailyTripRowView;
import app.ui.trip.TripPanelSelectionListener;

import java.util.ArrayList;

public final class Adapter extends RecyclerAdapter<VehicleRoutePointModel, DailyTripRowView, TripPanelSelectionListener, ItemBinding> {
    public Adapter() {
        super(new ArrayList());
    }

    @Override
    public final void onBindViewHolder(RecyclerViewHolder holder, int i) {
        // Position i indexes filteredItems, not the full item list, so each row matches what the
        // current filter shows.
        VehicleRoutePointModel vehicleRoutePointModel = (VehicleRoutePointModel) this.filteredItems.get(i);
        DailyTripRowView dailyTripRowView = (DailyTripRowView) ((ItemViewHolder) holder).container;
        dailyTripRowView.setData(vehicleRoutePointModel);
        dailyTripRowView.setSelected(vehicleRoutePointModel.isSelected());
        // A new listener is made on every bind, so each reuse of a row gets one that points back
        // at this adapter.
        dailyTripRowView.setListener(new RowSelectionListener(this));
    }

    @Override
    public final RecyclerViewHolder onCreateViewHolder(ViewGroup viewGroup) {
        Context context = viewGroup.getContext();
        return new ItemViewHolder(new DailyTripRowView(context));
    }

    /**
     * The int argument is ignored; this builds the same empty-list adapter as the no-argument
     * constructor.
     */
    public Adapter(int i) {
        super(new ArrayList());
    }
}
