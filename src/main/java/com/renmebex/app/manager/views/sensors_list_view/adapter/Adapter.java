/*
 * Feeds sensor entries into a list. Each row is a new SensorView wrapped in an ItemViewHolder, and
 * binding hands that row the SensorModel at the same position in filteredItems, the list the base
 * adapter keeps.
 */
package com.renmebex.app.manager.views.sensors_list_view.adapter;

import android.content.Context;
import android.view.ViewGroup;

import checks.Intrinsics;

import com.renmebex.app.manager.models.SensorModel;
import com.renmebex.app.manager.recycler_adapter.RecyclerAdapter;

import app.widget.ItemViewHolder;

import items.ItemBinding;

import java.util.ArrayList;

import recycler.RecyclerViewHolder;

import sensors.SensorView;

public final class Adapter extends RecyclerAdapter<SensorModel, SensorView, Object, ItemBinding> {
    public Adapter() {
        this(0);
    }

    @Override
    public final void onBindViewHolder(RecyclerViewHolder holder, int position) {
        ((SensorView) ((ItemViewHolder) holder).container).setData((SensorModel) filteredItems.get(position));
    }

    @Override
    public final RecyclerViewHolder onCreateViewHolder(ViewGroup parent) {
        Intrinsics.k("parent", parent);
        Context context = parent.getContext();
        Intrinsics.j("getContext(...)", context);
        return new ItemViewHolder(new SensorView(context));
    }

    public Adapter(int i) {
        super(new ArrayList<>());
    }
}
