/*
 * Carries the weight-picker dialog's one required string argument. toBundle writes it under the
 * key "weight", and fromBundle reads that key back.
 */
package com.cyriro.mygoodfeel.ui.dialog

import android.os.Bundle
import androidx.navigation.NavArgs

data class BottomSheetWeightPickerDialogArgs(
  val weight: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("weight", this.weight)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): BottomSheetWeightPickerDialogArgs {
      // Sets the class loader before any read so the bundle unpacks with this class's loader.
      bundle.classLoader = BottomSheetWeightPickerDialogArgs::class.java.classLoader
      val __weight : String?
      if (bundle.containsKey("weight")) {
        __weight = bundle.getString("weight")
        if (__weight == null) {
          throw IllegalArgumentException("Argument \"weight\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"weight\" is missing and does not have an android:defaultValue")
      }
      return BottomSheetWeightPickerDialogArgs(__weight)
    }
  }
}
