package app.values;

import android.media.AudioAttributes;

import androidx.lifecycle.z_2;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RetryPolicy;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.Priority;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;

import java.util.Calendar;
import java.util.function.Supplier;

import functions.ContextProvider;

/**
 * Initializers of the app's shared lazy values, one constant per value. The keys whose value no
 * code reads (DATE_OBJECT, DATE_VALUE, DEFAULT, PREFS_INSTANCE) give null.
 */
public final class StoreKey implements ContextProvider<Object> {
    public static final StoreKey AUDIO_ATTRIBUTES = new StoreKey(0);
    public static final StoreKey CALENDAR = new StoreKey(1);
    public static final StoreKey DATE_OBJECT = new StoreKey(2);
    public static final StoreKey DATE_VALUE = new StoreKey(3);
    public static final StoreKey DEFAULT = new StoreKey(12);
    public static final StoreKey GPS_FLAG = new StoreKey(4);
    public static final StoreKey HOLDER_VALUE = new StoreKey(5);
    public static final StoreKey JSON_ENGINE = new StoreKey(6);
    public static final StoreKey LOCATION_LIVE_DATA = new StoreKey(7);
    public static final StoreKey MESSAGING = new StoreKey(8);
    public static final StoreKey PREFS_INSTANCE = new StoreKey(9);
    public static final StoreKey PREFS_OBJECT = new StoreKey(10);
    public static final StoreKey PREFS_VALUE = new StoreKey(11);

    public final int kind;

    private StoreKey(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                // Sound of the alerting notification channels.
                return new AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                        .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                        .build();
            case 1:
                return Calendar.getInstance();
            case 4:
                // The location request of the GPS settings check and of the location updates:
                // high accuracy, one update a second at most.
                return new LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, 1000L)
                        .setMinUpdateIntervalMillis(1000L)
                        .build();
            case 5:
                // Whether the vehicle list refresh runs; login sets it, logout clears it.
                return new z_2(Boolean.FALSE);
            case 6:
                return new Gson();
            case 7:
                // The newest device location, null until the first fix.
                return new z_2(null);
            case 8:
                return FirebaseMessaging.getInstance();
            case 10:
                // The retry policy of the app's requests: 30 s timeout, one retry. A policy counts its
                // retries and grows its timeout on each, so every request takes a new one.
                return (Supplier<RetryPolicy>) () -> new DefaultRetryPolicy(30000, 1, 1f);
            case 11:
                // The app's version name.
                return "1.0";
            default:
                return null;
        }
    }
}
