package app.store;

import android.app.PendingIntent;
import android.os.Build;

import androidx.lifecycle.z_2;

import app.settings.AppPrefs;

import com.rallevia.core.MapRange;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.jvm.functions.Function0;

/**
 * Initializers of the shared holders of the map settings, the vehicle list, the tracked vehicle
 * and the notification intent flags. The map settings start from the stored preferences.
 */
public final class StoreKey implements Function0<Object> {
    /** The selected map tile (MapTile). */
    public static final StoreKey PRIMARY_INITIALIZER = new StoreKey(0);
    /** Whether map tooltips show. */
    public static final StoreKey SECONDARY_INITIALIZER = new StoreKey(1);
    /** Whether the map rotation is locked. */
    public static final StoreKey TERTIARY_INITIALIZER = new StoreKey(2);
    /** The zoom range in which regions show (MapRange). */
    public static final StoreKey QUATERNARY_INITIALIZER = new StoreKey(3);
    /** Whether regions show. */
    public static final StoreKey QUINARY_INITIALIZER = new StoreKey(4);
    public static final StoreKey SENARY_INITIALIZER = new StoreKey(5);
    public static final StoreKey SEPTENARY_INITIALIZER = new StoreKey(6);
    public static final StoreKey VEHICLE_LIST_INITIALIZER = new StoreKey(7);
    public static final StoreKey TRACKED_VEHICLE_INITIALIZER = new StoreKey(8);
    /**
     * Flags of the PendingIntent that opens the app from a push notification; the default case. Not
     * one-shot: every push notification holds the same PendingIntent, so each can be tapped.
     */
    public static final StoreKey NOTIFICATION_TERTIARY_INITIALIZER = new StoreKey(9);
    /** Flags of the PendingIntents of the tracking notification's buttons. */
    public static final StoreKey NOTIFICATION_QUATERNARY_INITIALIZER = new StoreKey(10);

    public final int kind;

    private StoreKey(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                return new z_2(AppPrefs.getSelectedMapTile());
            case 1:
                return new z_2(AppPrefs.isShowTooltips());
            case 2:
                return new z_2(AppPrefs.isMapLockRotation());
            case 3:
                return new z_2(new MapRange(AppPrefs.getRegionMinZoom(), AppPrefs.getRegionMaxZoom()));
            case 4:
                return new z_2(AppPrefs.isRegionShow());
            case 5:
                return new z_2(Boolean.FALSE);
            case 6:
                return new HashMap();
            case 7:
                return new ArrayList();
            case 8:
                // The tracked vehicle, null while nothing is tracked.
                return new z_2(null);
            default:
                return Build.VERSION.SDK_INT >= 23 ? PendingIntent.FLAG_IMMUTABLE : 0;
        }
    }
}
