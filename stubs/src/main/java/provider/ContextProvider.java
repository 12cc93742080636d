// Stand-in name: kotlin.jvm.functions.Function0.
package provider;

public interface ContextProvider<R> extends kotlin.jvm.functions.Function0<R> {
}
