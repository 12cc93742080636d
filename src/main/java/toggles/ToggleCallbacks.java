package toggles;

import app.settings.AppPrefs;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Checkbox handlers of the settings screen. ENABLE_BIO stores whether biometric sign-in is on.
 */
public final class ToggleCallbacks implements Function1<Object, Object> {
    public static final ToggleCallbacks ENABLE_BIO = new ToggleCallbacks();

    private ToggleCallbacks() {
    }

    @Override
    public Object invoke(Object checked) {
        AppPrefs.prefs.edit().putBoolean("isBioEnabled", (Boolean) checked).apply();
        return Unit.INSTANCE;
    }
}
