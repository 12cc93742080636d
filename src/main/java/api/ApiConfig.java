package api;

import app.settings.AppPrefs;

/**
 * Base URL of the fleet server: the site stored in the SITE_URL setting, with no path prefix.
 * It is read on every call, so a changed site takes effect on the next request.
 */
public class ApiConfig {

    public static String getBaseUrl() {
        return AppPrefs.getSiteUrl();
    }

    public static String baseUrl() {
        return getBaseUrl();
    }

    public static String getUrl() {
        return getBaseUrl();
    }
}
