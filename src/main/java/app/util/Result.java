/*
 * Holds a zero constant and a helper. The helper returns the exception inside a ResultFailure, or
 * null for any other value, including null.
 */
package app.util;

import java.io.Serializable;

public abstract class Result implements Serializable {
    public static final int ZERO;

    static {
        ZERO = 0;
    }

    public static final Throwable exceptionOrNull(Object result) {
        return result instanceof ResultFailure ? ((ResultFailure) result).exception : null;
    }
}
