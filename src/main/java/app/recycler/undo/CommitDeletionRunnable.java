/*
 * Commits the swiped deletions gathered by SnackbarUndoHandler once its undo timeout passes. It
 * puts back each pending row's saved layout height. When at least one holder still has an adapter
 * position, it passes a copy of the removed items to the handler's listener. It then empties both
 * lists, dismisses the snackbar and unschedules itself, so a run after an undo has emptied the
 * lists reports nothing.
 */
package app.recycler.undo;

import android.view.ViewGroup;

import collections.CollectionUtils;

import functions.Callback;

import java.util.ArrayList;

import recycler.RecyclerViewHolder;

public final class CommitDeletionRunnable implements Runnable {

    public final SnackbarUndoHandler owner;

    public CommitDeletionRunnable(SnackbarUndoHandler owner) {
        this.owner = owner;
    }

    // Restores the saved item heights and reports the removed items if any holder is still attached.
    @Override
    public final void run() {
        SnackbarUndoHandler undo = owner;
        ArrayList pendingViewHolders = undo.pendingViewHolders;
        boolean hasAny = false;
        for (RecyclerViewHolder viewHolder : (ArrayList<RecyclerViewHolder>) pendingViewHolders) {
            ViewGroup.LayoutParams layoutParams = viewHolder.itemView.getLayoutParams();
            if (layoutParams != null) {
                Object height = undo.savedHeights.get(viewHolder);
                layoutParams.height = ((Number) height).intValue();
            }

            // -1 is RecyclerView.NO_POSITION, meaning the holder is no longer bound to an item.
            if (viewHolder.getItemPosition() != -1) {
                hasAny = true;
            }
        }

        ArrayList removedItems = undo.removedItems;
        if (hasAny) {
            Callback callback = undo.listener;
            if (callback != null) {
                // A copy is made because removedItems is cleared just below, and the listener
                // keeps its own list.
                ArrayList list = new ArrayList<>(CollectionUtils.collectionSize(removedItems));

                for (Object item : removedItems) {
                    list.add(item);
                }

                callback.invoke(list);
            }
        }

        removedItems.clear();
        pendingViewHolders.clear();
        undo.snackbar.dismiss();
        undo.handler.removeCallbacks(this);
    }
}
