/*
 * Shows events as EventRowView rows. onCreateViewHolder wraps a new row in an ItemViewHolder, and
 * onBindViewHolder fills it from the filtered list and passes on the adapter's listener.
 */
package com.renmebex.app.manager.views.events_list.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.renmebex.app.manager.models.EventModel;
import com.renmebex.app.manager.recycler_adapter.RecyclerAdapter;

import eventcallbacks.EventSelectionListener;
import app.ui.events.EventRowListener;
import app.ui.events.EventRowView;
import app.widget.ItemViewHolder;
import recycler.RecyclerViewHolder;
import filters.ItemBinding;

import java.util.ArrayList;

public final class Adapter extends RecyclerAdapter<EventModel, EventRowView, EventSelectionListener, ItemBinding> {
    public Adapter() {
        super(new ArrayList());
    }

    @Override
    public final void onBindViewHolder(RecyclerViewHolder holder, int i) {
        // The holder must come from onCreateViewHolder, which always wraps an EventRowView.
        EventRowView eventRowView = (EventRowView) ((ItemViewHolder) holder).container;
        // Position indexes filteredItems, so each row follows the current filter.
        eventRowView.setData((EventModel) this.filteredItems.get(i));
        // The listener is read on every bind, so a listener set later reaches each row the next
        // time it is bound.
        eventRowView.setListener((EventRowListener) this.listener);
    }

    @Override
    public final RecyclerViewHolder onCreateViewHolder(ViewGroup viewGroup) {
        Context context = viewGroup.getContext();
        return new ItemViewHolder(new EventRowView(context));
    }

    /**
     * The int argument is ignored; this builds the same empty-list adapter as the no-argument
     * constructor.
     */
    public Adapter(int i) {
        super(new ArrayList());
    }
}
