package app.util.refs;

import java.lang.ref.WeakReference;

/**
 * A weak reference that keeps a reference to the corresponding value.
 */

public final class WeakValueReference extends WeakReference<ReferenceTarget> {

    /**
     * Held strongly, so the value stays reachable and readable after the weak referent has been
     * cleared.
     */
    public final Object value;

    public WeakValueReference(ReferenceTarget reference, Object value) {
        super(reference);
        this.value = value;
    }
}
