package disposal;

/**
 * Something that holds observers or requests and can let them go.
 */
public interface Disposable {
    void dispose();
}
