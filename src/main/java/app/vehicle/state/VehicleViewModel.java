/*
 * Holds one vehicle's state and schedules its data, info and trace requests. Its holders are built
 * from factory constants and from VehicleFetchAction kinds 3 to 5, which give the store and the
 * callbacks each request uses. Each request method hands a new action to f_2.B only while its
 * ready flag is set. dispose bumps generation, clears the flags and the store cache, and calls
 * i(owner) on two holders.
 */
package app.vehicle.state;

import androidx.lifecycle.z_2;

import app.network.StoreKey;
import app.network.api.VehicleApi;

import com.renmebex.app.manager.models.VehicleModel;

import app.util.h_2;

import qb.s_2;

import app.coroutines.context.f_2;

public final class VehicleViewModel {
    public final h_2 dataFetch;
    public final h_2 infoFetch;
    public final h_2 lastPosition;
    public final h_2 settings;
    public final h_2 store;
    public final h_2 traceFetch;
    public final VehicleModel vehicle;
    public final h_2 vehicleData;
    // Gates the data and info requests.
    public boolean dataReady;
    // Gates the trace requests.
    public boolean traceReady;
    /** Raised by dispose, so requests scheduled before it are dropped instead of polling on. */
    public int generation;

    public VehicleViewModel(VehicleModel vehicleModel) {
        s_2.k("vehicle", vehicleModel);
        this.vehicle = vehicleModel;
        this.store = new h_2(VehicleStateFactory.VEHICLE_STATE_FACTORY);
        this.vehicleData = new h_2(VehicleStateFactory.EMPTY_LIVE_DATA);
        this.lastPosition = new h_2(StoreKey.LAST_POSITION);
        this.settings = new h_2(VehicleStateFactory.LIST_LIVE_DATA);
        this.infoFetch = new h_2(new VehicleFetchAction(this, 3));
        this.traceFetch = new h_2(new VehicleFetchAction(this, 4));
        this.dataFetch = new h_2(new VehicleFetchAction(this, 5));
    }

    // A delayed request waits ten seconds, otherwise it runs at once.
    public static long delayMillis(boolean delayed) {
        return delayed ? 10000L : 0L;
    }

    public final VehicleApi getStore() {
        // The cast holds because the store holder wraps kind 1, whose a() returns a VehicleApi.
        return (VehicleApi) this.store.getValue();
    }

    public final void requestData() {
        if (this.dataReady) {
            // Data is always requested at once, while info and trace can wait ten seconds.
            f_2.B(delayMillis(false), new VehicleFetchAction(this, 0));
        }
    }

    public final void requestInfo(boolean delayed) {
        if (this.dataReady) {
            f_2.B(delayMillis(delayed), new VehicleFetchAction(this, 1));
        }
    }

    public final void requestTrace(boolean delayed) {
        // Trace is gated by traceReady, not dataReady.
        if (!this.traceReady) {
            return;
        }
        f_2.B(delayMillis(delayed), new VehicleFetchAction(this, 2));
    }

    public final void dispose(androidx.lifecycle.LifecycleOwner owner) {
        s_2.k("owner", owner);
        // Actions already given to f_2.B compare generations, not flags, so raising the generation
        // is what stops them once they run.
        this.generation++;
        getStore().clearCache();
        // With both flags false, later request calls do nothing.
        this.traceReady = false;
        this.dataReady = false;
        ((z_2) this.vehicleData.getValue()).i(owner);
        ((z_2) this.lastPosition.getValue()).i(owner);
        this.vehicle.applyLastPosition();
    }
}
