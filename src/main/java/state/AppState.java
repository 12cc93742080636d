package state;

import android.content.Context;
import android.os.Build;

import com.renmebex.app.manager.models.UserModel;

/**
 * The signed-in user and the units shown with readings, taken from that user's settings.
 * Until a user is set every unit is an empty string and user is null.
 */
public class AppState {
    public static UserModel user;
    /** The same user as {@link #user}; both are set together. */
    public static UserModel mUser;

    public static String distanceUnit = "";
    public static String speedUnit = "";
    public static String odometerUnit = "";
    public static String rangeUnit = "";
    public static String fuelUnit = "";
    public static String unitSystem = "";
    /** Symbol of the fuel unit, shown after fuel levels. */
    public static String unit = "";

    /** Holds the user restored from the stored login data; null clears it. */
    public static void setUser(Context context, UserModel userModel) {
        user = userModel;
        mUser = userModel;
        String distance = userModel == null ? "" : userModel.getDistanceUnit();
        String volume = userModel == null ? "" : userModel.getVolumeUnit();
        distanceUnit = distance;
        odometerUnit = distance;
        rangeUnit = distance;
        speedUnit = distance.isEmpty() ? "" : distance + "/h";
        fuelUnit = volume;
        unitSystem = volume;
        unit = getSymbol(volume);
    }

    /** Holds the user of a successful login. */
    public static void applyUserData(Context context, UserModel userModel) {
        setUser(context, userModel);
    }

    /** First letter of a unit name, so "Liters" shows as "L"; empty for an empty name. */
    public static String getSymbol(String unitName) {
        return unitName == null || unitName.isEmpty() ? "" : String.valueOf(unitName.charAt(0));
    }

    /**
     * Whether a set of BiometricManager.Authenticators flags can be asked for on this device:
     * BIOMETRIC_STRONG (15) or BIOMETRIC_WEAK (255), alone or with DEVICE_CREDENTIAL (32768);
     * DEVICE_CREDENTIAL alone from API 30; 0 always.
     */
    public static boolean supportsAuthenticators(int authenticators) {
        switch (authenticators) {
            case 15:
            case 255:
            case 32783:
            case 33023:
                return true;
            case 32768:
                return Build.VERSION.SDK_INT >= 30;
            default:
                return authenticators == 0;
        }
    }
}
