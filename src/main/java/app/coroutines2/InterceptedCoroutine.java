/*
 * Gives a continuation a context, taken from the parent continuation unless passed in, and caches
 * an intercepted continuation in a field. When o runs on a cached continuation other than this
 * object, it looks up the interceptor in the context, waits for the cached continuation's slot,
 * and calls q on any kc.g_2 found there. Afterwards intercepted is reset to b_2.d.
 */
package app.coroutines2;

import androidx.annotation.Nullable;

import com.google.android.gms.internal.measurement.o0_2;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import app.coroutines.context.d_2;
import app.coroutines.context.e_2;
import app.coroutines.context.i_2;
import app.coroutines2.a_2;
import app.coroutines2.b_2;

public abstract class InterceptedCoroutine extends a_2 {

	public final i_2 context;
	public transient d_2 intercepted;

	public InterceptedCoroutine(@Nullable d_2 continuation) {
		// With a null continuation the context is also null.
		this(continuation, (continuation != null) ? continuation.f() : null);
	}

	public InterceptedCoroutine(@Nullable d_2 continuation, @Nullable i_2 context) {
		super(continuation);
		this.context = context;
	}

	@Override
	public i_2 f() {
		// Throws NullPointerException for an instance built with no context.
		return Objects.requireNonNull(context);
	}

	@Override
	public void o() {
		d_2 intercepted = this.intercepted;
		if ((intercepted != null) && (intercepted != this)) {
			// The interceptor is only fetched to check that it exists; requireNonNull throws when
			// the context has no entry under o0_2.v.
			e_2 interceptor = (e_2) f().j(o0_2.v);
			Objects.requireNonNull(interceptor);
			pc.g_2 safeContinuation = (pc.g_2) intercepted;
			AtomicReferenceFieldUpdater updater;
			// wait while the reusable slot is still claimed
			do {
				updater = pc.g_2.w;
			} while (updater.get(safeContinuation) == r3.a_2.u);
			Object reusable = updater.get(safeContinuation);
			kc.g_2 cancellable;
			if (reusable instanceof kc.g_2) {
				cancellable = (kc.g_2) reusable;
			} else {
				cancellable = null;
			}
			if (cancellable != null) {
				cancellable.q();
			}
		}
		// Runs on every path, including when intercepted was null or this.
		this.intercepted = b_2.d;
	}
}
