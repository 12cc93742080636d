package app.settings;

import android.app.KeyguardManager;
import android.content.Context;
import android.hardware.biometrics.BiometricManager;
import android.os.Build;
import android.util.Log;

import app.context.ContextHolder;

import app.di.BaseActivity;

import app.runtime.Intrinsics;

import app.state.AppState;

import app.util.SynchronizedLazy;

/**
 * Reports whether authenticator set 255 can be used now. The manager is built on the first check
 * and reused afterwards.
 */
public final class BiometricAvailability {
    public final BaseActivity context;
    public final SynchronizedLazy lazyManager;

    public BiometricAvailability(final BaseActivity context) {
        Intrinsics.checkNotNullParameter("mContext", context);
        this.context = context;
        this.lazyManager = new SynchronizedLazy(new BiometricFactory(this, 0));
    }

    // Returns true when authentication with authenticators 255 is available on this device.
    public final boolean canAuthenticate() {
        androidx.biometric.c_2 manager = (androidx.biometric.c_2) lazyManager.getValue();
        int sdk = Build.VERSION.SDK_INT;
        BiometricManager platformManager = manager.b;
        int result;
        // Below API 30 the result is derived step by step. From API 30 the platform manager
        // answers directly for set 255.
        if (sdk < 30) {
            if (!AppState.supportsAuthenticators(255)) {
                // -2 marks an unsupported authenticator combination; like every nonzero result, it
                // makes the method return false.
                result = -2;
            } else {
                ContextHolder injector = manager.a;
                Context appContext = injector.context;
                KeyguardManager keyguardManager;
                // The keyguard service is fetched differently before API 23. If the service is
                // missing, the result is 12.
                if (sdk >= 23) {
                    keyguardManager = androidx.biometric.f_2.a(appContext);
                } else {
                    Object systemService = appContext.getSystemService("keyguard");
                    keyguardManager = systemService instanceof KeyguardManager ? (KeyguardManager) systemService : null;
                }
                if (keyguardManager != null) {
                    // API 29 queries the platform manager without an authenticator argument. A
                    // null manager logs an error and yields 1.
                    if (sdk == 29) {
                        BiometricManager biometricManager = manager.b;
                        if (biometricManager == null) {
                            Log.e("BiometricManager", "Failure in canAuthenticate(). BiometricManager was null.");
                            result = 1;
                        } else {
                            result = androidx.biometric.a_2.a(biometricManager);
                        }
                    } else if (sdk != 28) {
                        // API levels below 28 delegate to the wrapper's own check.
                        result = manager.a();
                    } else {
                        Context checkContext = injector.context;
                        if (sdk >= 23 && checkContext != null && checkContext.getPackageManager() != null
                                && androidx.biometric.g_2.a(checkContext.getPackageManager())) {
                            Context keyguardContext = injector.context;
                            KeyguardManager secureManager = null;
                            if (sdk >= 23) {
                                secureManager = androidx.biometric.f_2.a(keyguardContext);
                            } else {
                                Object systemService = keyguardContext.getSystemService("keyguard");
                                if (systemService instanceof KeyguardManager) {
                                    secureManager = (KeyguardManager) systemService;
                                }
                            }
                            boolean notSecure = secureManager == null ? true
                                    : sdk >= 23 ? !androidx.biometric.f_2.b(secureManager) : !androidx.biometric.e_2.a(secureManager);
                            // On API 28 with a secure keyguard, any nonzero wrapper result
                            // collapses to -1. Without a secure keyguard the wrapper result passes
                            // through unchanged.
                            result = notSecure ? manager.a() : manager.a() == 0 ? 0 : -1;
                        } else {
                            result = 12;
                        }
                    }
                } else {
                    result = 12;
                }
            }
        } else if (platformManager != null) {
            result = androidx.biometric.b_2.a(platformManager, 255);
        } else {
            Log.e("BiometricManager", "Failure in canAuthenticate(). BiometricManager was null.");
            result = 1;
        }
        // Only 0 means available; 1, 12, -1 and -2 all return false.
        return result == 0;
    }
}
