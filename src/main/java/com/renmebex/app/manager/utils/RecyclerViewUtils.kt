/*
 * Attaches swipe or drag handling to a RecyclerView through ItemTouchHelper, using either a given
 * callback or a RecyclerTouchCallback built from two SwipeActions.
 */
package com.renmebex.app.manager.utils

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

import com.renmebex.app.manager.recycler_adapter.actions.SwipeAction
import com.renmebex.app.manager.recycler_adapter.callbacks.RecyclerTouchCallback

fun RecyclerView.addTouchCallback(callback: ItemTouchHelper.SimpleCallback) {
    ItemTouchHelper(callback).attachToRecyclerView(this)
}

fun <T>RecyclerView.addTouchCallback(leftAction: SwipeAction<T>, rightAction: SwipeAction<T>, directions: Int) {
    // The view's context, both actions and directions are passed to RecyclerTouchCallback
    // unchanged.
    addTouchCallback(RecyclerTouchCallback(context, leftAction, rightAction, directions))
}
