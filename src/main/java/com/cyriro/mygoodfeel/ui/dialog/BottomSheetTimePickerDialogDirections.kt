/*
 * Exposes three global navigation actions that pass their arguments unchanged to
 * NavigationSettingDetailDirections, with the same defaults. The private constructor leaves the
 * companion functions as the only way to use this class.
 */
package com.cyriro.mygoodfeel.ui.dialog

import androidx.navigation.NavDirections

import com.cyriro.mygoodfeel.NavigationSettingDetailDirections

class BottomSheetTimePickerDialogDirections private constructor() {
    companion object {
        fun actionGlobalBottomSheetTimePicker(hour: Int = 0, minutes: Int = 0): NavDirections = NavigationSettingDetailDirections.actionGlobalBottomSheetTimePicker(hour, minutes)
        fun actionGlobalBottomSheetBeforeDayPicker(day: Int = 0): NavDirections = NavigationSettingDetailDirections.actionGlobalBottomSheetBeforeDayPicker(day)
        fun actionGlobalPinNumberActivity(type: String = "input"): NavDirections = NavigationSettingDetailDirections.actionGlobalPinNumberActivity(type)
    }
}
