/*
 * Kotlin one-argument function object used as a dialog result callback for the login screen.
 * Invoking it with a DialogResultModel resets the activity's view state to None and returns Unit.
 * Every kind value follows the same path, so kind only tells instances apart.
 */
package app.login.handlers;

import com.renmebex.app.manager.models.DialogResultModel;
import com.renmebex.app.manager.models.ViewState;
import com.renmebex.app.manager.ui.login.LoginActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LoginDialogResultHandler extends Lambda implements Function1 {

    public final int kind;
    public final LoginActivity activity;

    public LoginDialogResultHandler(LoginActivity host, int kind) {
        // Arity 1 matches the single parameter of Function1.
        super(1);
        this.kind = kind;
        this.activity = host;
    }

    /**
     * The result's contents are ignored; any dialog outcome simply clears the view state.
     */
    public final void onDialogResult(DialogResultModel result) {
        switch (kind) {

            case 0: {
                LoginActivity host = activity;
                host.setState(ViewState.None);
                return;
            }
            case 1: {
                LoginActivity host = activity;
                host.setState(ViewState.None);
                return;
            }
            default: {
                LoginActivity host = activity;
                host.setState(ViewState.None);
                return;
            }
        }
    }

    @Override
    public Object invoke(Object p) {
        Unit result = Unit.INSTANCE;
        switch (kind) {
            case 0:
                onDialogResult((DialogResultModel) p);
                return result;
            case 1:
                onDialogResult((DialogResultModel) p);
                return result;
            default:
                onDialogResult((DialogResultModel) p);
                return result;
        }
    }
}
