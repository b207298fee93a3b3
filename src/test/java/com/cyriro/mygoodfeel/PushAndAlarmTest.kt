/*
 * Calls the app's receivers and services directly, without a screen, then checks what they leave
 * in Robolectric's AlarmManager and NotificationManager shadows, in the Notification Hub
 * registrations and in stored data. Reminder settings go in through UserProvider before
 * DeviceBootReceiver runs. Pushes go through a freshly set-up PushListener, with their data in a
 * RemoteMessage bundle. The last three tests start from an activity: a link opened in
 * InitActivity, accelerometer events sent through the sensor shadow, and the marketing consent
 * popup.
 */
package com.cyriro.mygoodfeel

import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorManager
import android.net.Uri
import android.os.Bundle
import android.view.View
import com.cyriro.mygoodfeel.module.AlarmReceiver
import com.cyriro.mygoodfeel.module.DeviceBootReceiver
import com.cyriro.mygoodfeel.module.UserProvider
import com.cyriro.mygoodfeel.module.notificationhub.NHubRegistrationIntentService
import com.cyriro.mygoodfeel.module.notificationhub.PushListener
import com.cyriro.mygoodfeel.ui.activity.ContentsDetailActivity
import com.cyriro.mygoodfeel.ui.activity.DiaryActivity
import com.cyriro.mygoodfeel.ui.activity.InitActivity
import com.cyriro.mygoodfeel.ui.activity.MainActivity
import com.cyriro.mygoodfeel.ui.view.NotificationButton
import com.google.firebase.FirebaseApp
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.messaging.RemoteMessage
import com.microsoft.windowsazure.messaging.NotificationHub
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSensor
import org.robolectric.shadows.SensorEventBuilder
import java.util.Calendar
import java.util.Date
import java.util.UUID

/** The jobs without a screen (boot, reminders, pushes, deep links, shake) and job 34's popup. */
class PushAndAlarmTest : AppTest() {

    @Test
    fun bootRebuildsTheWeightReminderAndDropsTheOneSwitchedOff() {
        // Only the weight reminder is on, so exactly one alarm is expected; 0730 is read as 07:30.
        UserProvider(app).apply { weightYN = "Y"; weightTime = "0730"; eatPillYN = "N" }
        DeviceBootReceiver().onReceive(app, Intent(Intent.ACTION_BOOT_COMPLETED))
        val alarms = shadowOf(app.getSystemService(AlarmManager::class.java)).scheduledAlarms
        assertEquals(1, alarms.size)
        val at = Calendar.getInstance().apply { timeInMillis = alarms[0].triggerAtTime }
        assertEquals(7, at[Calendar.HOUR_OF_DAY])
        assertEquals(30, at[Calendar.MINUTE])
        // The reminder repeats every day.
        assertEquals(AlarmManager.INTERVAL_DAY, alarms[0].interval)
        // The alarm's PendingIntent carries the weight action for AlarmReceiver.
        assertEquals(AlarmReceiver.ACTION_WEIGHT_ALARM, shadowOf(alarms[0].operation).savedIntent.action)
    }

    @Test
    fun bootSetsRemindersWhoseTimeHasPassedForTomorrow() {
        // 0000 is midnight, already past at any later moment of the day, so both reminders must be
        // set in the future, that is tomorrow.
        UserProvider(app).apply { weightYN = "Y"; weightTime = "0000"; eatPillYN = "Y"; eatPillTime = "0000" }
        DeviceBootReceiver().onReceive(app, Intent(Intent.ACTION_BOOT_COMPLETED))
        val alarms = shadowOf(app.getSystemService(AlarmManager::class.java)).scheduledAlarms
        assertEquals(2, alarms.size)
        alarms.forEach { assertTrue(it.triggerAtTime > System.currentTimeMillis()) }
    }

    @Test
    fun aReminderAlarmPostsItsNotification() {
        // Only the pill action is given; one notification with the pill title must follow.
        AlarmReceiver().onReceive(app, Intent(AlarmReceiver.ACTION_EAT_PILL_ALARM))
        val posted = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
        assertEquals(1, posted.size)
        assertEquals(app.getString(R.string.alarm_pill_title), posted[0].extras.getString("android.title"))
    }

    private fun push(vararg data: Pair<String, String>) =
        Robolectric.setupService(PushListener::class.java)
            .onMessageReceived(RemoteMessage(Bundle().apply { data.forEach { putString(it.first, it.second) } }))

    @Test
    fun aPushIsShownOnItsChannelCarriesItsDataAndSetsTheBadge() {
        push("MessageCd" to "103", "MessageType" to "102", "MessageTitle" to "New notice",
            "MessageContents" to "Read it", "TargetIndexNo" to "2", "ReadCnt" to "3")
        // ReadCnt 3 is the value the badge must end up showing.
        idleUntil { NotificationButton.badgeEvent.value == 3 }
        val n = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        // This push lands on the EVENT channel; its tap intent carries the push fields as a map
        // under PUSH_DATA.
        assertEquals("EVENT", n.channelId)
        assertEquals("New notice", n.extras.getString("android.title"))
        val open = shadowOf(n.contentIntent).savedIntent
        assertEquals("2", (open.getSerializableExtra("PUSH_DATA") as Map<*, *>)["TargetIndexNo"])

        // a marketing-cloud push becomes a web page push on the marketing channel
        push("_sid" to "SFMC", "title" to "Sale", "alert" to "Today only")
        // Found by title because the first notification is still posted; its data must get
        // MessageType 103 and PushListener's default target URL.
        val sfmc = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
            .single { it.extras.getString("android.title") == "Sale" }
        assertEquals("MARKETING", sfmc.channelId)
        val data = shadowOf(sfmc.contentIntent).savedIntent.getSerializableExtra("PUSH_DATA") as Map<*, *>
        assertEquals("103", data["MessageType"])
        assertEquals(PushListener.SFMC_MOVE_URL_DEFAULT, data["TargetUrl"])
    }

    @Test
    fun eachPushNotificationOpensItsOwnData() {
        push("MessageCd" to "107", "MessageType" to "102", "MessageTitle" to "First", "TargetIndexNo" to "1")
        // With a pause between the two pushes, the check on the first one shows that the second
        // did not overwrite the first's intent data.
        idleFor(10)
        push("MessageCd" to "107", "MessageType" to "102", "MessageTitle" to "Second", "TargetIndexNo" to "2")
        val first = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
            .single { it.extras.getString("android.title") == "First" }
        assertEquals("1", (shadowOf(first.contentIntent).savedIntent.getSerializableExtra("PUSH_DATA") as Map<*, *>)["TargetIndexNo"])
    }

    @Test
    fun theRegistrationServiceRegistersTheDeviceWithItsFcmToken() {
        // Firebase keeps its instances (and their preferences) in statics across this JVM's tests.
        FirebaseInstanceId.clearInstancesForTest()
        // FirebaseApp is reset and initialised again with app so the token stored below is the one
        // this run reads.
        FirebaseApp.clearInstancesForTest()
        FirebaseApp.initializeApp(app)
        // The token as FCM stores it: "<subtype>|T|<sender id>|<scope>", for this app version, fresh.
        val firebase = FirebaseApp.getInstance().applicationContext
        // A random token, so the registration found below can only come from it.
        val token = "fcm-" + UUID.randomUUID()
        @Suppress("DEPRECATION")
        val version = firebase.packageManager.getPackageInfo(firebase.packageName, 0).versionCode.toString()
        // commit writes synchronously, so the entry is in place before the service starts.
        firebase.getSharedPreferences("com.google.android.gms.appid", 0).edit()
            .putString("|T|" + app.getString(R.string.gcm_defaultSenderId) + "|*", JSONObject().put("token", token)
                .put("appVersion", version).put("timestamp", System.currentTimeMillis()).toString())
            .commit()
        // One start of the service with flags 0 and start id 1.
        Robolectric.buildService(NHubRegistrationIntentService::class.java, Intent()).create().startCommand(0, 1)
        // The service must store the token under FCMToken.
        idleUntil { App.app.loadData("FCMToken") == token }
        val registration = NotificationHub.registrations.single { it.pnsHandle == token }
        // The registration carries one tag built from the device id, and its id is stored under
        // registrationID.
        assertEquals(listOf("DeviceId:" + deviceId()), registration.tags)
        assertEquals(registration.registrationId, App.app.loadData("registrationID"))
    }

    @Test
    fun aSharedContentLinkOpensThatContentAfterAutoLogin() {
        loginNonMember()
        // The link's query holds the fields a push carries; code 107 with TargetIndexNo 3 must
        // open content 3.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("kakaoapp://kakaolink?MessageCd=107&MessageType=102&TargetIndexNo=3"))
        val init = launch(InitActivity::class.java, link)
        // InitActivity moves on to MainActivity, which then starts the content detail.
        val main = follow(init, MainActivity::class.java)
        val content = nextStarted(main)
        assertEquals(ContentsDetailActivity::class.java.name, content.component!!.className)
        assertEquals("3", content.getStringExtra("contentsNo"))
    }

    @Test
    fun shakingThePhoneOpensTodaysDiary() {
        loginNonMember()
        UserProvider(app).isShakeMode = true
        val sensors = app.getSystemService(SensorManager::class.java)
        // An accelerometer is added before MainActivity opens so the activity has a sensor to
        // listen to.
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER))
        val main = launch(MainActivity::class.java)
        // Three strong readings on the x axis, 350 ms apart, with nanoTime timestamps so they span
        // real time.
        repeat(3) {
            shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER))
                .setValues(floatArrayOf(40f, 0f, 0f)).setTimestamp(System.nanoTime()).build())
            Thread.sleep(350)
        }
        val diary = nextStarted(main)
        assertEquals(DiaryActivity::class.java.name, diary.component!!.className)
        // The diary opens on today's date in App.FORMATTED_DATE form.
        assertEquals(App.FORMATTED_DATE.format(Date()), diary.getStringExtra("targetDate"))
    }

    @Test
    fun theMarketingPopupStoresTheConsentOnce() {
        loginNonMember()
        // The shown flag is removed so the popup appears on this launch.
        App.app.removeData("MARKETING_PUSH_POPUP_SHOWN")
        launch(MainActivity::class.java)
        idleUntil { dialog()?.findViewById<View>(R.id.btn_agree) != null }
        dialog()!!.findViewById<View>(R.id.btn_agree).performClick()
        // Agreeing stores the shown flag as Y and sets MarketingPushYN to Y on the stored user.
        idleUntil { App.app.loadData("MARKETING_PUSH_POPUP_SHOWN") == "Y" }
        assertEquals("Y", storedUser()["MarketingPushYN"])
    }
}
