/*
 * Reads and writes user settings through SharedPreferences, fetching the default preferences again
 * on every access. Yes/no settings are "Y"/"N" strings, and reminder times are strings defaulting
 * to "0900". The isAppLock getter is derived from pinNumber. Its setter writes "Y" or "N" under a
 * separate "APP_LOCK" key in App.app.prefs.
 */
package com.cyriro.mygoodfeel.module

import android.content.Context
import androidx.core.content.edit
import androidx.preference.PreferenceManager
import com.cyriro.mygoodfeel.App

class UserProvider(private val context: Context) {

    companion object {
        const val KEY_USER_NO = "userNo"
        const val KEY_SHAKE = "shake"
        const val KEY_APP_LOCK = "appLock"
        const val KEY_PIN_NUMBER = "pinNumber"
        const val KEY_WEIGHT = "weightYN"
        const val KEY_WEIGHT_TIME = "weightTime"
        const val KEY_EAT_PILL = "eatPill"
        const val KEY_EAT_PILL_TIME = "eatPillTime"
    }

    var weightYN : String?
        get() {
            // Returns "N" when the setting has never been saved.
            return PreferenceManager.getDefaultSharedPreferences(context).getString(KEY_WEIGHT, "N")
        }
        set(value) {
            PreferenceManager.getDefaultSharedPreferences(context).edit {
                putString(KEY_WEIGHT, value)
            }
        }

    var weightTime : String?
        get() {
            // Returns "0900" until a time is stored.
            return PreferenceManager.getDefaultSharedPreferences(context).getString(KEY_WEIGHT_TIME, "0900")
        }
        set(value) {
            PreferenceManager.getDefaultSharedPreferences(context).edit {
                putString(KEY_WEIGHT_TIME, value)
            }
        }

    var eatPillYN : String?
        get() {
            return PreferenceManager.getDefaultSharedPreferences(context).getString(KEY_EAT_PILL, "N")
        }
        set(value) {
            PreferenceManager.getDefaultSharedPreferences(context).edit {
                putString(KEY_EAT_PILL, value)
            }
        }

    var eatPillTime : String?
        get() {
            return PreferenceManager.getDefaultSharedPreferences(context).getString(KEY_EAT_PILL_TIME, "0900")
        }
        set(value) {
            PreferenceManager.getDefaultSharedPreferences(context).edit {
                putString(KEY_EAT_PILL_TIME, value)
            }
        }

    var isAppLock : Boolean
        get() {
            // True whenever any PIN is stored under KEY_PIN_NUMBER.
            return pinNumber != null
        }
        set(value) {
            // commit() writes synchronously, while the other setters' edit blocks apply
            // asynchronously.
            App.app.prefs.edit()
                .putString("APP_LOCK", when (value) {
                    true -> "Y"
                    false -> "N"
                })
                .commit()
        }

    var pinNumber : String?
        get() {
            // A null default means no PIN has been set.
            return PreferenceManager.getDefaultSharedPreferences(context).getString(KEY_PIN_NUMBER, null)
        }
        set(value) {
            PreferenceManager.getDefaultSharedPreferences(context).edit {
                // In SharedPreferences, putString with null removes the key, so clearing the PIN
                // makes isAppLock false.
                putString(KEY_PIN_NUMBER, value)
            }
        }

    var isShakeMode : Boolean
        get() {
            // Shake mode is off unless it has been explicitly enabled.
            return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(KEY_SHAKE, false)
        }
        set(value) {
            PreferenceManager.getDefaultSharedPreferences(context).edit {
                putBoolean(KEY_SHAKE, value)
            }
        }
}
