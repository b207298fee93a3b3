/*
 * Forwards each picker action to NavigationBasicInfoDirections, so these dialogs open the same
 * global destinations with the same argument values.
 */
package com.cyriro.mygoodfeel.ui.dialog

import androidx.navigation.NavDirections
import com.cyriro.mygoodfeel.NavigationBasicInfoDirections

/**
 * The private constructor leaves only the companion functions usable.
 */
class BottomSheetAgePickerDialogDirections private constructor() {
    companion object {
        /**
         * The default of 20 matches the age argument's own default.
         */
        fun actionGlobalBottomSheetAgePicker(age: Int = 20): NavDirections {
            return NavigationBasicInfoDirections.actionGlobalBottomSheetAgePicker(age)
        }

        fun actionGlobalBottomSheetDatePicker(dateTimeMills: Long): NavDirections {
            return NavigationBasicInfoDirections.actionGlobalBottomSheetDatePicker(dateTimeMills)
        }

        fun actionGlobalBottomSheetDaysPicker(days: Int = 5, type: Int = 1): NavDirections {
            return NavigationBasicInfoDirections.actionGlobalBottomSheetDaysPicker(days, type)
        }
    }
}
