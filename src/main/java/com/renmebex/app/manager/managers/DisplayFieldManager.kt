/*
 * Keeps the shared vehicle list in a lazily created LiveData that starts with an empty list.
 * Screens observe it tied to their lifecycle, and each assignment to vehicles publishes a new list
 * to them.
 */
package com.renmebex.app.manager.managers

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import com.renmebex.app.manager.models.VehicleModel

import java.util.ArrayList

class DisplayFieldManager private constructor() {
    companion object {
        private val data: MutableLiveData<ArrayList<VehicleModel>> by lazy {
            MutableLiveData<ArrayList<VehicleModel>>(ArrayList())
        }

        var vehicles: ArrayList<VehicleModel>
            get() = data.value ?: ArrayList()
            set(value) {
                // LiveData.setValue must run on the main thread; active observers get the new
                // list.
                data.value = value
            }

        fun addLocationListener(owner: LifecycleOwner, observer: Observer<ArrayList<VehicleModel>>) {
            data.observe(owner, observer)
        }

        fun removeLocationListener(observer: Observer<ArrayList<VehicleModel>>) {
            data.removeObserver(observer)
        }
    }
}
