// Stand-in name: kotlin.jvm.functions.Function1.
package app.functions;

public interface Callback<P, R> extends kotlin.jvm.functions.Function1<P, R> {
}
