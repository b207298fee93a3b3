/*
 * Exposes the setting-detail graph's global navigation actions under this dialog's name. Each
 * function passes its arguments unchanged to NavigationSettingDetailDirections and returns the
 * resulting NavDirections, so callers never construct this class.
 */
package com.cyriro.mygoodfeel.ui.dialog

import androidx.navigation.NavDirections
import com.cyriro.mygoodfeel.NavigationSettingDetailDirections

/**
 * The private constructor leaves the companion functions as the only way to use this type.
 */
public class BottomSheetBeforeDayPickerDialogDirections private constructor() {
    public companion object {
        public
                fun actionGlobalBottomSheetTimePicker(hour: Int = 0, minutes: Int = 0):
                NavDirections = NavigationSettingDetailDirections.actionGlobalBottomSheetTimePicker(hour,
                minutes)

        public
                fun actionGlobalBottomSheetBeforeDayPicker(day: Int = 0): NavDirections =
                NavigationSettingDetailDirections.actionGlobalBottomSheetBeforeDayPicker(day)

        public
                fun actionGlobalPinNumberActivity(type: String = "input"): NavDirections =
                NavigationSettingDetailDirections.actionGlobalPinNumberActivity(type)
    }
}
