/*
 * Static accessors over one SharedPreferences store: each getter reads a fixed key and falls back
 * to a built-in default, and each setter writes its key with apply(). The prefs field must be
 * assigned before use, and every method that touches the store checks it first. Vehicle and user
 * models are stored as JSON text through JsonHelper, and the map tile as the string from
 * MapTile.getValue(). Static lazy holders, each built from a StoreKey, supply shared objects such
 * as the messaging instance.
 */
package app.settings;

import android.content.SharedPreferences;

import app.runtime.Intrinsics;

import app.util.SynchronizedLazy;

import api.ResponseTypes;
import app.values.StoreKey;

import com.google.firebase.messaging.FirebaseMessaging;
import com.renmebex.app.manager.models.MapTile;
import com.renmebex.app.manager.models.ReportRange;
import com.renmebex.app.manager.models.UserModel;
import com.renmebex.app.manager.models.VehicleModel;

import java.lang.reflect.Type;

/**
 * Application-level {@link SharedPreferences} accessor for all persistent app settings
 * (selected map tile, locale, region zoom/show, keep-logged-in, auth token, etc.)
 */
public abstract class AppPrefs {
    /**
     * Lazily created {@link FirebaseMessaging} instance.
     */
    public static final SynchronizedLazy lazyMessaging;
    /**
     * The application-scoped {@link SharedPreferences}. Must be initialized before use.
     */
    public static SharedPreferences prefs;
    /**
     * The app's version name, sent with every request and shown on the login and settings screens.
     */
    public static final SynchronizedLazy appVersion;
    public static final SynchronizedLazy lazyPrefsInstance;

    public static int counterA = 0;
    public static int counterB = 0;
    /**
     * Makes the retry policy that each request takes.
     */
    public static final SynchronizedLazy retrySettings;

    /**
     * The currently selected report date range.
     */
    public static ReportRange reportRange = ReportRange.Today;

    static {
        // Each holder gets only its StoreKey here; what getValue() returns is set by that key, not
        // by the field name.
        StoreKey keyValue = StoreKey.PREFS_VALUE;
        appVersion = new SynchronizedLazy(keyValue);
        StoreKey keyObject = StoreKey.PREFS_OBJECT;
        retrySettings = new SynchronizedLazy(keyObject);
        StoreKey keyMessaging = StoreKey.MESSAGING;
        lazyMessaging = new SynchronizedLazy(keyMessaging);
        StoreKey keyInstance = StoreKey.PREFS_INSTANCE;
        lazyPrefsInstance = new SynchronizedLazy(keyInstance);
    }

    public static String getAuthToken() {
        SharedPreferences prefs = AppPrefs.prefs;
        if (prefs == null) {
            // Reports the unassigned prefs field; the throw after it means the getter cannot go on
            // with a null store even if that call returns.
            Intrinsics.throwUninitializedPropertyAccessException("prefs");
            throw null;
        }
        // getString gives the default only when the key is absent, but its result is typed as
        // nullable, so null is mapped to the same empty default.
        String string = prefs.getString("AUTH_TOKEN", "");
        return string == null ? "" : string;
    }

    public static String getCompany() {
        SharedPreferences sharedPreferences = prefs;
        if (sharedPreferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("prefs");
            throw null;
        }
        String string = sharedPreferences.getString("COMPANY", "");
        return string == null ? "" : string;
    }

    public static int getDisplayField() {
        SharedPreferences sharedPreferences = prefs;
        if (sharedPreferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("prefs");
            throw null;
        }
        // Defaults to 0 when unset; if a value of another type is stored under this key, getInt
        // throws ClassCastException.
        return sharedPreferences.getInt("DISPLAY_FIELD", 0);
    }

    public static FirebaseMessaging getMessaging() {
        // Needs no prefs; the cast fails if the MESSAGING holder yields another type.
        return (FirebaseMessaging) lazyMessaging.getValue();
    }

    public static boolean isKeepLoggedIn() {
        SharedPreferences sharedPreferences = prefs;
        if (sharedPreferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("prefs");
            throw null;
        }
        // Unset means false, so by default the user is not kept signed in.
        return sharedPreferences.getBoolean("KEEP_LOGGED_IN", false);
    }

    public static String getLocale() {
        SharedPreferences sharedPreferences = prefs;
        if (sharedPreferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("prefs");
            throw null;
        }
        // With no stored locale, en is used.
        String string = sharedPreferences.getString("LOCALE", "en");
        return string == null ? "en" : string;
    }

    public static MapTile getSelectedMapTile() {
        MapTile.Companion companion = MapTile.Companion;
        SharedPreferences sharedPreferences = prefs;
        if (sharedPreferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("prefs");
            throw null;
        }
        // The tile is stored as a string, and MapTile.Companion.from turns it back, so from must
        // accept what setSelectedMapTile writes.
        String string = sharedPreferences.getString("SELECTED_MAP_TILE", "tile_google");
        return companion.from(string == null ? "tile_google" : string);
    }

    public static boolean isSendNotifications() {
        SharedPreferences sharedPreferences = prefs;
        if (sharedPreferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("prefs");
            throw null;
        }
        // Notifications stay off until the user turns them on.
        return sharedPreferences.getBoolean("SEND_NOTIFICATIONS", false);
    }

    public static int getRegionMaxZoom() {
        SharedPreferences sharedPreferences = prefs;
        if (sharedPreferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("prefs");
            throw null;
        }
        // Unset zoom bounds default to 18 for the maximum here and to 0 for the minimum below.
        return sharedPreferences.getInt("REGION_MAX_ZOOM", 18);
    }

    public static int getRegionMinZoom() {
        SharedPreferences prefs = AppPrefs.prefs;
        if (prefs == null) {
            Intrinsics.throwUninitializedPropertyAccessException("prefs");
            throw null;
        }
        return prefs.getInt("REGION_MIN_ZOOM", 0);
    }

    public static VehicleModel getSelectedVehicle() {
        SynchronizedLazy gsonLazy = JsonHelper.lazyGson;
        SharedPreferences sharedPreferences = prefs;
        if (sharedPreferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("prefs");
            throw null;
        }
        // This key is camelCase, unlike most keys here, so the reader and writer must use exactly
        // this string.
        String string = sharedPreferences.getString("selectedVehicle", "");
        if (string == null) {
            string = "";
        }
        Object value = ResponseTypes.VEHICLE_TYPE.getValue();
        Intrinsics.checkNotNullExpressionValue("getValue(...)", value);
        // With nothing saved, the empty string reaches Gson, which returns null for empty input,
        // so callers must handle a null vehicle despite the return type.
        return (VehicleModel) JsonHelper.fromJson(string, (Type) value);
    }

    public static boolean isRegionShow() {
        SharedPreferences sharedPreferences = prefs;
        if (sharedPreferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("prefs");
            throw null;
        }
        return sharedPreferences.getBoolean("REGION_SHOW", false);
    }

    public static String getSiteUrl() {
        SharedPreferences sharedPreferences = prefs;
        if (sharedPreferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("prefs");
            throw null;
        }
        // Falls back to a built-in portal address when no site has been saved.
        String string = sharedPreferences.getString("SITE_URL", "https://www.tracking-portal.example");
        return string == null ? "https://www.tracking-portal.example" : string;
    }

    public static String getUsername() {
        SharedPreferences sharedPreferences = prefs;
        if (sharedPreferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("prefs");
            throw null;
        }
        String string = sharedPreferences.getString("USERNAME", "");
        return string == null ? "" : string;
    }

    public static boolean isMapLockRotation() {
        SharedPreferences prefs = AppPrefs.prefs;
        if (prefs == null) {
            Intrinsics.throwUninitializedPropertyAccessException("prefs");
            throw null;
        }
        return prefs.getBoolean("MAP_LOCK_ROTATION", false);
    }

    public static boolean isNeverAskLocation() {
        SharedPreferences sharedPreferences = prefs;
        if (sharedPreferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("prefs");
            throw null;
        }
        return sharedPreferences.getBoolean("isNeverAskLocation", false);
    }

    public static boolean isRtlLocale() {
        // Both iw and he are codes for Hebrew. The locale is read once per comparison, and any
        // other code, including the en default, gives false.
        return Intrinsics.areEqual(getLocale(), "iw") || Intrinsics.areEqual(getLocale(), "he");
    }

    public static boolean isShowTooltips() {
        SharedPreferences sharedPreferences = prefs;
        if (sharedPreferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("prefs");
            throw null;
        }
        // The only boolean here that defaults to true, so tooltips show until they are turned off.
        return sharedPreferences.getBoolean("SHOW_TOOLTIPS", true);
    }

    public static void setAuthToken(String value) {
        // Null is rejected before the store is checked. apply() updates the in-memory values at
        // once and writes to disk in the background, so a read right after sees the new token.
        Intrinsics.checkNotNullParameter("value", value);
        SharedPreferences sharedPreferences = prefs;
        if (sharedPreferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("prefs");
            throw null;
        }
        sharedPreferences.edit().putString("AUTH_TOKEN", value).apply();
    }

    public static void setSelectedMapTile(MapTile value) {
        Intrinsics.checkNotNullParameter("value", value);
        SharedPreferences sharedPreferences = prefs;
        if (sharedPreferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("prefs");
            throw null;
        }
        sharedPreferences.edit().putString("SELECTED_MAP_TILE", value.getValue()).apply();
    }

    public static void setNeverAskLocation(boolean value) {
        SharedPreferences sharedPreferences = prefs;
        if (sharedPreferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("prefs");
            throw null;
        }
        // Uses the same camelCase key string that isNeverAskLocation reads.
        sharedPreferences.edit().putBoolean("isNeverAskLocation", value).apply();
    }

    public static void setSelectedVehicle(VehicleModel value) {
        Intrinsics.checkNotNullParameter("value", value);
        SharedPreferences sharedPreferences = prefs;
        if (sharedPreferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("prefs");
            throw null;
        }
        // Serialized from the model's runtime class; getSelectedVehicle reads it back with the
        // type from ResponseTypes.VEHICLE_TYPE.
        sharedPreferences.edit().putString("selectedVehicle", JsonHelper.toJson(value)).apply();
    }

    public static void setDisplayField(int value) {
        SharedPreferences sharedPreferences = prefs;
        if (sharedPreferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("prefs");
            throw null;
        }
        // Stores the int as given with no range check; getDisplayField returns it unchanged.
        sharedPreferences.edit().putInt("DISPLAY_FIELD", value).apply();
    }

    public static void setLocale(String value) {
        Intrinsics.checkNotNullParameter("value", value);
        SharedPreferences sharedPreferences = prefs;
        if (sharedPreferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("prefs");
            throw null;
        }
        // Any string is stored as given; isRtlLocale treats only iw and he as right-to-left.
        sharedPreferences.edit().putString("LOCALE", value).apply();
    }

    public static void setSiteUrl(String value) {
        Intrinsics.checkNotNullParameter("value", value);
        SharedPreferences sharedPreferences = prefs;
        if (sharedPreferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("prefs");
            throw null;
        }
        // An empty string is stored as is, and getSiteUrl returns it rather than the default.
        sharedPreferences.edit().putString("SITE_URL", value).apply();
    }

    public static void setUserData(UserModel value) {
        Intrinsics.checkNotNullParameter("value", value);
        SharedPreferences sharedPreferences = prefs;
        if (sharedPreferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("prefs");
            throw null;
        }
        // Saved as JSON text under the userData key, in the same way as the selected vehicle.
        sharedPreferences.edit().putString("userData", JsonHelper.toJson(value)).apply();
    }
}
