/*
 * Creates notification channels through a NotificationManager obtained lazily on first use.
 * Alerting channels get lights, vibration and the default notification sound with shared audio
 * attributes. Below API 26, createChannel does nothing, since notification channels do not exist
 * there.
 */
package app.settings;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.os.Build;

import app.lambdas.ProviderLambda;

import androidx.core.content.ContextCompat;

import app.runtime.Intrinsics;

import app.util.SynchronizedLazy;

import app.values.StoreKey;

import com.renmebex.app.manager.worldfleetii.R;

/**
 * Utility for creating Android notification channels.
 */
public final class NotificationChannelHelper {
    public final Context context;
    public final SynchronizedLazy lazyAudioAttributes;
    public final SynchronizedLazy lazyNotificationManager;

    public NotificationChannelHelper(final Context context) {
        Intrinsics.checkNotNullParameter("mContext", context);
        this.context = context;
        this.lazyNotificationManager = new SynchronizedLazy(new ProviderLambda(7, this)::invoke);
        this.lazyAudioAttributes = new SynchronizedLazy(StoreKey.AUDIO_ATTRIBUTES);
    }

    public final void createChannel(final String channelName, final boolean alerting) {
        if (Build.VERSION.SDK_INT >= 26) {
            // The name also serves as the channel id, so two channels with the same name are one
            // channel; creating an existing id again leaves its sound and vibration as first set.
            final NotificationChannel value = new NotificationChannel(channelName, channelName, NotificationManager.IMPORTANCE_HIGH);
            value.setLightColor(ContextCompat.getColor(context, R.color.text_enabled));
            if (alerting) {
                value.enableLights(true);
                value.enableVibration(true);
                // Durations in milliseconds, alternating wait and vibrate, starting with a 100 ms
                // wait; the whole pattern lasts 2500 ms.
                value.setVibrationPattern(new long[] { 100L, 200L, 300L, 400L, 500L, 400L, 300L, 200L, 100L });
                // Type 2 is RingtoneManager.TYPE_NOTIFICATION, so alerting channels use the
                // default notification sound.
                value.setSound(RingtoneManager.getDefaultUri(2), (AudioAttributes)lazyAudioAttributes.getValue());
            }
            else {
                // A new channel otherwise gets the default sound, so quiet channels clear it
                // explicitly.
                value.setSound(null, null);
            }
            ((NotificationManager)lazyNotificationManager.getValue()).createNotificationChannel(value);
        }
    }

}
