/*
 * Carries the single "type" navigation argument for PinNumberActivity and converts it to and from
 * a Bundle, defaulting to "input".
 */
package com.cyriro.mygoodfeel.ui.activity

import android.os.Bundle
import androidx.navigation.NavArgs

data class PinNumberActivityArgs(
  val type: String = "input"
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("type", this.type)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): PinNumberActivityArgs {
      bundle.setClassLoader(PinNumberActivityArgs::class.java.getClassLoader())
      val __type : String?
      if (bundle.containsKey("type")) {
        __type = bundle.getString("type")
        if (__type == null) {
          throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.")
        }
      } else {
        __type = "input"
      }
      return PinNumberActivityArgs(__type)
    }
  }
}
