/*
 * Moves the TYPE_DESTINATION value between a Bundle and a typed object: toBundle writes it, and
 * fromBundle reads it back, so a round trip gives an equal instance.
 */
package com.cyriro.mygoodfeel.ui.fragment

import android.os.Bundle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class EventContentsStoreFragmentArgs(
  val TYPEDESTINATION: String?
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("TYPE_DESTINATION", this.TYPEDESTINATION)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): EventContentsStoreFragmentArgs {
      bundle.setClassLoader(EventContentsStoreFragmentArgs::class.java.classLoader)
      val __typedestination : String?
      if (bundle.containsKey("TYPE_DESTINATION")) {
        __typedestination = bundle.getString("TYPE_DESTINATION")
      } else {
        throw IllegalArgumentException("Required argument \"TYPE_DESTINATION\" is missing and does not have an android:defaultValue")
      }
      return EventContentsStoreFragmentArgs(__typedestination)
    }
  }
}
