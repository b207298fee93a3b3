/*
 * Fetches the current Firebase token and registers it with an Azure Notification Hub under a
 * "DeviceId:" tag built from the device UUID. It then stores the returned registration ID and the
 * token through App.app.saveData. The work runs on the IntentService worker thread. Any exception
 * is logged, and nothing is saved.
 */
package com.cyriro.mygoodfeel.module.notificationhub

import android.app.IntentService
import android.content.Intent
import android.util.Log

import com.cyriro.mygoodfeel.App
import com.cyriro.mygoodfeel.module.Utils
import com.google.firebase.iid.FirebaseInstanceId
import com.microsoft.windowsazure.messaging.NotificationHub

class NHubRegistrationIntentService : IntentService(TAG) {
    companion object {
        private const val PREF_STORED_TOKEN = "FCMToken"
        private const val PREF_REG_ID = "registrationID"
        private const val TAG = "NHubRegistrationIntentService"
    }

    override fun onHandleIntent(intent: Intent?) {
        try {
            val token = FirebaseInstanceId.getInstance().token

            // Registers this device with the notification hub and stores the registration ID.
            val hub = NotificationHub(App.hubName,
                App.hubListenConnectionString,  this)

          val regid = hub.register(token,
              "DeviceId:" + Utils.getDeviceUUID(this)).getRegistrationId()

          // The ID and token are saved only when the hub returns an ID, so a null result leaves
          // earlier stored values as they were; a null token is stored as an empty string.
          if (regid != null) {
              App.app.saveData(PREF_REG_ID, regid)
              App.app.saveData(PREF_STORED_TOKEN, token ?: "")
          }

        } catch (e: Exception) {
            Log.e(TAG, "Notification hub registration failed", e)
        }
    }
}
