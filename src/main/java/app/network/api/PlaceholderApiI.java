package app.network.api;

/**
 * An ApiClient subclass with no endpoint methods of its own.
 */
public final class PlaceholderApiI extends ApiClient {
    public PlaceholderApiI() {
        super(0);
    }
}
