/*
 * An ApiClient with no calls of its own, built with 0.
 */
package app.network.api;

public final class RouteApi extends ApiClient {
    public RouteApi() {
        super(0);
    }
}
