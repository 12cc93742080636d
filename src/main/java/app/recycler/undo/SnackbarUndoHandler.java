package app.recycler.undo;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.datepicker.m_2;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.renmebex.app.manager.recycler_adapter.RecyclerAdapter;
import com.renmebex.app.manager.worldfleetii.R;

import functions.Callback;
import functions.ContextProvider;

import helpers.EndCallbackListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import lambdas.ViewHolderLambda;

import listeners.LayoutListener;

import app.lambdas.ProviderLambda;

import recycler.RecyclerViewAdapter;
import recycler.RecyclerViewHolder;

import snackbar.ActionClickListener;
import snackbar.BarCallback;
import snackbar.BarLayout;
import snackbar.DaysRequest;
import snackbar.SnackbarRegistry;
import snackbar.TransientBar;

import app.vehicle.state.VehicleStateFactory;

import app.util.SynchronizedLazy;
import app.util.Unit;

/**
 * Swipe-to-delete with undo. Swiped rows collapse and their items are collected. When
 * undoTimeoutMillis passes with no further swipe, CommitDeletionRunnable reports all of them in
 * one call. dismissSnackbar drops the items and expands the rows again.
 */
public final class SnackbarUndoHandler extends PreferencesHolder {

    public final boolean useUndo;
    public final DaysRequest snackbar;
    public final long undoTimeoutMillis;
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
        undoTimeoutMillis = 2500L;
        // Walks up to a CoordinatorLayout, the content FrameLayout or else the outermost FrameLayout.
        ViewGroup viewGroup3 = null;
        View parent1 = view;

        while (true) {
            if (parent1 instanceof CoordinatorLayout) {
                viewGroup3 = (ViewGroup) parent1;
                break;
            }
            if (parent1 instanceof FrameLayout) {
                if (parent1.getId() == android.R.id.content) {
                    viewGroup3 = (ViewGroup) parent1;
                    break;
                }
                // The walk keeps climbing. A CoordinatorLayout or content frame higher up replaces
                // this fallback.
                viewGroup3 = (ViewGroup) parent1;
            }
            ViewParent parent2 = parent1.getParent();
            View view2 = null;
            if (parent2 instanceof View) {
                view2 = (View) parent2;
            }
            if (view2 == null) {
                break;
            }
            parent1 = view2;
        }

        if (viewGroup3 == null) {
            // Reached only when neither the view nor any ancestor is a CoordinatorLayout or
            // FrameLayout.
            throw new IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.");
        }

        ViewGroup viewGroup = viewGroup3;
        Context context = viewGroup.getContext();
        LayoutInflater from = LayoutInflater.from(context);

        int[] ints = DaysRequest.STYLE_ATTRS;
        TypedArray ta = context.obtainStyledAttributes(ints);
        int actionTextColorAlpha = ta.getResourceId(0, -1);
        int animationMode = ta.getResourceId(1, -1);
        ta.recycle();
        int materialStyle;
        // The material layout is used only when both theme attributes resolve. -1 is the default
        // when an attribute is not set.
        if (actionTextColorAlpha != -1 && animationMode != -1) {
            materialStyle = 1;
        } else {
            materialStyle = 0;
        }

        int layoutId;
        if (materialStyle != 0) {
            layoutId = R.layout.mtrl_layout_snackbar_include;
        } else {
            layoutId = R.layout.design_layout_snackbar_include;
        }

        SnackbarContentLayout inflate = (SnackbarContentLayout) from.inflate(layoutId, viewGroup, false);
        DaysRequest sb = new DaysRequest(context, viewGroup, inflate, inflate);
        BarLayout barLayout = sb.view;
        Object message = barLayout.getChildAt(0);
        Object messageView = ((SnackbarContentLayout) message).getMessageView();
        TextView tv = (TextView) messageView;
        // Placeholder only. updateSnackbar below sets the count message.
        tv.setText("");
        sb.duration = -2;
        this.snackbar = sb;
        removedItems = new ArrayList();
        this.handler = new Handler(Looper.getMainLooper());
        pendingViewHolders = new ArrayList();
        savedHeights = new HashMap();
        ProviderLambda lambda = new ProviderLambda(10, this);
        // The runnable is created once and reused. removeCallbacks matches by instance, so it only
        // cancels a post of this same object.
        commitTask = new SynchronizedLazy(lambda);
        updateSnackbar();
        ViewTreeObserver observer = barLayout.getViewTreeObserver();
        LayoutListener layoutListener = new LayoutListener(4, this);
        observer.addOnGlobalLayoutListener(layoutListener);
    }

    @Override
    public final void onItemSwiped(RecyclerViewHolder viewHolder) {
        if (useUndo) {
            // A holder that is already pending is ignored, so its item is not collected twice.
            if (!pendingViewHolders.contains(viewHolder)) {
                RecyclerAdapter recyclerAdapter = adapter;
                if (recyclerAdapter != null) {
                    pendingViewHolders.add(viewHolder);
                    // The position is read before collapseItem starts, while the holder is still
                    // bound.
                    int pos = viewHolder.getItemPosition();
                    Object element = recyclerAdapter.getItem(pos);
                    removedItems.add(element);
                    collapseItem(viewHolder.getItemPosition(), VehicleStateFactory.UNIT_FACTORY);
                    // Each swipe restarts the 2500 ms timer. For example, swipes at 0 and 2000 ms
                    // commit both items together at 4500 ms.
                    handler.removeCallbacks((CommitDeletionRunnable)commitTask.getValue());
                    handler.postDelayed((CommitDeletionRunnable)commitTask.getValue(), undoTimeoutMillis);

                    TransientBar bar = snackbar;
                    SnackbarRegistry singleton = SnackbarRegistry.getInstance();
                    BarCallback barCallback = bar.managerCallback;

                    boolean isCurrentOrNextSnackbar;

                    synchronized(singleton.lock) {
                        isCurrentOrNextSnackbar = singleton.isCurrentOrNext(barCallback);
                    }

                    // The bar is shown only if the registry does not already hold it as current or
                    // next. Repeated swipes then update the message instead of queueing a second
                    // bar.
                    if (!isCurrentOrNextSnackbar) {
                        snackbar.show();
                        final LayoutListener layoutListener = new LayoutListener(4, this);
                        snackbar.view.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
                    }
                    updateSnackbar();
                }
            }

        } else {
            // Without undo the row collapses, and the lambda is handed to the end listener of the
            // animation.
            RecyclerAdapter recyclerAdapter;
            recyclerAdapter = adapter;
            if (recyclerAdapter != null) {
                ViewHolderLambda lambda = new ViewHolderLambda(this, recyclerAdapter, viewHolder, 1);
                collapseItem(viewHolder.getItemPosition(), lambda);

            }
        }
    }

    /**
     * Returns null when there is no RecyclerView or no height is saved for the holder. Otherwise
     * it animates from 0 up to the saved value and returns Unit.
     */
    public final Unit expandItem(int position) {
        RecyclerView recyclerView;
        RecyclerViewHolder viewHolder;
        ValueAnimator tmp;
        Unit unit;
        recyclerView = this.recyclerView;

        unit = null;
        if (recyclerView != null) {
            viewHolder = recyclerView.F(position);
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
     * Does nothing when the position yields no holder. endCallback goes to an EndCallbackListener
     * on the animator.
     */
    public final void collapseItem(int position, ContextProvider endCallback) {
        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView != null) {
            RecyclerViewHolder viewHolder = recyclerView.F(position);
            if (viewHolder != null) {
                Map savedHeights = this.savedHeights;
                int[] tmp0;
                View view = viewHolder.itemView;
                ViewGroup.LayoutParams layoutParams;
                int height;
                layoutParams = view.getLayoutParams();
                // The layout parameter is saved, not the measured height, so a later restore keeps
                // the sizing mode. For example, a wrap_content row saves -2 while getHeight() may
                // be 120.
                height = layoutParams.height;
                savedHeights.put(viewHolder, Integer.valueOf(height));
                int tmp = view.getHeight();
                // The animation starts from measured pixels, because the layout height can be a
                // negative constant.
                tmp0 = new int[]{tmp, 0};
                ValueAnimator animator = ValueAnimator.ofInt(tmp0);
                animator.setRepeatCount(0);
                ValueAnimator.AnimatorUpdateListener anim = new HeightUpdateListener(viewHolder, 1);
                animator.addUpdateListener(anim);
                Animator.AnimatorListener animListener = new EndCallbackListener(endCallback);
                animator.addListener(animListener);
                animator.start();
            }
        }
    }

    /**
     * Drops the collected items, then expands and refreshes every pending row. When shouldDismiss
     * is false the bar is left as it is. The commit runnable stays posted, but by the time it runs
     * both lists are empty and the listener is not called.
     */
    public final void dismissSnackbar(boolean shouldDismiss) {
        TransientBar sb = this.snackbar;
        if (shouldDismiss) {
            sb.dispatchDismiss(3);
        }
        removedItems.clear();
        for (RecyclerViewHolder viewHolder : (ArrayList<RecyclerViewHolder>) pendingViewHolders) {
            expandItem(viewHolder.getItemPosition());
            RecyclerView recyclerView = this.recyclerView;
            if (recyclerView != null) {
                RecyclerViewAdapter adapter = recyclerView.getAdapter();
                if (adapter != null) {
                    int pos = viewHolder.getItemPosition();
                    adapter.observable.notifyItemChanged(pos);
                }
            }
        }
        pendingViewHolders.clear();
    }

    /**
     * Rebuilds the text from the pending count. For example, 3 pending rows give the deletedItems
     * plural for 3.
     */
    public final void updateSnackbar() {
        String message;
        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView != null) {
            Resources resources = recyclerView.getContext().getResources();
            ArrayList pendingViewHolders = this.pendingViewHolders;
            int size = pendingViewHolders.size();
            Object[] arr = new Object[]{Integer.valueOf(size)};
            message = resources.getQuantityString(R.plurals.deletedItems, size, arr);
            DaysRequest sb = this.snackbar;
            ViewGroup viewGroup = sb.view;
            Object message2 = viewGroup.getChildAt(0);
            Object messageView = ((SnackbarContentLayout) message2).getMessageView();
            TextView tv = (TextView) messageView;
            tv.setText(message);

            CharSequence text = recyclerView.getContext().getResources().getText(R.string.undo);
            m_2 anim = new m_2(4, this);
            ViewGroup viewGroup2 = sb.view;
            Object contentLayout = viewGroup2.getChildAt(0);
            Button action = ((SnackbarContentLayout) contentLayout).getActionView();
            // The action button is shown only when the undo string is non-empty. Visibility 0 is
            // VISIBLE and 8 is GONE.
            if (!TextUtils.isEmpty(text)) {
                sb.hasAction = true;
                action.setVisibility(0);
                action.setText(text);
                action.setOnClickListener(new ActionClickListener(sb, 0, anim));

            } else {
                action.setVisibility(8);
                action.setOnClickListener(null);
                sb.hasAction = false;
            }
        }
    }

}
