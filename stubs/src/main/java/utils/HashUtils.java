// Stand-in name: kotlin.jvm.internal.Intrinsics.checkNotNull.
package utils;

public final class HashUtils {
    public static void requireNonNull(Object value) {
        kotlin.jvm.internal.Intrinsics.checkNotNull(value);
    }
}
