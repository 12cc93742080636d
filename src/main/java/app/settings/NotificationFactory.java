package app.settings;

import android.app.Notification;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;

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

    public NotificationFactory(Context context) {
        qb.s_2.k("mContext", context);
        this.mContext = context;
        // These two holders capture this factory, with DaysRequest kinds 0 and 1.
        this.primaryLazy = new pb.h_2(new DaysRequest(this, 0));
        this.secondaryLazy = new pb.h_2(new DaysRequest(this, 1));
        this.tertiaryLazy = new pb.h_2(StoreKey.NOTIFICATION_TERTIARY_INITIALIZER);
        this.quaternaryLazy = new pb.h_2(StoreKey.NOTIFICATION_QUATERNARY_INITIALIZER);
    }

    public final x.w_2 buildNotification(String channelId, boolean ongoing, String title, String text, ArrayList<NotificationActionModel> actions, boolean withSound) {
        x.w_2 builder = new x.w_2(mContext, channelId);
        builder.o = y.h_2.b(mContext, R.color.colorPrimary);
        builder.c(BitmapFactory.decodeResource(mContext.getResources(), R.drawable.app_icon_white));
        int ledColor = y.h_2.b(mContext, R.color.text_enabled);
        Notification notification = builder.t;
        notification.ledARGB = ledColor;
        // The LED blinks 1000 ms on and 1000 ms off. Flag 1 is FLAG_SHOW_LIGHTS.
        notification.ledOnMS = 1000;
        notification.ledOffMS = 1000;
        notification.flags |= 1;
        builder.d(new androidx.core.app.NotificationCompat.BigTextStyle());
        builder.r = 2;
        notification.icon = R.drawable.app_icon_white;
        builder.e = x.w_2.b(title);
        // Flag 16 is FLAG_AUTO_CANCEL, so tapping the notification dismisses it.
        notification.flags |= 16;
        builder.q = channelId;
        if (ongoing) {
            // Flag 2 is FLAG_ONGOING_EVENT. The else branch clears it, since -3 is every bit
            // except 2.
            notification.flags |= 2;
        } else {
            notification.flags &= -3;
        }
        Iterator iterator = actions.iterator();
        while(iterator.hasNext()) {
            NotificationActionModel action = (NotificationActionModel)iterator.next();
            // The action title is a string resource id, resolved here against mContext.
            builder.b.add(new androidx.core.app.NotificationCompat.Action(action.getIcon(), mContext.getString(action.getTitle()), action.getIntent()));
        }

        if (withSound) {
            // Type 2 is the default notification sound. A stream type of -1 means the default
            // stream.
            notification.sound = RingtoneManager.getDefaultUri(2);
            notification.audioStreamType = -1;
            notification.audioAttributes = new android.media.AudioAttributes.Builder().setContentType(4).setUsage(5).build();
        }

        // From here on, ongoing no longer holds the parameter. An empty text leaves the
        // notification without content text.
        ongoing = text.length() > 0;
        if (ongoing) {
            builder.f = x.w_2.b(text);
        }

        return builder;
    }
}
