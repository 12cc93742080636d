// Stand-in name: kotlin.jvm.functions.Function0.
package providers;

public interface ContextProvider<R> extends kotlin.jvm.functions.Function0<R> {
}
