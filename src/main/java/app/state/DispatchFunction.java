package app.state;

import ac.l_2;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.location.Location;
import android.view.View;
import android.view.ViewParent;

import androidx.lifecycle.n0_2;
import androidx.lifecycle.z_2;

import listing.Filterable2;
import app.settings.AppPrefs;
import app.settings.LazyStores;
import app.settings.LocationUpdateCallback;

import bc.i_2;

import com.renmebex.app.manager.models.MapTile;
import com.renmebex.app.manager.models.VehicleModel;
import com.renmebex.app.manager.worldfleetii.R;

import e1.c0_2;
import e1.e0_2;
import e1.k0_2;
import e1.u_2;
import e1.w0_2;

import a1.c_2;

import qb.p;
import qb.s_2;

import app.preferences.data.d_2;

import java.lang.ref.WeakReference;
import java.util.Map;

public final class DispatchFunction extends i_2 implements l_2 {

    public final int kind;
    public DispatchFunction(int i) {
        super(1);
        kind = i;
    }

    public static final DispatchFunction CONTEXT_UNWRAP = new DispatchFunction(0);

    public static final DispatchFunction DESTINATION_RESOLVE = new DispatchFunction(1);

    public static final DispatchFunction PREFS_RESET = new DispatchFunction(2);

    public static final DispatchFunction BACKSTACK_POP = new DispatchFunction(3);

    public static final DispatchFunction VIEW_PARENT_LOOKUP = new DispatchFunction(4);

    public static final DispatchFunction OPTIONS_SET_LAUNCH = new DispatchFunction(5);

    public static final DispatchFunction OPTIONS_SET_RESTORE = new DispatchFunction(6);

    public static final DispatchFunction OPTIONS_SET_SINGLE_TOP = new DispatchFunction(7);

    public static final DispatchFunction OPTIONS_SET_INCLUSIVE = new DispatchFunction(8);

    public static final DispatchFunction INITIALIZER_NAV = new DispatchFunction(9);

    public static final DispatchFunction OPTIONS_CLEAR = new DispatchFunction(10);

    public static final DispatchFunction SELECTION_CLEAR = new DispatchFunction(11);

    public static final DispatchFunction NAV_TAG_LOOKUP = new DispatchFunction(12);

    public static final DispatchFunction INITIALIZER_GRAPH = new DispatchFunction(13);

    public static final DispatchFunction INITIALIZER_LAZY = new DispatchFunction(14);

    public static final DispatchFunction VEHICLE_HEADING_SAVE = new DispatchFunction(15);

    public static final DispatchFunction PREFS_PUT_ENABLED = new DispatchFunction(22);

    public static final DispatchFunction PREFS_PUT_DISABLED = new DispatchFunction(23);

    public static final DispatchFunction PREFS_PUT_ACTIVE = new DispatchFunction(24);

    public static final DispatchFunction LOCATION_PUBLISH = new DispatchFunction(25);

    public static final DispatchFunction VEHICLE_SELECTION_RESET = new DispatchFunction(26);

    public static final DispatchFunction LOCATION_CLEAR = new DispatchFunction(27);

    public static final DispatchFunction MAP_TILE_PUBLISH = new DispatchFunction(28);

    public static final DispatchFunction PREFS_PUT_DEFAULT = new DispatchFunction(29);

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
        pb.j_2 unit = pb.j_2.a;
        switch (kind) {
            case 0: {
                Context context = (Context)p0;
                s_2.k("", context);
                return p.d;
            }
            case 1: {
                p0 = (Map.Entry)p0;
                s_2.k("entry", (Map.Entry) p0);
                String key = ((d_2)((Map.Entry) p0).getKey()).a;
                Object value = ((Map.Entry) p0).getValue();
                return "  " + key + " = " + value;
            }
            case 2: {
                c_2 initializer = (c_2)p0;
                s_2.k("$this$initializer", initializer);
                return new n0_2();
            }
            case 3: {
                return this.unwrapContext((Context)p0);
            }
            case 4: {
                return this.unwrapContext((Context)p0);
            }
            case 5: {
                k0_2 lock = (k0_2)p0;
                switch (kind) {
                    case 5: {
                        k0_2 then = lock;
                        s_2.k("$this$navOptions", then);
                        ((k0_2)(p0)).c = true;
                        break;
                    }
                    default: {
                        k0_2 k0Builder = lock;
                        s_2.k("$this$navOptions", k0Builder);
                        ((k0_2)(p0)).b = true;
                        break;
                    }
                }
                return unit;
            }
            case 6: {
                return this.resolveDestination((c0_2)p0);
            }
            case 7: {
                return this.resolveDestination((c0_2)p0);
            }
            case 8: {
                e1.c_2 zero = (e1.c_2)p0;
                s_2.k("", zero);
                ((e1.c_2)p0).a = 0;
                ((e1.c_2)p0).b = 0;
                return unit;
            }
            case 9: {
                w0_2 init = (w0_2)p0;
                s_2.k("", init);
                ((w0_2)p0).a = true;
                return unit;
            }
            case 10: {
                return this.resolveDestination((c0_2)p0);
            }
            case 11: {
                return this.resolveDestination((c0_2)p0);
            }
            case 12: {
                p0 = (View)p0;
                s_2.k("", (View)p0);
                ViewParent parent = ((View)(p0)).getParent();
                return (View)((parent instanceof View) ? parent : null);
            }
            case 13: {
                p0 = (View)p0;
                s_2.k("", (View)p0);
                Object tag = ((View)p0).getTag(R.id.nav_controller_view_tag);
                if (tag instanceof WeakReference) {
                    tag = ((WeakReference)tag).get();
                } else if (!(tag instanceof u_2)) {
                    return null;
                }
                return (u_2)tag;
            }
            case 14: {
                k0_2 navOptions = (k0_2)p0;
                switch (kind) {
                    case 5: {
                        k0_2 b = navOptions;
                        s_2.k("$this$navOptions", b);
                        ((k0_2)(p0)).c = true;
                        break;
                    }
                    default: {
                        k0_2 k0Builder2 = navOptions;
                        s_2.k("$this$navOptions", k0Builder2);
                        ((k0_2)(p0)).b = true;
                        break;
                    }
                }
                return unit;
            }
            case 15: {
                c_2 init2 = (c_2)p0;
                s_2.k("$this$initializer", init2);
                return new g1.f_2();
            }
            case 16: {
                s1.b_2 obj = (s1.b_2)p0;
                s_2.k("obj", obj);
                return obj.o();
            }
            case 17: {
                s1.b_2 obj = (s1.b_2)p0;
                s_2.k("", obj);
                return obj.p();
            }
            case 18: {
                s1.b_2 obj = (s1.b_2)p0;
                s_2.k("obj", obj);
                return obj.Q();
            }
            case 19: {
                s1.b_2 obj = (s1.b_2)p0;
                s_2.k("", obj);
                return null;
            }
            case 20: {
                s1.g_2 obj = (s1.g_2)p0;
                s_2.k("obj", obj);
                return obj.O();
            }
            case 21: {
                s1.g_2 obj = (s1.g_2)p0;
                s_2.k("obj", obj);
                return obj.B();
            }
            case 22: {
                String url = (String)p0;
                s_2.k("", (String)p0);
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

    public final Context unwrapContext(Context context) {
        switch (kind) {
            case 3: {
                s_2.k("", context);
                return !(context instanceof ContextWrapper) ? null : ((ContextWrapper) context).getBaseContext();
            }
            default:
                s_2.k("", context);
                return !(context instanceof ContextWrapper) ? null : ((ContextWrapper) context).getBaseContext();
        }
    }

    public final c0_2 resolveDestination(c0_2 c0) {
        switch (kind) {
            case 6: {
                int matched = 0;
                s_2.k("destination", c0);
                e0_2 one = ((c0_2)c0).h;
                if (one != null && one.A == (c0).w) {
                    matched = 1;
                }
                return matched != 0 ? one : null;
            }
            case 7: {
                s_2.k("destination", c0);
                int matched = 0;
                e0_2 parent = ((c0_2)c0).h;
                if (parent != null && parent.A == ((c0_2) c0).w) {
                    matched = 1;
                }
                return matched != 0 ? parent : null;
            }
            case 10: {
                s_2.k("", c0);
                e0_2 parent = ((c0_2) c0).h;
                return parent;
            }
            default:
                s_2.k("", c0);
                if (c0 instanceof e0_2) {
                    e0_2 graph = (e0_2)c0;
                    return graph.s(graph.A, true);
                }
                return null;
        }
    }
}
