/*
 * Draws ints from the shared provider's generator, from 0 up to but not including 2147418112.
 */
package securerandom;

import java.io.Serializable;

public final class SecureRandomInt extends RandomProvider implements Serializable {

    public final int nextBoundedInt() {
        return PROVIDER.getImpl().nextInt(2147418112);
    }
}
