package com.cyriro.mygoodfeel.module

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import com.cyriro.mygoodfeel.R
import com.eltenor.appiron.android.AppIronClient
import com.eltenor.appiron.android.AppIronException
import java.io.IOException

/**
 * Integrity check at start: authenticates the app with the AppIron SDK against the inspection
 * server (R.string.appiron_url) on a background thread, as the SDK requires. When the check passes,
 * onPassed runs on the main thread. When the SDK throws, its message is shown and the app ends.
 */
class AppIronTask(private val context: Context, private val onPassed: () -> Unit) {

    private val mainHandler = Handler(Looper.getMainLooper())

    fun execute() {
        val inspectServerUrl = context.getString(R.string.appiron_url)
        Thread {
            try {
                AppIronClient.getInstance().authenticateApp(context, inspectServerUrl)
                mainHandler.post { onPassed() }
            } catch (e: AppIronException) {
                mainHandler.post { finishWithMessage(e.message) }
            } catch (e: IOException) {
                mainHandler.post { finishWithMessage(e.message) }
            }
        }.start()
    }

    private fun finishWithMessage(message: String?) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show()
        (context as? Activity)?.finishAffinity()
    }
}
