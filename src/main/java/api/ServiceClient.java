/*
 * An ApiClient with no calls of its own, built with 0.
 */
package api;

import app.network.api.ApiClient;

public final class ServiceClient extends ApiClient {
    public ServiceClient() {
        super(0);
    }
}
