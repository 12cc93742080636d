/*
 * Base activity for the app's screens. It holds shared dependencies, a view binding,
 * runtime-permission and GPS handling, session restore and back handling. Each dependency sits in
 * a pb.h_2 field built from a DependencyFactory with a numeric kind and is read through
 * getValue(). The permission flow runs enableLocation or enablePhoneCall into checkPermission,
 * then to a result launcher or onRequestPermissionsResult, and on success to onGpsEnabled or
 * onPhoneCallEnabled, which notify the listeners in PermissionListeners. Location updates started
 * in onGpsEnabled go to the LocationUpdateCallback held in locationState, and onDestroy removes
 * that same callback.
 */
package app.di;

import android.app.SearchableInfo;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;
import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.IntentSenderRequest;
import androidx.appcompat.widget.h3_2;
import androidx.lifecycle.z_2;

import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.renmebex.app.manager.models.PermissionResult;
import com.renmebex.app.manager.models.UserModel;
import com.renmebex.app.manager.models.ViewState;
import com.renmebex.app.manager.services.TrackingService;
import com.renmebex.app.manager.services.VehiclesService;
import com.renmebex.app.manager.views.error_view.ErrorView;
import com.renmebex.app.manager.views.search_view.MySearchView;

import androidx.appcompat.app.AppCompatActivity;

import androidx.activity.result.ActivityResultLauncher;

import java.lang.reflect.Type;
import java.util.ArrayList;

import listeners.PermissionListener;

import app.coroutines.context.Logger;

import app.settings.AppPrefs;
import app.settings.DialogLauncher;
import app.settings.JsonHelper;
import app.settings.LocationUpdateCallback;
import app.settings.Navigator;
import app.settings.NullResultFactory;
import settings.PermissionListeners;

import state.AppState;

import api.ResponseTypes;

import viewstate.ViewStateListener;

/**
 * Subclasses choose the binding type V. setBinding stores it and onDestroy clears it, so binding
 * is null before setBinding and after destroy.
 */
public abstract class BaseActivity<V extends c2.a_2> extends AppCompatActivity implements ViewStateListener {
    /**
     * Each field passes this activity and a kind number to DependencyFactory, and the kind selects
     * which object it supplies. BaseFragment's LazyProvider reads several of these fields through
     * the host activity rather than creating its own.
     */
    public final pb.h_2 dialogLauncherLazy = new pb.h_2(new DependencyFactory(this, 2));
    public final pb.h_2 locationState = new pb.h_2(new DependencyFactory(this, 3));
    public final pb.h_2 navigatorLazy = new pb.h_2(new DependencyFactory(this, 8));
    public final pb.h_2 locationManager = new pb.h_2(new DependencyFactory(this, 5));
    public final pb.h_2 dateFormatLazy = new pb.h_2(new DependencyFactory(this, 6));
    public final pb.h_2 notificationFactoryLazy = new pb.h_2(new DependencyFactory(this, 9));
    public final pb.h_2 broadcastManagerLazy = new pb.h_2(new DependencyFactory(this, 1));
    public final pb.h_2 biometricAvailabilityLazy = new pb.h_2(new DependencyFactory(this, 0));
    public final pb.h_2 searchableInfo = new pb.h_2(new DependencyFactory(this, 10));
    public final pb.h_2 jobScheduler = new pb.h_2(new DependencyFactory(this, 4));

    public V binding;
    public final ActivityResultLauncher callPhonePermissionLauncher;
    public final ActivityResultLauncher locationPermissionLauncher;
    public final ActivityResultLauncher gpsSettingsLauncher;

    public ViewState viewState = ViewState.None;

    /**
     * The launchers are registered during construction because registerForActivityResult must be
     * called before the activity reaches STARTED. Each PermissionCallback kind (1 for call phone,
     * 2 for location, 3 for the GPS settings resolution) routes its launcher's result back into
     * this activity.
     */
    public BaseActivity() {
        androidx.activity.result.contract.ActivityResultContracts.RequestPermission requestPermissionContract = new androidx.activity.result.contract.ActivityResultContracts.RequestPermission();
        this.callPhonePermissionLauncher = registerForActivityResult(requestPermissionContract, new PermissionCallback(this, 1));
        this.locationPermissionLauncher = registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.RequestPermission(), new PermissionCallback(this, 2));
        this.gpsSettingsLauncher = registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.StartIntentSenderForResult(), new PermissionCallback(this, 3));
        registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.StartIntentSenderForResult(), new PermissionCallback(this, 4));
    }

    /**
     * This uses the older request path, so the outcome arrives in onRequestPermissionsResult keyed
     * by requestCode. Only 101 (phone call) and 102 (location) act there.
     */
    public static final void requestPermission(BaseActivity activity, String permission, int requestCode) {
        Logger.log("Permissions::requestPermission", activity);
        androidx.core.app.ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
    }

    /**
     * Back goes through the dispatcher, so it takes the same route as the hardware back key set up
     * in onCreate.
     */
    public final void goBack() {
        getOnBackPressedDispatcher().onBackPressed();
    }

    public final Navigator getNavigator() {
        return (Navigator) this.navigatorLazy.getValue();
    }

    /**
     * A null view is ignored. Search, close and query events are wired to this activity, and the
     * searchable info comes from the searchableInfo dependency.
     */
    public final void setupSearchView(MySearchView searchView, h3_2 queryTextListener) {
        if (searchView != null) {
            searchView.setSearchableInfo((SearchableInfo) this.searchableInfo.getValue());
            searchView.setOnQueryTextListener(queryTextListener);
            searchView.setOnSearchClickListener(new com.google.android.material.datepicker.m_2(6, this));
            searchView.setOnCloseListener(new PermissionCallback(this, 0));
        }
    }

    /**
     * Every registered GPS listener is told TRUE before any location work starts, even when
     * neither location permission is held.
     */
    public void onGpsEnabled() {
        Logger.log("Permissions::onGpsEnabled", this);
        for (PermissionListener listener : PermissionListeners.gpsListeners) {
            listener.onResult(Boolean.TRUE);
        }
        LocationUpdateCallback value = (LocationUpdateCallback) this.locationState.getValue();
        // A value of 0 is PERMISSION_GRANTED, and either fine or coarse permission is enough to
        // start location requests.
        if (ContextCompat.checkSelfPermission(value.view, "android.permission.ACCESS_FINE_LOCATION") == 0
                || ContextCompat.checkSelfPermission(value.view, "android.permission.ACCESS_COARSE_LOCATION") == 0) {
            // Ask once for the current location and publish it
            FusedLocationProviderClient locationClient = (FusedLocationProviderClient) value.lazyLocationSource.getValue();
            // Priority 100 is the fused provider's high-accuracy level. The one-shot fix is pushed
            // into the shared lazyLocationLiveData, so observers get a value before the first
            // periodic update.
            locationClient.getCurrentLocation(100, new NullResultFactory()).addOnSuccessListener(location -> ((z_2) LocationUpdateCallback.lazyLocationLiveData.getValue()).j(location));

            // Register for continuous location updates on the main looper
            LocationRequest locationRequest = (LocationRequest) value.lazyGpsFlag.getValue();
            // The LocationUpdateCallback itself receives the updates. onDestroy removes the same
            // instance, so it must stay the object held in locationState.
            locationClient.requestLocationUpdates(locationRequest, value, Looper.getMainLooper());
        }
    }

    /**
     * If the GPS provider is already on, it goes straight to onGpsEnabled. Otherwise it asks the
     * settings client whether the location request can be met.
     */
    public final void ensureGpsEnabled() {
        if (((LocationManager) this.locationManager.getValue()).isProviderEnabled("gps")) {
            onGpsEnabled();
            return;
        }
        LocationUpdateCallback value = (LocationUpdateCallback) this.locationState.getValue();
        PermissionDialogCallback permissionDialogCallback = new PermissionDialogCallback(this, 11);
        ActivityResultLauncher launcher = this.gpsSettingsLauncher;
        ArrayList arrayList = new ArrayList<>();
        LocationRequest value2 = (LocationRequest) value.lazyGpsFlag.getValue();
        // A null LocationRequest is left out, so the settings check then runs with no requests.
        if (value2 != null) {
            arrayList.add(value2);
        }
        // Check the location settings and let the launcher resolve them if needed
        LocationSettingsRequest request = new LocationSettingsRequest.Builder().addAllLocationRequests(arrayList).setAlwaysShow(true).build();
        // There are three outcomes: success reports TRUE to the callback; a resolvable failure
        // launches the system dialog through gpsSettingsLauncher, whose result arrives via
        // PermissionCallback kind 3; any other failure reports FALSE.
        LocationServices.getSettingsClient(value.view).checkLocationSettings(request).addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                permissionDialogCallback.j(Boolean.TRUE);
            } else if (task.getException() instanceof ResolvableApiException) {
                launcher.launch(new IntentSenderRequest.Builder(((ResolvableApiException) task.getException()).getResolution()).build());
            } else {
                permissionDialogCallback.j(Boolean.FALSE);
            }
        });
    }

    /**
     * This only notifies the phone-call listeners with TRUE and starts no call itself.
     */
    public void onPhoneCallEnabled() {
        Logger.log("Permissions::onPhoneCallEnabled", this);
        for (PermissionListener listener : PermissionListeners.phoneCallListeners) {
            listener.onResult(Boolean.TRUE);
        }
    }

    /**
     * Call this before any getErrorView lookup matters, since it sets the content view and wires
     * the error view's retry to DependencyFactory kind 11.
     */
    public final void setBinding(V viewBinding) {
        this.binding = viewBinding;
        setContentView(viewBinding.a());
        ErrorView errorView = getErrorView();
        if (errorView != null) {
            errorView.retryCallback = new DependencyFactory(this, 11)::invoke;
        }
    }

    @Override
    public final void attachBaseContext(Context context) {
        super.attachBaseContext(Logger.wrapContext(context));
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        boolean keepLoggedIn = AppPrefs.isKeepLoggedIn();
        boolean hasSession = false;
        // A session is restored only when keep-logged-in is set and the stored auth token is
        // non-empty. For example, a true flag with an empty token leaves the user unset.
        if (keepLoggedIn && AppPrefs.getAuthToken().length() > 0) {
            hasSession = true;
        }
        if (hasSession) {
            SharedPreferences prefs = AppPrefs.prefs;
            String string = prefs.getString("userData", "");
            // A null preference falls back to an empty string, so the JSON parser always receives
            // a non-null input.
            String userJson = string != null ? string : "";
            Object userType = ResponseTypes.userType.getValue();
            AppState.setUser(this, (UserModel) JsonHelper.fromJson(userJson, (Type) userType));
        }
        // API 33 and later use the platform back-invoked dispatcher; older versions register an
        // OnBackPressedCallback. Either way back closes the screen.
        if (Build.VERSION.SDK_INT >= 33) {
            getOnBackInvokedDispatcher().registerOnBackInvokedCallback(0, this::finish);
        } else {
            getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
                @Override
                public void handleOnBackPressed() {
                    finish();
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        // This stops the updates registered in onGpsEnabled before the activity is torn down;
        // without it the fused client would keep the callback alive. binding is cleared only after
        // super.onDestroy.
        LocationUpdateCallback locationCallback = (LocationUpdateCallback) this.locationState.getValue();
        ((FusedLocationProviderClient) locationCallback.lazyLocationSource.getValue()).removeLocationUpdates(locationCallback);
        super.onDestroy();
        this.binding = null;
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        boolean granted = true;
        if ((grantResults.length == 0) == true) {
            grantResults = null;
        }
        Integer firstResult = grantResults != null ? Integer.valueOf(grantResults[0]) : null;
        if (firstResult == null || firstResult.intValue() != 0) {
            granted = false;
        }
        if (granted) {
            if (requestCode == 101) {
                onPhoneCallEnabled();
            } else if (requestCode == 102) {
                ensureGpsEnabled();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both jobs need network type 1 (any network). Scheduling with the same ID on every resume
        // replaces the pending job instead of adding duplicates.
        JobInfo jobInfoBuild = new JobInfo.Builder(101, new ComponentName(this, VehiclesService.class)).setRequiredNetworkType(1).build();
        getJobScheduler().schedule(jobInfoBuild);
        JobInfo jobInfoBuild2 = new JobInfo.Builder(102, new ComponentName(this, TrackingService.class)).setRequiredNetworkType(1).build();
        getJobScheduler().schedule(jobInfoBuild2);
    }

    @Override
    public void setMessage(int messageRes) {
        ErrorView errorView = getErrorView();
        if (errorView != null) {
            errorView.setMessage(messageRes);
        }
    }

    @Override
    public void setState(ViewState viewState) {
        this.viewState = viewState;
        ErrorView errorView = getErrorView();
        if (errorView != null) {
            // 0 is VISIBLE and 8 is GONE, so the error view shows only for message states.
            errorView.setVisibility(viewState.isMessage() ? 0 : 8);
        }
    }

    /**
     * There are three outcomes: an already-granted permission reports Granted; a denied one that
     * needs a rationale reports Rationale; otherwise the system prompt is launched and the
     * callback is not called here, because the answer comes back through the launcher's own
     * callback.
     */
    public final void checkPermission(ActivityResultLauncher launcher, String permission, PermissionDialogCallback callback) {
        PermissionResult permissionResult;
        Logger.log("Permissions::checkPermission", this);
        if (ContextCompat.checkSelfPermission(this, permission) == 0) {
            permissionResult = PermissionResult.Granted;
        } else {
            boolean showRationale = false;
            // Below API 33 notifications need no runtime grant, so for POST_NOTIFICATIONS
            // showRationale stays false and the launcher is used. For example, on API 32 it skips
            // straight to launch.
            if (Build.VERSION.SDK_INT >= 33 || !TextUtils.equals("android.permission.POST_NOTIFICATIONS", permission)) {
                if (Build.VERSION.SDK_INT >= 32) {
                    showRationale = androidx.core.app.ActivityCompat.shouldShowRequestPermissionRationale(this, permission);
                } else if (Build.VERSION.SDK_INT == 31) {
                    showRationale = androidx.core.app.ActivityCompat.shouldShowRequestPermissionRationale(this, permission);
                } else if (Build.VERSION.SDK_INT >= 23) {
                    showRationale = androidx.core.app.ActivityCompat.shouldShowRequestPermissionRationale(this, permission);
                }
            }
            // shouldShowRequestPermissionRationale is false on the first ask and after "don't ask
            // again", and both cases go to the system prompt.
            if (!showRationale) {
                launcher.launch(permission);
                return;
            }
            permissionResult = PermissionResult.Rationale;
        }
        callback.j(permissionResult);
    }

    public final void enableLocation() {
        boolean locationGranted = ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") == 0
                && ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_COARSE_LOCATION") == 0;
        pb.h_2 locationManagerLazy = this.locationManager;
        String str = "Permissions::enableLocation::mIsLocationGranted=" + locationGranted + ", mIsGpsEnabled=" + ((LocationManager) locationManagerLazy.getValue()).isProviderEnabled("gps");
        Logger.log(str, this);
        boolean stillGranted = ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") == 0
                && ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_COARSE_LOCATION") == 0;
        // The shortcut needs both fine and coarse permission plus the GPS provider. Otherwise only
        // FINE is requested, with callback kind 2.
        if (stillGranted && ((LocationManager) locationManagerLazy.getValue()).isProviderEnabled("gps")) {
            onGpsEnabled();
            return;
        }
        PermissionDialogCallback permissionDialogCallback = new PermissionDialogCallback(this, 2);
        checkPermission(this.locationPermissionLauncher, "android.permission.ACCESS_FINE_LOCATION", permissionDialogCallback);
    }

    public final void enablePhoneCall() {
        boolean phoneGranted = ContextCompat.checkSelfPermission(this, "android.permission.CALL_PHONE") == 0;
        Logger.log("Permissions::enablePhoneCall::mIsPhoneGranted=" + phoneGranted, this);
        // A granted permission goes straight to the listeners. Otherwise checkPermission asks
        // through callPhonePermissionLauncher with callback kind 5.
        if (ContextCompat.checkSelfPermission(this, "android.permission.CALL_PHONE") == 0) {
            onPhoneCallEnabled();
            return;
        }
        PermissionDialogCallback permissionDialogCallback = new PermissionDialogCallback(this, 5);
        checkPermission(this.callPhonePermissionLauncher, "android.permission.CALL_PHONE", permissionDialogCallback);
    }

    public final DialogLauncher getDialogLauncher() {
        return (DialogLauncher) this.dialogLauncherLazy.getValue();
    }

    /**
     * Returns null here, and every caller checks for null. Subclasses override this to opt into
     * retry, message and visibility handling.
     */
    public ErrorView getErrorView() {
        return null;
    }

    public final JobScheduler getJobScheduler() {
        return (JobScheduler) this.jobScheduler.getValue();
    }
}
