/*
 * Resolves the launcher intent against the app's manifest and checks that exactly one activity
 * answers it, the sign-in screen. Then it starts that screen with the same intent and checks that
 * every control of the form exists and is visible.
 */
package com.renmebex.app.manager.worldfleetii;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.renmebex.app.manager.ui.login.LoginActivity;

/** The manifest's launcher intent opens the sign-in form. */
@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    @Test
    public void launcherIntentOpensTheSignInForm() throws Exception {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // setPackage limits matching to this app, so the count excludes other launcher activities.
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0);
        assertEquals(1, found.size());
        assertEquals(LoginActivity.class.getName(), found.get(0).activityInfo.name);
        Activity activity = Robolectric.buildActivity(LoginActivity.class, launcher).setup().get();
        // Each listed control must both exist and be VISIBLE under the default settings.
        for (int id : new int[] {R.id.username, R.id.password, R.id.totp_code, R.id.rememberMe, R.id.btn_login,
                R.id.settings, R.id.forgotPassword, R.id.loginAppVersion}) {
            View view = activity.findViewById(id);
            assertNotNull(view);
            assertEquals(View.VISIBLE, view.getVisibility());
        }
    }
}
