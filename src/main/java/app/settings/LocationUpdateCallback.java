/*
 * Receives location results and forwards the last location of each batch, or null for an empty
 * batch, to a holder shared by all instances through a static lazy. Each instance also builds two
 * lazy holders of its own: one from a StoreKey and one from a ProviderLambda bound to the
 * instance.
 */
package app.settings;

import android.location.Location;

import androidx.lifecycle.z_2;

import com.google.android.gms.location.LocationCallback;

import app.di.BaseActivity;

import app.lambdas.ProviderLambda;

import app.runtime.Intrinsics;

import app.util.SynchronizedLazy;

import app.values.StoreKey;

import com.google.android.gms.location.LocationResult;

import java.util.List;

/**
 * Location callback that publishes the latest location of each result
 * to a shared LiveData.
 */
public final class LocationUpdateCallback extends LocationCallback {
    public final BaseActivity view;

    public static final SynchronizedLazy lazyLocationLiveData;

    public final SynchronizedLazy lazyGpsFlag;
    public final SynchronizedLazy lazyLocationSource;

    static {
        StoreKey keyLiveData = StoreKey.LOCATION_LIVE_DATA;
        lazyLocationLiveData = new SynchronizedLazy(keyLiveData);
    }

    public LocationUpdateCallback(BaseActivity baseActivity) {
        super();
        Intrinsics.checkNotNullParameter("mView", baseActivity);
        view = baseActivity;

        StoreKey keyGpsFlag = StoreKey.GPS_FLAG;
        lazyGpsFlag = new SynchronizedLazy(keyGpsFlag);
        ProviderLambda providerLambda = new ProviderLambda(8, this);
        // Bound to this instance, so unlike the static holder, each callback has its own.
        lazyLocationSource = new SynchronizedLazy(providerLambda::invoke);
    }

    @Override
    public final void onLocationResult(LocationResult locationResult) {
        Location lastLocation;
        Intrinsics.checkNotNullParameter("locationResult", locationResult);
        List locations = locationResult.getLocations();
        int size = locations.size();
        // An empty batch is not skipped: null is passed on in place of a location.
        if (size == 0) {
            lastLocation = null;
        } else {
            // Only the last entry is forwarded; earlier entries in the same batch are dropped.
            lastLocation = (Location) locations.get(size - 1);
        }
        ((z_2) lazyLocationLiveData.getValue()).j(lastLocation);
    }
}
