/*
 * Receives Firebase Cloud Messaging data messages and turns each into a system notification.
 * Messages whose _sid is "SFMC" are first remapped into the app's own keys (MessageType,
 * MessageCd, MessageTitle and so on); all others pass through unchanged. showNotification picks a
 * channel by message code and builds a PendingIntent to MainActivity or InitActivity carrying the
 * whole data map. It then posts the notification and, for event-type codes, sets
 * NotificationButton's badge on the UI thread.
 */
package com.cyriro.mygoodfeel.module.notificationhub

import android.app.PendingIntent
import android.content.Context
import android.content.Intent

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat

import com.cyriro.mygoodfeel.R
import com.cyriro.mygoodfeel.module.Utils
import com.cyriro.mygoodfeel.ui.activity.BaseActivity
import com.cyriro.mygoodfeel.ui.activity.BaseActivity.MOVEACTION
import com.cyriro.mygoodfeel.ui.activity.InitActivity
import com.cyriro.mygoodfeel.ui.activity.MainActivity
import com.cyriro.mygoodfeel.ui.view.NotificationButton
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.microsoft.appcenter.utils.HandlerUtils

import java.util.HashMap

class PushListener : FirebaseMessagingService() {

    companion object {
        const val SFMC_MOVE_URL_DEFAULT = "https://www.shop.example/m/"
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // sfmc push listener

        if (remoteMessage.data["_sid"] != null) {
            // Only the exact value "SFMC" diverts the message; a missing or different _sid falls
            // through to the generic path.
            if (remoteMessage.data["_sid"] == "SFMC") {
                setupSfmcPushNotification(remoteMessage.data)
                return
            }
        }

        remoteMessage.data.let {

            // Copied into a HashMap because showNotification takes that type and passes it to
            // putExtra as a Serializable extra.
            showNotification(this, HashMap<String, String>(it))

        }

    }

    private fun setupSfmcPushNotification(sfmcBundle: Map<String, String>) {

        val data = HashMap<String, String>()
        data["MessageType"] = "103"
        data["MessageCd"] = MOVEACTION.SFMC.code

        // title: 메시지 제목 (SFMC에서 입력한 메시지 제목)
        // web_url: 메시지 상세에서 iOS 및 Android에서 표시하는 데이터 (default: 현재 글 목록 페이지)
        // alert: 앱 설치가 되어 있지 않은 경우 경고 팝업에 표시될 메시지 (SFMC에서 입력한 푸시메시지)

        data["MessageTitle"] = sfmcBundle["title"] ?: ""
        data["MessageContents"] = sfmcBundle["alert"] ?: ""

        // A missing web_url falls back to SFMC_MOVE_URL_DEFAULT, while a missing title or alert
        // becomes an empty string.
        data["TargetUrl"] = sfmcBundle["web_url"] ?: SFMC_MOVE_URL_DEFAULT

        data["TargetIndexInfo"] = sfmcBundle["title"] ?: ""

        showNotification(this, data)

    }

    private fun showNotification(context: Context, data: HashMap<String, String>) {

        val messageCode = data["MessageCd"]
        val messageTitle = data["MessageTitle"]
        val messageContents = data["MessageContents"]
        val unreadCount = data["ReadCnt"] ?: "0"
        // 파이어베이스 채널 구분명 사양
        val channelId = when {
            messageCode == MOVEACTION.CALENDAR.code -> "CYCLE"
            messageCode == MOVEACTION.EVENT.code || messageCode == MOVEACTION.NOTICE.code || messageCode ==MOVEACTION.SAMPLE.code-> "EVENT"
            messageCode == MOVEACTION.STORE.code||messageCode == MOVEACTION.SFMC.code -> "MARKETING"
            else -> "DEFAULT"
        }
        // Either activity receives the same push data under KEY_PUSH_DATA.
        val intent = if (Utils.isAppRunning(context)) {
            Intent(context, MainActivity::class.java)

        } else {
            Intent(context, InitActivity::class.java)
        }

        // With CLEAR_TOP plus SINGLE_TOP, an existing instance of the target activity is reused
        // with the activities above it cleared, and it gets the intent through onNewIntent instead
        // of being recreated.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or
                Intent.FLAG_ACTIVITY_SINGLE_TOP

        intent.putExtra(BaseActivity.KEY_PUSH_DATA, data)

        // The millisecond clock truncated to Int gives each push its own notification ID, so new
        // pushes do not replace earlier ones. It is also the request code, so each notification
        // keeps its own PendingIntent and extras.
        val notificationId = System.currentTimeMillis().toInt()
        val pendingIntent = PendingIntent.getActivity(context,
            notificationId, intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

        val notificationBuilder = NotificationCompat.Builder(context, channelId)
            .setSmallIcon(R.drawable.ic_notification_grayscale)
            .setTicker(messageTitle)
            .setContentTitle(messageTitle)
            .setContentText(messageContents)
            .setColor(ContextCompat.getColor(context, R.color.color_primary))
            .setStyle(NotificationCompat.BigTextStyle().bigText(messageContents))
            .setDefaults(NotificationCompat.DEFAULT_ALL)
            .setAutoCancel(true)
            .setContentIntent(pendingIntent)


        NotificationManagerCompat.from(context).notify(notificationId, notificationBuilder.build())

        // These are the same three codes routed to the "EVENT" channel. ReadCnt defaults to "0",
        // and a non-numeric value makes toInt throw NumberFormatException. The badge is set
        // through the UI thread because onMessageReceived runs off the main thread.
        if (messageCode == MOVEACTION.EVENT.code || messageCode == MOVEACTION.NOTICE.code || messageCode ==MOVEACTION.SAMPLE.code) {
            HandlerUtils.runOnUiThread {
                NotificationButton.badgeEvent.value = unreadCount.toInt()
            }
        }
    }
}
