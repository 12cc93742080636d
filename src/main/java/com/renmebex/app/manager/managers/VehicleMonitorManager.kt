/*
 * Holds the single current vehicle monitor in a LiveData that lifecycle owners can observe.
 * Assigning monitor decides whether the previous monitor is shut down first, and addListener keeps
 * its own list of observers so removeListeners can detach them all at once.
 */
package com.renmebex.app.manager.managers

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.renmebex.app.manager.monitors.VehicleMonitor

class VehicleMonitorManager private constructor(){

    companion object {

        /**
         * Observers added through addListener; each one is dropped from the list on its owner's
         * ON_DESTROY.
         */
        private var listeners = ArrayList<Observer<VehicleMonitor>>()

        private val mMonitor: MutableLiveData<VehicleMonitor> by lazy {
            MutableLiveData<VehicleMonitor>(null)
        }

        var monitor: VehicleMonitor?
            get() { return  mMonitor.value }
            set(value: VehicleMonitor?) {
                // Same vehicle: just replace the value; otherwise shut down the previous monitor first
                if(    value        != null
                    && mMonitor.value?.vehicle?.id == value.vehicle.id
                    ) {

                    mMonitor.value = value
                } else {
                    mMonitor.value?.stopTracing()
                    mMonitor.value?.stopMonitoring()
                    mMonitor.value?.removeListeners()

                    // This is LiveData setValue, so assignments belong on the main thread.
                    mMonitor.value = value
                }
            }

        fun addListener(owner: LifecycleOwner, observer: Observer<VehicleMonitor>) {
            // An observer already in the list is ignored, so repeated calls don't register it
            // twice.
            if (!listeners.contains(observer)) {
                listeners.add(observer)
                owner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
                    if (event == Lifecycle.Event.ON_DESTROY) listeners.remove(observer)
                })
                mMonitor.observe( owner,
                    observer
                )
            }
        }

        /**
         * Observers are dropped from listeners, so addListener can register them again.
         */
        fun removeListeners() {
            listeners.forEach {
                mMonitor.removeObserver(it)
            }
            listeners.clear()
        }
    }

}
