/*
 * Reacts to settings dialogs and switches for a SettingsActivity, with the selector choosing the
 * action. j is the entry point: selectors 0 and 2 treat the argument as a Boolean and go to
 * onToggle, and every other selector casts it to DialogResultModel and goes to onDialogResult.
 * Toggle handling writes a flag to AppPrefs.prefs and updates the related UI or messaging
 * subscription. Dialog handling refreshes labels, chains the language-change dialog, closes the
 * task's activities, or signs out. If AppPrefs.prefs is null, either toggle branch throws
 * NullPointerException after calling s_2.U.
 */
package settings;

import ac.l_2;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import androidx.fragment.app.g0_2;
import androidx.lifecycle.z_2;

import bc.i_2;

import app.binding.SettingsBindingImpl;

import callbacks.BoolListener;

import com.google.firebase.messaging.FirebaseMessaging;
import com.renmebex.app.manager.models.DialogResultModel;
import com.renmebex.app.manager.ui.login.LoginActivity;
import com.renmebex.app.manager.ui.settings.SettingsActivity;
import com.renmebex.app.manager.worldfleetii.R;

import app.settings.AppLists;
import app.settings.AppPrefs;
import app.settings.DialogLauncher;
import app.settings.LazyHolder;
import app.settings.Navigator;
import app.settings.TrackingManager;

import app.dialog.LangChangedDialog;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Unit;

import qb.s_2;

public final class SettingsResultHandler extends i_2 implements l_2 {
    /**
     * Fixed at construction. The same value picks the branch in j and then again inside onToggle
     * or onDialogResult.
     */
    public final int selector;
    public final SettingsActivity settingsActivity;

    public SettingsResultHandler(SettingsActivity settingsActivity, int selector) {
        super(1);
        this.selector = selector;
        this.settingsActivity = settingsActivity;
    }

    public final void onDialogResult(DialogResultModel dialogResultModel) {
        int selector = this.selector;
        SettingsActivity settingsActivity = this.settingsActivity;
        // Only selectors 1, 3, 4, 5 and 6 have their own branch. Because j sends 0 and 2 to
        // onToggle, j reaches the default here only for selectors below 0 or above 6.
        switch (selector) {
            case 1: {
                s_2.k("it", dialogResultModel);
                int defaultValue = SettingsActivity.defaultValue;
                settingsActivity.updateVehicleLabel();
                // The display field is read once after the dialog reports, and that same value
                // goes to every listener.
                int displayField = AppPrefs.getDisplayField();
                // Listeners must not add to or remove from this list while being notified, because
                // the ArrayList iterator then throws ConcurrentModificationException.
                Iterator it = ((ArrayList) AppLists.pendingItems).iterator();
                while (it.hasNext()) {
                    ((BoolListener) it.next()).onValueChanged(displayField);
                }
                return;
            }
            case 3: {
                s_2.k("it", dialogResultModel);
                int defaultValue = SettingsActivity.defaultValue;
                settingsActivity.updateServerLabel();
                return;
            }
            case 4: {
                s_2.k("it", dialogResultModel);
                int defaultValue = SettingsActivity.defaultValue;
                c2.a_2 viewBinding = settingsActivity.binding;
                s_2.h(viewBinding);
                ((SettingsBindingImpl) viewBinding).mapTilesValue.setText(settingsActivity.getString(AppPrefs.getSelectedMapTile().getTitle()));
                return;
            }
            case 5:
                s_2.k("it", dialogResultModel);
                // Reached from the LangChangedDialog handler. It finishes this activity and those
                // below it in the task that share its affinity.
                settingsActivity.finishAffinity();
                return;
            case 6: {
                s_2.k("it", dialogResultModel);
                // A declined language dialog does nothing. An accepted one opens LangChangedDialog
                // with a selector-5 handler, which then finishes the task's activities.
                if (dialogResultModel.isAccepted()) {
                    DialogLauncher sessionHolder = settingsActivity.getDialogLauncher();
                    SettingsResultHandler settingsResultHandler = new SettingsResultHandler(settingsActivity, 5);
                    sessionHolder.getClass();
                    LangChangedDialog langChangedDialog = new LangChangedDialog();
                    langChangedDialog.resultListener = settingsResultHandler;
                    langChangedDialog.Y(sessionHolder.fragmentManager, "langChanged");
                    return;
                }
                return;
            }
            default: {
                s_2.k("it", dialogResultModel);
                // Sign-out runs only on acceptance: the auth token becomes an empty string, the
                // two shared holders are updated, and LoginActivity is started from the
                // navigator's context.
                if (dialogResultModel.isAccepted()) {
                    int defaultValue = SettingsActivity.defaultValue;
                    settingsActivity.getClass();
                    AppPrefs.setAuthToken("");
                    ((z_2) TrackingManager.vehicleState.getValue()).j(null);
                    ((z_2) LazyHolder.lazyValue.getValue()).j(Boolean.FALSE);
                    Navigator navigator = settingsActivity.getNavigator();
                    navigator.getClass();
                    Intent intent = new Intent(navigator.view, (Class<?>) LoginActivity.class);
                    intent.setFlags(268468224);
                    navigator.view.startActivity(intent);
                    return;
                }
                return;
            }
        }
    }

    public final void onToggle(boolean checked) {
        int selector = this.selector;
        SettingsActivity settingsActivity = this.settingsActivity;
        switch (selector) {
            // Storing false for KEEP_LOGGED_IN also writes isBioEnabled false and unchecks the
            // biometrics switch. Storing true leaves that flag alone.
            case 0: {
                SharedPreferences sharedPreferences = AppPrefs.prefs;
                if (sharedPreferences != null) {
                    sharedPreferences.edit().putBoolean("KEEP_LOGGED_IN", checked).apply();
                    if (!checked) {
                        SharedPreferences bioPreferences = AppPrefs.prefs;
                        if (bioPreferences != null) {
                            bioPreferences.edit().putBoolean("isBioEnabled", false).apply();
                            int defaultValue = SettingsActivity.defaultValue;
                            c2.a_2 viewBinding = settingsActivity.binding;
                            s_2.h(viewBinding);
                            ((SettingsBindingImpl) viewBinding).enableBioSwitch.setChecked(false);
                        } else {
                            s_2.U("prefs");
                            throw null;
                        }
                    }
                    int defaultValue = SettingsActivity.defaultValue;
                    c2.a_2 viewBinding = settingsActivity.binding;
                    s_2.h(viewBinding);
                    View enableBioRow = ((SettingsBindingImpl) viewBinding).enableBioRow;
                    s_2.j("enableBioRow", enableBioRow);
                    // The row is hidden whether the switch went on or off.
                    enableBioRow.setVisibility(View.GONE);
                    return;
                }
                // Reached only when AppPrefs.prefs is null. The throw null raises
                // NullPointerException, so nothing is stored.
                s_2.U("prefs");
                throw null;
            }
            // From j, only selector 2 reaches this branch.
            default: {
                SharedPreferences sharedPreferences = AppPrefs.prefs;
                if (sharedPreferences != null) {
                    sharedPreferences.edit().putBoolean("SEND_NOTIFICATIONS", checked).apply();
                    // The preference is stored first. Enabling subscribes to the topic, disabling
                    // unsubscribes.
                    if (checked) {
                        FirebaseMessaging messaging = AppPrefs.getMessaging();
                        // The topic is named by the notification_channel_name string resource, so
                        // subscribing and unsubscribing must resolve the same string for the pair
                        // to match.
                        String channelName = settingsActivity.getString(R.string.notification_channel_name);
                        messaging.getClass();
                        messaging.subscribeToTopic(channelName);
                    } else {
                        FirebaseMessaging messaging = AppPrefs.getMessaging();
                        String channelName = settingsActivity.getString(R.string.notification_channel_name);
                        messaging.getClass();
                        messaging.unsubscribeFromTopic(channelName);
                    }
                    // A token request is made after either change, and its completion is passed to
                    // a g0_2 built with 0 and the activity.
                    AppPrefs.getMessaging().getToken().addOnCompleteListener(new g0_2(0, settingsActivity));
                    return;
                }
                s_2.U("prefs");
                throw null;
            }
        }
    }

    @Override // ac.l_2
    public final Object j(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.selector) {
            case 0:
                onToggle(((Boolean) obj).booleanValue());
                return unit;
            case 1:
                onDialogResult((DialogResultModel) obj);
                return unit;
            case 2:
                onToggle(((Boolean) obj).booleanValue());
                return unit;
            case 3:
                onDialogResult((DialogResultModel) obj);
                return unit;
            case 4:
                onDialogResult((DialogResultModel) obj);
                return unit;
            case 5:
                onDialogResult((DialogResultModel) obj);
                return unit;
            case 6:
                onDialogResult((DialogResultModel) obj);
                return unit;
            default:
                onDialogResult((DialogResultModel) obj);
                return unit;
        }
    }
}
