package com.renmebex.app.manager.worldfleetii;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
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

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.renmebex.app.manager.models.UserModel;
import com.renmebex.app.manager.models.VehicleModel;
import com.renmebex.app.manager.services.VehiclesService;

import app.settings.AppPrefs;
import app.settings.LazyHolder;
import app.settings.VehicleSelection;
import app.vehicle.state.VehicleViewModel;
import fleetserver.FleetServer;
import state.AppState;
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
            job.getLifecycle().setCurrentState(Lifecycle.State.DESTROYED);
        }
        vehicleJobs.clear();
        server.stop();
        // The app's request queue is process-wide; each test's main looper gets a fresh one.
        if (ViewFinder.cacheHolder != null) {
            ViewFinder.cacheHolder.stop();
            ViewFinder.cacheHolder = null;
        }
    }

    private JsonElement get(String path) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + path).openConnection();
        c.setRequestProperty("Authorization", AppPrefs.getAuthToken());
        try (InputStream in = c.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    /** Signs in with the stand-in as name@acme, as the sign-in screen would, and selects the vehicle. */
    protected void signIn(String name, String password, int vehicleId) throws Exception {
        AppPrefs.setAuthToken("Bearer " + server.login(name, "acme", password));
        Gson gson = new Gson();
        UserModel user = gson.fromJson(get("/User/Get").getAsJsonObject().get("userData"), UserModel.class);
        AppPrefs.setUserData(user);
        AppState.applyUserData(null, user);
        for (JsonElement v : get("/Vehicles/GetAll?lastSeconds=-1").getAsJsonArray())
            if (v.getAsJsonObject().get("id").getAsInt() == vehicleId) {
                VehicleModel vehicle = gson.fromJson(v, VehicleModel.class);
                AppPrefs.setSelectedVehicle(vehicle);
                VehicleSelection.INSTANCE.setSelection(new VehicleViewModel(vehicle));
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
