/*
 * Holds the days picker's navigation arguments and converts them to and from a Bundle under the
 * keys "days" and "type".
 */
package com.cyriro.mygoodfeel.ui.dialog

import android.os.Bundle
import androidx.navigation.NavArgs

data class BottomSheetDaysPickerDialogArgs(val days: Int = 5, val type: Int = 1) : NavArgs {
    fun toBundle(): Bundle {
        val __outBundle = Bundle()
        __outBundle.putInt("days", this.days)
        __outBundle.putInt("type", this.type)
        return __outBundle
    }
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BottomSheetDaysPickerDialogArgs {
            // Keys missing from the bundle fall back to the constructor defaults, days 5 and type
            // 1, so an empty bundle yields the default instance.
            bundle.setClassLoader(BottomSheetDaysPickerDialogArgs::class.java.classLoader)
            val __days : Int
            if (bundle.containsKey("days")) {
                __days = bundle.getInt("days")
            } else {
                __days = 5
            }
            val __type : Int
            if (bundle.containsKey("type")) {
                __type = bundle.getInt("type")
            } else {
                __type = 1
            }
            return BottomSheetDaysPickerDialogArgs(__days, __type)
        }
    }
}
