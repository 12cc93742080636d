/*
 * Adapts VehicleCommandModel items to CommandItemView rows for the commands list, starting from an
 * empty list.
 */
package com.renmebex.app.manager.views.commands_list.adapter;

import android.content.Context;
import android.view.ViewGroup;

import app.widget.ItemViewHolder;

import com.renmebex.app.manager.models.VehicleCommandModel;
import com.renmebex.app.manager.recycler_adapter.RecyclerAdapter;

import java.util.ArrayList;

import bindings.ItemBinding;

import recycler.RecyclerViewHolder;

import commanditems.CommandItemListener;
import commanditems.CommandItemView;

public final class Adapter extends RecyclerAdapter<VehicleCommandModel, CommandItemView, Object, ItemBinding> {

    public Adapter() {
        this(0);
    }

    @Override
    public final void onBindViewHolder(RecyclerViewHolder holder, int position) {
        ItemViewHolder vh = (ItemViewHolder) holder;
        CommandItemView itemView = (CommandItemView) vh.container;
        itemView.setData((VehicleCommandModel) filteredItems.get(position));
        itemView.setListener((CommandItemListener) listener);
    }

    @Override
    public final RecyclerViewHolder onCreateViewHolder(ViewGroup parent) {
        Context context = parent.getContext();
        return new ItemViewHolder(new CommandItemView(context));
    }

    /**
     * Both constructors give the base adapter a new empty ArrayList.
     */
    public Adapter(int i) {
        super(new ArrayList<>());
    }
}
