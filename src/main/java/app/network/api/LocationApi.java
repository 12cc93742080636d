/*
 * An ApiClient with no calls of its own, built with 0.
 */
package app.network.api;

public final class LocationApi extends ApiClient {
    public LocationApi() {
        super(0);
    }
}
