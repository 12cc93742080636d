// Stand-in name: kotlin.collections.CollectionsKt (collectionSize = collectionSizeOrDefault(it, 10), toList).
package collections;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Non-collection iterables count as the fixed 10.
 */
public final class CollectionUtils {
    public static int collectionSize(Iterable<?> iterable) {
        return CollectionsKt.collectionSizeOrDefault(iterable, 10);
    }

    public static <T> List<T> toList(Iterable<? extends T> iterable) {
        return CollectionsKt.toList(iterable);
    }
}
