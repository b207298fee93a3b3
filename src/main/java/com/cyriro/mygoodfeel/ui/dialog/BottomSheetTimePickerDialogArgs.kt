/*
 * Holds the hour and minutes arguments for the time picker sheet and converts them to and from a
 * Bundle under the keys "hour" and "minutes". toBundle and fromBundle must keep these keys in
 * step.
 */
package com.cyriro.mygoodfeel.ui.dialog

import android.os.Bundle
import androidx.navigation.NavArgs

data class BottomSheetTimePickerDialogArgs(val hour: Int = 0, val minutes: Int = 0) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("hour", this.hour)
        result.putInt("minutes", this.minutes)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BottomSheetTimePickerDialogArgs {
            bundle.classLoader = BottomSheetTimePickerDialogArgs::class.java.classLoader
            val __hour : Int
            // A missing key falls back to 0, so a bundle holding only hour 7 yields hour 7 and
            // minutes 0.
            if (bundle.containsKey("hour")) {
                __hour = bundle.getInt("hour")
            } else {
                __hour = 0
            }
            val __minutes : Int
            if (bundle.containsKey("minutes")) {
                __minutes = bundle.getInt("minutes")
            } else {
                __minutes = 0
            }
            return BottomSheetTimePickerDialogArgs(__hour, __minutes)
        }
    }
}
