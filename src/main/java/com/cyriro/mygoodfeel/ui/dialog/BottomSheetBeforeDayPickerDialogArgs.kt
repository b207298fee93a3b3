/*
 * Carries the before-day picker's starting index through a Bundle under the key "day", and
 * defaults to 0, the same-day slot, when the key is absent.
 */
package com.cyriro.mygoodfeel.ui.dialog

import android.os.Bundle
import androidx.navigation.NavArgs

data class BottomSheetBeforeDayPickerDialogArgs(
    val day: Int = 0
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("day", this.day)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BottomSheetBeforeDayPickerDialogArgs {
            // Set before any read so the bundle unparcels with this class's loader.
            bundle.setClassLoader(BottomSheetBeforeDayPickerDialogArgs::class.java.classLoader)
            val __day : Int
            if (bundle.containsKey("day")) {
                __day = bundle.getInt("day")
            } else {
                __day = 0
            }
            return BottomSheetBeforeDayPickerDialogArgs(__day)
        }
    }
}
