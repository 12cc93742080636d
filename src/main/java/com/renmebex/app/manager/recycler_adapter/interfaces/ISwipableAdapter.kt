/*
 * Gets, removes and inserts items by position, and finds the position of a given item.
 */
package com.renmebex.app.manager.recycler_adapter.interfaces

interface ISwipableAdapter<T> {
    fun getItem(position: Int): T

    fun removeAt(position: Int)

    fun getIndex(item: T): Int

    fun addItem(position: Int, item: T)
}
