package com.cyriro.mygoodfeel.ui.fragment

import androidx.navigation.NavDirections
import com.cyriro.mygoodfeel.NavigationSettingDetailDirections

/**
 * Not instantiable; use the companion functions only.
 */
class AppLockFragmentDirections private constructor() {
  /**
   * Each function hands its arguments unchanged to the same-named
   * NavigationSettingDetailDirections action. The PIN action's type defaults to "input", and
   * AppLockFragment passes "change", "register" or "unregister".
   */
  companion object {
        /**
     * Returns action which has id action_global_bottomSheetTimePicker
         * @param hour to be passed as an argument.
         * @param minutes to be passed as an argument.
     *
     * @return action id action_global_bottomSheetTimePicker
     */
    public fun actionGlobalBottomSheetTimePicker(hour: Int = 0, minutes: Int =
            0): NavDirections = NavigationSettingDetailDirections.actionGlobalBottomSheetTimePicker( hour, minutes)

        /**
     * Returns action which has id action_global_bottomSheetBeforeDayPicker
         * @param day to be passed as an argument.
     *
     * @return action id action_global_bottomSheetBeforeDayPicker
     */
    public fun actionGlobalBottomSheetBeforeDayPicker(day: Int = 0): NavDirections =
            NavigationSettingDetailDirections.actionGlobalBottomSheetBeforeDayPicker( day)

        /**
     * Returns action which has id action_global_pinNumberActivity
         * @param type to be passed as an argument.
     *
     * @return action id action_global_pinNumberActivity
     */
    public fun actionGlobalPinNumberActivity(type: String = "input"): NavDirections =
            NavigationSettingDetailDirections.actionGlobalPinNumberActivity( type)
  }
}
