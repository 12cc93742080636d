/*
 * Runs the login screen: it looks up ten views from the layout, empties the vehicle store,
 * initializes logging, shows the app version, attaches four click listeners and restores the
 * remember-me checkbox. When the preferences keep the user logged in and hold a non-empty token,
 * it asks the repository for the current user; otherwise resetLogin clears the token, shows the
 * form and refills remembered credentials. setState drives the form and progress bar, onResume
 * cancels two scheduled jobs and toggles the TOTP field, and onDestroy clears the repository
 * cache.
 */
package com.renmebex.app.manager.ui.login;

import android.app.job.JobInfo;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.activity.h_2;
import androidx.lifecycle.z_2;

import app.network.api.UserApi;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;
import com.renmebex.app.manager.models.ViewState;
import com.renmebex.app.manager.worldfleetii.R;

import app.settings.AppPrefs;
import app.settings.LazyHolder;
import app.settings.VehicleListStore;

import app.vehicle.state.VehicleStateFactory;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kc.ViewBindings;

import app.util.SynchronizedLazyImpl;

import qb.Intrinsics;

import app.locale.LanguageCodeMap;

import app.di.BaseActivity;

import app.coroutines.context.Logger;

import app.binding.DialogFormBinding;

import kotlin.text.StringsKt;

import api.ApiConfig;
import api.ResponseTypes;

import app.login.handlers.LoginClickListener;
import app.login.handlers.LoginDialogResultHandler;
import app.callbacks3.ResponseCallback;

public final class LoginActivity extends BaseActivity {

    /**
     * Supplies the UserApi returned by getRepository, built from
     * VehicleStateFactory.SETTINGS_FACTORY; onCreate and onDestroy both reach it through
     * getRepository.
     */
    public final SynchronizedLazyImpl repositoryLazy = new SynchronizedLazyImpl(
            VehicleStateFactory.SETTINGS_FACTORY);

    public final LanguageCodeMap session = new LanguageCodeMap();

    /**
     * Accepts the username only if it is non-blank, contains "@" case-sensitively and splits on
     * "@" into more than one piece; for example "a@b" splits into "a" and "b" and gives true,
     * while "ab" fails the contains check and gives false.
     */
    public final boolean isEmailValid() {
        if (!StringsKt.isBlank(getUsername())) {
            String str = getUsername();
            if (StringsKt.contains(str, "@", false) && ((Collection) StringsKt.split(getUsername(), new String[]{"@"}, false, 0))
                    .size() > 1) {
                return true;
            }
        }
        return false;
    }

    public final String getPassword() {
        // Both getters read the current binding, so they need onCreate to have set it first.
        return String.valueOf(((DialogFormBinding) binding).password.getText());
    }

    public final UserApi getRepository() {
        return (UserApi) repositoryLazy.getValue();
    }

    public final String getUsername() {
        return String.valueOf(((DialogFormBinding) binding).username.getText());
    }

    /**
     * Returns the screen to a logged-out form; callApi true also shows the wrong-credentials
     * dialog, while onCreate passes false.
     */
    public final void resetLogin(boolean callApi) {
        // Emptying the token makes the token-length check in onCreate fail on the next launch, so
        // the user request is not sent.
        AppPrefs.setAuthToken("");
        ((z_2) LazyHolder.lazyValue.getValue()).j(Boolean.FALSE);
        // None makes setState show the form and hide the progress bar.
        setState(ViewState.None);
        SharedPreferences sharedPreferences = AppPrefs.prefs;
        if (sharedPreferences == null) {
            Intrinsics.U("prefs");
            throw null;
        } else if (sharedPreferences.getBoolean("REMEMBER_ME", false)) {
            String username = AppPrefs.getUsername();
            // Stored credentials are restored only when the saved username contains "@"; otherwise
            // the fields keep whatever text they had.
            if (StringsKt.contains(username, "@", false)) {
                ((DialogFormBinding) binding).username.setText(AppPrefs.getUsername());
                SharedPreferences prefs2 = AppPrefs.prefs;
                if (prefs2 == null) {
                    Intrinsics.U("prefs");
                    throw null;
                } else {
                    String password = prefs2.getString("PASSWORD", "");
                    // The null check keeps setText from receiving null even though "" is already
                    // the default.
                    if (password == null) {
                        password = "";
                    }
                    ((DialogFormBinding) binding).password.setText(password);
                }
            }
        }
        if (callApi) {
            getDialogLauncher().showWrongCredentialsDialog(new LoginDialogResultHandler(this, 0));
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.activity_login, null, false);
        // id tracks the view being looked up, so the exception after the chain names the first
        // missing one; for example a missing password view leaves id at R.id.password.
        int id = R.id.btn_login;
        MaterialButton btnLogin = (MaterialButton) ViewBindings.findChildViewById(view, R.id.btn_login);
        if (btnLogin != null) {
            id = R.id.forgotPassword;
            MaterialTextView forgotPassword = (MaterialTextView) ViewBindings.findChildViewById(view,
                    R.id.forgotPassword);
            if (forgotPassword != null) {
                id = R.id.loginAppVersion;
                MaterialTextView loginAppVersion = (MaterialTextView) ViewBindings.findChildViewById(view,
                        R.id.loginAppVersion);
                if (loginAppVersion != null) {
                    id = R.id.loginForm;
                    LinearLayoutCompat loginForm = (LinearLayoutCompat) ViewBindings.findChildViewById(view,
                            R.id.loginForm);
                    if (loginForm != null) {
                        id = R.id.password;
                        TextInputEditText password = (TextInputEditText) ViewBindings.findChildViewById(view,
                                R.id.password);
                        if (password != null) {
                            id = R.id.progress;
                            ProgressBar progress = (ProgressBar) ViewBindings.findChildViewById(view, R.id.progress);
                            if (progress != null) {
                                id = R.id.rememberMe;
                                MaterialCheckBox rememberMe = (MaterialCheckBox) ViewBindings.findChildViewById(view,
                                        R.id.rememberMe);
                                if (rememberMe != null) {
                                    id = R.id.settings;
                                    MaterialTextView settings = (MaterialTextView) ViewBindings.findChildViewById(view,
                                            R.id.settings);
                                    if (settings != null) {
                                        id = R.id.totp_code;
                                        TextInputEditText totpCode = (TextInputEditText) ViewBindings.findChildViewById(
                                                view, R.id.totp_code);
                                        if (totpCode != null) {
                                            id = R.id.username;
                                            TextInputEditText username = (TextInputEditText) ViewBindings
                                                    .findChildViewById(view, R.id.username);
                                            if (username != null) {
                                                setBinding(new DialogFormBinding((RelativeLayout) view, btnLogin,
                                                        forgotPassword, loginAppVersion, loginForm, password, progress,
                                                        rememberMe, settings, totpCode, username));
                                                // Each creation starts with an empty vehicle list.
                                                VehicleListStore.INSTANCE.setVehicles(new ArrayList());
                                                // Logging is set up with the application context
                                                // before any request is enqueued below.
                                                Logger.initialize(getApplicationContext());
                                                ((DialogFormBinding) binding).loginAppVersion.setText(
                                                        getString(R.string.version, (String) AppPrefs.appVersion.getValue()));
                                                ((DialogFormBinding) binding).btnLogin.setOnClickListener(new LoginClickListener(this, 0));
                                                ((DialogFormBinding) binding).settings.setOnClickListener(new LoginClickListener(this, 1));
                                                ((DialogFormBinding) binding).rememberMe.setChecked(AppPrefs.prefs.getBoolean("REMEMBER_ME", false));
                                                ((DialogFormBinding) binding).rememberMe.setOnClickListener(new LoginClickListener(this, 2));
                                                ((DialogFormBinding) binding).forgotPassword.setOnClickListener(new LoginClickListener(this, 3));
                                                // With a kept session and a stored token, load the user; otherwise reset the form.
                                                if (AppPrefs.isKeepLoggedIn() && AppPrefs.getAuthToken().length() > 0) {
                                                    // The request passes the login response type and
                                                    // ResponseCallback with index 0, which receives the
                                                    // result.
                                                    getRepository().enqueueGet(h_2.y(h_2.y(ApiConfig.getBaseUrl(), "/User"), "/Get"),
                                                            (Type) ResponseTypes.loginResponse.getValue(), new ResponseCallback(this, 0));
                                                } else {
                                                    // false skips the wrong-credentials dialog, so this
                                                    // path only resets and shows the form.
                                                    resetLogin(false);
                                                }
                                                // Returning here skips the missing-view exception
                                                // that the failed-lookup path falls through to.
                                                return;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Cancel the pending jobs with ids 101 and 102 if they are scheduled.
        List<JobInfo> allPendingJobs = getJobScheduler().getAllPendingJobs();
        // Each check reads the pending list fresh, so the second query runs after a possible
        // cancel of 101.
        boolean containsTestJob = allPendingJobs.stream()
                .anyMatch((JobInfo jobInfo) -> jobInfo.getId() == 101);
        if (containsTestJob) {
            getJobScheduler().cancel(101);
        }
        List<JobInfo> allPendingJobs1 = getJobScheduler().getAllPendingJobs();
        boolean containsTestJob1 = allPendingJobs1.stream()
                .anyMatch((JobInfo jobInfo) -> jobInfo.getId() == 102);
        if (containsTestJob1) {
            getJobScheduler().cancel(102);
        }
        View totpCode = ((DialogFormBinding) binding).totpCode;
        int n = 0;
        // Visibility 8 is View.GONE and 0 is View.VISIBLE; with no stored value the default true
        // keeps the TOTP field shown.
        if (!AppPrefs.prefs.getBoolean("isTotpCodeEnabled", true)) {
            n = 8;
        }
        totpCode.setVisibility(n);
    }

    @Override
    public final void setState(ViewState value) {
        Intrinsics.k("value", value);
        super.setState(value);
        // The form is visible only in the None state and the progress bar only in the Wait state,
        // so any other state hides both; for example None gives the form 0 and the progress bar 8.
        View loginForm = ((DialogFormBinding) binding).loginForm;
        int n2 = 0;
        if (!value.isNone()) {
            n2 = 8;
        }
        loginForm.setVisibility(n2);
        ((DialogFormBinding) this.binding).progress.setVisibility(value.isWait() ? 0 : 8);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The cache is cleared after super.onDestroy each time the activity is destroyed.
        getRepository().clearCache();
    }

    public static final int missingIdDefault = 0;
}
