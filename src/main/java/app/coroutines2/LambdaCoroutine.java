/*
 * Coroutine base that stores a fixed arity, reports it through d, and renders itself through r_2.a
 * when it has no completion.
 */
package app.coroutines2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import bc.g_2;
import bc.r_2;

import app.coroutines.context.d_2;

public abstract class LambdaCoroutine extends InterceptedCoroutine implements g_2 {

	public final int arity;

	public LambdaCoroutine(int arity, @Nullable d_2 completion) {
		// The context comes from the completion, so it is null when completion is null.
		super(completion);
		this.arity = arity;
	}

	@Override
	public final int d() {
		return arity;
	}

	@NonNull
	@Override
	public final String toString() {
		// without a completion the lambda itself is rendered
		if (d == null) {
			String invoke = r_2.a(this);
			return invoke;
		}
		// With a completion, the base rendering is used.
		return super.toString();
	}
}
