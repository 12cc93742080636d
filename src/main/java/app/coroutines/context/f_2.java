package app.coroutines.context;

import kotlin.jvm.functions.Function0;

/**
 * Logger's log and runDelayed under the names these callers use.
 */
public final class f_2 {
    private f_2() {
    }

    public static void k0(String message, Object source) {
        Logger.log(message, source);
    }

    public static void B(long delayMillis, Function0<?> task) {
        Logger.runDelayed(delayMillis, task);
    }
}
