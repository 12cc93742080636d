/*
 * Packs several one-argument callbacks into one class, choosing the behaviour from an integer
 * kind. The shared constants each fix a kind. j() casts its argument to the type that kind expects
 * and returns Unit. The work is saving a site URL, storing boolean preferences, publishing a
 * location or map tile, clearing a selection flag, or snapshotting a vehicle's position.
 */
package app.state;

import ac.l_2;

import android.content.SharedPreferences;
import android.location.Location;

import androidx.lifecycle.z_2;

import listing.Filterable2;
import app.settings.AppPrefs;
import app.settings.LazyStores;
import app.settings.LocationUpdateCallback;

import bc.i_2;

import callbacks.Callback;

import com.renmebex.app.manager.models.MapTile;
import com.renmebex.app.manager.models.VehicleModel;

import qb.s_2;

public final class DispatchFunction extends i_2 implements l_2, Callback {

    public final int kind;
    public DispatchFunction(int i) {
        super(1);
        kind = i;
    }

    /**
     * This constant and LOCATION_CLEAR both carry kind 27, so both run the same snapshot branch in
     * j().
     */
    public static final DispatchFunction VEHICLE_HEADING_SAVE = new DispatchFunction(27);

    public static final DispatchFunction PREFS_PUT_ENABLED = new DispatchFunction(22);

    public static final DispatchFunction PREFS_PUT_DISABLED = new DispatchFunction(23);

    public static final DispatchFunction PREFS_PUT_ACTIVE = new DispatchFunction(24);

    public static final DispatchFunction LOCATION_PUBLISH = new DispatchFunction(25);

    public static final DispatchFunction VEHICLE_SELECTION_RESET = new DispatchFunction(26);

    public static final DispatchFunction LOCATION_CLEAR = new DispatchFunction(27);

    public static final DispatchFunction MAP_TILE_PUBLISH = new DispatchFunction(28);

    public static final DispatchFunction PREFS_PUT_DEFAULT = new DispatchFunction(29);

    /**
     * Kinds 23 and 24 route the flag to setNeverAskLocation. Every other kind, including 29,
     * writes it straight into the shared preferences.
     */
    public final void setPreference(boolean value) {
        switch (kind) {
            case 23: {
                AppPrefs.setNeverAskLocation(value);
                break;
            }
            case 24: {
                AppPrefs.setNeverAskLocation(value);
                break;
            }
            default: {
                boolean z = value;
                SharedPreferences prefs = AppPrefs.prefs;
                // If the preferences were never initialised, this branch ends in a throw; "throw
                // null" raises a NullPointerException.
                if (prefs == null) {
                    s_2.U("prefs");
                    throw null;
                }
                prefs.edit().putBoolean("", z).apply();
                break;
            }
        }
    }

    @Override
    public final Object j(Object p0) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (kind) {
            case 22: {
                String url = (String)p0;
                s_2.k("", (String)p0);
                // An empty string is ignored, so the stored URL is kept; "abc" would be saved.
                if (((String)p0).length() <= 0) {
                    url = null;
                }
                if (url != null) {
                    String os = (String)p0;
                    AppPrefs.setSiteUrl(os);
                }

                return unit;
            }
            case 23: case 24: {
                // The argument is unboxed, so a null Boolean fails here.
                setPreference((Boolean)p0);
                return unit;
            }
            case 25: {
                Location location = (Location)p0;
                ((z_2)LocationUpdateCallback.lazyLocationLiveData.getValue()).j(location);
                return unit;
            }
            case 26: {
                Filterable2 item = (Filterable2)p0;
                s_2.k("", item);
                item.setSelected(false);
                return unit;
            }
            case 27: {
                // Current heading, latitude and longitude are copied into the last-known fields.
                // The setters read only current values, so their order does not matter.
                p0 = (VehicleModel)p0;
                s_2.k("", (VehicleModel)p0);
                ((VehicleModel)p0).setLastHeading(((VehicleModel)p0).getHeading());
                ((VehicleModel)p0).setLastLatitude(((VehicleModel)p0).getLatitude());
                ((VehicleModel)p0).setLastLongitude(((VehicleModel)p0).getLongitude());
                return unit;
            }
            case 28: {
                p0 = (MapTile)p0;
                s_2.k("", (MapTile)p0);
                // The tile goes to the lazily created value in LazyStores.primaryLazy.
                z_2 livedata = (z_2) LazyStores.primaryLazy.getValue();

                livedata.g((MapTile)p0);
                return unit;
            }
            default: {
                setPreference((Boolean)p0);
                return unit;
            }
        }
    }
}
