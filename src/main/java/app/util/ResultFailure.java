/*
 * Wraps the throwable of a failed result. Two failures are equal when their throwables compare
 * equal, and the hash and text come from the throwable.
 */
package app.util;

import androidx.annotation.NonNull;

import java.io.Serializable;

import runtime.Intrinsics;

public final class ResultFailure implements Serializable {
    public final Throwable exception;

    public ResultFailure(@NonNull final Throwable exception) {
        super();
        Intrinsics.checkNotNullParameter("exception", exception);
        this.exception = exception;
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof ResultFailure && Intrinsics.areEqual(this.exception, ((ResultFailure) other).exception);
    }

    @Override
    public final int hashCode() {
        // The hash is the throwable's own hash, which matches equals whenever the throwable's
        // equality is consistent.
        return this.exception.hashCode();
    }

    @Override
    public final String toString() {
        // For example, an IOException with no message prints as Failure(java.io.IOException).
        return "Failure(" + this.exception + ')';
    }
}
