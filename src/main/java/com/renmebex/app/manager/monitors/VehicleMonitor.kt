/*
 * Polls a repository for one vehicle's last event, info and trace points and republishes each
 * result through LiveData to observers registered per LifecycleOwner. Monitoring runs one
 * self-rescheduling chain: last event, then info straight away, then last event again 10 seconds
 * later, and so on, with every success, empty result or error moving to the next step. Tracing
 * runs its own loop of trace requests 10 seconds apart. Both loops are steered only by flags;
 * stopping clears a flag and the loop ends at its next scheduling check.
 */
package com.renmebex.app.manager.monitors

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import com.renmebex.app.manager.datasources.listeners.interfaces.IDataListener
import com.renmebex.app.manager.managers.Repository
import com.renmebex.app.manager.models.GetLastEventModel
import com.renmebex.app.manager.models.GetVehicleInfoModel
import com.renmebex.app.manager.models.GetVehicleTracePointsModel
import com.renmebex.app.manager.models.ServerExceptionModel
import com.renmebex.app.manager.models.VehicleInfoModel
import com.renmebex.app.manager.models.VehicleLastEventInfo
import com.renmebex.app.manager.models.VehicleModel
import com.renmebex.app.manager.models.VehicleTracePointModel

class VehicleMonitor(val vehicle: VehicleModel) {

    // registered observers
    private val infoOwners = ArrayList<Observer<VehicleInfoModel>>()
    private val traceOwners = ArrayList<Observer<ArrayList<VehicleTracePointModel>>>()
    private val lastEventOwners = ArrayList<Observer<VehicleLastEventInfo>>()

    /**
     * Created with an explicit null value, so a newly active observer may first receive null
     * before any data loads.
     */
    private val mInfo: MutableLiveData<VehicleInfoModel> by lazy {
        MutableLiveData<VehicleInfoModel>(null)
    }
    private val mLastEvent: MutableLiveData<VehicleLastEventInfo> by lazy {
        MutableLiveData<VehicleLastEventInfo>(null)
    }
    private val mTrace: MutableLiveData<ArrayList<VehicleTracePointModel>> by lazy {
        MutableLiveData<ArrayList<VehicleTracePointModel>>(null)
    }

    // flags
    private var isMonitoring: Boolean = false
    private var isTracing: Boolean = false
    /**
     * Stays true from the first loadLastEvent until a loader finds monitoring off, so a quick stop
     * and start reuses the pending chain instead of launching a second one.
     */
    private var isMonitorChainRunning: Boolean = false

    /**
     * The observer is kept so removeListeners can detach it later; LiveData also drops it when the
     * owner is destroyed.
     */
    fun addInfoListener(owner: LifecycleOwner, observer: Observer<VehicleInfoModel>) {
        infoOwners.add(observer)
        mInfo.observe(owner, observer)
    }

    fun addLastEventListener(owner: LifecycleOwner, observer: Observer<VehicleLastEventInfo>) {
        lastEventOwners.add(observer)
        mLastEvent.observe(owner, observer)
    }

    fun addTraceListener(
        owner: LifecycleOwner,
        observer: Observer<ArrayList<VehicleTracePointModel>>
    ) {
        traceOwners.add(observer)
        mTrace.observe(owner, observer)
    }

    fun isMonitoring(): Boolean = isMonitoring

    fun isTracing(): Boolean = isTracing

    fun startMonitoring() {
        if (!isMonitoring) {
            isMonitoring = true
            if (!isMonitorChainRunning) {
                isMonitorChainRunning = true
                loadLastEvent(false)
            }
        }
    }

    /**
     * Does not cancel a queued or in-flight request; its callback still runs, skips publishing,
     * and the next loader call ends the chain.
     */
    fun stopMonitoring() {
        isMonitoring = false
    }

    fun startTracing() {
        if (!isTracing) {
            isTracing = true
            loadTrace(false)
        }
    }

    fun stopTracing() {
        isTracing = false
    }

    fun removeListeners() {
        infoOwners.forEach { mInfo.removeObserver(it) }
        traceOwners.forEach { mTrace.removeObserver(it) }
        lastEventOwners.forEach { mLastEvent.removeObserver(it) }
    }

    private fun loadLastEvent(isDelayed: Boolean) {
        if (isMonitoring) {
            // The no-argument Handler binds to the calling thread's Looper, so this must run on a
            // Looper thread; with isDelayed false the request is posted with zero delay.
            android.os.Handler().postDelayed({
                Repository.events.getLastEvent(
                    GetLastEventModel(vehicle.id),
                    lastEventListener
                )
            }, getDelay(isDelayed))
        } else {
            isMonitorChainRunning = false
        }
    }

    private val lastEventListener = object : IDataListener<VehicleLastEventInfo> {
        override fun beforeLoading() {
        }

        // Data is kept only while monitoring; loadInfo ends the chain once monitoring stops.
        override fun onDataLoaded(data: VehicleLastEventInfo) {
            // LiveData's value setter must be called on the main thread, so this callback has to
            // be delivered there.
            if (isMonitoring()) {
                mLastEvent.value = data
            }
            loadInfo(false)
        }

        override fun onEmptyResult() {
            loadInfo(false)
        }

        override fun onError(error: ServerExceptionModel) {
            loadInfo(false)
        }

        override fun onError(error: Exception) {
            loadInfo(false)
        }

    }

    private fun loadInfo(isDelayed: Boolean) {
        if (isMonitoring) {
            android.os.Handler().postDelayed({
                Repository.vehicles.getVehicleInfo(
                    GetVehicleInfoModel(vehicle.id)
                    , infoListener
                )
            }, getDelay(isDelayed))
        } else {
            isMonitorChainRunning = false
        }
    }

    private val infoListener = object : IDataListener<VehicleInfoModel> {
        override fun beforeLoading() {
        }

        // Closes one cycle: last event at time 0, info right after it, then the next last event
        // about 10 seconds after this callback; the empty and error callbacks below do the same.
        override fun onDataLoaded(data: VehicleInfoModel) {
            if (isMonitoring()) {
                mInfo.value = data
            }
            loadLastEvent(true)
        }

        override fun onEmptyResult() {
            loadLastEvent(true)
        }

        override fun onError(error: ServerExceptionModel) {
            loadLastEvent(true)
        }

        override fun onError(error: Exception) {
            loadLastEvent(true)
        }

    }

    /**
     * There is no running flag here; when tracing is off nothing is scheduled and the loop simply
     * stops.
     */
    private fun loadTrace(isDelayed: Boolean) {
        if (isTracing) {
            android.os.Handler().postDelayed({

                Repository.vehicles.getVehicleTracePoints(
                    GetVehicleTracePointsModel(vehicle.id),
                    traceListener
                )
            }, getDelay(isDelayed))
        }
    }

    private val traceListener = object : IDataListener<ArrayList<VehicleTracePointModel>> {
        override fun beforeLoading() {
        }

        // Only this success path checks isTracing before rescheduling; the other callbacks call
        // loadTrace directly, which performs the same check.
        override fun onDataLoaded(data: ArrayList<VehicleTracePointModel>) {
            if (isTracing()) {
                mTrace.value = data
                loadTrace(true)
            }
        }

        override fun onEmptyResult() {
            loadTrace(true)
        }

        override fun onError(error: ServerExceptionModel) {
            loadTrace(true)
        }

        override fun onError(error: Exception) {
            loadTrace(true)
        }

    }

    /**
     * Returns milliseconds for postDelayed: true gives 10000, false gives 0 so the first request
     * of a chain goes out on the next looper pass.
     */
    private fun getDelay(isDelayed: Boolean): Long {
        return if (isDelayed)
            10_000 // 10 seconds
        else
            0
    }
}
