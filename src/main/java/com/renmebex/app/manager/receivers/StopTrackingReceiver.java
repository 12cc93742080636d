package com.renmebex.app.manager.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationManagerCompat;
import androidx.lifecycle.z_2;

import app.settings.TrackingManager;

/**
 * The Stop and Keep actions of the tracking notifications: either one closes the notification;
 * Stop clears the tracked vehicle, Keep sets it again so the tracking service starts over for it.
 */
public final class StopTrackingReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        NotificationManagerCompat.from(context).cancel(intent.getIntExtra("notificationNumber", 0));
        z_2 vehicleState = (z_2) TrackingManager.vehicleState.getValue();
        vehicleState.j("com.renmebex.app.manager.TRACKING_STOPPED".equals(intent.getAction()) ? null : vehicleState.d());
    }
}
