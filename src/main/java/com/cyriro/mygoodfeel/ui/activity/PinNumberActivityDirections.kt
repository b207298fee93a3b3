/*
 * Exposes the navigation actions available from PinNumberActivity by passing each call unchanged
 * to NavigationSettingDetailDirections.
 */
package com.cyriro.mygoodfeel.ui.activity

import androidx.navigation.NavDirections
import com.cyriro.mygoodfeel.NavigationSettingDetailDirections

/**
 * The private constructor means these actions are reached only through the companion functions.
 */
class PinNumberActivityDirections private constructor() {
  companion object {
    fun actionGlobalBottomSheetTimePicker(
      hour: Int = 0,
      minutes: Int = 0
    ): NavDirections =
        NavigationSettingDetailDirections.actionGlobalBottomSheetTimePicker(hour, minutes)

    fun actionGlobalBottomSheetBeforeDayPicker(day: Int = 0): NavDirections =
        NavigationSettingDetailDirections.actionGlobalBottomSheetBeforeDayPicker(day)

    /**
     * The type is passed through as given and matched against PinNumberActivity's TYPE_ constants.
     */
    fun actionGlobalPinNumberActivity(type: String = "input"): NavDirections =
        NavigationSettingDetailDirections.actionGlobalPinNumberActivity(type)
  }
}
