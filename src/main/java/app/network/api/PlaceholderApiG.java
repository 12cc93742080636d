package app.network.api;

/**
 * An ApiClient subclass with no endpoint methods of its own.
 */
public final class PlaceholderApiG extends ApiClient {
    public PlaceholderApiG() {
        super(0);
    }
}
