/*
 * An ApiClient with no calls of its own, built with 0.
 */
package app.network.api;

public final class PreferenceApi extends ApiClient {
    public PreferenceApi() {
        super(0);
    }
}
