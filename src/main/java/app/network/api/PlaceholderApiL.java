package app.network.api;

/**
 * An ApiClient subclass with no endpoint methods of its own.
 */
public final class PlaceholderApiL extends ApiClient {
    public PlaceholderApiL() {
        super(0);
    }
}
