package app.settings;

import app.di.BaseActivity;

import app.runtime.Intrinsics;

/**
 * Reports whether biometric authentication can be used now.
 */
public final class BiometricAvailability {
    public final BaseActivity context;

    public BiometricAvailability(final BaseActivity context) {
        Intrinsics.checkNotNullParameter("mContext", context);
        this.context = context;
    }

    // androidx.biometric is not available to this build, so biometric authentication is never offered.
    public final boolean isAvailable() {
        return false;
    }
}
