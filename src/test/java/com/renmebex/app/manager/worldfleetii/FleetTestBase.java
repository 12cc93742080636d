package com.renmebex.app.manager.worldfleetii;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.z_2;

import com.renmebex.app.manager.services.VehiclesService;

import app.settings.AppPrefs;
import app.settings.LazyHolder;
import fleetserver.FleetServer;
import views.ViewFinder;

/** Each test gets the fleet server stand-in on a free port of 127.0.0.1, with the site setting pointed at it. */
@RunWith(RobolectricTestRunner.class)
public abstract class FleetTestBase {
    protected FleetServer server;
    private static final List<VehiclesService> vehicleJobs = new ArrayList<>();

    @Before
    public void startServer() {
        server = FleetServer.start(0);
        AppPrefs.setSiteUrl(server.url());
    }

    @After
    public void stopServer() {
        // The vehicle list jobs stop polling, as after signing out, and hear no more of the flag.
        ((z_2) LazyHolder.lazyValue.getValue()).j(Boolean.FALSE);
        for (VehiclesService job : vehicleJobs) {
            job.i().setCurrentState(Lifecycle.State.DESTROYED);
        }
        vehicleJobs.clear();
        server.stop();
        // The app's request queue is process-wide; each test's main looper gets a fresh one.
        if (ViewFinder.cacheHolder != null) {
            ViewFinder.cacheHolder.stop();
            ViewFinder.cacheHolder = null;
        }
    }

    /** Starts the vehicle list job (101) as JobScheduler would. */
    protected static VehiclesService startVehiclesJob() {
        VehiclesService job = Robolectric.buildService(VehiclesService.class).create().get();
        vehicleJobs.add(job);
        job.onStartJob(null);
        return job;
    }

    /** Runs the main looper until the condition holds: Volley delivers its replies there. */
    protected static void await(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        assertTrue("condition not met in 10 s", condition.getAsBoolean());
    }
}
