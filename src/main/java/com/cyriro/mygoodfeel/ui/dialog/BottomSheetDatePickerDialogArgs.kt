/*
 * Converts the date picker's one required Long argument, dateTimeMills, between a Bundle and a
 * typed object. toBundle and fromBundle use the same key, so each reverses the other.
 */
package com.cyriro.mygoodfeel.ui.dialog

import android.os.Bundle
import androidx.navigation.NavArgs

data class BottomSheetDatePickerDialogArgs(
  val dateTimeMills: Long
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putLong("dateTimeMills", this.dateTimeMills)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): BottomSheetDatePickerDialogArgs {
      bundle.classLoader = BottomSheetDatePickerDialogArgs::class.java.classLoader
      val __dateTimeMills : Long
      // getLong returns 0 for an absent key, so the explicit containsKey check is what turns a
      // missing argument into an exception.
      if (bundle.containsKey("dateTimeMills")) {
        __dateTimeMills = bundle.getLong("dateTimeMills")
      } else {
        throw IllegalArgumentException("Required argument \"dateTimeMills\" is missing and does not have an android:defaultValue")
      }
      return BottomSheetDatePickerDialogArgs(__dateTimeMills)
    }
  }
}
