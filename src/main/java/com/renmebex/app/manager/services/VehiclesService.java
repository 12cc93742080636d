/*
 * Runs a job that keeps VehicleListStore filled with the latest vehicle list while the value held
 * by LazyHolder.lazyValue reads true. onStartJob gives the service a fresh LifecycleRegistry in
 * the STARTED state and observes that value with this service as owner. Each ResultCallback
 * outcome calls scheduleRefresh, which queues the next step 20 seconds later on a new
 * single-thread executor. onStopJob empties the store, sets stopped and moves the lifecycle to
 * DESTROYED.
 */
package com.renmebex.app.manager.services;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Intent;

import androidx.activity.d_2;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.z_2;

import callbacks.ResultCallback;

import com.renmebex.app.manager.models.ServerExceptionModel;

import app.vehicle.state.VehicleStateFactory;

import java.util.ArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import app.lambdas.DispatchLambda;

import observers.ObserverWrapper;

import app.util.h_2;

import app.settings.LazyHolder;
import app.settings.VehicleListStore;

import app.state.DispatchFunction;

import utils.ListUtils;

public final class VehiclesService extends JobService implements LifecycleOwner,
        ResultCallback {
    public static final int JOB_ID;

    public LifecycleRegistry mLifecycleRegistry;

    /**
     * Volatile so the value written by onStopJob is visible to any thread that later calls
     * scheduleRefresh.
     */
    private volatile boolean stopped;

    public final h_2 vehicleRepositoryLazy;

    static {
        JOB_ID = 0;
    }

    public VehiclesService() {
        this.vehicleRepositoryLazy = new h_2(VehicleStateFactory.CONTROLLER_FACTORY);
    }

    @Override
    public final LifecycleRegistry getLifecycle() {
        // Null until the first onStartJob, so a call before then ends in an exception.
        LifecycleRegistry mLifecycleRegistry = this.mLifecycleRegistry;
        if (mLifecycleRegistry != null) {
            return mLifecycleRegistry;
        }
        qb.s_2.U("mLifecycleRegistry");
        throw null;
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        return 1;
    }

    @Override
    public final boolean onStartJob(JobParameters params) {
        // A new registry for each job start, so a restarted job does not reuse the one onStopJob
        // moved to DESTROYED.
        LifecycleRegistry mLifecycleRegistry = new LifecycleRegistry(this);
        this.mLifecycleRegistry = mLifecycleRegistry;
        this.stopped = false;

        // STARTED is set before observing, so the owner is already active when the observer is
        // attached.
        mLifecycleRegistry.setCurrentState(Lifecycle.State.STARTED);
        ((z_2) LazyHolder.lazyValue.getValue()).e(this, new ObserverWrapper(1, new DispatchLambda(5, this)));
        return true;
    }

    @Override
    public final boolean onStopJob(JobParameters params) {
        // The store is emptied only here, as onSuccess never stores an empty list.
        VehicleListStore.INSTANCE.setVehicles(new ArrayList());
        this.stopped = true;
        if (this.mLifecycleRegistry != null) {
            this.mLifecycleRegistry.setCurrentState(Lifecycle.State.DESTROYED);
        }
        return false;
    }

    @Override
    public final void onError(Exception exception) {
        scheduleRefresh();
    }

    @Override
    public final void onFailure() {
        scheduleRefresh();
    }

    @Override
    public final void onRequestStarted() {
    }

    @Override
    public final void onSuccess(Object o) {
        ArrayList arrayList = (ArrayList) o;
        qb.s_2.k("data", arrayList);

        // Applied to every vehicle before the list is published.
        ListUtils.forEach(arrayList, DispatchFunction.VEHICLE_HEADING_SAVE);
        // An empty result leaves the previous list in the store.
        if (!arrayList.isEmpty()) {
            VehicleListStore.INSTANCE.setVehicles(arrayList);
        }

        scheduleRefresh();
    }

    @Override
    public final void onServerError(ServerExceptionModel serverExceptionModel) {
        qb.s_2.k("error", serverExceptionModel);
        scheduleRefresh();
    }

    public final void scheduleRefresh() {
        Boolean enabled = (Boolean) ((z_2) LazyHolder.lazyValue.getValue()).d();
        // A null value counts as false; the loop also ends once stopped is set.
        if (!this.stopped && (enabled == null ? Boolean.FALSE : enabled)) {
            ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
            // Example: 20000 ms puts each refresh step 20 s after the last result, and each call
            // creates a new executor and thread.
            executor.schedule(new d_2(18, this), 20000L, TimeUnit.MILLISECONDS);
            // Lets the pending task run, then frees the thread
            executor.shutdown();
        }
    }
}
