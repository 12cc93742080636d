package settings;

import java.util.ArrayList;
import java.util.List;

import listeners.PermissionListener;

/**
 * Listeners the screens call when GPS or phone calls get enabled.
 */
public final class PermissionListeners {
    public static final List<PermissionListener> gpsListeners = new ArrayList<>();
    public static final List<PermissionListener> phoneCallListeners = new ArrayList<>();

    private PermissionListeners() {
    }
}
