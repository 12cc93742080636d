package app.recycler.undo;

import android.animation.ValueAnimator;
import android.view.View;

import recycler.RecyclerViewHolder;

/**
 * Sets the row's height to the animated value on every frame; mode 0 expands a row, 1 collapses it.
 */
public final class HeightUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final RecyclerViewHolder viewHolder;
    public final int mode;

    public HeightUpdateListener(RecyclerViewHolder viewHolder, int mode) {
        this.viewHolder = viewHolder;
        this.mode = mode;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        View row = this.viewHolder.itemView;
        row.getLayoutParams().height = (Integer) animation.getAnimatedValue();
        row.requestLayout();
    }
}
