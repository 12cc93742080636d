/*
 * Adapts a list of NotificationModel items to NotificationRowView rows in a RecyclerView.
 * onCreateViewHolder wraps a new row view in an ItemViewHolder, and onBindViewHolder fills that
 * row from the inherited filteredItems list and passes on the adapter's listener.
 */
package com.renmebex.app.manager.views.notifications_list_view.adapter;

import android.content.Context;
import android.view.ViewGroup;

import app.notifications2.NotificationClickListener;
import app.notifications2.NotificationRowView;
import app.callbacks2.ExtendedCallback;
import app.widget.ItemViewHolder;

import com.renmebex.app.manager.models.NotificationModel;
import com.renmebex.app.manager.recycler_adapter.RecyclerAdapter;

import java.util.ArrayList;

import bindings.ItemBinding;

import recycler.RecyclerViewHolder;

public final class Adapter
        extends RecyclerAdapter<NotificationModel, NotificationRowView, ExtendedCallback, ItemBinding> {

    public Adapter() {
        this(0);
    }


    @Override
    public final void onBindViewHolder(RecyclerViewHolder recyclerViewHolder, int i) {
        // The casts hold because every holder here comes from onCreateViewHolder, which always
        // wraps a NotificationRowView.
        NotificationRowView container = (NotificationRowView) ((ItemViewHolder) recyclerViewHolder).container;
        container.setData((NotificationModel) this.filteredItems.get(i));
        container.setListener((NotificationClickListener) this.listener);
    }

    @Override
    public final RecyclerViewHolder onCreateViewHolder(ViewGroup viewGroup) {
        Context context = viewGroup.getContext();
        return new ItemViewHolder(new NotificationRowView(context));
    }

    /**
     * The int argument is not used; both constructors start the adapter with a new empty list.
     */
    public Adapter(int i) {
        super(new ArrayList<>());
    }
}
