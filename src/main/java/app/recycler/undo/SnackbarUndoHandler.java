/*
 * Gives swipe-to-delete an undo window. Each swipe records the holder and its item, animates the
 * row's height to zero, and restarts one shared CommitDeletionRunnable on a main-looper Handler,
 * 2.5 seconds out. The snackbar shows how many rows are pending, plus an undo action. If the timer
 * fires, that runnable restores heights and reports the removed items to listener; dismissSnackbar
 * instead drops the items, then re-expands and rebinds the rows. Both paths read and clear
 * pendingViewHolders, removedItems and savedHeights.
 */
package app.recycler.undo;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.datepicker.m_2;
import com.google.android.material.snackbar.Snackbar;
import com.renmebex.app.manager.recycler_adapter.RecyclerAdapter;
import com.renmebex.app.manager.worldfleetii.R;

import functions.Callback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import app.lambdas.ProviderLambda;

import recycler.RecyclerViewHolder;

import app.vehicle.state.VehicleStateFactory;

import app.util.SynchronizedLazy;
import app.util.SynchronizedLazyImpl;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class SnackbarUndoHandler extends PreferencesHolder {

    public final boolean useUndo;
    public final Snackbar snackbar;
    public final long undoTimeoutMillis;
    /**
     * Built lazily and then reused, so the runnable posted on one swipe is the same object that
     * removeCallbacks cancels on the next.
     */
    public final SynchronizedLazy commitTask;
    public Callback listener;
    public final Handler handler;
    public final ArrayList pendingViewHolders;
    public final ArrayList removedItems;
    public final HashMap savedHeights;

    public SnackbarUndoHandler(RecyclerView recyclerView,
                               RecyclerAdapter recycleAdapter,
                               View view) {
        super(recyclerView, recycleAdapter, R.drawable.ic_delete_sweep, R.color.delete);
        useUndo = true;
        // Milliseconds between the latest swipe and the commit.
        undoTimeoutMillis = 2500L;
        // Snackbar.make finds the CoordinatorLayout or content frame above the view itself.
        this.snackbar = Snackbar.make(view, "", Snackbar.LENGTH_INDEFINITE);
        removedItems = new ArrayList();
        this.handler = new Handler(Looper.getMainLooper());
        pendingViewHolders = new ArrayList();
        savedHeights = new HashMap();
        ProviderLambda lambda = new ProviderLambda(10, this);
        commitTask = new SynchronizedLazyImpl(lambda);
        // Sets the initial text for a count of zero before any swipe.
        updateSnackbar();
    }

    @Override
    public final void onItemSwiped(RecyclerViewHolder viewHolder) {
        if (useUndo) {
            // A holder that is already pending is ignored, so a second swipe on the same row adds
            // no duplicate item.
            if (!pendingViewHolders.contains(viewHolder)) {
                RecyclerAdapter recyclerAdapter = adapter;
                if (recyclerAdapter != null) {
                    pendingViewHolders.add(viewHolder);
                    int pos = viewHolder.getItemPosition();
                    Object element = recyclerAdapter.getItem(pos);
                    removedItems.add(element);
                    // The height saved here is what CommitDeletionRunnable and expandItem later
                    // restore.
                    collapseItem(viewHolder.getItemPosition(), VehicleStateFactory.UNIT_FACTORY);
                    handler.removeCallbacks((CommitDeletionRunnable)commitTask.getValue());
                    // Cancel, then repost, so the window always runs from the latest swipe: swipes
                    // at 0 s and 2 s commit at 4.5 s, not 2.5 s.
                    handler.postDelayed((CommitDeletionRunnable)commitTask.getValue(), undoTimeoutMillis);

                    // The bar is shown only if it is not already shown or queued. Repeated swipes
                    // then update the message instead of queueing a second bar.
                    if (!snackbar.isShownOrQueued()) {
                        snackbar.show();
                    }
                    updateSnackbar();
                }
            }
        }
    }

    /**
     * Animates a collapsed row from 0 back to the height collapseItem saved, e.g. 0 to 120 for a
     * saved 120. Returns null when there is no RecyclerView or no saved height for the holder at
     * that position, and Unit once the animation has started.
     */
    public final Unit expandItem(int position) {
        RecyclerView recyclerView;
        RecyclerViewHolder viewHolder;
        ValueAnimator tmp;
        Unit unit;
        recyclerView = this.recyclerView;

        unit = null;
        if (recyclerView != null) {
            viewHolder = (RecyclerViewHolder) recyclerView.findViewHolderForAdapterPosition(position);
            Integer height = (Integer) savedHeights.get(viewHolder);
            if (height != null) {
                tmp = ValueAnimator.ofInt(0, height.intValue());

            } else {
                tmp = null;
            }
            if (tmp != null) {
                tmp.setRepeatCount(0);
            }
            if (tmp != null) {
                ValueAnimator.AnimatorUpdateListener anim = new HeightUpdateListener(viewHolder, 0);
                tmp.addUpdateListener(anim);
            }
            if (tmp != null) {
                tmp.start();
                unit = Unit.INSTANCE;
            }
        }

        return unit;
    }

    /**
     * Does nothing when the position yields no holder. endCallback runs when the animation
     * ends.
     */
    public final void collapseItem(int position, Function0 endCallback) {
        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView != null) {
            RecyclerViewHolder viewHolder = (RecyclerViewHolder) recyclerView.findViewHolderForAdapterPosition(position);
            if (viewHolder != null) {
                Map savedHeights = this.savedHeights;
                int[] tmp0;
                View view = viewHolder.itemView;
                ViewGroup.LayoutParams layoutParams;
                int height;
                layoutParams = view.getLayoutParams();
                // The layout-params value is saved, not the measured height, so restoring it
                // brings back the original layout setting, such as wrap_content; the animation
                // itself starts from getHeight().
                height = layoutParams.height;
                savedHeights.put(viewHolder, Integer.valueOf(height));
                int tmp = view.getHeight();
                tmp0 = new int[]{tmp, 0};
                ValueAnimator animator = ValueAnimator.ofInt(tmp0);
                animator.setRepeatCount(0);
                ValueAnimator.AnimatorUpdateListener anim = new HeightUpdateListener(viewHolder, 1);
                animator.addUpdateListener(anim);
                animator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        endCallback.invoke();
                    }
                });
                animator.start();
            }
        }
    }

    /**
     * Undoes the pending deletions without reporting them to listener.
     */
    public final void dismissSnackbar(boolean shouldDismiss) {
        Snackbar sb = this.snackbar;
        // Only the bar depends on the flag; the lists are reset either way.
        if (shouldDismiss) {
            sb.dismiss();
        }
        removedItems.clear();
        for (RecyclerViewHolder viewHolder : (ArrayList<RecyclerViewHolder>) pendingViewHolders) {
            // Each row's saved height is animated back before the adapter rebinds it.
            expandItem(viewHolder.getItemPosition());
            RecyclerView recyclerView = this.recyclerView;
            if (recyclerView != null) {
                RecyclerView.Adapter adapter = recyclerView.getAdapter();
                if (adapter != null) {
                    int pos = viewHolder.getItemPosition();
                    adapter.notifyItemChanged(pos);
                }
            }
        }
        // Cleared after the loop, which needs the holders; a commit that is still scheduled then
        // finds nothing to report.
        pendingViewHolders.clear();
    }

    public final void updateSnackbar() {
        String message;
        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView != null) {
            Resources resources = recyclerView.getContext().getResources();
            ArrayList pendingViewHolders = this.pendingViewHolders;
            int size = pendingViewHolders.size();
            Object[] arr = new Object[]{Integer.valueOf(size)};
            // The count picks the plural form and also fills its placeholder: with 3 pending rows,
            // the quantity string for 3 is formatted with 3.
            message = resources.getQuantityString(R.plurals.deletedItems, size, arr);
            Snackbar sb = this.snackbar;
            sb.setText(message);

            CharSequence text = recyclerView.getContext().getResources().getText(R.string.undo);
            m_2 anim = new m_2(4, this);
            // An empty undo string leaves the bar without its action button.
            sb.setAction(text, anim);
        }
    }

}
