// Stand-in name: kotlin.jvm.functions.Function0 (provide = invoke).
package functions;

public interface ContextProvider<R> extends kotlin.jvm.functions.Function0<R> {
    @Override
    R invoke();

    default R provide() {
        return invoke();
    }
}
