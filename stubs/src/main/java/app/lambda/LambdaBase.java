// Stand-in name: kotlin.jvm.internal.Lambda.
package app.lambda;

public abstract class LambdaBase<R> extends kotlin.jvm.internal.Lambda<R> {
    public LambdaBase(int arity) {
        super(arity);
    }
}
