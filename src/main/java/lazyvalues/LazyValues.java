package lazyvalues;

import functions.ContextProvider;

import java.util.Calendar;

import services.CamerasDataService;

/**
 * Initializers of the add-fuel form's calendar (CALENDAR) and the camera view's token client
 * (CAMERAS_DATA_SERVICE).
 */
public final class LazyValues implements ContextProvider {
    public static final LazyValues CALENDAR = new LazyValues(0);
    public static final LazyValues CAMERAS_DATA_SERVICE = new LazyValues(1);

    public final int kind;

    private LazyValues(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind == 0) {
            return Calendar.getInstance();
        }
        return new CamerasDataService();
    }
}
