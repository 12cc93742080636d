/*
 * One-method callback whose behaviour depends on kind. Kind 0 handles the stop-tracking dialog
 * answer: on acceptance it clears the shared tracked vehicle, sets accepted to false and passes
 * the model to an optional callback, returning Unit. Any other kind treats its argument as a
 * Throwable, maps it through the callback, and returns either the mapped throwable or null.
 */
package app.settings;

import androidx.lifecycle.z_2;

import com.renmebex.app.manager.models.DialogResultModel;

import kotlin.jvm.functions.Function1;

public final class TrackingDialogCallback extends bc.i_2 implements ac.l_2 {

    public final int kind;
    public final Function1 callback;

    public TrackingDialogCallback(int kind, Function1 callback) {
        super(1);
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object j(Object arg) {
        int currentKind = kind;
        Function1 next = callback;
        Object result;
        Throwable error;
        DialogResultModel model;
        switch(currentKind) {
            default:
                error = (Throwable)arg;
                // The mapped throwable is kept only when it carries the original message
                try {
                    Throwable mapped = (Throwable)next.invoke(error);
                    result = mapped;
                    // Example: an error with message "timeout" keeps a mapped throwable whose
                    // message is also "timeout". The mapped throwable is also kept if its message
                    // equals error.toString(), such as "java.io.IOException: timeout". Any other
                    // message gives null.
                    if (!qb.s_2.b(error.getMessage(), mapped.getMessage())) {
                        if (!qb.s_2.b(mapped.getMessage(), error.toString())) {
                            result = null;
                        }
                    }
                } catch (Throwable failure) {
                    // A throw from the callback, or a null mapped value whose getMessage fails, is
                    // wrapped here and turned into null just below, so mapping failures yield null
                    // rather than propagating.
                    result = kotlin.ResultKt.createFailure(failure);
                }

                if (result instanceof kotlin.Result.Failure) {
                    result = null;
                }
                break;
            case 0:
                model = (DialogResultModel)arg;
                qb.s_2.k("it", model);
                if (model.isAccepted()) {
                    ((z_2)TrackingManager.vehicleState.getValue()).j(null);
                }

                // This runs whatever the answer was, so next always receives accepted set to
                // false.
                model.setAccepted(false);
                if (next != null) {
                    next.invoke(model);
                }

                return kotlin.Unit.INSTANCE;
        }

        return (Throwable)result;
    }
}
