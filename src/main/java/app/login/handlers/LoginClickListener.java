/*
 * Handles clicks on the login screen, with one instance per control chosen by kind: 0 submits the
 * login, 1 opens settings, 2 stores the remember-me choice, and any other value opens the
 * forgot-password screen. On submit it first syncs the notification topic subscription with the
 * stored preference, then checks the email and password. Valid input is split into user and
 * domain, mapped to a language id and posted to the Login endpoint. Invalid input resets the view
 * state to None and shows a dialog.
 */
package app.login.handlers;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.google.firebase.messaging.FirebaseMessaging;
import com.renmebex.app.manager.models.LoginModel;
import com.renmebex.app.manager.models.ViewState;
import com.renmebex.app.manager.ui.forgot_password.ForgotPasswordActivity;
import com.renmebex.app.manager.ui.login.LoginActivity;
import com.renmebex.app.manager.worldfleetii.R;

import app.dialog.InvalidUsernameDialog;
import app.network.api.ApiClient;
import app.settings.AppPrefs;
import app.settings.DialogLauncher;
import app.settings.Navigator;
import app.binding.DialogFormBinding;
import app.callbacks3.ResponseCallback;
import app.locale.LanguageCodeMap;
import kotlin.text.StringsKt;

import java.lang.reflect.Type;
import java.util.List;

import api.ApiConfig;
import api.ResponseTypes;

public final class LoginClickListener implements View.OnClickListener {

    // Which control of the login screen this listener serves.
    public final int kind;
    public final LoginActivity activity;

    public LoginClickListener(LoginActivity host, int kind) {
        this.kind = kind;
        this.activity = host;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {

            case 0: {
                LoginActivity host = activity;
                // The subscription sync runs on every submit tap, before validation, so it happens
                // even when the credentials are then rejected.
                if (AppPrefs.isSendNotifications()) {
                    FirebaseMessaging firebase = AppPrefs.getMessaging();
                    String topic = host.getString(R.string.notification_channel_name);
                    firebase.subscribeToTopic(topic);
                } else {
                    FirebaseMessaging firebase = AppPrefs.getMessaging();
                    String topic = host.getString(R.string.notification_channel_name);
                    firebase.unsubscribeFromTopic(topic);
                }

                boolean valid = host.isEmailValid() && !StringsKt.isBlank(host.getPassword());

                if (valid) {
                    ApiClient api = host.getRepository();
                    List<String> email = StringsKt.split(host.getUsername(), new String[]{"@"}, false, 0);

                    boolean rtl = AppPrefs.isRtlLocale();
                    String locale = AppPrefs.getLocale();
                    // An RTL locale always sends "he", whatever locale is stored.
                    String rawLocale = rtl ? "he" : locale;

                    LanguageCodeMap map = host.session;
                    Integer raw = (Integer) map.get(rawLocale);
                    // A locale code missing from the session map falls back to language id 1.
                    int languageId = (raw == null) ? 1 : raw.intValue();

                    LoginModel model = new LoginModel(
                            email.get(0),
                            host.getPassword(),
                            email.get(1),
                            languageId,
                            rawLocale,
                            String.valueOf(((DialogFormBinding) host.binding).totpCode.getText())
                    );

                    // The reply is handled by a ResponseCallback built with kind 1, and the body
                    // is parsed as the type held in ResponseTypes.loginResponse.
                    ResponseCallback callback = new ResponseCallback(host, 1);
                    String url = ApiConfig.getBaseUrl() + "/Login";
                    Type type = (Type) ResponseTypes.loginResponse.getValue();
                    api.enqueuePost(url, model, type, callback);
                } else if (!host.isEmailValid()) {
                    host.setState(ViewState.None);
                    DialogLauncher repo = host.getDialogLauncher();
                    InvalidUsernameDialog dialog = new InvalidUsernameDialog();
                    // The dialog is shown with no result listener, so closing it triggers nothing
                    // here.
                    dialog.resultListener = null;
                    dialog.show(repo.fragmentManager, "invalidUserName");
                } else {
                    host.setState(ViewState.None);
                    DialogLauncher repo = host.getDialogLauncher();
                    repo.showWrongCredentialsDialog(null);
                }
                return;
            }
            case 1: {
                LoginActivity host = activity;
                Navigator navigator = host.getNavigator();
                navigator.openSettings("external");
                return;
            }
            case 2: {
                LoginActivity host = activity;
                SharedPreferences prefs = AppPrefs.prefs;
                boolean checked = ((DialogFormBinding) host.binding).rememberMe.isChecked();
                SharedPreferences prefs2 = AppPrefs.prefs;
                // Saves the checkbox state under REMEMBER_ME; apply writes to disk asynchronously.
                prefs2.edit().putBoolean("REMEMBER_ME", checked).apply();
                return;
            }
            // Any kind other than 0, 1 or 2 lands here.
            default: {
                LoginActivity host = activity;
                Navigator dataStore2 = host.getNavigator();
                // The navigator's view field serves as the Context that starts the forgot-password
                // activity.
                Context context = dataStore2.view;
                Intent intent = new Intent(context, ForgotPasswordActivity.class);
                context.startActivity(intent);
                return;
            }
        }
    }
}
