/*
 * Builds one of two biometric objects on invoke(), chosen by kind. Kind 0 wraps the application
 * context in a ContextHolder and passes it to c_2. Any other kind loads the prompt title, the
 * subtitle and the platform cancel text, checks them, and returns an o0_2 built from them.
 */
package app.settings;

import android.os.Build;
import android.text.TextUtils;

import app.context.ContextHolder;

import app.functions.ContextProvider;

import app.lambda.LambdaBase;

import app.state.AppState;

import com.google.android.gms.internal.measurement.o0_2;
import com.renmebex.app.manager.worldfleetii.R;

/**
 * Factory for biometric configuration objects.
 *
 * <p>Type {@code kind=0}: {@code androidx.biometric.c_2} wrapping
 * the application context. Any other kind: biometric prompt info
 * with the prompt title and subtitle.
 */
public final class BiometricFactory extends LambdaBase implements ContextProvider {
    public final int kind;
    public final BiometricAvailability owner;

    public BiometricFactory(final BiometricAvailability owner, final int kind) {
        super(0);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        final int kind = this.kind;
        final BiometricAvailability owner = this.owner;
        switch (kind) {
            default: {
                final String string = owner.context.getString(R.string.bio_prompt_title);
                final String string2 = owner.context.getString(R.string.bio_prompt_subtitle);
                final String negativeButtonText = owner.context.getString(android.R.string.cancel);
                // The checks run in this order, and the first failure throws
                // IllegalArgumentException: an empty title, then the 255 authenticator combination
                // being unsupported on this API level, then an empty cancel text. The subtitle is
                // not checked.
                if (TextUtils.isEmpty((CharSequence)string)) {
                    throw new IllegalArgumentException("Title must be set and non-empty.");
                }
                if (!AppState.supportsAuthenticators(255)) {
                    throw new IllegalArgumentException(new StringBuilder("Authenticator combination is unsupported on API ")
                            .append(Build.VERSION.SDK_INT).append(": BIOMETRIC_WEAK").toString());
                }
                if (TextUtils.isEmpty(negativeButtonText)) {
                    throw new IllegalArgumentException("Negative text must be set and non-empty.");
                }
                TextUtils.isEmpty(negativeButtonText);
                // The same 255 combination that passed the check is passed on along with the three
                // strings.
                return new o0_2(string, string2, null, negativeButtonText, true, false, 255);
            }
            case 0: {
                // Holds the application context rather than the activity itself.
                return new androidx.biometric.c_2(new ContextHolder(owner.context.getApplicationContext()));
            }
        }
    }
}
