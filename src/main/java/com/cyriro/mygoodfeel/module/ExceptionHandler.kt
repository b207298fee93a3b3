/*
 * Restarts the app after a crash. When installed as a thread's uncaught exception handler, it
 * schedules InitActivity with a "crash" extra to launch 100 ms later through AlarmManager. It then
 * finishes the given activity and ends the process with exit code 2.
 */
package com.cyriro.mygoodfeel.module

import android.app.Activity
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent

import com.cyriro.mygoodfeel.App
import com.cyriro.mygoodfeel.ui.activity.InitActivity

class ExceptionHandler(var activity: Activity) : Thread.UncaughtExceptionHandler {
    override fun uncaughtException(thread: Thread, ex: Throwable) {

        val intent = Intent(activity, InitActivity::class.java).putExtra("crash", true).addFlags(
                                                                                                       Intent.FLAG_ACTIVITY_CLEAR_TOP or
                                                                                                       Intent.FLAG_ACTIVITY_NEW_TASK or
                                                                                                       Intent.FLAG_ACTIVITY_CLEAR_TASK)
        val pendingIntent = PendingIntent.getActivity(App.app.baseContext, 0, intent, PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE)


        val mgr = App.app.baseContext.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // The alarm must be registered before System.exit below, since nothing runs after it; RTC
        // does not wake a sleeping device, and FLAG_ONE_SHOT lets the intent fire once.
        mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 100, pendingIntent)

        activity.finish()
        System.exit(2)
    }


}
