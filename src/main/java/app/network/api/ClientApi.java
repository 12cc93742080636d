/*
 * An ApiClient with no calls of its own; DateFormats' lazy initializer creates it.
 */
package app.network.api;

public final class ClientApi extends ApiClient {
    public ClientApi() {
        super(0);
    }
}
