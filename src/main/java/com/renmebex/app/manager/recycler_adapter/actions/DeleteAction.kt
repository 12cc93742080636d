package com.renmebex.app.manager.recycler_adapter.actions

import android.animation.ValueAnimator
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewTreeObserver
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.behavior.SwipeDismissBehavior
import com.google.android.material.snackbar.Snackbar
import com.renmebex.app.manager.R
import com.renmebex.app.manager.recycler_adapter.interfaces.ISwipableAdapter
import com.renmebex.app.manager.utils.addEndListener

class DeleteAction<T>(
    private val recyclerView: RecyclerView,
    private val parentView: View,
    adapter: ISwipableAdapter<T>,
    private val allowUndo: Boolean
) :
    SwipeAction<T>(adapter, R.drawable.ic_delete_sweep, R.color.white, R.color.delete) {
    private var snackBar: Snackbar = Snackbar.make(parentView, "", Snackbar.LENGTH_INDEFINITE)
    private var pendingRunnable: Runnable
    private val pendingRemovalItems = ArrayList<T>()
    private var handler = Handler(Looper.getMainLooper())
    private val pendingRemovalHolders = ArrayList<RecyclerView.ViewHolder>()
    private val originalItemHeights = HashMap<RecyclerView.ViewHolder, Int>()
    var itemsDeletedCallback: (List<T>) -> Unit = {}

    companion object {
        private const val PENDING_TIMEOUT_MS      = 2500L
    }

    init {
        updateSnackBar()
        disableSnackBarSwipeToDismiss()

        // Deletes the pending items once the snack bar times out
        pendingRunnable = object: Runnable {
            override fun run() {
                deletePendingItems()
                snackBar.dismiss()
                handler.removeCallbacks(this)
            }
        }
    }

    override fun execute(holder: RecyclerView.ViewHolder, direction: Int) {
        if (allowUndo) {
            pendingRemoval(holder)
        } else {
            shrinkItemUntilGone(holder.adapterPosition) { // immediately remove the item (call the callback)
                // Runs when the shrink animation ends, so the item is read at the holder's
                // position at that time.
                itemsDeletedCallback.invoke(listOf(adapter.getItem(holder.adapterPosition)))
                // reset the height of the itemView so it doesn't contain info about current collapsing animation
                holder.itemView.layoutParams?.apply { height = originalItemHeights[holder] ?: height }
                holder.itemView.requestLayout()
            }
        }
    }

    /**
     * Use this if you want to put the swiped item on hold before deleting it for good
     */
    private fun pendingRemoval(holder: RecyclerView.ViewHolder) {
        // Returning early keeps the height stored on the first swipe, which a second shrink would
        // otherwise overwrite with the collapsed height.
        if (pendingRemovalHolders.contains(holder)) return // if we're already pending on this item - re-use the pending original heights
        pendingRemovalHolders.add(holder)
        pendingRemovalItems.add(adapter.getItem(holder.adapterPosition))
        shrinkItemUntilGone(holder.adapterPosition)
        // after a predefined delay, if the "undo" button is not clicked -> delete
        handler.removeCallbacks(pendingRunnable)
        // Each new swipe restarts the countdown, so all pending items are deleted together 2500 ms
        // after the last swipe.
        handler.postDelayed(pendingRunnable, PENDING_TIMEOUT_MS)
        if (!snackBar.isShown) {
            snackBar.show()
            // disable swipe to dismiss after snackBar is shown
            disableSnackBarSwipeToDismiss()
        }
        updateSnackBar()
    }

    /**
     * Shrinks the currently swiped item until it's completely gone, and then invokes the given callback
     */
    private fun shrinkItemUntilGone(position: Int, callback: () -> Unit = {}) {
        val holder = recyclerView.findViewHolderForAdapterPosition(position) ?: return
        // This keeps the layout height, not the measured height, so it can be restored later.
        originalItemHeights[holder] = holder.itemView.layoutParams.height
        val animator = ValueAnimator.ofInt(holder.itemView.height, 0)
        animator.repeatCount = 0
        animator.addUpdateListener {
            holder.itemView.layoutParams.height = it.animatedValue as Int
            holder.itemView.requestLayout()
        }
        animator.addEndListener(callback)
        animator.start()
    }

    private fun growItemToOriginalHeight(position: Int) {
        val holder = recyclerView.findViewHolderForAdapterPosition(position) ?: return
        val animator = originalItemHeights[holder]?.let { ValueAnimator.ofInt(0, it) }
        animator?.repeatCount = 0
        animator?.addUpdateListener {
            holder.itemView.layoutParams?.height = it.animatedValue as Int
            holder.itemView.requestLayout()
        }
        animator?.start()
    }

    fun undoPendingItems(closeSnackBar: Boolean = false) {
        if (closeSnackBar) snackBar.dismiss()
        pendingRemovalItems.clear()
        // recover all pending items
        pendingRemovalHolders.forEach {
            growItemToOriginalHeight(it.adapterPosition)
            recyclerView.adapter?.notifyItemChanged(it.adapterPosition)
        }
        pendingRemovalHolders.clear()
    }

    fun deletePendingItems() {
        var modified = false
        // restore the original height of each pending item view
        pendingRemovalHolders.forEach {
            // Every pending holder must have an entry in originalItemHeights, else this throws.
            it.itemView.layoutParams?.apply { height = originalItemHeights[it]!! }
            if (it.adapterPosition != RecyclerView.NO_POSITION) modified = true
        }
        // The callback fires only if at least one pending holder still has an adapter position,
        // and it then receives every pending item.
        if (modified)
            itemsDeletedCallback(pendingRemovalItems.toList())
        pendingRemovalItems.clear()
        pendingRemovalHolders.clear()
    }

    private fun updateSnackBar() {
        // The count is the number of pending holders: three swipes give the plural form for 3.
        snackBar.setText(recyclerView.context.resources
            .getQuantityString(
                R.plurals.deletedItems,
                pendingRemovalHolders.size,
                pendingRemovalHolders.size
            )
        )
            .setAction(
                recyclerView.context.resources.getText(R.string.undo),
                {
                    undoPendingItems()
                    // Cancelling the timer stops the restored items from being deleted when it
                    // would have fired.
                    handler.removeCallbacks(pendingRunnable)
                }
            )
    }

    // this behaviour is needed so we can swipe the card to delete it, and not to dismiss snack bar
    private fun disableSnackBarSwipeToDismiss() {
        snackBar.view.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val params = snackBar.view.layoutParams
                // The params are only CoordinatorLayout ones when the snack bar sits under a
                // CoordinatorLayout; otherwise the behavior is left unchanged.
                if (params is CoordinatorLayout.LayoutParams) {
                    params.behavior =
                        object : SwipeDismissBehavior<Snackbar.SnackbarLayout>() {
                            override fun canSwipeDismissView(view: View): Boolean {
                                return false
                            }
                        }
                    snackBar.view.layoutParams = params
                }
                // The listener removes itself after the first layout, so the swipe behavior is
                // replaced only once per call.
                snackBar.view.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
    }
}
