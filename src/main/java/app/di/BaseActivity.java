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
import android.os.Handler;
import android.os.Looper;
import android.os.WorkSource;
import android.text.TextUtils;

import androidx.appcompat.widget.h3_2;
import androidx.fragment.app.g0_2;
import androidx.fragment.app.h0_2;

import com.google.android.gms.internal.measurement.m4_2;
import com.google.android.gms.location.LocationRequest;
import com.renmebex.app.manager.models.PermissionResult;
import com.renmebex.app.manager.models.UserModel;
import com.renmebex.app.manager.models.ViewState;
import com.renmebex.app.manager.services.TrackingService;
import com.renmebex.app.manager.services.VehiclesService;
import com.renmebex.app.manager.views.error_view.ErrorView;
import com.renmebex.app.manager.views.search_view.MySearchView;

import app.schema.o_2;

import androidx.activity.result.ActivityResultLauncher;

import f2.p;

import app.tasks.v_2;

import java.lang.reflect.Type;
import java.util.ArrayList;

import k3.d0_2;
import k3.e0_2;
import k3.f0_2;
import k3.k0_2;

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
 * Base for screens that share lazily built dependencies, permission launchers and a view state
 * mirrored into an optional ErrorView.
 */
public abstract class BaseActivity<V extends c2.a_2> extends o_2 implements ViewStateListener {
    /**
     * Each field is built on its first getValue(); the number given to DependencyFactory selects
     * which object is built, so changing it changes what the field returns.
     */
    public final pb.h_2 sessionHolderLazy = new pb.h_2(new DependencyFactory(this, 2));
    public final pb.h_2 locationState = new pb.h_2(new DependencyFactory(this, 3));
    public final pb.h_2 dataStore = new pb.h_2(new DependencyFactory(this, 8));
    public final pb.h_2 locationManager = new pb.h_2(new DependencyFactory(this, 5));
    public final pb.h_2 viewModelLazy = new pb.h_2(new DependencyFactory(this, 6));
    public final pb.h_2 networkLazy = new pb.h_2(new DependencyFactory(this, 9));
    public final pb.h_2 settingsLazy = new pb.h_2(new DependencyFactory(this, 1));
    public final pb.h_2 dateFormatLazy = new pb.h_2(new DependencyFactory(this, 0));
    public final pb.h_2 searchableInfo = new pb.h_2(new DependencyFactory(this, 10));
    public final pb.h_2 jobScheduler = new pb.h_2(new DependencyFactory(this, 4));

    public V binding;
    public final ActivityResultLauncher callPhonePermissionLauncher;
    public final ActivityResultLauncher locationPermissionLauncher;
    public final ActivityResultLauncher gpsSettingsLauncher;

    public ViewState viewState = ViewState.None;

    /**
     * The result launchers are created during construction, so they exist before any permission or
     * settings flow uses them.
     */
    public BaseActivity() {
        androidx.activity.result.contract.ActivityResultContracts.RequestPermission requestPermissionContract = new androidx.activity.result.contract.ActivityResultContracts.RequestPermission();
        this.callPhonePermissionLauncher = m(new PermissionCallback(this, 1), requestPermissionContract);
        this.locationPermissionLauncher = m(new PermissionCallback(this, 2), new androidx.activity.result.contract.ActivityResultContracts.RequestPermission());
        this.gpsSettingsLauncher = m(new PermissionCallback(this, 3), new androidx.activity.result.contract.ActivityResultContracts.StartIntentSenderForResult());
        m(new PermissionCallback(this, 4), new androidx.activity.result.contract.ActivityResultContracts.StartIntentSenderForResult());
    }

    /**
     * Only request codes 101 and 102 are acted on in onRequestPermissionsResult; any other code is
     * ignored there.
     */
    public static final void requestPermission(BaseActivity activity, String permission, int requestCode) {
        Logger.log("Permissions::requestPermission", activity);
        androidx.core.app.ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
    }

    public final void clearBackCallbacks() {
        getOnBackPressedDispatcher().onBackPressed();
    }

    public final Navigator getDataStore() {
        return (Navigator) this.dataStore.getValue();
    }

    public final void setupSearchView(MySearchView searchView, h3_2 queryTextListener) {
        if (searchView != null) {
            searchView.setSearchableInfo((SearchableInfo) this.searchableInfo.getValue());
            searchView.setOnQueryTextListener(queryTextListener);
            searchView.setOnSearchClickListener(new com.google.android.material.datepicker.m_2(6, this));
            searchView.setOnCloseListener(new PermissionCallback(this, 0));
        }
    }

    /**
     * Listeners are told GPS is on before any location work starts, so they run even if the
     * location branch below is skipped.
     */
    public void onGpsEnabled() {
        Logger.log("Permissions::onGpsEnabled", this);
        for (PermissionListener listener : PermissionListeners.gpsListeners) {
            listener.onResult(Boolean.TRUE);
        }
        LocationUpdateCallback value = (LocationUpdateCallback) this.locationState.getValue();
        if (y.h_2.a(value.view, "android.permission.ACCESS_FINE_LOCATION") == 0
                || y.h_2.a(value.view, "android.permission.ACCESS_COARSE_LOCATION") != 0) {
            // Ask once for the current location
            a4.b_2 locationClient = (a4.b_2) value.lazyLocationSource.getValue();
            NullResultFactory nullResultFactory = new NullResultFactory();
            j3.f_2 fusedLocationProvider = (y3.c_2) locationClient;
            t3.h_2.Q(100);
            a4.a_2 currentLocationRequest = new a4.a_2(60000L, 0, 100, Long.MAX_VALUE, false, 0, null, new WorkSource(null), null);
            k3.o_2 currentLocationCall = new k3.o_2(0);
            currentLocationCall.e = new y3.a_2(currentLocationRequest, 1, nullResultFactory);
            currentLocationCall.d = 2415;
            v_2 currentLocationTask = fusedLocationProvider.b(0, currentLocationCall.a());
            g4.k_2 resultSource = new g4.k_2(nullResultFactory);
            g0_2 resultForwarder = new g0_2(1, resultSource);
            q3.a_2 executor = g4.l_2.a;
            currentLocationTask.b(executor, resultForwarder);
            v_2 resultTask = resultSource.a;
            s0.a_2 resultHandler = s0.a_2.K;
            l0.c_2 resultListener = new l0.c_2(18, resultHandler);
            resultTask.a(executor, resultListener);

            // Register for continuous location updates on the main looper
            a4.b_2 updatesClient = (a4.b_2) value.lazyLocationSource.getValue();
            LocationRequest locationRequest = (LocationRequest) value.lazyGpsFlag.getValue();
            // Updates are delivered on the main looper; the calling thread's looper is used only
            // if that is null, and a null fallback is rejected with "invalid null looper".
            Looper mainLooper = Looper.getMainLooper();
            y3.c_2 updatesProvider = (y3.c_2) updatesClient;
            if (mainLooper == null) {
                mainLooper = Looper.myLooper();
                kc.v_2.n(mainLooper, "invalid null looper");
            }
            String simpleName = a4.c_2.class.getSimpleName();
            // The holder wraps the location callback together with a key; the same key is later
            // used to unregister it.
            k3.k_2 listenerHolder = new k3.k_2(mainLooper, value, simpleName);
            p registration = new p(updatesProvider, listenerHolder);
            y3.a_2 registerCall = new y3.a_2(registration, 0, locationRequest);
            k3.m_2 registrationBuilder = new k3.m_2();
            registrationBuilder.a = registerCall;
            registrationBuilder.b = registration;
            registrationBuilder.c = listenerHolder;
            registrationBuilder.d = 2436;
            k3.i_2 listenerKey = listenerHolder.c;
            kc.v_2.n(listenerKey, "Key must not be null");
            k3.k_2 registeredHolder;
            int methodKey;
            k3.g0_2 registerMethod = new k3.g0_2(registrationBuilder, registeredHolder = registrationBuilder.c, methodKey = registrationBuilder.d);
            m4_2 unregisterMethod = new m4_2(registrationBuilder, listenerKey);
            f0_2 onRegistered = f0_2.d;
            kc.v_2.n(registeredHolder.c, "Listener has already been released.");
            kc.v_2.n((k3.i_2) unregisterMethod.h, "Listener has already been released.");
            k3.e_2 apiManager = updatesProvider.h;
            g4.k_2 registrationResult = new g4.k_2();
            apiManager.f(registrationResult, methodKey, updatesProvider);
            k0_2 registerTask = new k0_2(new e0_2(registerMethod, unregisterMethod, onRegistered), registrationResult);
            Handler handler = apiManager.n;
            // Registration is posted as a message to the manager's handler, so it finishes after
            // this method has returned.
            handler.sendMessage(handler.obtainMessage(8, new d0_2(registerTask, apiManager.i.get(), updatesProvider)));
        }
    }

    /**
     * With the GPS provider already on, this goes straight to onGpsEnabled; otherwise a settings
     * check runs, and its outcome is handled by the dialog callback and the GPS settings launcher.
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
        // A null LocationRequest is skipped, leaving the settings request with an empty list.
        if (value2 != null) {
            arrayList.add(value2);
        }
        // Check the location settings and let the launcher resolve them if needed
        j3.f_2 gsClient = new y3.e_2(value.view);
        a4.f_2 request = new a4.f_2(arrayList, true, false);
        k3.o_2 builder = new k3.o_2(0);
        builder.e = new g0_2(0, request);
        builder.d = 2426;
        gsClient.b(0, builder.a()).j(new androidx.fragment.app.f_2(permissionDialogCallback, 1, launcher));
    }

    public void onPhoneCallEnabled() {
        Logger.log("Permissions::onPhoneCallEnabled", this);
        for (PermissionListener listener : PermissionListeners.phoneCallListeners) {
            listener.onResult(Boolean.TRUE);
        }
    }

    /**
     * The binding is stored before the view is set. The retry callback is attached only when a
     * subclass supplies an ErrorView.
     */
    public final void setBinding(V viewBinding) {
        this.binding = viewBinding;
        setContentView(viewBinding.a());
        ErrorView errorView = getErrorView();
        if (errorView != null) {
            errorView.retryCallback = new DependencyFactory(this, 11);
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
        if (keepLoggedIn && AppPrefs.getAuthToken().length() > 0) {
            hasSession = true;
        }
        if (hasSession) {
            SharedPreferences prefs = AppPrefs.prefs;
            String string = prefs.getString("userData", "");
            String userJson = string != null ? string : "";
            Object userType = ResponseTypes.userType.getValue();
            AppState.setUser(this, (UserModel) JsonHelper.fromJson(userJson, (Type) userType));
        }
        // API 33 and later use the platform back-invoked dispatcher; older versions register the
        // callback through l().
        if (Build.VERSION.SDK_INT >= 33) {
            androidx.activity.p.h(getOnBackInvokedDispatcher(), new androidx.activity.v_2(2, this));
        } else {
            getOnBackPressedDispatcher().addCallback(this, new h0_2(this));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The binding is dropped so it does not outlive the activity's views.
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
        // This runs on every resume; scheduling reuses job ids 101 and 102, so each call replaces
        // the pending job with that id rather than adding another. Network type 1 means any
        // network is required.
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
            errorView.setVisibility(viewState.isMessage() ? 0 : 8);
        }
    }

    /**
     * When the permission is held, the callback receives Granted, and when a rationale should be
     * shown it receives Rationale. Otherwise the launcher requests the permission and the callback
     * is not called.
     */
    public final void checkPermission(ActivityResultLauncher launcher, String permission, PermissionDialogCallback callback) {
        PermissionResult permissionResult;
        Logger.log("Permissions::checkPermission", this);
        if (y.h_2.a(this, permission) == 0) {
            permissionResult = PermissionResult.Granted;
        } else {
            boolean showRationale = false;
            // POST_NOTIFICATIONS exists only from API 33, so on older versions no rationale is
            // checked and the request is launched directly.
            if (Build.VERSION.SDK_INT >= 33 || !TextUtils.equals("android.permission.POST_NOTIFICATIONS", permission)) {
                if (Build.VERSION.SDK_INT >= 32) {
                    showRationale = androidx.core.app.ActivityCompat.shouldShowRequestPermissionRationale(this, permission);
                } else if (Build.VERSION.SDK_INT == 31) {
                    showRationale = androidx.core.app.ActivityCompat.shouldShowRequestPermissionRationale(this, permission);
                } else if (Build.VERSION.SDK_INT >= 23) {
                    showRationale = androidx.core.app.ActivityCompat.shouldShowRequestPermissionRationale(this, permission);
                }
            }
            if (!showRationale) {
                launcher.launch(permission);
                return;
            }
            permissionResult = PermissionResult.Rationale;
        }
        callback.j(permissionResult);
    }

    /**
     * Both fine and coarse location must be granted and the GPS provider enabled; anything less
     * starts the permission flow for fine location.
     */
    public final void enableLocation() {
        boolean locationGranted = y.h_2.a(this, "android.permission.ACCESS_FINE_LOCATION") == 0
                && y.h_2.a(this, "android.permission.ACCESS_COARSE_LOCATION") == 0;
        pb.h_2 locationManagerLazy = this.locationManager;
        String str = "Permissions::enableLocation::mIsLocationGranted=" + locationGranted + ", mIsGpsEnabled=" + ((LocationManager) locationManagerLazy.getValue()).isProviderEnabled("gps");
        Logger.log(str, this);
        boolean stillGranted = y.h_2.a(this, "android.permission.ACCESS_FINE_LOCATION") == 0
                && y.h_2.a(this, "android.permission.ACCESS_COARSE_LOCATION") == 0;
        if (stillGranted && ((LocationManager) locationManagerLazy.getValue()).isProviderEnabled("gps")) {
            onGpsEnabled();
            return;
        }
        PermissionDialogCallback permissionDialogCallback = new PermissionDialogCallback(this, 2);
        checkPermission(this.locationPermissionLauncher, "android.permission.ACCESS_FINE_LOCATION", permissionDialogCallback);
    }

    public final void enablePhoneCall() {
        boolean phoneGranted = y.h_2.a(this, "android.permission.CALL_PHONE") == 0;
        Logger.log("Permissions::enablePhoneCall::mIsPhoneGranted=" + phoneGranted, this);
        if (y.h_2.a(this, "android.permission.CALL_PHONE") == 0) {
            onPhoneCallEnabled();
            return;
        }
        PermissionDialogCallback permissionDialogCallback = new PermissionDialogCallback(this, 5);
        checkPermission(this.callPhonePermissionLauncher, "android.permission.CALL_PHONE", permissionDialogCallback);
    }

    public final DialogLauncher getSessionHolder() {
        return (DialogLauncher) this.sessionHolderLazy.getValue();
    }

    /**
     * Subclasses override this method; the null default makes setMessage, setState and setBinding
     * skip all error-view handling.
     */
    public ErrorView getErrorView() {
        return null;
    }

    public final JobScheduler getJobScheduler() {
        return (JobScheduler) this.jobScheduler.getValue();
    }
}
