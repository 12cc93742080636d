/*
 * Keeps a process-wide login flag in a lazily created LiveData that starts at false, so
 * lifecycle-aware observers hear of each change. The setter assigns value directly, which LiveData
 * allows only on the main thread.
 */
package com.renmebex.app.manager.managers

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

class AuthManager {
    companion object {
        private val mData: MutableLiveData<Boolean> by lazy { MutableLiveData(false) }

        var isLoggedIn: Boolean
            get() = mData.value ?: false
            set(value) {
                mData.value = value
            }

        fun addListener(owner: LifecycleOwner, observer: Observer<Boolean>) {
            mData.observe(owner, observer)
        }

        fun removeListener(observer: Observer<Boolean>) {
            mData.removeObserver(observer)
        }
    }
}
