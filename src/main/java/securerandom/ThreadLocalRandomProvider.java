/*
 * Returns the Random held in an IndexedThreadLocal; RandomProvider selects this class when the API
 * level is below 34.
 */
package securerandom;

import java.util.Random;

import locals.IndexedThreadLocal;

import runtime.Intrinsics;

public final class ThreadLocalRandomProvider extends RandomSource {

    public final IndexedThreadLocal implStorage = new IndexedThreadLocal(2);

    @Override
    public final Random getImpl() {
        Object implStorage = this.implStorage.get();
        Intrinsics.checkNotNullExpressionValue("implStorage.get()", implStorage);
        return (Random) implStorage;
    }
}
