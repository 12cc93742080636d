/*
 * List variant of BaseListener: each callback first runs the base message and loading-flag
 * handling, then gives the view a fresh empty ArrayList, so old rows disappear when a load starts,
 * fails or returns nothing.
 */
package com.renmebex.app.manager.listeners

import com.renmebex.app.manager.models.ServerExceptionModel
import com.renmebex.app.manager.views.base_view.interfaces.IBaseDataListView

abstract class BaseDataListListener<V: IBaseDataListView<T>, T>(view: V): BaseListener<V, ArrayList<T>>(view) {
    override fun beforeLoading() {
        super.beforeLoading()
        view.setData(ArrayList())
    }

    override fun onError(error: Exception) {
        super.onError(error)
        view.setData(ArrayList())
    }

    override fun onError(error: ServerExceptionModel) {
        super.onError(error)
        view.setData(ArrayList())
    }

    override fun onEmptyResult() {
        super.onEmptyResult()
        view.setData(ArrayList())
    }
}
