/*
 * Holds the typed arguments for the notification setting screen. toBundle writes the four values
 * under their keys, and fromBundle reads them back with defaults, null checks and one required
 * argument, so a bundle made by toBundle reads back to an equal object.
 */
package com.cyriro.mygoodfeel.ui.fragment

import android.os.Bundle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class SettingNotificationFragmentArgs(
  val TYPEDESTINATION: String = "notificationCycle",
  val YN: String = "N",
  val beforeDate: String? = null,
  val beforeTime: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("TYPE_DESTINATION", this.TYPEDESTINATION)
    result.putString("YN", this.YN)
    result.putString("beforeDate", this.beforeDate)
    result.putString("beforeTime", this.beforeTime)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SettingNotificationFragmentArgs {
      // The class loader is set on the bundle before any value is read from it.
      bundle.setClassLoader(SettingNotificationFragmentArgs::class.java.getClassLoader())
      // A missing key falls back to "notificationCycle". A key that is present but holds null
      // throws, so a null is not treated like a missing key.
      val __TYPEDESTINATION : String?
      if (bundle.containsKey("TYPE_DESTINATION")) {
        __TYPEDESTINATION = bundle.getString("TYPE_DESTINATION")
        if (__TYPEDESTINATION == null) {
          throw IllegalArgumentException("Argument \"TYPE_DESTINATION\" is marked as non-null but was passed a null value.")
        }
      } else {
        __TYPEDESTINATION = "notificationCycle"
      }
      val __YN : String?
      if (bundle.containsKey("YN")) {
        __YN = bundle.getString("YN")
        if (__YN == null) {
          throw IllegalArgumentException("Argument \"YN\" is marked as non-null but was passed a null value.")
        }
      } else {
        __YN = "N"
      }
      // beforeDate is the only optional value, and both a missing key and a stored null give null.
      val __beforeDate : String?
      if (bundle.containsKey("beforeDate")) {
        __beforeDate = bundle.getString("beforeDate")
      } else {
        __beforeDate = null
      }
      // beforeTime has no default. For example, a bundle holding only beforeTime = "09:00" gives
      // TYPEDESTINATION "notificationCycle", YN "N", beforeDate null and beforeTime "09:00", while
      // an empty bundle throws.
      val __beforeTime : String?
      if (bundle.containsKey("beforeTime")) {
        __beforeTime = bundle.getString("beforeTime")
        if (__beforeTime == null) {
          throw IllegalArgumentException("Argument \"beforeTime\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"beforeTime\" is missing and does not have an android:defaultValue")
      }
      return SettingNotificationFragmentArgs(__TYPEDESTINATION, __YN, __beforeDate, __beforeTime)
    }
  }
}
