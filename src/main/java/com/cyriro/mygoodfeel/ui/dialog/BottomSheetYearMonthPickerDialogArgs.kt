/*
 * Holds the year and month arguments for the year-month picker dialog and moves them to and from a
 * Bundle under the keys "year" and "month". toBundle writes both keys, and fromBundle reads them
 * back, throwing IllegalArgumentException when either key is absent.
 */
package com.cyriro.mygoodfeel.ui.dialog

import android.os.Bundle
import androidx.navigation.NavArgs

data class BottomSheetYearMonthPickerDialogArgs(
  val year: Int,
  val month: Int
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putInt("year", this.year)
    result.putInt("month", this.month)
    return result
  }

  companion object {
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    fun fromBundle(bundle: Bundle): BottomSheetYearMonthPickerDialogArgs {
      bundle.classLoader = BottomSheetYearMonthPickerDialogArgs::class.java.classLoader
      val __year : Int
      // Presence is checked before reading because getInt returns 0 for a missing key, which could
      // not be told apart from a stored 0.
      if (bundle.containsKey("year")) {
        __year = bundle.getInt("year")
      } else {
        throw IllegalArgumentException("Required argument \"year\" is missing and does not have an android:defaultValue")
      }
      val __month : Int
      if (bundle.containsKey("month")) {
        __month = bundle.getInt("month")
      } else {
        throw IllegalArgumentException("Required argument \"month\" is missing and does not have an android:defaultValue")
      }
      return BottomSheetYearMonthPickerDialogArgs(__year, __month)
    }
  }
}
