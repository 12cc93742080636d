// Stand-in name: kotlin.jvm.functions.Function1 (j = invoke).
package ac;

public interface l_2<P, R> extends kotlin.jvm.functions.Function1<P, R> {
    R j(P value);

    @Override
    default R invoke(P value) {
        return j(value);
    }
}
