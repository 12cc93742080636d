/*
 * Attaches an ItemTouchHelper that reports swipes and paints their background; it keeps no state,
 * reading each action's colour and icon anew on every draw.
 */
package swipe;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.recycler.undo.PreferencesHolder;

import recycler.RecyclerViewHolder;

/**
 * Swipe support of the lists: a row swiped left goes to the first action, one swiped right to the
 * second; while it moves, the action's colour and icon show under it.
 */
public final class SwipeHelper {
    private SwipeHelper() {
    }

    public static void attach(RecyclerView recyclerView, PreferencesHolder left, PreferencesHolder right, int directions) {
        // Drag flags 0 turn dragging off; directions holds the swipe flags, e.g.
        // ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT for both.
        new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(0, directions) {
            @Override
            public boolean onMove(RecyclerView view, RecyclerView.ViewHolder holder, RecyclerView.ViewHolder target) {
                return false;
            }

            // Any direction but LEFT goes to the right action; the holder must be a
            // RecyclerViewHolder or the cast throws.
            @Override
            public void onSwiped(RecyclerView.ViewHolder holder, int direction) {
                (direction == ItemTouchHelper.LEFT ? left : right).onItemSwiped((RecyclerViewHolder) holder);
            }

            @Override
            public void onChildDraw(Canvas canvas, RecyclerView view, RecyclerView.ViewHolder holder, float dX, float dY,
                                    int actionState, boolean isCurrentlyActive) {
                PreferencesHolder action = dX < 0 ? left : right;
                View row = holder.itemView;
                Paint paint = new Paint();
                paint.setColor(ContextCompat.getColor(view.getContext(), action.color));
                // Fills only the strip the row has uncovered: with dX -120 on a row from 0 to 1080
                // it spans 960 to 1080, with dX 120 it spans 0 to 120.
                canvas.drawRect(dX < 0 ? row.getRight() + dX : row.getLeft(), row.getTop(),
                        dX < 0 ? row.getRight() : row.getLeft() + dX, row.getBottom(), paint);
                Drawable icon = ContextCompat.getDrawable(view.getContext(), action.icon);
                if (icon != null && dX != 0) {
                    int top = row.getTop() + (row.getHeight() - icon.getIntrinsicHeight()) / 2;
                    // A 48 px icon on that row sits 96 to 48 px in from the edge being uncovered:
                    // 984 to 1032 when moving left, 48 to 96 when moving right.
                    int start = dX < 0 ? row.getRight() - 2 * icon.getIntrinsicWidth() : row.getLeft() + icon.getIntrinsicWidth();
                    icon.setBounds(start, top, start + icon.getIntrinsicWidth(), top + icon.getIntrinsicHeight());
                    icon.draw(canvas);
                }
                super.onChildDraw(canvas, view, holder, dX, dY, actionState, isCurrentlyActive);
            }
        }).attachToRecyclerView(recyclerView);
    }
}
