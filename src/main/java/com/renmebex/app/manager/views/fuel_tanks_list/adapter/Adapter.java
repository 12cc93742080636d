/*
 * Recycler adapter for fuel tank rows. Each row is a FuelTankView built in onCreateViewHolder, and
 * on bind it gets the model at that position of filteredItems and the adapter's listener, cast to
 * VehicleRowCallback.
 */
package com.renmebex.app.manager.views.fuel_tanks_list.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.renmebex.app.manager.models.FuelTankModel;
import com.renmebex.app.manager.recycler_adapter.RecyclerAdapter;

import app.fuel.views.FuelTankView;

import app.callbacks.VehicleRowCallback;

import filters.ItemBinding;

import recycler.RecyclerViewHolder;

import app.widget.ItemViewHolder;

import qb.NullChecks;

import java.util.ArrayList;

public final class Adapter extends RecyclerAdapter<FuelTankModel, FuelTankView, VehicleRowCallback, ItemBinding> {
    public Adapter(){
        this(0);
    }

    public Adapter(int i) {
        // The adapter starts with a new empty ArrayList as its backing list.
        super(new ArrayList<>());
    }
    @Override
    public final RecyclerViewHolder onCreateViewHolder(ViewGroup parent) {
        NullChecks.checkParameterNotNull("parent", parent);
        final Context context = parent.getContext();
        NullChecks.checkValueNotNull("getContext(...)", context);
        // The row view is built in code from the parent's context, so no layout is inflated here.
        return new ItemViewHolder(new FuelTankView(context));
    }
    @Override
    public final void onBindViewHolder(RecyclerViewHolder holder, int position) {
        FuelTankView container = (FuelTankView) ((ItemViewHolder) holder).container;
        // The position indexes filteredItems, not the full list, so it must be below
        // filteredItems' size.
        container.setData(filteredItems.get(position));
        VehicleRowCallback callback = (VehicleRowCallback) this.listener;
        // Every row gets the same listener again on each bind.
        container.setListener(callback);

    }
}
