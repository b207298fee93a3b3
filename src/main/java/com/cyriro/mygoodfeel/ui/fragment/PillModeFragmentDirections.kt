/*
 * Exposes the global navigation actions reachable from the pill mode screen. Each one forwards its
 * arguments and defaults to the matching action in NavigationSettingDetailDirections.
 */
package com.cyriro.mygoodfeel.ui.fragment

import androidx.navigation.NavDirections

import com.cyriro.mygoodfeel.NavigationSettingDetailDirections

/**
 * The private constructor leaves the companion functions as the only entry points.
 */
public class PillModeFragmentDirections private constructor() {
  public companion object {
    public fun actionGlobalBottomSheetTimePicker(
      hour: Int = 0,
      minutes: Int = 0
    ): NavDirections = NavigationSettingDetailDirections.actionGlobalBottomSheetTimePicker(hour,
        minutes)

    public fun actionGlobalBottomSheetBeforeDayPicker(day: Int = 0): NavDirections =
        NavigationSettingDetailDirections.actionGlobalBottomSheetBeforeDayPicker(day)

    public fun actionGlobalPinNumberActivity(type: String = "input"): NavDirections =
        NavigationSettingDetailDirections.actionGlobalPinNumberActivity(type)
  }
}
