package app.network.api;

/**
 * An ApiClient subclass with no endpoint methods of its own.
 */
public final class PlaceholderApiC extends ApiClient {
    public PlaceholderApiC() {
        super(0);
    }
}
