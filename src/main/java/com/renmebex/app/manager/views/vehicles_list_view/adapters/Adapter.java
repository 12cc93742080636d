/*
 * Rows are created per view type and filled on each bind from filteredItems, which decides what a
 * position means. On every bind the row gets its vehicle, its tracking state from TrackingManager
 * at that moment, this adapter as listener, and visible edit and command buttons. A change of
 * tracked vehicle shows only after rows are bound again. Button events reach the list listener
 * only when it also implements VehicleRow.IListener; onPublishedResults, onExpended and
 * onCollapsed do nothing.
 */
package com.renmebex.app.manager.views.vehicles_list_view.adapters;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.settings.TrackingManager;
import app.widget.ItemViewHolder;

import com.renmebex.app.manager.models.VehicleModel;
import com.renmebex.app.manager.recycler_adapter.RecyclerAdapter;
import com.renmebex.app.manager.views.vehicle_row.VehicleRow;

import java.util.ArrayList;

import filters.ItemBinding;

import listeners.VehicleListener;

import recycler.RecyclerViewHolder;

/**
 * Binds vehicles to vehicle rows. Positions index filteredItems, so they follow the active filter.
 * The adapter is every row's listener: a selected vehicle goes to the list's listener, and the
 * call, tracking, edit and command buttons (shown in this list) go on to it when it listens to rows itself.
 */
public final class Adapter extends RecyclerAdapter<VehicleModel, VehicleRow, VehicleListener, ItemBinding>
        implements VehicleRow.IListener {
    /**
     * Ids of the vehicles checked in the list.
     */
    public final ArrayList<Integer> selectedItems = new ArrayList<>();

    public Adapter(int i) {
        super(new ArrayList<VehicleModel>());
    }

    /**
     * Every view type gets the same kind of row.
     */
    public final RecyclerViewHolder onCreateViewHolder(ViewGroup parent) {
        return new ItemViewHolder(new VehicleRow(parent.getContext()));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return onCreateViewHolder(parent);
    }

    @Override
    public final void onBindViewHolder(RecyclerViewHolder holder, int position) {
        VehicleRow row = (VehicleRow) ((ItemViewHolder) holder).container;
        VehicleModel vehicle = (VehicleModel) filteredItems.get(position);
        row.setData(vehicle);
        VehicleModel tracked = TrackingManager.getCurrentVehicle();
        // Matching is by id, so another object for the same vehicle still counts as tracked; with
        // no tracked vehicle the row offers to start tracking.
        row.setTracking(tracked != null && tracked.getId() == vehicle.getId());
        // Set on every bind, since a recycled row keeps the state of the last vehicle it showed.
        row.setListener(this);
        row.btnEdit.setVisibility(android.view.View.VISIBLE);
        row.btnCommand.setVisibility(android.view.View.VISIBLE);
    }

    @Override
    public final void onSelected(VehicleModel data) {
        // Without a list listener the selection is dropped.
        if (listener != null) {
            listener.onItemSelected(data);
        }
    }

    @Override
    public final void onPublishedResults(boolean isEmpty) {
    }

    @Override
    public final void onPhoneClicked(VehicleRow row) {
        // A listener that does not implement VehicleRow.IListener never sees the button; the same
        // check guards tracking, edit and command.
        if (listener instanceof VehicleRow.IListener) {
            ((VehicleRow.IListener) listener).onPhoneClicked(row);
        }
    }

    @Override
    public final void onTrackingClicked(VehicleRow row) {
        if (listener instanceof VehicleRow.IListener) {
            ((VehicleRow.IListener) listener).onTrackingClicked(row);
        }
    }

    @Override
    public final void onEdit(VehicleRow row) {
        if (listener instanceof VehicleRow.IListener) {
            ((VehicleRow.IListener) listener).onEdit(row);
        }
    }

    @Override
    public final void onRowCommand(VehicleRow row) {
        if (listener instanceof VehicleRow.IListener) {
            ((VehicleRow.IListener) listener).onRowCommand(row);
        }
    }

    @Override
    public final void onExpended() {
    }

    @Override
    public final void onCollapsed() {
    }
}
