/*
 * Receives push tokens and push messages. onNewToken always stores the token in AppPrefs under
 * pushToken, and it sends the token with the company and user ids to the UserApi only when
 * notifications are enabled and an auth token exists. onMessageReceived works only under that same
 * condition. A non-empty data map posts a system notification on the Events channel that opens
 * LoginActivity. The message is then saved as a NotificationModel through NotificationRepository
 * and its raw data is broadcast locally.
 */
package com.renmebex.app.manager.services;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.SharedPreferences;

import app.network.api.LazyApi;
import app.network.api.UserApi;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.renmebex.app.manager.models.NavTo;
import com.renmebex.app.manager.models.NotificationModel;
import com.renmebex.app.manager.models.SaveNotificationModel;
import com.renmebex.app.manager.ui.login.LoginActivity;
import com.renmebex.app.manager.worldfleetii.R;

import app.vehicle.state.VehicleStateFactory;

import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Map;

import androidx.collection.ArrayMap;
import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.util.h_2;

import repository.NotificationRepository;

import app.settings.AppPrefs;
import app.settings.NotificationChannelHelper;
import app.settings.NotificationFactory;

import tracking.FcmProviderLambda;

import com.google.firebase.messaging.RemoteMessage;

public final class FcmService extends FirebaseMessagingService {
    /**
     * Value is the LocalBroadcastManager used for the final broadcast of each message.
     */
    public final h_2 localBroadcastManagerLazy;
    public final h_2 notificationStoreLazy;
    /**
     * Value is cast to UserApi and used only by onNewToken.
     */
    public final h_2 notificationApiLazy;

    /**
     * Value is read as a Number and sent as the int company id with the token; userIdLazy below is
     * read the same way.
     */
    public final h_2 companyIdLazy;

    public final h_2 userIdLazy;

    public FcmService() {
        this.companyIdLazy = new h_2(new FcmProviderLambda(this, 2));
        this.userIdLazy = new h_2(new FcmProviderLambda(this, 0));
        this.localBroadcastManagerLazy = new h_2(new FcmProviderLambda(this, 1));
        this.notificationStoreLazy = new h_2(VehicleStateFactory.HANDLER_FACTORY);
        this.notificationApiLazy = new h_2(VehicleStateFactory.MAP_STATE_FACTORY);
    }

    @Override
    public final void onNewToken(String s) {
        qb.s_2.k("token", s);
        SharedPreferences prefs = AppPrefs.prefs;
        // AppPrefs.prefs must be set before a token arrives; otherwise the method ends in an
        // exception and the token is not stored.
        if (prefs == null) {
            qb.s_2.U("prefs");
            throw null;
        }
        // The token is kept locally even when the condition below stops it from being sent to the
        // server.
        prefs.edit().putString("pushToken", s).apply();

        // Same gate as onMessageReceived: notifications enabled and a non-empty auth token.
        if (AppPrefs.isSendNotifications() && AppPrefs.getAuthToken().length() > 0) {
            ((UserApi) this.notificationApiLazy.getValue()).saveNotificationDetails(
                    new SaveNotificationModel(
                            s,
                            ((Number) this.companyIdLazy.getValue()).intValue(),
                            ((Number) this.userIdLazy.getValue()).intValue(),
                            AppPrefs.isSendNotifications()), null);
        }
    }

    @Override
    public final void onMessageReceived(RemoteMessage remoteMessage) {
        if (AppPrefs.isSendNotifications() && AppPrefs.getAuthToken().length() > 0) {
            Map messageData = remoteMessage.getData();
            qb.s_2.j("getData(...)", messageData);

            // An empty data map skips only the system notification; the storage and broadcast
            // below still run.
            if (!((ArrayMap) messageData).isEmpty()) {
                NotificationFactory notificationFactory = new NotificationFactory(this);
                LazyApi lazyApi = (LazyApi) this.notificationStoreLazy.getValue();
                String company = AppPrefs.getCompany();
                String username = AppPrefs.getUsername();
                lazyApi.getClass();

                // Last stored id plus one, read before the insert below, so it matches the id
                // given to the stored model unless another insert lands in between.
                int notificationId = new NotificationRepository(this).getLastId(company, username) + 1;
                String string = getString(R.string.app_name);
                qb.s_2.j("getString(...)", string);

                Map data = remoteMessage.getData();
                qb.s_2.j("getData(...)", data);
                // A missing message key gives the notification body the text Empty.
                Object orDefault = ((ArrayMap) data).getOrDefault("message", null);

                String str = (String) (orDefault == null ? "Empty" : orDefault);
                // Every message uses request code 0 and the same target intent; the flags come
                // from the factory's tertiaryLazy value.
                PendingIntent activity = PendingIntent.getActivity(
                        notificationFactory.mContext,
                        0,
                        new Intent(notificationFactory.mContext, LoginActivity.class)
                                .setFlags(606076928)
                                .putExtra("navSource", NavTo.Notifications.getValue()),
                        ((Number) notificationFactory.tertiaryLazy.getValue()).intValue());

                ((NotificationChannelHelper) notificationFactory.primaryLazy.getValue()).createChannel("Events", true);
                NotificationManager notificationManager = (NotificationManager) notificationFactory.secondaryLazy.getValue();
                NotificationCompat.Builder builder = notificationFactory.buildNotification(
                        "Events",
                        false,
                        string,
                        str,
                        new ArrayList(),
                        true);
                builder.setContentIntent(activity);
                // Example: a last stored id of 41 gives notification id 42, which differs from
                // earlier ids, so the new notification is added rather than replacing the previous
                // one.
                notificationManager.notify(notificationId, builder.build());
            }

            Map data2 = remoteMessage.getData();
            qb.s_2.j("getData(...)", data2);
            ArrayMap dataMap = (ArrayMap) data2;
            Object orDefault2 = dataMap.getOrDefault("nData", null);

            // Missing nData or message keys fall back to the text Empty, so such a message is
            // still stored, with title and content derived from Empty.
            String str2 = (String) (orDefault2 == null ? "Empty" : orDefault2);
            String content = ic.h_2.U(str2, '\"');
            Object orDefault3 = dataMap.getOrDefault("message", null);
            String title = ic.h_2.U((String) (orDefault3 == null ? "Empty" : orDefault3), '\"');

            NotificationModel notificationModel = new NotificationModel();
            // Integer.parseInt throws NumberFormatException when the value from StringsKt.first(content) is
            // not a decimal integer. The type is then left unset and the model is still stored and broadcast.
            try {
                // Only the first character is parsed, so content starting with 7 gives type 7
                // whatever follows.
                notificationModel.setType(Integer.parseInt(String.valueOf(StringsKt.first(content))));
            } catch (NumberFormatException e) {
                // Left at the model's default type.
            }
            notificationModel.setTitle(title);
            notificationModel.setContent(content);
            // The date is the device's receive time in epoch milliseconds, not a time taken from
            // the message.
            notificationModel.setDate(System.currentTimeMillis());
            notificationModel.setCompany(AppPrefs.getCompany());
            notificationModel.setUsername(AppPrefs.getUsername());

            LazyApi lazyApi2 = (LazyApi) this.notificationStoreLazy.getValue();
            lazyApi2.getClass();
            NotificationRepository repository = new NotificationRepository(this);
            repository.getClass();

            String company2 = AppPrefs.getCompany();
            String username2 = AppPrefs.getUsername();
            // Company and username are read again here, so the stored id is the repository's last
            // id for the pair current at this moment, plus one.
            notificationModel.setId(repository.getLastId(company2, username2) + 1);

            repository.dao.insert(notificationModel);

            Intent jsonIntent = new Intent("com.renmebex.app.manager.RECEIVE_JSON");
            // The extra holds the map's toString form, such as {message=..., nData=...}, not a
            // JSON encoding.
            jsonIntent.putExtra("json", remoteMessage.getData().toString());

            // Local broadcast of the raw message data
            ((LocalBroadcastManager) this.localBroadcastManagerLazy.getValue()).sendBroadcast(jsonIntent);
        }
    }
}
