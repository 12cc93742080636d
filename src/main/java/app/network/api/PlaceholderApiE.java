package app.network.api;

/**
 * An ApiClient subclass with no endpoint methods of its own.
 */
public final class PlaceholderApiE extends ApiClient {
    public PlaceholderApiE() {
        super(0);
    }
}
