/*
 * Builds the settings screen from stored preferences and routes user actions on it to listener and
 * handler objects. onCreate inflates the layout, checks that each required child view exists,
 * wraps the used views in a SettingsBindingImpl through setBinding, then fills each control from
 * AppPrefs and attaches listeners. updateVehicleLabel and updateServerLabel turn stored
 * preferences into button labels. Both read this.binding, so they only work after setBinding has
 * run, and onCreate calls them at its end. The options menu shows a logout item depending on a
 * lazily held value, and choosing it opens a LogoutDialog whose result goes to a
 * SettingsResultHandler.
 */
package com.renmebex.app.manager.ui.settings;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.lifecycle.z_2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textview.MaterialTextView;

import com.renmebex.app.manager.worldfleetii.R;

import app.dialog.LogoutDialog;

import settings.SettingsClickListener;
import settings.SettingsResultHandler;
import settings.SettingsToggleHandler;

import app.settings.AppPrefs;
import app.settings.BiometricAvailability;
import app.settings.DialogLauncher;
import app.settings.LazyHolder;

import text.StringUtils;
import kotlin.text.StringsKt;

import java.util.Locale;

import views.ViewFinder;

import app.di.BaseActivity;

import app.binding.SettingsBindingImpl;

import androidx.appcompat.app.ActionBar;

import binders.CheckBoxBinder;

import toggles.ToggleCallbacks;

/**
 * The inherited binding field is cast to SettingsBindingImpl throughout, which assumes onCreate
 * has already installed that binding via setBinding.
 */
public final class SettingsActivity extends BaseActivity {
    public static final int defaultValue = 0;

    /**
     * Maps the stored display-field index to a label for btnDisplayFields: 0 gives nickname, 1
     * vehicle ID and 2 plate number.
     */
    public final void updateVehicleLabel() {
        MaterialButton btnDisplayFields = ((SettingsBindingImpl) this.binding).btnDisplayFields;
        String string;
        switch (AppPrefs.getDisplayField()) {
            case 0:
                string = getString(R.string.nickname);
                break;
            case 1:
                string = getString(R.string.vehicle_id);
                break;
            case 2:
                string = getString(R.string.plate_number);
                break;
            // Any out-of-range index, such as 5 or -1, shows the same nickname label as index 0
            // rather than leaving the button text unchanged.
            default:
                string = getString(R.string.nickname);
                break;
        }
        btnDisplayFields.setText(string);
    }


    /**
     * Picks the btnSites label by comparing the stored site URL with four known addresses through
     * StringUtils.isSameText, each call passing true as its third argument.
     */
    public final void updateServerLabel() {
        String string;

        final MaterialButton btnSites = ((SettingsBindingImpl) this.binding).btnSites;

        // AppPrefs.getSiteUrl() is read again for each comparison, so up to four reads happen
        // before a label is chosen.
        if (!StringUtils.isSameText(AppPrefs.getSiteUrl(), "https://www.primary.example", true)) {
            if (!StringUtils.isSameText(AppPrefs.getSiteUrl(), "https://www.regional.example", true)) {
                if (!StringUtils.isSameText(AppPrefs.getSiteUrl(), "https://qa.primary.example", true)) {
                    // Only a URL matching none of the four addresses, for example one the user
                    // typed in, falls through every check to the custom label.
                    if (StringUtils.isSameText(AppPrefs.getSiteUrl(), "https://qa-dev.primary.example:2001", true)){
                        string = getString(R.string.localhost);
                    } else {
                        string = getString(R.string.custom);
                    }
                } else {
                    string = getString(R.string.qa);
                }
            } else {
                string = getString(R.string.il);
            }
        } else {
            string = getString(R.string.world_wide);
        }
        btnSites.setText(string);
    }

    /**
     * The order matters here: the binding must be installed before any setter below runs, and the
     * label helpers come last because they read the binding.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated without a parent. Its root later becomes the binding's root and
        // is cast to RelativeLayout there.
        View root = getLayoutInflater().inflate(R.layout.activity_settings, null, false);
        // id is reassigned before each lookup. When a lookup returns null, id still holds the
        // missing view's resource, and the exception below can name it.
        int id = R.id.app_bar_layout;
        // Every view of the layout is required; the first missing one is reported by its resource name.
        bound:
        {
            // break missing jumps to the exception after this block, while break bound skips that
            // exception once the binding is set.
            missing:
            {
                // Some views, like this app bar and the row containers checked further down, are
                // only tested for presence and are not handed to the binding.
                if ((AppBarLayout) ViewFinder.findChildViewById(root, id) == null) {
                    break missing;
                }
                id = R.id.app_eula;
                MaterialTextView appEula = (MaterialTextView) ViewFinder.findChildViewById(root, id);
                if (appEula == null) {
                    break missing;
                }
                id = R.id.app_version;
                MaterialTextView appVersion = (MaterialTextView) ViewFinder.findChildViewById(root, id);
                if (appVersion == null) {
                    break missing;
                }
                id = R.id.btnDisplayFields;
                MaterialButton btnDisplayFields = (MaterialButton) ViewFinder.findChildViewById(root, id);
                if (btnDisplayFields == null) {
                    break missing;
                }
                id = R.id.btnLanguages;
                MaterialButton btnLanguages = (MaterialButton) ViewFinder.findChildViewById(root, id);
                if (btnLanguages == null) {
                    break missing;
                }
                id = R.id.btnMapTitles;
                MaterialButton btnMapTitles = (MaterialButton) ViewFinder.findChildViewById(root, id);
                if (btnMapTitles == null) {
                    break missing;
                }
                id = R.id.btnSites;
                MaterialButton btnSites = (MaterialButton) ViewFinder.findChildViewById(root, id);
                if (btnSites == null) {
                    break missing;
                }
                id = R.id.chbAuthCode;
                MaterialCheckBox chbAuthCode = (MaterialCheckBox) ViewFinder.findChildViewById(root, id);
                if (chbAuthCode == null) {
                    break missing;
                }
                id = R.id.display_field_row;
                if ((LinearLayoutCompat) ViewFinder.findChildViewById(root, id) == null) {
                    break missing;
                }
                id = R.id.enable_bio;
                MaterialCheckBox enableBio = (MaterialCheckBox) ViewFinder.findChildViewById(root, id);
                if (enableBio == null) {
                    break missing;
                }
                id = R.id.enable_bio_row;
                LinearLayoutCompat enableBioRow = (LinearLayoutCompat) ViewFinder.findChildViewById(root, id);
                if (enableBioRow == null) {
                    break missing;
                }
                id = R.id.enable_notifications;
                MaterialCheckBox enableNotifications = (MaterialCheckBox) ViewFinder.findChildViewById(root, id);
                if (enableNotifications == null) {
                    break missing;
                }
                id = R.id.hide_auth_row;
                if ((LinearLayoutCompat) ViewFinder.findChildViewById(root, id) == null) {
                    break missing;
                }
                id = R.id.home_site_row;
                if ((LinearLayoutCompat) ViewFinder.findChildViewById(root, id) == null) {
                    break missing;
                }
                id = R.id.keep_logged_in;
                MaterialCheckBox keepLoggedIn = (MaterialCheckBox) ViewFinder.findChildViewById(root, id);
                if (keepLoggedIn == null) {
                    break missing;
                }
                id = R.id.keep_logged_in_row;
                if ((LinearLayoutCompat) ViewFinder.findChildViewById(root, id) == null) {
                    break missing;
                }
                id = R.id.lang_row;
                if ((LinearLayoutCompat) ViewFinder.findChildViewById(root, id) == null) {
                    break missing;
                }
                id = R.id.lock_map_rotation;
                MaterialCheckBox lockMapRotation = (MaterialCheckBox) ViewFinder.findChildViewById(root, id);
                if (lockMapRotation == null) {
                    break missing;
                }
                id = R.id.lock_map_row;
                if ((LinearLayoutCompat) ViewFinder.findChildViewById(root, id) == null) {
                    break missing;
                }
                id = R.id.map_tile_row;
                if ((LinearLayoutCompat) ViewFinder.findChildViewById(root, id) == null) {
                    break missing;
                }
                id = R.id.privacyPolicy;
                MaterialTextView privacyPolicy = (MaterialTextView) ViewFinder.findChildViewById(root, id);
                if (privacyPolicy == null) {
                    break missing;
                }
                id = R.id.push_row;
                if ((LinearLayoutCompat) ViewFinder.findChildViewById(root, id) == null) {
                    break missing;
                }
                id = R.id.toolbar;
                MaterialToolbar toolbar = (MaterialToolbar) ViewFinder.findChildViewById(root, id);
                if (toolbar == null) {
                    break missing;
                }
                // Only views the activity uses later are passed in, in the order the
                // SettingsBindingImpl constructor takes them.
                setBinding(new SettingsBindingImpl((RelativeLayout) root, appEula, appVersion, btnDisplayFields,
                        btnLanguages, btnMapTitles, btnSites, chbAuthCode, enableBio, enableBioRow,
                        enableNotifications, keepLoggedIn, lockMapRotation, privacyPolicy, toolbar));
                break bound;
            }
            // Reached only through break missing. getResourceName turns the numeric id into its
            // package:type/name form for the message.
            String resourceName = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        // getSupportActionBar is null-checked at each call because it may return null even after
        // setSupportActionBar.
        setSupportActionBar(((SettingsBindingImpl) this.binding).toolbar);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
        ActionBar supportActionBar2 = getSupportActionBar();
        if (supportActionBar2 != null) {
            supportActionBar2.setDisplayShowHomeEnabled(true);
        }

        ((SettingsBindingImpl) this.binding).toolbar.setNavigationOnClickListener(new SettingsClickListener(this, 0));
        // Every SettingsClickListener below gets this activity and a distinct integer selector: 0
        // went to the toolbar navigation, and 1 to 6 go to the texts and buttons further down.
        SettingsBindingImpl settings = (SettingsBindingImpl) this.binding;
        String string2 = (String) AppPrefs.appVersion.getValue();
        settings.appVersion.setText(getString(R.string.version, string2));
        // With an intent extra "mode" equal to "internal", the site, language and keep-logged-in
        // controls are disabled but still show their stored values. Calling equals on the literal
        // handles a missing extra without throwing.
        if (((getIntent() != null) && "internal".equals(getIntent().getStringExtra("mode")))) {
            ((SettingsBindingImpl) this.binding).btnSites.setEnabled(false);
            ((SettingsBindingImpl) this.binding).btnLanguages.setEnabled(false);
            ((SettingsBindingImpl) this.binding).keepLoggedIn.setEnabled(false);
        }

        boolean z;

        // The box is checked only when biometrics are reported available and the stored
        // isBioEnabled flag is true. A missing flag counts as false.
        if (((BiometricAvailability) biometricAvailabilityLazy.getValue()).isAvailable() && AppPrefs.prefs.getBoolean("isBioEnabled", false)) {
            z = true;
        } else {
            z = false;
        }
        ((SettingsBindingImpl) this.binding).enableBio.setChecked(z);

        LinearLayoutCompat enableBioRow = ((SettingsBindingImpl) this.binding).enableBioRow;
        if (((BiometricAvailability) biometricAvailabilityLazy.getValue()).isAvailable()) {
            AppPrefs.isKeepLoggedIn();
        }
        // The biometric row is hidden whether or not biometrics are available.
        enableBioRow.setVisibility(View.GONE);


        // Initial checkbox states are set here, before CheckBoxBinder.bind attaches any handler
        // below, so filling the screen does not go through those handlers.
        boolean isKeepLoggedIn = AppPrefs.isKeepLoggedIn();
        ((SettingsBindingImpl) this.binding).keepLoggedIn.setChecked(isKeepLoggedIn);

        boolean isMapLockRotation = AppPrefs.isMapLockRotation();
        ((SettingsBindingImpl) this.binding).lockMapRotation.setChecked(isMapLockRotation);


        // chbAuthCode shows the inverse of isTotpCodeEnabled. A stored true, which is also the
        // default when the key is absent, leaves the box unchecked.
        boolean isSendNotifications = AppPrefs.isSendNotifications();
        ((SettingsBindingImpl) this.binding).enableNotifications.setChecked(isSendNotifications);
        ((SettingsBindingImpl) this.binding).chbAuthCode.setChecked(!AppPrefs.prefs.getBoolean("isTotpCodeEnabled", true));

        MaterialCheckBox materialCheckBox6 = ((SettingsBindingImpl) this.binding).enableBio;
        // enableBio gets its handler even though its row was hidden above.
        CheckBoxBinder.bind(materialCheckBox6, ToggleCallbacks.ENABLE_BIO);

        MaterialTextView materialTextView2 = ((SettingsBindingImpl) this.binding).appEula;
        materialTextView2.setOnClickListener(new SettingsClickListener(this, 1));

        MaterialTextView privacyPolicy = ((SettingsBindingImpl) this.binding).privacyPolicy;
        privacyPolicy.setOnClickListener(new SettingsClickListener(this, 2));

        MaterialCheckBox materialCheckBox7 = ((SettingsBindingImpl) this.binding).lockMapRotation;
        // The map-lock and TOTP boxes use static handlers from SettingsToggleHandler.
        // Keep-logged-in and notifications instead get SettingsResultHandler instances built with
        // this activity and selectors 0 and 2.
        CheckBoxBinder.bind(materialCheckBox7, SettingsToggleHandler.mapLockRotation);

        MaterialCheckBox chbAuthCode = ((SettingsBindingImpl) this.binding).chbAuthCode;
        CheckBoxBinder.bind(chbAuthCode, SettingsToggleHandler.totpCodeToggle);
        MaterialButton btnSites = ((SettingsBindingImpl) this.binding).btnSites;
        btnSites.setOnClickListener(new SettingsClickListener(this, 3));

        MaterialButton btnMapTitles = ((SettingsBindingImpl) this.binding).btnMapTitles;
        btnMapTitles.setOnClickListener(new SettingsClickListener(this, 4));

        MaterialButton btnLanguages = ((SettingsBindingImpl) this.binding).btnLanguages;
        btnLanguages.setOnClickListener(new SettingsClickListener(this, 5));

        MaterialCheckBox keepLoggedIn = ((SettingsBindingImpl) this.binding).keepLoggedIn;
        CheckBoxBinder.bind(keepLoggedIn, new SettingsResultHandler(this, 0));


        MaterialButton btnDisplayFields = ((SettingsBindingImpl) this.binding).btnDisplayFields;
        btnDisplayFields.setOnClickListener(new SettingsClickListener(this, 6));

        MaterialCheckBox enableNotifications = ((SettingsBindingImpl) this.binding).enableNotifications;
        CheckBoxBinder.bind(enableNotifications, new SettingsResultHandler(this, 2));
        // Labels are filled after the listeners. The server and display-field labels come from the
        // helper methods, while the map tile and language labels are set directly here.
        updateServerLabel();

        // getTitle supplies a string resource id, which getString resolves for the current
        // configuration.
        String stringExtra = getString(AppPrefs.getSelectedMapTile().getTitle());
        ((SettingsBindingImpl) this.binding).btnMapTitles.setText(stringExtra);
        // The language name is written in its own locale, so a stored code "es" gives "español".
        // The first character is then upper-cased, giving "Español".
        Locale locale2 = new Locale(AppPrefs.getLocale());
        String displayLanguage = locale2.getDisplayLanguage(new Locale(AppPrefs.getLocale()));
        // StringsKt.first and substring(1) both need displayLanguage to hold at least one
        // character.
        char first = Character.toUpperCase(StringsKt.first(displayLanguage));
        String rest = displayLanguage.substring(1);
        String fl = first + rest;
        ((SettingsBindingImpl) this.binding).btnLanguages.setText(fl);

        updateVehicleLabel();


    }


    @Override
    public final boolean onCreateOptionsMenu(final Menu menu) {
        getMenuInflater().inflate(R.menu.menu_settings, menu);
        MenuItem item = menu.findItem(R.id.action_logout);
        if (item != null) {
            // The logout item is visible only when the Boolean read from LazyHolder.lazyValue is
            // true. A null result hides it just as false does.
            Boolean anyAuthorized = (Boolean) ((z_2) LazyHolder.lazyValue.getValue()).d();
            item.setVisible(anyAuthorized != null ? anyAuthorized : Boolean.FALSE);
        }
        return super.onCreateOptionsMenu(menu);
    }


    @Override
    public final boolean onOptionsItemSelected(final MenuItem item) {
        // Logout opens a LogoutDialog tagged "logout" on the DialogLauncher's fragment manager.
        // Its resultListener, a SettingsResultHandler with selector 7, is assigned before show so
        // it is in place when the dialog reports back.
        if (item.getItemId() == R.id.action_logout) {
            DialogLauncher dialogLauncher = this.getDialogLauncher();
            SettingsResultHandler onConfirm = new SettingsResultHandler(this, 7);
            LogoutDialog logoutDialog = new LogoutDialog();
            logoutDialog.resultListener = onConfirm;
            logoutDialog.show(dialogLauncher.fragmentManager, "logout");
        }
        // Every item, logout included, is still passed to super.onOptionsItemSelected, whose
        // return value decides whether the selection counts as handled.
        return super.onOptionsItemSelected(item);
    }
}
