// Stand-in name: android.os.Handler.post on the main Looper.
package threads;

import android.os.Handler;
import android.os.Looper;

import kotlin.jvm.functions.Function0;

public final class MainThread {
    public static void runOnMain(Function0<?> block) {
        new Handler(Looper.getMainLooper()).post(block::invoke);
    }
}
