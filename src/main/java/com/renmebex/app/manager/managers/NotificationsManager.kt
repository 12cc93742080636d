/*
 * Posts the app's status-bar notifications: tracking alerts with stop/keep or close buttons that
 * broadcast to StopTrackingReceiver, push messages and a persistent background notice that open
 * NotificationsActivity, and cancellation by id. Each public show method first builds its
 * PendingIntents and makes sure its channel exists. It then passes a builder from build to notify.
 * The NotificationManager system service is looked up once at construction and shared by every
 * call. For tracking alerts the vehicle id serves as both notification id and PendingIntent
 * request code.
 */
package com.renmebex.app.manager.managers

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.media.AudioAttributes
import android.media.RingtoneManager
import android.os.Build
import androidx.core.app.NotificationCompat
import com.renmebex.app.manager.R
import com.renmebex.app.manager.models.NotificationActionModel
import com.renmebex.app.manager.models.VehicleModel
import com.renmebex.app.manager.receivers.StopTrackingReceiver
import com.renmebex.app.manager.ui.notifications.NotificationsActivity
import com.renmebex.app.manager.utils.useColor

class NotificationsManager(private val context: Context) {
    companion object {
        const val CHANEL_PUSH = "Events"
        const val CHANEL_APP_ACTIVE = "AppActive"
        const val CHANEL_APP_ACTIVE_ID = -1200
        const val CHANEL_TRACKING = "Tracking"
    }

    private var notificationManager: NotificationManager

    init {
        notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }

    private fun build(chanel: String, number: Int, ongoing: Boolean, title: String, message: String, actions: ArrayList<NotificationActionModel>): NotificationCompat.Builder {
        // The channel given to the constructor (number as text) is replaced by setChannelId below,
        // so the posted channel is always chanel. On Android O and later the channel's own sound,
        // lights and vibration take precedence over setLights and setSound here, so those two only
        // matter on older versions.
        val builder = NotificationCompat.Builder(context, number.toString())
            .setLargeIcon(BitmapFactory.decodeResource(context.resources, R.drawable.app_icon_white))
            .setLights(context.useColor(R.color.text_enabled), 1000, 1000)
            .setColor(context.useColor(R.color.colorPrimary))
            .setStyle(NotificationCompat.BigTextStyle())
            .setBadgeIconType(NotificationCompat.BADGE_ICON_LARGE)
            .setSmallIcon(R.drawable.app_icon_white)
            .setContentTitle(title)
            .setAutoCancel(true)
            .setChannelId(chanel)
            .setOngoing(ongoing)

        // An empty message leaves no content text, as with the background notice, which passes "".
        if (message.isNotEmpty()) {
            builder.setContentText(message)
        }

        builder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))

        // Buttons appear in list order, so the auto-stop alert shows stop before keep.
        for (it in actions) {
            builder.addAction(it.icon, it.title, it.intent)
        }

        return builder
    }

    private fun buildAudio(): AudioAttributes {
        val builder = AudioAttributes.Builder()
        builder.setUsage(AudioAttributes.USAGE_NOTIFICATION)
        builder.setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
        return builder.build()
    }

    /**
     * Does nothing below O, where channels do not exist. The channel id and its visible name are
     * the same string. The system keeps the sound and vibration settings of a channel from when it
     * was first created. Later calls with the same name therefore leave those settings unchanged.
     */
    private fun createChanel(name: String, sound: Boolean) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(name, name, NotificationManager.IMPORTANCE_DEFAULT)
            channel.setLightColor(context.useColor(R.color.text_enabled))
            if (sound) {
                channel.enableLights(true)
                channel.enableVibration(true)
                channel.vibrationPattern = longArrayOf(100, 200, 300, 400, 500, 400, 300, 200, 100)
                channel.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION), buildAudio())
            } else {
                // Clearing the sound keeps tracking alerts silent.
                channel.setSound(null, null)
            }
            notificationManager.createNotificationChannel(channel)
        }
    }

    fun showAutoStopNotification(vehicle: VehicleModel?) {
        // A null vehicle falls back to id 0 and an empty title. Vehicle 42 posts notification 42
        // with request code 42, so a later arrival notice for 42 replaces this one.
        val id = vehicle?.id ?: 0
        val title = vehicle?.displayField ?: ""
        val message = context.getString(R.string.tracking_automatically_stopped)

        val stopIntent = Intent(context, StopTrackingReceiver::class.java)
        stopIntent.action = "com.renmebex.app.manager.TRACKING_STOPPED"
        stopIntent.putExtra("notificationNumber", id)

        // The stop and keep intents share receiver and request code but differ in action, so the
        // system treats them as two separate PendingIntents. The receiver reads notificationNumber
        // to know which notification to act on.
        val stopPendingIntent = PendingIntent.getBroadcast(context, id, stopIntent, 0)

        val keepIntent = Intent(context, StopTrackingReceiver::class.java)
        keepIntent.action = "com.renmebex.app.manager.TRACKING_KEPT"
        keepIntent.putExtra("notificationNumber", id)

        val keepPendingIntent = PendingIntent.getBroadcast(context, id, keepIntent, 0)

        val actions = arrayListOf<NotificationActionModel>()
        actions.add(NotificationActionModel(R.drawable.ic_cancel, context.getString(R.string.stop_tracking), stopPendingIntent))
        actions.add(NotificationActionModel(R.drawable.ic_check, context.getString(R.string.keep_tracking), keepPendingIntent))

        createChanel(CHANEL_TRACKING, false)
        notificationManager.notify(id, build(CHANEL_TRACKING, id, true, title, message, actions).build())
    }

    fun showArrivingNotification(vehicle: VehicleModel?) {
        val id = vehicle?.id ?: 0
        val title = vehicle?.displayField ?: ""
        val message = context.getString(R.string.tracking_vehicle_has_arrived)

        val stopIntent = Intent(context, StopTrackingReceiver::class.java)
        stopIntent.putExtra("notificationNumber", id)
        stopIntent.action = "com.renmebex.app.manager.TRACKING_STOPPED"

        // This intent has the same action, receiver and request code as the stop intent in
        // showAutoStopNotification. For the same id, both notices therefore resolve to one
        // PendingIntent.
        val stopPendingIntent = PendingIntent.getBroadcast(context, id, stopIntent, 0)

        val actions = arrayListOf<NotificationActionModel>()
        actions.add(NotificationActionModel(R.drawable.ic_close_dark, context.getString(R.string.close), stopPendingIntent))

        createChanel(CHANEL_TRACKING, false)
        notificationManager.notify(id, build(CHANEL_TRACKING, id, true, title, message, actions).build())
    }

    /**
     * number is the caller-chosen notification id, so repeating a number replaces the earlier push
     * instead of adding another.
     */
    fun showRemoteNotification(number: Int, title: String, message: String) {
        val intent = Intent(context, NotificationsActivity::class.java)
        // These flags bring an existing NotificationsActivity to the front and clear activities
        // above it, instead of stacking a new copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP
                or Intent.FLAG_ACTIVITY_CLEAR_TOP
                or Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED)
        // Same intent and request code 0 as in showBackgroundNotification, but without FLAG_ONE_SHOT,
        // so all push notifications share one PendingIntent that can be sent repeatedly.
        val pendingIntent = PendingIntent.getActivity(context, 0 , intent, PendingIntent.FLAG_IMMUTABLE)

        createChanel(CHANEL_PUSH, true)
        notificationManager.notify(number, build(CHANEL_PUSH, number, false, title, message, arrayListOf()).setContentIntent(pendingIntent).build())
    }

    fun showBackgroundNotification() {
        val intent = Intent(context, NotificationsActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP
                or Intent.FLAG_ACTIVITY_CLEAR_TOP
                or Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED)
        // FLAG_ONE_SHOT lets this PendingIntent be sent only once.
        val pendingIntent = PendingIntent.getActivity(context, 0 , intent, PendingIntent.FLAG_ONE_SHOT)

        createChanel(CHANEL_PUSH, true)
        // The fixed id 1525 lets hideNotification(1525) remove this notice. Because it is ongoing,
        // it cannot be swiped away.
        notificationManager.notify(1525, build(CHANEL_PUSH,1525, true, context.getString(R.string.background_running), "", arrayListOf()).setContentIntent(pendingIntent).build())
    }

    /**
     * Accepts any id posted above, such as a vehicle id or 1525.
     */
    fun hideNotification(id: Int) {
        notificationManager.cancel(id)
    }
}
