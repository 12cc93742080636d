/*
 * Drives the settings screen under Robolectric and checks each choice twice: once in AppPrefs and
 * once in screens built afterwards (sign-in target, vehicle names, login screen fields). The
 * screen is built with a "mode" extra, "internal" or "external", which decides which rows are
 * enabled. Dialogs are DialogFragments found by tag only after the main looper is idled, because
 * fragment transactions commit asynchronously. Sign-in goes through the real login screen against
 * the test server, and tests that need a session call signIn first.
 */
package com.renmebex.app.manager.worldfleetii;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

import com.renmebex.app.manager.models.MapTile;
import com.renmebex.app.manager.ui.MainActivity;
import com.renmebex.app.manager.ui.login.LoginActivity;
import com.renmebex.app.manager.ui.settings.SettingsActivity;
import com.renmebex.app.manager.views.vehicle_row.VehicleRow;

import app.settings.AppPrefs;

public class SettingsTest extends FleetTestBase {

    private static SettingsActivity settings(Intent intent) {
        // setup() takes the screen to resumed, so rows, dialogs and the options menu can be used
        // at once.
        return Robolectric.buildActivity(SettingsActivity.class, intent).setup().get();
    }

    private static SettingsActivity settings(String mode) {
        // A bare intent with only the mode extra, as an external caller would send it.
        return settings(new Intent().putExtra("mode", mode));
    }

    /** Clicks a row's button and returns the content of the dialog it opens under the given tag. */
    private static View openDialog(SettingsActivity activity, int row, String tag) {
        activity.findViewById(row).performClick();
        // Idling runs the pending fragment commit; before it, findFragmentByTag would return null
        // and the dialog would have no view.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
        // The tag is the failure message, so a missing dialog names itself.
        assertNotNull(tag, dialog);
        return dialog.requireView();
    }

    /** Picks a radio button of the dialog and applies. */
    private static void choose(View dialog, View choice) {
        choice.performClick();
        // Nothing is stored until apply is pressed; the radio click alone only marks the choice.
        dialog.findViewById(R.id.btn_apply).performClick();
        // The idle lets the dismissal and the update of the row's label finish before the caller
        // asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(SettingsActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private LoginActivity signIn() throws Exception {
        // Built with no extras, so this is a plain sign-in with the typed credentials.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.username)).setText("demo@acme");
        ((EditText) login.findViewById(R.id.password)).setText("secret");
        login.findViewById(R.id.btn_login).performClick();
        // peek leaves the started intent queued, so a caller can still take it with
        // getNextStartedActivity to build the main screen.
        await(() -> shadowOf(login).peekNextStartedActivity() != null);
        return login;
    }

    private static List<String> shownNames(MainActivity activity) {
        RecyclerView list = activity.findViewById(R.id.list);
        // The list is measured and laid out by hand at 480 by 2000 px, so that its children are
        // attached even if no layout pass has run since the data changed.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Each child is taken to be a VehicleRow; the title field is what the display field
            // setting changes.
            names.add(((VehicleRow) list.getChildAt(i)).title.getText().toString());
        }
        return names;
    }

    @Test
    public void customSiteTypedInTheSitesDialogIsWhereTheNextSignInGoes() throws Exception {
        // The site starts out elsewhere, so only a change that is really stored can send the
        // sign-in to the test server.
        AppPrefs.setSiteUrl("https://www.vehiclelog.example");
        SettingsActivity activity = settings("external");
        View sites = openDialog(activity, R.id.btnSites, "sites");
        EditText custom = sites.findViewById(R.id.customSite);
        // The custom field stays hidden until the custom option is picked.
        assertEquals(View.GONE, custom.getVisibility());
        sites.findViewById(R.id.sites_custom).performClick();
        assertEquals(View.VISIBLE, custom.getVisibility());
        custom.setText(server.url());
        sites.findViewById(R.id.btn_apply).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(server.url(), AppPrefs.getSiteUrl());
        // A typed URL is labelled Custom on the settings row, not shown itself.
        assertEquals("Custom", text(activity, R.id.btnSites));
        signIn();
        // The sign-in reached the test server, which recorded exactly one push-details entry for
        // it.
        assertEquals(1, server.pushDetails().size());
    }

    @Test
    public void displayFieldChangesTheVehicleNamesOnTheMainScreen() throws Exception {
        // The intent that signIn left queued is taken here, so the main screen gets the login's
        // extras.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(signIn()).getNextStartedActivity()).setup().get();
        startVehiclesJob();
        // Four vehicles are expected before the setting changes, so the later wait sees a real
        // change of names.
        await(() -> shownNames(main).size() == 4);
        assertTrue(shadowOf(main).clickMenuItem(R.id.action_settings));
        // Settings is built from the intent the menu item started, so it gets the mode the main
        // screen chose.
        SettingsActivity activity = settings(shadowOf(main).getNextStartedActivity());
        View fields = openDialog(activity, R.id.btnDisplayFields, "displayField");
        // Radio buttons are found by tag; tag "2" stores display field 2, labelled Plate number.
        choose(fields, fields.findViewWithTag("2"));
        assertEquals(2, AppPrefs.getDisplayField());
        assertEquals("Plate number", text(activity, R.id.btnDisplayFields));
        // The already open main screen picks up the setting and renames its rows with plate
        // numbers.
        await(() -> shownNames(main).equals(List.of("AA-10-01", "AA-10-02", "AA-10-03", "AA-10-04")));
    }

    @Test
    public void mapTilesAndLanguageAreStoredAndANewLanguageRestartsTheApp() throws Exception {
        SettingsActivity activity = settings("external");
        View tiles = openDialog(activity, R.id.btnMapTitles, "mapTiles");
        choose(tiles, tiles.findViewById(R.id.tile_osm));
        assertEquals(MapTile.Osm, AppPrefs.getSelectedMapTile());
        assertEquals("OpenStreetMap", text(activity, R.id.btnMapTitles));
        // The dialog is opened again to show that a second choice replaces the first one.
        View hybrid = openDialog(activity, R.id.btnMapTitles, "mapTiles");
        choose(hybrid, hybrid.findViewById(R.id.tile_google_hyb));
        assertEquals(MapTile.GoogleHyb, AppPrefs.getSelectedMapTile());
        View languages = openDialog(activity, R.id.btnLanguages, "languages");
        choose(languages, languages.findViewWithTag("de-DE"));
        assertEquals("de-DE", AppPrefs.getLocale());
        // Choosing a language stores it but does not yet finish the screen; the langChanged
        // confirmation must be applied.
        assertFalse(activity.isFinishing());
        DialogFragment changed = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("langChanged");
        changed.requireView().findViewById(R.id.btn_apply).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void checkBoxesAreStoredAndUsed() throws Exception {
        // A session exists, so the login screen built below has one to keep.
        signIn();
        SettingsActivity activity = settings("external");
        // Each check box stores its new state at once, with no apply step.
        activity.findViewById(R.id.keep_logged_in).performClick();
        assertTrue(AppPrefs.isKeepLoggedIn());
        LoginActivity next = Robolectric.buildActivity(LoginActivity.class).setup().get();
        await(() -> shadowOf(next).peekNextStartedActivity() != null);
        // With keep-logged-in on, a fresh login screen goes straight on to the main screen.
        assertEquals(MainActivity.class.getName(), shadowOf(next).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.chbAuthCode).performClick();
        // After the auth-code box is toggled, a new login screen has no TOTP field.
        assertEquals(View.GONE, Robolectric.buildActivity(LoginActivity.class).setup().get().findViewById(R.id.totp_code).getVisibility());
        activity.findViewById(R.id.lock_map_rotation).performClick();
        assertTrue(AppPrefs.isMapLockRotation());

        String topic = activity.getString(R.string.notification_channel_name);
        // The earlier state is read first, so the test holds whichever default notifications start
        // with.
        boolean wasOn = AppPrefs.isSendNotifications();
        activity.findViewById(R.id.enable_notifications).performClick();
        assertEquals(!wasOn, AppPrefs.isSendNotifications());
        // The pref and the messaging topic set change together: the channel-name topic is present
        // exactly when notifications are on.
        assertEquals(!wasOn, AppPrefs.getMessaging().topics.contains(topic));
        // The server keeps one record per user and token, which now carries the new choice.
        await(() -> server.pushDetails().get(0).get("sendMeNotification").getAsBoolean() == !wasOn);
    }

    @Test
    public void internalModeDisablesSiteLanguageAndKeepLoggedIn() {
        // These three rows are off in internal mode and on in external mode.
        int[] rows = {R.id.btnSites, R.id.btnLanguages, R.id.keep_logged_in};
        SettingsActivity internal = settings("internal");
        SettingsActivity external = settings("external");
        for (int id : rows) {
            assertFalse(internal.findViewById(id).isEnabled());
            assertTrue(external.findViewById(id).isEnabled());
        }
        // The display field stays enabled in internal mode.
        assertTrue(internal.findViewById(R.id.btnDisplayFields).isEnabled());
    }

    @Test
    public void linksOpenInTheBrowserAndBackCloses() {
        SettingsActivity activity = settings("external");
        activity.findViewById(R.id.app_eula).performClick();
        Intent eula = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, eula.getAction());
        // The EULA and privacy rows open their string-resource links with ACTION_VIEW.
        assertEquals(activity.getString(R.string.eula), eula.getDataString());
        activity.findViewById(R.id.privacyPolicy).performClick();
        assertEquals(activity.getString(R.string.privacy_policy_link), shadowOf(activity).getNextStartedActivity().getDataString());
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        // The up button has no id, so every ImageButton in the toolbar is clicked to find it.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        assertTrue(activity.isFinishing());
    }

    @Test
    public void logoutIsOfferedWhileSignedInAndReturnsToTheSignInScreen() throws Exception {
        signIn();
        SettingsActivity activity = settings("internal");
        // Logout shows only while signed in; the check at the end shows it hidden once the session
        // is gone.
        assertTrue(shadowOf(activity).getOptionsMenu().findItem(R.id.action_logout).isVisible());
        shadowOf(activity).clickMenuItem(R.id.action_logout);
        // Idling lets the logout confirmation dialog commit before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment logout = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("logout");
        logout.requireView().findViewById(R.id.btn_apply).performClick();
        // Logging out leaves an empty token rather than none.
        assertEquals("", AppPrefs.getAuthToken());
        Intent login = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // Exact equality: the sign-in screen starts a new task and clears the old one, with no
        // other flags.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, login.getFlags());
        assertFalse(shadowOf(settings("external")).getOptionsMenu().findItem(R.id.action_logout).isVisible());
    }
}
