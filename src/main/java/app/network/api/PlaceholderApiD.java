package app.network.api;

/**
 * An ApiClient subclass with no endpoint methods of its own.
 */
public final class PlaceholderApiD extends ApiClient {
    public PlaceholderApiD() {
        super(0);
    }
}
