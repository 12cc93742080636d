// Stand-in name: kotlin.collections.CollectionsKt.collectionSizeOrDefault (m1 = collectionSizeOrDefault(it, 10)).
package qb;

import kotlin.collections.CollectionsKt;

public final class j_2 {
    public static int m1(Iterable<?> iterable) {
        return CollectionsKt.collectionSizeOrDefault(iterable, 10);
    }
}
