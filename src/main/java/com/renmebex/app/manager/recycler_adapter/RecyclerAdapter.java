/*
 * Base RecyclerView adapter that keeps a backing list and a filtered list. Counts and item lookups
 * use the filtered list, while setItems and selectItem work on the backing list and leave the
 * filtered list to the ItemBinding returned by getFilterHelper. Subclasses supply one view holder
 * type and its binding, and the framework overloads only forward to them. The lifecycle callbacks
 * are final and empty, so subclasses cannot hook them here.
 */
package com.renmebex.app.manager.recycler_adapter;

import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.recyclerview.widget.RecyclerView;

import filters.ItemBinding;

import java.util.ArrayList;

import app.lambdas.ProviderLambda;

import listeners.FuelTankListenerBase;

import listing.Filterable2;
import listing.FilterableAdapter;


import app.util.h_2;

import qb.s_2;

import recycler.RecyclerViewHolder;

import app.state.DispatchFunction;

import utils.ListUtils;

public abstract class RecyclerAdapter<
        Model extends Filterable2,
        Row extends ViewGroup,
        Listener,
        IFilter extends ItemBinding> extends RecyclerView.Adapter
        implements FilterableAdapter, Filterable, DefaultLifecycleObserver {
    /**
     * Holds the caller's list itself, so reset and setItems clear and refill the very list passed
     * to the constructor.
     */
    public ArrayList items;
    /**
     * Starts as a copy of items, and getItemCount and getItem read only this list.
     */
    public final ArrayList filteredItems;
    public FuelTankListenerBase listener;
    /**
     * Always true, since the one constructor sets it, so selectItem always runs the reset pass
     * first.
     */
    public final boolean notifyChanges;

    public final h_2 filterLazy;

    public RecyclerAdapter(ArrayList arrayList) {
        super();
        s_2.k("list", arrayList);

        this.items = arrayList;
        this.notifyChanges = true;

        this.filterLazy = new h_2(new ProviderLambda(9, this));
        this.filteredItems = new ArrayList(this.items);
    }

    @Override
    public final Filter getFilter() {
        return getFilterHelper();
    }

    public abstract RecyclerViewHolder onCreateViewHolder(ViewGroup parent);

    public abstract void onBindViewHolder(RecyclerViewHolder holder, int position);

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so the adapter has a single row type.
        return onCreateViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because the holders come from the abstract onCreateViewHolder above.
        onBindViewHolder((RecyclerViewHolder) holder, position);
    }

    @Override
    public final int getItemCount() {
        return this.filteredItems.size();
    }

    public void reset(boolean notify) {
        this.items.clear();
        this.filteredItems.clear();

        notifyUpdate(notify);
    }

    public final Filterable2 getItem(int index) {
        // Positions index the filtered list, not items; an index outside it throws
        // IndexOutOfBoundsException.
        Object obj = this.filteredItems.get(index);

        s_2.j("get(...)", obj);
        return (Filterable2) obj;
    }

    public ItemBinding getFilterHelper() {
        return (ItemBinding) this.filterLazy.getValue();
    }

    public final void notifyUpdate(boolean notify) {
        if (notify) {
            notifyDataSetChanged();
        }
    }

    public final void setItems(ArrayList arrayList) {
        s_2.k("data", arrayList);
        // If arrayList is the items list itself, this reset empties it before addAll, leaving the
        // adapter empty.
        reset(false);

        this.items.addAll(arrayList);
        // filteredItems is still empty at this point, so this notify happens with a count of zero;
        // the filter refresh comes after it.
        notifyUpdate(true);

        getFilterHelper().refresh();
    }

    public final void selectItem(Filterable2 filterable2) {
        if (this.notifyChanges) {
            // Applied to every entry in items, including ones filtered out of view, before the
            // chosen item is marked.
            ListUtils.forEach(this.items, DispatchFunction.VEHICLE_SELECTION_RESET);
            notifyUpdate(true);
        }

        filterable2.setSelected(true);
        notifyUpdate(true);
    }

    @Override
    public final void onCreate(androidx.lifecycle.LifecycleOwner owner) {
    }

    @Override
    public final void onStart(androidx.lifecycle.LifecycleOwner owner) {
    }

    @Override
    public final void onResume(androidx.lifecycle.LifecycleOwner owner) {
    }

    @Override
    public final void onPause(androidx.lifecycle.LifecycleOwner owner) {
    }

    @Override
    public final void onStop(androidx.lifecycle.LifecycleOwner owner) {
    }

    @Override
    public final void onDestroy(androidx.lifecycle.LifecycleOwner owner) {
    }
}
