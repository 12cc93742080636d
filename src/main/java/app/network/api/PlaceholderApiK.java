package app.network.api;

/**
 * An ApiClient subclass with no endpoint methods of its own.
 */
public final class PlaceholderApiK extends ApiClient {
    public PlaceholderApiK() {
        super(0);
    }
}
