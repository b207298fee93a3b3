/*
 * Carries the age picker's starting value into and out of a Bundle under the key "age", and falls
 * back to 20 when the key is absent.
 */
package com.cyriro.mygoodfeel.ui.dialog

import android.os.Bundle
import androidx.navigation.NavArgs

data class BottomSheetAgePickerDialogArgs(
    val age: Int = 20
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("age", this.age)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BottomSheetAgePickerDialogArgs {
            // Set before reading so the bundle unparcels its contents with this class's loader.
            bundle.setClassLoader(BottomSheetAgePickerDialogArgs::class.java.classLoader)
            val __age : Int
            if (bundle.containsKey("age")) {
                __age = bundle.getInt("age")
            } else {
                __age = 20
            }
            return BottomSheetAgePickerDialogArgs(__age)
        }
    }
}
