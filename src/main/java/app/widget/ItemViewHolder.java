package app.widget;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;

import recycler.RecyclerViewHolder;

/**
 * A RecyclerView ViewHolder for a row laid out in a LinearLayoutCompat
 */
public final class ItemViewHolder extends RecyclerViewHolder {
    public final ViewGroup container;

    public ItemViewHolder(@NonNull final LinearLayoutCompat itemView) {
        super(itemView);
        // The same object as itemView, kept typed as a ViewGroup for adding children.
        this.container = itemView;
    }
}
