/*
 * Builds notifications for one context. buildNotification returns a configured
 * NotificationCompat.Builder for a given channel, with colour, icons, lights, big-text style,
 * title, optional actions, optional sound and optional body text. Building and posting the
 * notification are left to the caller. The four holders are created in the constructor, and
 * buildNotification reads none of them.
 */
package app.settings;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;

import androidx.core.content.ContextCompat;
import androidx.core.app.NotificationCompat;

import app.store.StoreKey;
import com.renmebex.app.manager.models.NotificationActionModel;
import com.renmebex.app.manager.worldfleetii.R;

import java.util.ArrayList;
import java.util.Iterator;

public final class NotificationFactory {

    public final Context mContext;
    public final pb.h_2 primaryLazy;
    public final pb.h_2 secondaryLazy;
    public final pb.h_2 tertiaryLazy;
    public final pb.h_2 quaternaryLazy;

    /**
     * mContext is assigned before the holders because the first two suppliers read it through
     * this.
     */
    public NotificationFactory(Context context) {
        qb.s_2.k("mContext", context);
        this.mContext = context;
        // The channel helper and the notification manager, both built from mContext.
        this.primaryLazy = new pb.h_2(() -> new NotificationChannelHelper(mContext));
        this.secondaryLazy = new pb.h_2(() -> mContext.getSystemService(Context.NOTIFICATION_SERVICE));
        this.tertiaryLazy = new pb.h_2(StoreKey.NOTIFICATION_TERTIARY_INITIALIZER);
        this.quaternaryLazy = new pb.h_2(StoreKey.NOTIFICATION_QUATERNARY_INITIALIZER);
    }

    /**
     * actions must not be null; an empty list adds no buttons. channelId is passed both to the
     * Builder constructor and to setChannelId.
     */
    public final NotificationCompat.Builder buildNotification(String channelId, boolean ongoing, String title, String text, ArrayList<NotificationActionModel> actions, boolean withSound) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(mContext, channelId);
        builder.setColor(ContextCompat.getColor(mContext, R.color.colorPrimary));
        builder.setLargeIcon(BitmapFactory.decodeResource(mContext.getResources(), R.drawable.app_icon_white));
        int ledColor = ContextCompat.getColor(mContext, R.color.text_enabled);
        // The LED blinks 1000 ms on and 1000 ms off.
        builder.setLights(ledColor, 1000, 1000);
        builder.setStyle(new androidx.core.app.NotificationCompat.BigTextStyle());
        builder.setPriority(2);
        builder.setSmallIcon(R.drawable.app_icon_white);
        builder.setContentTitle(title);
        // Tapping the notification dismisses it.
        builder.setAutoCancel(true);
        builder.setChannelId(channelId);
        builder.setOngoing(ongoing);
        Iterator iterator = actions.iterator();
        while(iterator.hasNext()) {
            NotificationActionModel action = (NotificationActionModel)iterator.next();
            // The action title is a string resource id, resolved against mContext; the icon and
            // intent are passed through unchanged.
            builder.addAction(new androidx.core.app.NotificationCompat.Action(action.getIcon(), mContext.getString(action.getTitle()), action.getIntent()));
        }

        if (withSound) {
            // Type 2 is the default notification sound, played on the default stream.
            builder.setSound(RingtoneManager.getDefaultUri(2));
        }

        // The ongoing parameter is reused to hold whether text is non-empty. setOngoing has
        // already been applied, so this does not change the ongoing flag. Empty text leaves the
        // body unset, so only the title shows.
        ongoing = text.length() > 0;
        if (ongoing) {
            builder.setContentText(text);
        }

        return builder;
    }
}
