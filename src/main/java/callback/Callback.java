package callback;

import kotlin.jvm.functions.Function1;

/**
 * Receives a result, such as the answer of a dialog.
 */
public interface Callback extends Function1<Object, Object> {

    default void onResult(Object result) {
        invoke(result);
    }
}
