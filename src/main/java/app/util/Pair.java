/*
 * An immutable pair of two objects. Equality and the hash both depend on the two elements and
 * their order, and the text form is "(first, second)".
 */
package app.util;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.Serializable;

import runtime.Intrinsics;

public final class Pair implements Serializable {
    public final Object first;
    public final Object second;

    public Pair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) return true;
        if (!(other instanceof Pair)) return false;

        Pair otherPair = (Pair) other;

        // Elements are compared position by position, so (a, b) equals (b, a) only when both
        // elements compare equal.
        if (!Intrinsics.areEqual(this.first, otherPair.first))
            return false;
        if (!Intrinsics.areEqual(this.second, otherPair.second))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        int hashCode= 0;

        // For example, element hashes 2 and 5 give 2 * 31 + 5 = 67, and a null element counts as
        // 0.
        hashCode = (this.first == null ? 0 : this.first.hashCode()) * 31;
        hashCode += (this.second == null ? 0 : this.second.hashCode());
        return hashCode;
    }

    @NonNull
    public String toString() {
        return "(" + this.first + ", " + this.second + ")";
    }
}
