/*
 * Runs an action when a RecyclerView row is swiped left or right, and paints a coloured background
 * and icon behind the row while it moves. Colours, icons and margin are looked up once, when the
 * object is built, and init must be called afterwards to tint the icons. ItemTouchHelper calls
 * onChildDraw on every frame of a swipe and onSwiped once the swipe is finished. Dragging is
 * turned off: no drag directions are passed, and onMove returns false for every move.
 */
package com.renmebex.app.manager.recycler_adapter.callbacks

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.renmebex.app.manager.R
import com.renmebex.app.manager.recycler_adapter.actions.SwipeAction
import com.renmebex.app.manager.utils.universalGetColor
import com.renmebex.app.manager.utils.useDrawable
import com.renmebex.app.manager.utils.useTint

class RecyclerTouchCallback<T>(
    private val context: Context,
    private val leftAction: SwipeAction<T>,
    private val rightAction: SwipeAction<T>,
    directions: Int,
) : ItemTouchHelper.SimpleCallback(0, directions) {
    private val leftBackground = ColorDrawable(universalGetColor(context, leftAction.bgColorId))
    private val rightBackground = ColorDrawable(universalGetColor(context, rightAction.bgColorId))

    private val leftIcon: Drawable? = useDrawable(context, leftAction.iconId)
    private val rightIcon: Drawable? = useDrawable(context, rightAction.iconId)

    private val iconMargin = context.resources.getDimension(R.dimen.swipe_icon_margin).toInt()

    /**
     * Tints each non-null icon with its action's iconColorId. The constructor does no tinting, so
     * call this before the first swipe is drawn.
     */
    fun init() {
        leftIcon?.let { useTint(leftIcon, context, leftAction.iconColorId) }
        rightIcon?.let { useTint(rightIcon, context, rightAction.iconColorId) }
    }

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        return false
    }

    /**
     * Any direction other than LEFT or RIGHT is ignored. Each action receives the same direction
     * constant that selected it.
     */
    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, swipeDir: Int) {
        when (swipeDir) {
            ItemTouchHelper.LEFT -> leftAction.execute(viewHolder, ItemTouchHelper.LEFT)
            ItemTouchHelper.RIGHT -> rightAction.execute(viewHolder, ItemTouchHelper.RIGHT)
        }
    }

    override fun onChildDraw(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean,
    ) {
        // The icon is a square one third of the row height, centred vertically. For a 120px row it
        // is 40px, with its top at row top + 40. On a left swipe with right edge 1080 and a 16px
        // margin, it spans 1024 to 1064.
        val rightIconSize = viewHolder.itemView.height / 3
        val leftIconSize = viewHolder.itemView.height / 3

        val background = if (dX < 0) leftBackground else rightBackground

        var intrinsicWidth = 0
        var intrinsicHeight = 0

        // The background covers the row from x=0 to its right edge. The row is moved by dX and
        // drawn over it, so only the strip the row has uncovered shows.
        background.setBounds(0, viewHolder.itemView.top, viewHolder.itemView.right, viewHolder.itemView.bottom)

        val iconLeft: Int
        val iconRight: Int
        val iconTop: Int
        val iconBottom: Int

        when {
            dX < 0 -> {
                intrinsicWidth = rightIconSize
                intrinsicHeight = rightIconSize
                iconLeft = viewHolder.itemView.right - iconMargin - intrinsicWidth
                iconRight = viewHolder.itemView.right - iconMargin
                iconTop = viewHolder.itemView.top + ((viewHolder.itemView.height - intrinsicHeight) / 2)
                iconBottom = iconTop + intrinsicHeight
            }

            dX > 0 -> {
                intrinsicWidth = leftIconSize
                intrinsicHeight = leftIconSize
                iconLeft = viewHolder.itemView.left + iconMargin
                iconRight = iconLeft + intrinsicWidth
                iconTop = viewHolder.itemView.top + ((viewHolder.itemView.height - intrinsicHeight) / 2)
                iconBottom = iconTop + intrinsicHeight
            }

            else -> {
                // When the row is at rest (dX == 0), every bound is zero, so nothing visible is
                // painted.
                iconLeft = 0
                iconRight = 0
                iconTop = 0
                iconBottom = 0
                background.setBounds(0, 0, 0, 0)
            }
        }
        background.draw(c)

        // The icon is chosen the same way as the background. At dX == 0 this picks rightIcon, but
        // its bounds are empty.
        val icon = if (dX < 0) leftIcon else rightIcon
        icon?.setBounds(iconLeft, iconTop, iconRight, iconBottom)
        icon?.draw(c)

        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
    }
}
