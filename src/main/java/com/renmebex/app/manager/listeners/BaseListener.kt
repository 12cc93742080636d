/*
 * Maps data-loading callbacks onto a view's shared message and spinner state: starting a load
 * clears the message and shows the spinner, while both error kinds and an empty result show
 * unknown_server_error and stop the spinner.
 */
package com.renmebex.app.manager.listeners

import com.renmebex.app.manager.R
import com.renmebex.app.manager.datasources.listeners.interfaces.IDataListener
import com.renmebex.app.manager.models.ServerExceptionModel
import com.renmebex.app.manager.views.base_view.interfaces.IBaseView

abstract class BaseListener<V: IBaseView, T>(protected val view: V) : IDataListener<T> {
    override fun beforeLoading() {
        // Passes 0 rather than a string id, resetting any earlier message before loading shows.
        view.setMessage(0)
        view.setLoading(true)
    }

    override fun onError(error: Exception) {
        view.setMessage(R.string.unknown_server_error)
        view.setLoading(false)
    }

    override fun onError(error: ServerExceptionModel) {
        view.setMessage(R.string.unknown_server_error)
        view.setLoading(false)
    }

    /**
     * An empty result is reported to the user with the same text as a server failure.
     */
    override fun onEmptyResult() {
        view.setMessage(R.string.unknown_server_error)
        view.setLoading(false)
    }
}
