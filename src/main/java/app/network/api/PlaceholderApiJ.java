package app.network.api;

/**
 * An ApiClient subclass with no endpoint methods of its own.
 */
public final class PlaceholderApiJ extends ApiClient {
    public PlaceholderApiJ() {
        super(0);
    }
}
