// Stand-in name: java.lang.Iterable.forEach (Kotlin's inline forEach).
package utils;

import kotlin.jvm.functions.Function1;

public final class ListUtils {
    public static <T> void forEach(Iterable<T> iterable, Function1<? super T, ?> action) {
        iterable.forEach(action::invoke);
    }
}
