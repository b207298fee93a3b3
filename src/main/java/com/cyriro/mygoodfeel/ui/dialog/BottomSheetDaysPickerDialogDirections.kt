/*
 * Exposes the global navigation actions reachable from the days picker by passing each call
 * straight to NavigationBasicInfoDirections with the same arguments. The private constructor
 * leaves only the companion functions usable.
 */
package com.cyriro.mygoodfeel.ui.dialog

import androidx.navigation.NavDirections
import com.cyriro.mygoodfeel.NavigationBasicInfoDirections

class BottomSheetDaysPickerDialogDirections private constructor() {
    companion object {
        fun actionGlobalBottomSheetAgePicker(age: Int = 20): NavDirections =
                NavigationBasicInfoDirections.actionGlobalBottomSheetAgePicker(age)

        fun actionGlobalBottomSheetDatePicker(dateTimeMills: Long): NavDirections =
                NavigationBasicInfoDirections.actionGlobalBottomSheetDatePicker(dateTimeMills)

        fun actionGlobalBottomSheetDaysPicker(days: Int = 5, type: Int = 1): NavDirections =
                NavigationBasicInfoDirections.actionGlobalBottomSheetDaysPicker(days, type)
    }
}
