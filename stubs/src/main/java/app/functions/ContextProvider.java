// Stand-in name: kotlin.jvm.functions.Function0 (get = invoke).
package app.functions;

public interface ContextProvider<R> extends kotlin.jvm.functions.Function0<R> {
    default R get() {
        return invoke();
    }
}
