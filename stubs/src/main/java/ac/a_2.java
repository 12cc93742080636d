// Stand-in name: kotlin.jvm.functions.Function0 (a = invoke).
package ac;

public interface a_2<R> extends kotlin.jvm.functions.Function0<R> {
    R a();

    @Override
    default R invoke() {
        return a();
    }
}
