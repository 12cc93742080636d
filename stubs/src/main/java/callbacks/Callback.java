// Stand-in name: kotlin.jvm.functions.Function1 (onResult = invoke).
package callbacks;

public interface Callback<P, R> extends kotlin.jvm.functions.Function1<P, R> {
    default void onResult(P value) {
        invoke(value);
    }
}
