/*
 * Exercises the sign-in screen against the local fleet server the base class starts for each test.
 * It covers a good sign-in, each kind of failure shown as a dialog found by its fragment tag,
 * remembered and kept sessions, the code field setting, and the two links. The helpers open a
 * fresh screen, fill in and submit the form, and take the next started intent. Replies arrive on
 * the main looper, so outcomes are awaited.
 */
package com.renmebex.app.manager.worldfleetii;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import com.renmebex.app.manager.ui.MainActivity;
import com.renmebex.app.manager.ui.forgot_password.ForgotPasswordActivity;
import com.renmebex.app.manager.ui.login.LoginActivity;
import com.renmebex.app.manager.ui.settings.SettingsActivity;

import app.settings.AppPrefs;

public class LoginTest extends FleetTestBase {

    private LoginActivity open() {
        // Started without an intent extra, as from the launcher, so no navSource is passed in.
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    private static void type(LoginActivity activity, String username, String password) {
        ((EditText) activity.findViewById(R.id.username)).setText(username);
        ((EditText) activity.findViewById(R.id.password)).setText(password);
        activity.findViewById(R.id.btn_login).performClick();
    }

    private static Intent nextStarted(LoginActivity activity) {
        // Each call removes one started intent from the shadow's queue, and it returns null when
        // none is left.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void goodLoginStoresTheTokenSavesThePushDetailsAndOpensTheMainScreen() throws Exception {
        LoginActivity activity = open();
        type(activity, "demo@acme", "secret");
        Intent[] started = new Intent[1];
        await(() -> (started[0] = nextStarted(activity)) != null);
        assertEquals(MainActivity.class.getName(), started[0].getComponent().getClassName());
        // A sign-in started without navSource passes 0 on to the main screen.
        assertEquals(0, started[0].getIntExtra("navSource", -1));
        assertTrue(AppPrefs.getAuthToken().startsWith("Bearer "));
        // A good sign-in registers its push details with the server exactly once.
        assertEquals(1, server.pushDetails().size());
    }

    @Test
    public void wrongPasswordShowsTheWrongCredentialsDialog() throws Exception {
        LoginActivity activity = open();
        type(activity, "demo@acme", "wrong");
        FragmentManager fragments = activity.getSupportFragmentManager();
        await(() -> fragments.findFragmentByTag("wrongCredentials") != null);
        // No token is stored, and the saved token stays the empty string.
        assertEquals("", AppPrefs.getAuthToken());
        assertNull(nextStarted(activity));
    }

    @Test
    public void nameWithoutCompanyShowsTheInvalidUsernameDialog() throws Exception {
        LoginActivity activity = open();
        // A name without its company part is refused, and no push details reach the server.
        type(activity, "demo", "secret");
        FragmentManager fragments = activity.getSupportFragmentManager();
        await(() -> fragments.findFragmentByTag("invalidUserName") != null);
        assertTrue(server.pushDetails().isEmpty());
    }

    @Test
    public void serverErrorShowsTheErrorDialog() throws Exception {
        LoginActivity activity = open();
        // The site is repointed after the screen opens but before submitting, so the sign-in
        // request goes to a path the server answers with an error.
        AppPrefs.setSiteUrl(server.url() + "/missing");
        type(activity, "demo@acme", "secret");
        FragmentManager fragments = activity.getSupportFragmentManager();
        await(() -> fragments.findFragmentByTag("errorMessage") != null);
    }

    @Test
    public void rememberMeFillsTheFormOnTheNextStart() throws Exception {
        LoginActivity first = open();
        // Remember me is ticked before sign-in, so the values are saved when the sign-in succeeds.
        first.findViewById(R.id.rememberMe).performClick();
        type(first, "demo@acme", "secret");
        // Waiting for the next screen makes sure sign-in finished before the second screen reads
        // the saved values.
        await(() -> nextStarted(first) != null);
        LoginActivity second = open();
        assertEquals("demo@acme", ((EditText) second.findViewById(R.id.username)).getText().toString());
        assertEquals("secret", ((EditText) second.findViewById(R.id.password)).getText().toString());
    }

    @Test
    public void keptSessionGoesStraightToTheMainScreen() throws Exception {
        LoginActivity first = open();
        type(first, "demo@acme", "secret");
        await(() -> nextStarted(first) != null);
        // Set after a good sign-in, so the next screen finds a stored session and moves on without
        // the form.
        AppPrefs.prefs.edit().putBoolean("KEEP_LOGGED_IN", true).apply();
        LoginActivity second = open();
        Intent[] started = new Intent[1];
        await(() -> (started[0] = nextStarted(second)) != null);
        assertEquals(MainActivity.class.getName(), started[0].getComponent().getClassName());
    }

    @Test
    public void authenticationCodeHidesWhenItsSettingIsOff() {
        // The setting is written before the screen is created, so the code field starts out GONE.
        AppPrefs.prefs.edit().putBoolean("isTotpCodeEnabled", false).apply();
        assertEquals(View.GONE, open().findViewById(R.id.totp_code).getVisibility());
    }

    @Test
    public void linksOpenSettingsAndForgotPassword() {
        LoginActivity activity = open();
        activity.findViewById(R.id.settings).performClick();
        Intent settings = nextStarted(activity);
        assertEquals(SettingsActivity.class.getName(), settings.getComponent().getClassName());
        // From the sign-in screen, settings open in external mode, while the main screen opens
        // them in internal mode.
        assertEquals("external", settings.getStringExtra("mode"));
        activity.findViewById(R.id.forgotPassword).performClick();
        Intent forgot = nextStarted(activity);
        assertEquals(ForgotPasswordActivity.class.getName(), forgot.getComponent().getClassName());
        // The forgot password intent is started to check that the screen it names builds and shows
        // its message view.
        ForgotPasswordActivity screen = Robolectric.buildActivity(ForgotPasswordActivity.class, forgot).setup().get();
        assertNotNull(screen.findViewById(R.id.message));
    }
}
