/*
 * AdapterFilter reads items from list, writes matches into filteredList, then reports through
 * onPublishedResults whether the result is empty.
 */
package com.renmebex.app.manager.recycler_adapter.interfaces

import android.widget.Filterable

interface IFilterableAdapter<T : IFilterable> : Filterable {
    var list: ArrayList<T>
    var filteredList: ArrayList<T>

    fun onPublishedResults(isEmpty: Boolean)
}
