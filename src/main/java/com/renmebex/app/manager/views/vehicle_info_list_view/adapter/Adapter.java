/*
 * A RecyclerView adapter for vehicle info rows: it creates one VehicleInfoRowView per holder and
 * binds each position from the filtered list, shading alternate rows and passing on the shared row
 * listener.
 */
package com.renmebex.app.manager.views.vehicle_info_list_view.adapter;

import android.content.Context;
import android.view.ViewGroup;

import checks.Intrinsics;

import com.renmebex.app.manager.models.VehicleInfoRowModel;
import com.renmebex.app.manager.recycler_adapter.RecyclerAdapter;

import app.widget.ItemViewHolder;

import items.ItemBinding;

import java.util.ArrayList;

import listeners.RowListener;

import recycler.RecyclerViewHolder;

import rows.VehicleInfoRowView;

import utils.HashUtils;

public final class Adapter extends RecyclerAdapter<VehicleInfoRowModel, VehicleInfoRowView, RowListener, ItemBinding> {
    public Adapter() {
        this(0);
    }

    public Adapter(int i) {
        // The int is ignored, so both constructors start from a new empty list.
        super(new ArrayList<>());
    }

    @Override
    public final void onBindViewHolder(RecyclerViewHolder recyclerViewHolder, int position) {
        VehicleInfoRowView vehicleInfoRowView = (VehicleInfoRowView) ((ItemViewHolder) recyclerViewHolder).container;
        // Positions index filteredItems, so they follow the current filter rather than the full
        // items list.
        vehicleInfoRowView.setData((VehicleInfoRowModel) this.filteredItems.get(position));
        // Even positions get the alternative look: rows 0, 2 and 4 are shaded, while rows 1 and 3
        // are not.
        vehicleInfoRowView.setAlternative(position % 2 == 0);
        HashUtils.requireNonNull(this.listener);
        vehicleInfoRowView.setListener((RowListener) this.listener);
    }

    @Override
    public final RecyclerViewHolder onCreateViewHolder(ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter("parent", viewGroup);
        Context context = viewGroup.getContext();
        Intrinsics.checkNotNullExpressionValue("getContext(...)", context);
        return new ItemViewHolder(new VehicleInfoRowView(context));
    }
}
