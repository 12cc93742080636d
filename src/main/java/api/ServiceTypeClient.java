/*
 * An ApiClient with no calls of its own, built with 0.
 */
package api;

import app.network.api.ApiClient;

public final class ServiceTypeClient extends ApiClient {
    public ServiceTypeClient() {
        super(0);
    }
}
