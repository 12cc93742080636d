/*
 * Logs network callback events for an activity-bound listener: loading start at debug level, both
 * error kinds at error level with the Network:: tag, while an empty result does nothing;
 * subclasses implement the remaining IDataListener members.
 */
package com.renmebex.app.manager.listeners

import android.util.Log
import com.renmebex.app.manager.datasources.listeners.interfaces.IDataListener
import com.renmebex.app.manager.models.ServerExceptionModel
import com.renmebex.app.manager.ui.base.BaseActivity

abstract class BaseActivityDataListener<T>(private val activity: BaseActivity) : IDataListener<T> {
    override fun beforeLoading() {
        Log.d("Network::", "beforeLoading")
    }

    override fun onError(error: Exception) {
        Log.e("Network::", "onError2", error)
    }

    override fun onError(error: ServerExceptionModel) {
        Log.e("Network::", "onError3 $error")
    }

    override fun onEmptyResult() {

    }
}
