/*
 * Starts screens from one BaseActivity given at construction: the system app-details and
 * notification-settings pages, a phone call, a URL viewer and three of the app's own activities.
 * Every method builds an Intent and calls startActivity on that activity. openSettings is the only
 * method that returns anything, and it returns the Intent it started.
 */
package app.settings;

import android.content.Intent;
import android.net.Uri;

import app.di.BaseActivity;
import com.renmebex.app.manager.ui.settings.SettingsActivity;
import com.renmebex.app.manager.ui.vehicle_commands.VehicleCommandsActivity;
import com.renmebex.app.manager.ui.vehicles_map.VehiclesMapActivity;

public final class Navigator {

    public final BaseActivity view;

    public Navigator(BaseActivity view) {
        qb.s_2.k("mView", view);
        this.view = view;
    }

    public final void openAppSettings() {
        BaseActivity activity = view;
        // The details page is aimed at this package by a "package:" URI; the extras repeat the
        // same package and uid under several keys.
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        intent.setData(Uri.parse("package:" + view.getPackageName()));
        intent.addCategory("android.intent.category.DEFAULT");
        intent.putExtra("app_package", view.getPackageName());
        intent.putExtra("app_uid", view.getApplicationInfo().uid);
        intent.putExtra("android.provider.extra.APP_PACKAGE", view.getPackageName());
        activity.startActivity(intent);
    }

    public final void dial(String number) {
        BaseActivity activity;
        // An empty number does nothing, so no call is started with a bare "tel:" URI. ACTION_CALL
        // places the call directly, so starting it needs the call-phone permission at runtime.
        if (number.length() > 0) {
            Intent intent = new Intent("android.intent.action.CALL");
            intent.setData(Uri.parse("tel:".concat(number)));
            activity = view;
            activity.startActivity(intent);
        }
    }

   public final void openNotificationSettings() {
      BaseActivity activity;
      // Unlike openAppSettings, this intent gets no data URI, only the package and uid extras and
      // one added flag.
      Intent intent = new Intent();
      intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
      intent.addFlags(268435456);
      activity = view;
      intent.putExtra("app_package", view.getPackageName());
      intent.putExtra("app_uid", view.getApplicationInfo().uid);
      intent.putExtra("android.provider.extra.APP_PACKAGE", view.getPackageName());
      activity.startActivity(intent);
   }

    /**
     * The mode reaches SettingsActivity as the "mode" extra.
     */
    public final Intent openSettings(String mode) {
        qb.s_2.k("mode", mode);
        BaseActivity activity = view;
        Intent intent = new Intent(view, SettingsActivity.class);
        intent.putExtra("mode", mode);
        activity.startActivity(intent);
        return intent;
    }

    public final void openUrl(String data) {
        qb.s_2.k("data", data);
        BaseActivity activity = view;
        // data is parsed as given; the system picks the app to open it from the URI's scheme, and
        // startActivity throws if none can handle it.
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(data));
        activity.startActivity(intent);
    }

    public final void openVehicleCommands() {
        BaseActivity activity = view;
        activity.startActivity(new Intent(activity, VehicleCommandsActivity.class));
    }

    public final void openVehiclesMap(boolean singleMode) {
        BaseActivity activity = view;
        Intent intent = new Intent(view, VehiclesMapActivity.class);
        // The flag reaches VehiclesMapActivity as the "isSingleMode" extra.
        intent.putExtra("isSingleMode", singleMode);
        activity.startActivity(intent);
    }
}
