/*
 * Coroutine base whose context is always j_2.d. The constructor rejects any continuation with
 * another context, and f returns j_2.d without reading the parent.
 */
package app.coroutines2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.coroutines.context.d_2;
import app.coroutines.context.i_2;
import app.coroutines.context.j_2;
import app.coroutines2.a_2;

public abstract class RestrictedCoroutine extends a_2 {

	public RestrictedCoroutine(@Nullable d_2 continuation) {
		super(continuation);
		if (continuation != null) {
			i_2 context = continuation.f();
			// This is a reference comparison, and a null continuation skips the check.
			if (context != j_2.d) {
				throw new IllegalArgumentException(
						"Coroutines with restricted suspension must have EmptyCoroutineContext");
			}
		}
	}

	@NonNull
	@Override
	public final i_2 f() {
		return j_2.d;
	}
}
