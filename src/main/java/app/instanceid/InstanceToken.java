/*
 * Holds an instance token with its app version and creation time, and turns it into or out of a
 * JSON string. Decoding also accepts a bare, non-JSON token string.
 */
package app.instanceid;

import android.text.TextUtils;
import android.util.Log;

import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public final class InstanceToken {
    /**
     * Seven days is 604,800,000 milliseconds.
     */
    public static final long MAX_AGE_MILLIS = TimeUnit.DAYS.toMillis(7);
    public static final int UNSET_VERSION = 0;
    public final String appVersion;
    public final String token;
    public final long timestamp;

    public InstanceToken(String token, String appVersion, long timestamp) {
        this.token = token;
        this.appVersion = appVersion;
        this.timestamp = timestamp;
    }

    /**
     * Returns null instead of throwing if JSON encoding fails.
     */
    public static String encode(String token, String appVersion, long timestamp) {
        String str = null;
        try {
            JSONObject json = new JSONObject();
            json.put("token", token);
            json.put("appVersion", appVersion);
            json.put("timestamp", timestamp);
            return json.toString();
        } catch (JSONException e) {
            Log.w("FirebaseInstanceId", "Failed to encode token: " + e);
            return str;
        }
    }

    /**
     * Null or empty input gives null. Input starting with "{" must hold all three keys; a missing
     * key or bad JSON gives null.
     */
    public static InstanceToken decode(String token) {
        if (TextUtils.isEmpty(token)) {
            return null;
        }
        if (token.startsWith("{")) {
            try {
                JSONObject json = new JSONObject(token);
                // Example: {"token":"t","appVersion":"3","timestamp":5} decodes to token t,
                // version 3 and timestamp 5.
                return new InstanceToken(json.getString("token"), json.getString("appVersion"), json.getLong("timestamp"));
            } catch (JSONException e) {
                Log.w("FirebaseInstanceId", "Failed to parse token: " + e);
                return null;
            }
        }
        // A plain (non-JSON) value is the bare token without version or timestamp
        return new InstanceToken(token, null, 0);
    }
}
