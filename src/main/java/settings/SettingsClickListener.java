/*
 * Routes a click on a settings row according to the selector fixed at construction. Selector 0
 * calls goBack, 1 and 2 open the EULA and privacy-policy links, and 3, 4 and 5 open the
 * home-sites, map-tiles and languages dialogs. Any other selector falls through to the
 * display-fields dialog. Each dialog gets a SettingsResultHandler whose selector decides what runs
 * when the dialog reports back, and these selectors do not match the click selectors one to one.
 */
package settings;

import android.view.View;

import com.renmebex.app.manager.ui.settings.SettingsActivity;
import com.renmebex.app.manager.worldfleetii.R;

import app.settings.DialogLauncher;
import app.settings.Navigator;

import app.dialog.DisplayFieldsDialog;
import app.dialog.HomeSitesDialog;
import app.dialog.LanguagesDialog;
import app.dialog.MapTilesDialog;

import qb.s_2;

public final class SettingsClickListener implements View.OnClickListener {
    /**
     * Fixed for the listener's lifetime; onClick switches on it at every click.
     */
    public final int selector;
    public final SettingsActivity settingsActivity;

    public SettingsClickListener(SettingsActivity settingsActivity, int selector) {
        this.selector = selector;
        this.settingsActivity = settingsActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int selector = this.selector;
        SettingsActivity settingsActivity = this.settingsActivity;
        // Every branch ends in return, so exactly one action runs per click.
        switch (selector) {
            case 0: {
                int defaultValue = SettingsActivity.defaultValue;
                s_2.k("this$0", settingsActivity);
                settingsActivity.goBack();
                return;
            }
            case 1: {
                int defaultValue = SettingsActivity.defaultValue;
                s_2.k("this$0", settingsActivity);
                Navigator navigator = settingsActivity.getNavigator();
                // Both links come from string resources resolved through navigator.view, so they
                // follow that context's locale.
                String string = navigator.view.getString(R.string.eula);
                s_2.j("getString(...)", string);
                // The string resource's value is passed unchanged to openUrl as the address.
                navigator.openUrl(string);
                return;
            }
            case 2: {
                int defaultValue = SettingsActivity.defaultValue;
                s_2.k("this$0", settingsActivity);
                Navigator navigator = settingsActivity.getNavigator();
                String string = navigator.view.getString(R.string.privacy_policy_link);
                s_2.j("getString(...)", string);
                navigator.openUrl(string);
                return;
            }
            case 3: {
                int defaultValue = SettingsActivity.defaultValue;
                s_2.k("this$0", settingsActivity);
                DialogLauncher sessionHolder = settingsActivity.getDialogLauncher();
                // Handler selector 3 refreshes the server label once the sites dialog reports
                // back.
                SettingsResultHandler settingsResultHandler = new SettingsResultHandler(settingsActivity, 3);
                sessionHolder.getClass();
                HomeSitesDialog homeSitesDialog = new HomeSitesDialog();
                // The result listener is assigned before Y is called with the launcher's fragment
                // manager and tag, so it is already set when Y receives the dialog.
                homeSitesDialog.resultListener = settingsResultHandler;
                homeSitesDialog.Y(sessionHolder.fragmentManager, "sites");
                return;
            }
            case 4: {
                int defaultValue = SettingsActivity.defaultValue;
                s_2.k("this$0", settingsActivity);
                DialogLauncher sessionHolder = settingsActivity.getDialogLauncher();
                SettingsResultHandler settingsResultHandler = new SettingsResultHandler(settingsActivity, 4);
                sessionHolder.getClass();
                MapTilesDialog mapTilesDialog = new MapTilesDialog();
                mapTilesDialog.resultListener = settingsResultHandler;
                mapTilesDialog.Y(sessionHolder.fragmentManager, "mapTiles");
                return;
            }
            case 5: {
                int defaultValue = SettingsActivity.defaultValue;
                s_2.k("this$0", settingsActivity);
                DialogLauncher sessionHolder = settingsActivity.getDialogLauncher();
                // Selector 6, not 5: that handler opens LangChangedDialog on acceptance, and only
                // the handler of that follow-up dialog, selector 5, calls finishAffinity.
                SettingsResultHandler settingsResultHandler = new SettingsResultHandler(settingsActivity, 6);
                sessionHolder.getClass();
                LanguagesDialog languagesDialog = new LanguagesDialog();
                languagesDialog.resultListener = settingsResultHandler;
                languagesDialog.Y(sessionHolder.fragmentManager, "languages");
                return;
            }
            // Reached for any selector outside 0 to 5, including negative values.
            default: {
                int defaultValue = SettingsActivity.defaultValue;
                s_2.k("this$0", settingsActivity);
                DialogLauncher sessionHolder = settingsActivity.getDialogLauncher();
                // Handler selector 1 updates the vehicle label and sends the new display field to
                // the pending listeners.
                SettingsResultHandler settingsResultHandler = new SettingsResultHandler(settingsActivity, 1);
                sessionHolder.getClass();
                DisplayFieldsDialog displayFieldsDialog = new DisplayFieldsDialog();
                displayFieldsDialog.resultListener = settingsResultHandler;
                displayFieldsDialog.Y(sessionHolder.fragmentManager, "displayField");
                return;
            }
        }
    }
}
