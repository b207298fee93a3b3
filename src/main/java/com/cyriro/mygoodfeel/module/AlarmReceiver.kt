/*
 * Turns an alarm broadcast into a notification: onReceive picks an id, title and message from the
 * intent's action, wraps a launch of InitActivity in a PendingIntent keyed by that id, and posts
 * the notification under the same id on the CYCLE channel.
 */
package com.cyriro.mygoodfeel.module

import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.cyriro.mygoodfeel.R
import com.cyriro.mygoodfeel.ui.activity.InitActivity

/**
 * Posts the daily weight or pill reminder that DeviceBootReceiver and SettingNotificationFragment
 * schedule. Tapping it opens the app.
 */
class AlarmReceiver : BroadcastReceiver() {

    companion object {
        /**
         * The scheduled intent must carry exactly one of these two actions; any other action makes
         * onReceive return without posting anything.
         */
        const val ACTION_WEIGHT_ALARM = "com.cyriro.mygoodfeel.WEIGHT_ALARM_START"
        const val ACTION_EAT_PILL_ALARM = "com.cyriro.mygoodfeel.EAT_PILL_ALARM_START"
        /**
         * Must match a channel created in App.createNotificationChannels; from Android 8 a
         * notification on an unknown channel is not shown.
         */
        const val CHANNEL_ID = "CYCLE"
        /** One notification per reminder kind, so a new day's reminder replaces the last one. */
        private const val NOTIFICATION_ID_WEIGHT = 1000
        private const val NOTIFICATION_ID_EAT_PILL = 1001
    }

    override fun onReceive(context: Context, intent: Intent) {
        val (notificationId, titleResId, messageResId) = when (intent.action) {
            ACTION_WEIGHT_ALARM ->
                Triple(NOTIFICATION_ID_WEIGHT, R.string.alarm_weight_title, R.string.alarm_weight_message)
            ACTION_EAT_PILL_ALARM ->
                Triple(NOTIFICATION_ID_EAT_PILL, R.string.alarm_pill_title, R.string.alarm_pill_message)
            else -> return
        }

        val openAppIntent = Intent(context, InitActivity::class.java)
            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // Using the notification id as the request code keeps the weight and pill PendingIntents
        // separate; FLAG_IMMUTABLE is required from Android 12.
        val pendingIntent = PendingIntent.getActivity(
            context, notificationId, openAppIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_notification_grayscale)
            .setContentTitle(context.getString(titleResId))
            .setContentText(context.getString(messageResId))
            .setColor(ContextCompat.getColor(context, R.color.color_primary))
            .setDefaults(NotificationCompat.DEFAULT_ALL)
            .setAutoCancel(true)
            .setContentIntent(pendingIntent)
            .build()

        NotificationManagerCompat.from(context).notify(notificationId, notification)
    }
}
