/*
 * An ApiClient with no calls of its own, built with 0.
 */
package app.network.api;

public final class StateHolderApi extends ApiClient {
    public StateHolderApi() {
        super(0);
    }
}
