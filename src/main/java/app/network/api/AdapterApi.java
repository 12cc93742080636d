/*
 * An ApiClient with no calls of its own, built with 0.
 */
package app.network.api;

public final class AdapterApi extends ApiClient {
    public AdapterApi() {
        super(0);
    }
}
