package app.recycler.undo;

import androidx.recyclerview.widget.RecyclerView;

import com.renmebex.app.manager.recycler_adapter.RecyclerAdapter;

import recycler.RecyclerViewHolder;

/**
 * Swipe action of a list: the icon and colour shown under a row while it is swiped, and what a
 * completed swipe does to the row.
 */
public abstract class PreferencesHolder {
    public final RecyclerView recyclerView;
    public final RecyclerAdapter adapter;
    public final int icon;
    public final int color;

    public PreferencesHolder(RecyclerView recyclerView, RecyclerAdapter adapter, int icon, int color) {
        this.recyclerView = recyclerView;
        this.adapter = adapter;
        this.icon = icon;
        this.color = color;
    }

    public abstract void onItemSwiped(RecyclerViewHolder viewHolder);
}
