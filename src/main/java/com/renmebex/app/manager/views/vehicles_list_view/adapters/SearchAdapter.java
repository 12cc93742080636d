/*
 * Shows the vehicle list from VehicleListStore in a RecyclerView, one VehicleSearchRow for each
 * entry of filteredItems from RecyclerAdapter. Both onCreateViewHolder forms and createViewHolder
 * end in the one-argument form, so every row is built the same way. Binding gives each row its
 * vehicle and this adapter as its listener, and a row tap comes back through onItemSelected to
 * vehicleSelectionListener.
 */
package com.renmebex.app.manager.views.vehicles_list_view.adapters;

import android.widget.Filter;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.settings.VehicleListStore;
import app.vehicle.selection.VehicleSelectionListener;
import app.vehiclesearch.VehicleRowListener;
import app.vehiclesearch.VehicleSearchRow;
import app.widget.ItemViewHolder;

import com.renmebex.app.manager.models.VehicleModel;
import com.renmebex.app.manager.recycler_adapter.RecyclerAdapter;

import filters.ItemBinding;

import recycler.RecyclerViewHolder;

/**
 * Search results of the map: the app's vehicle list, filtered by the typed text, one search row
 * each. A tapped row's vehicle goes to vehicleSelectionListener.
 */
public final class SearchAdapter extends RecyclerAdapter<VehicleModel, VehicleSearchRow, VehicleRowListener, ItemBinding>
        implements VehicleRowListener {
    /**
     * Public and assigned after construction; while it is null, onItemSelected drops the tap.
     */
    public VehicleSelectionListener vehicleSelectionListener;

    public SearchAdapter(int i) {
        super(VehicleListStore.getVehicles());
    }

    public final RecyclerViewHolder onCreateViewHolder(ViewGroup parent) {
        return new ItemViewHolder(new VehicleSearchRow(parent.getContext()));
    }

    /**
     * The view type is ignored, so every position gets the same kind of row.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return onCreateViewHolder(parent);
    }

    /** The one-argument form SearchResultAdapter calls. */
    public final RecyclerViewHolder createViewHolder(ViewGroup parent) {
        return onCreateViewHolder(parent);
    }

    @Override
    public final void onBindViewHolder(RecyclerViewHolder holder, int position) {
        // The casts hold because every holder comes from the one-argument onCreateViewHolder,
        // which wraps a VehicleSearchRow in an ItemViewHolder.
        VehicleSearchRow row = (VehicleSearchRow) ((ItemViewHolder) holder).container;
        row.setData((VehicleModel) filteredItems.get(position));
        row.setListener(this);
    }

    /**
     * Ids come from the filtered list, so after filtering, position 0 reports the id of the first
     * match rather than the first stored vehicle.
     */
    @Override
    public final long getItemId(int position) {
        return ((VehicleModel) filteredItems.get(position)).getId();
    }

    public final Filter getSearchFilter() {
        return getFilterHelper();
    }

    @Override
    public final void onItemSelected(Object item) {
        if (vehicleSelectionListener != null) {
            vehicleSelectionListener.onVehicleSelected((VehicleModel) item);
        }
    }
}
