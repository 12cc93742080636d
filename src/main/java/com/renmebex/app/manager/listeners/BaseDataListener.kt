/*
 * Single-value variant of BaseListener: after the base class sets the message and loading flag,
 * each callback clears the view by passing null, so no old value stays visible while loading,
 * after an error or on an empty result.
 */
package com.renmebex.app.manager.listeners

import com.renmebex.app.manager.models.ServerExceptionModel
import com.renmebex.app.manager.views.base_view.interfaces.IBaseDataView

abstract class BaseDataListener<V: IBaseDataView<T>, T>(view: V) : BaseListener<V, T>(view) {
    override fun beforeLoading() {
        super.beforeLoading()
        view.setData(null)
    }

    override fun onError(error: Exception) {
        super.onError(error)
        view.setData(null)
    }

    override fun onError(error: ServerExceptionModel) {
        super.onError(error)
        view.setData(null)
    }

    override fun onEmptyResult() {
        super.onEmptyResult()
        view.setData(null)
    }
}
