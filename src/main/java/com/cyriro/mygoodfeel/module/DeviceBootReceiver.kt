/*
 * Re-registers the daily weight and pill reminder alarms after the device finishes booting,
 * because AlarmManager alarms do not survive a reboot. onReceive builds one UserProvider and hands
 * it to both setters. Each setter reads a Y/N flag and an HHmm time from that provider. It then
 * either cancels its alarm or schedules a daily repeating RTC_WAKEUP broadcast to AlarmReceiver at
 * the next occurrence of that time. The two alarms are kept apart by their intent actions and by
 * request codes 0 and 1.
 */
package com.cyriro.mygoodfeel.module

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import java.util.Calendar

class DeviceBootReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        // Any other broadcast delivered to this receiver is ignored; only boot completion triggers
        // the rescheduling.
        if (intent.action == Intent.ACTION_BOOT_COMPLETED) {
            val userProvider = UserProvider(context)
            // 부팅완료시 알람 재설정
            setWeightAlarm(context, userProvider)
            setEatPillAlarm(context, userProvider)
        }
    }

    /**
     * 체중 알람 설정
     */
    fun setWeightAlarm(context: Context, userProvider: UserProvider) {
        // cancel below only finds an alarm whose PendingIntent matches this one in component,
        // action and request code; extras such as the time are not part of that match.
        val weightAlarmIntent = Intent(context, AlarmReceiver::class.java).setAction(AlarmReceiver.ACTION_WEIGHT_ALARM)
                .putExtra("weightBeforeTime", userProvider.weightTime)
        // FLAG_CANCEL_CURRENT replaces any existing PendingIntent for request code 0, so the extra
        // carries the current time; FLAG_IMMUTABLE supplies the mutability flag newer Android
        // versions demand.
        val weightAlarmPendingIntent = PendingIntent.getBroadcast(context, 0, weightAlarmIntent, PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        val manager = context.getSystemService(Context.ALARM_SERVICE) as? AlarmManager

        val weightTime = userProvider.weightTime
        val weightStatus = userProvider.weightYN
        if (weightStatus != "Y") {
            manager?.cancel(weightAlarmPendingIntent)
        } else {
            // The time is read as HHmm, so "0730" gives hour "07" and minutes "30"; a null time
            // skips scheduling, and the string needs at least four digits.
            val weightHour = weightTime?.substring(0, 2)
            val weightMinutes = weightTime?.substring(2, 4)

            if (weightHour != null && weightMinutes != null) {
                val calendar = Calendar.getInstance()
                calendar.timeInMillis = System.currentTimeMillis()
                calendar.set(Calendar.HOUR_OF_DAY, weightHour.toInt())
                calendar.set(Calendar.MINUTE, weightMinutes.toInt())
                calendar.set(Calendar.SECOND, 0)
                // Moves a time already passed today to tomorrow: at 09:00 a "0730" setting first
                // fires tomorrow at 07:30. An exact match with now is not shifted, and
                // milliseconds stay from the current time.
                if (System.currentTimeMillis() > calendar.timeInMillis) calendar.timeInMillis += AlarmManager.INTERVAL_DAY

                manager?.setRepeating(AlarmManager.RTC_WAKEUP, calendar.timeInMillis, AlarmManager.INTERVAL_DAY, weightAlarmPendingIntent)
            }

        }
    }

    /**
     * 피임약 알람 설정
     */
    fun setEatPillAlarm(context: Context, userProvider: UserProvider) {
        val eatPillAlarmIntent = Intent(context, AlarmReceiver::class.java).setAction(AlarmReceiver.ACTION_EAT_PILL_ALARM)
                .putExtra("eatPillBeforeTime", userProvider.eatPillTime)
        // Request code 1 keeps this PendingIntent distinct from the weight alarm's code 0, so
        // cancelling or replacing one never touches the other.
        val eatPillAlarmPendingIntent = PendingIntent.getBroadcast(context, 1, eatPillAlarmIntent, PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        val manager = context.getSystemService(Context.ALARM_SERVICE) as? AlarmManager

        val eatPillTime = userProvider.eatPillTime
        val eatPillStatus = userProvider.eatPillYN
        if (eatPillStatus != "Y") {
            manager?.cancel(eatPillAlarmPendingIntent)
        } else {
            val eatPillHour = eatPillTime?.substring(0, 2)
            val eatPillMinutes = eatPillTime?.substring(2, 4)

            if (eatPillHour != null && eatPillMinutes != null) {
                val calendar = Calendar.getInstance()
                calendar.timeInMillis = System.currentTimeMillis()
                calendar.set(Calendar.HOUR_OF_DAY, eatPillHour.toInt())
                calendar.set(Calendar.MINUTE, eatPillMinutes.toInt())
                calendar.set(Calendar.SECOND, 0)
                if (System.currentTimeMillis() > calendar.timeInMillis) calendar.timeInMillis += AlarmManager.INTERVAL_DAY

                manager?.setRepeating(AlarmManager.RTC_WAKEUP, calendar.timeInMillis, AlarmManager.INTERVAL_DAY, eatPillAlarmPendingIntent)
            }

        }
    }
}
