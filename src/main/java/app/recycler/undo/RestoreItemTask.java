/*
 * Handles a swipe without removing the row. The swiped item is passed to the callback as a
 * one-element list, and the row is then rebound so it is drawn again. The rebinding happens in an
 * AdapterRefreshTask that runs on a new thread in mode 1.
 */
package app.recycler.undo;

import androidx.recyclerview.widget.RecyclerView;

import com.renmebex.app.manager.recycler_adapter.RecyclerAdapter;
import com.renmebex.app.manager.views.events_list.adapter.Adapter;
import com.renmebex.app.manager.worldfleetii.R;

import app.coroutines.context.Logger;

import functions.Callback;

import recycler.RecyclerViewHolder;

public final class RestoreItemTask extends PreferencesHolder {

    public Callback callback;

    public RestoreItemTask(RecyclerView recyclerView, Adapter vAdapter) {
        super(recyclerView, vAdapter, R.drawable.ic_success, R.color.share);
    }

    @Override
    public final void onItemSwiped(RecyclerViewHolder viewHolder) {
        Object element;
        RecyclerAdapter recycleAdapter = adapter;
        if (recycleAdapter != null) {
            Callback callback = this.callback;
            if (callback != null) {
                // The item is looked up at the holder's position at swipe time, before any
                // refresh.
                element = recycleAdapter.getItem(viewHolder.getItemPosition());
                callback.invoke(Logger.listOf(element));
            }
        }
        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView != null) {
            // The item is refreshed from a background thread after a short delay.
            AdapterRefreshTask task = new AdapterRefreshTask(recyclerView, viewHolder, 1);
            new Thread(task::invoke).start();
        }
    }

}
