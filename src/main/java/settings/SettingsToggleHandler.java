/*
 * Holds eight shared function objects, one for each selector from 0 to 7. Their j method either
 * applies a settings switch or answers a small check. Selectors 0 to 3 take a Boolean and pass it
 * to applyToggle, 4 reports whether its argument is null, 5 returns its String argument, and any
 * other selector returns null. Switch values are written to AppPrefs.prefs and, for selectors 2
 * and 3, also sent to LazyStores holders.
 */
package settings;

import ac.l_2;

import android.content.SharedPreferences;

import androidx.lifecycle.z_2;

import bc.i_2;

import app.settings.AppPrefs;
import app.settings.LazyStores;

import kotlin.Unit;

import qb.s_2;

public final class SettingsToggleHandler extends i_2 implements l_2 {
    public static final SettingsToggleHandler mapLockRotation = new SettingsToggleHandler(0);
    public static final SettingsToggleHandler totpCodeToggle = new SettingsToggleHandler(1);
    public static final SettingsToggleHandler showTooltips = new SettingsToggleHandler(2);
    public static final SettingsToggleHandler tertiaryToggle = new SettingsToggleHandler(3);
    public static final SettingsToggleHandler nullCheck = new SettingsToggleHandler(4);
    public static final SettingsToggleHandler lineSelector = new SettingsToggleHandler(5);
    public static final SettingsToggleHandler channelSelector = new SettingsToggleHandler(6);
    public static final SettingsToggleHandler listenerSelector = new SettingsToggleHandler(7);
    /**
     * Fixed at construction; each static instance uses a different value from 0 to 7.
     */
    public final int selector;

    public SettingsToggleHandler(int selector) {
        super(1);
        this.selector = selector;
    }

    public final void applyToggle(boolean checked) {
        // Selector 3, or any value not listed, falls to the default branch, which does not touch
        // prefs.
        switch (this.selector) {
            case 0: {
                SharedPreferences sharedPreferences = AppPrefs.prefs;
                if (sharedPreferences != null) {
                    sharedPreferences.edit().putBoolean("MAP_LOCK_ROTATION", checked).apply();
                    return;
                }
                // A null AppPrefs.prefs leads to NullPointerException through throw null after
                // s_2.U is called, before anything is stored.
                s_2.U("prefs");
                throw null;
            }
            case 1: {
                // The stored flag is the inverse of the switch state
                boolean enabled = !checked;
                SharedPreferences sharedPreferences = AppPrefs.prefs;
                if (sharedPreferences != null) {
                    // Example: switching on passes true, so false is written under
                    // isTotpCodeEnabled.
                    sharedPreferences.edit().putBoolean("isTotpCodeEnabled", enabled).apply();
                    return;
                }
                s_2.U("prefs");
                throw null;
            }
            case 2: {
                SharedPreferences sharedPreferences = AppPrefs.prefs;
                if (sharedPreferences != null) {
                    sharedPreferences.edit().putBoolean("SHOW_TOOLTIPS", checked).apply();
                    ((z_2) LazyStores.secondaryLazy.getValue()).g(checked);
                    return;
                }
                s_2.U("prefs");
                throw null;
            }
            default:
                ((z_2) LazyStores.tertiaryLazy.getValue()).g(checked);
                return;
        }
    }

    @Override // ac.l_2
    public final Object j(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.selector) {
            case 0:
                applyToggle(((Boolean) obj).booleanValue());
                return unit;
            case 1:
                applyToggle(((Boolean) obj).booleanValue());
                return unit;
            case 2:
                applyToggle(((Boolean) obj).booleanValue());
                return unit;
            case 3:
                applyToggle(((Boolean) obj).booleanValue());
                return unit;
            case 4:
                // Returns true only for a null argument, and false for anything else, including
                // Boolean.FALSE or an empty string.
                return Boolean.valueOf(obj == null);
            case 5: {
                String str = (String) obj;
                // After s_2.k is called with the label line, the string is returned unchanged.
                s_2.k("line", str);
                return str;
            }
            default: {
                // For every selector above 5 the error is ignored and null is returned.
                Throwable error = (Throwable) obj;
                return null;
            }
        }
    }
}
