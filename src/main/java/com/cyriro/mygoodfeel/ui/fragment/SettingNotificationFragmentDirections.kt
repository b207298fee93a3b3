/*
 * Gives the notification setting screen the global actions of the setting-detail graph by passing
 * each call and its arguments on to NavigationSettingDetailDirections.
 */
package com.cyriro.mygoodfeel.ui.fragment

import androidx.navigation.NavDirections
import com.cyriro.mygoodfeel.NavigationSettingDetailDirections

class SettingNotificationFragmentDirections private constructor() {
  companion object {
    /**
     * Hour and minutes are 0 when not given.
     */
    fun actionGlobalBottomSheetTimePicker(hour: Int = 0, minutes: Int = 0): NavDirections =
        NavigationSettingDetailDirections.actionGlobalBottomSheetTimePicker(hour, minutes)

    fun actionGlobalBottomSheetBeforeDayPicker(day: Int = 0): NavDirections =
        NavigationSettingDetailDirections.actionGlobalBottomSheetBeforeDayPicker(day)

    fun actionGlobalPinNumberActivity(type: String = "input"): NavDirections =
        NavigationSettingDetailDirections.actionGlobalPinNumberActivity(type)
  }
}
