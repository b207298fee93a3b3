package com.cyriro.mygoodfeel.ui.fragment

import androidx.navigation.NavDirections
import com.cyriro.mygoodfeel.NavigationBasicInfoDirections

/**
 * Not instantiable. The companion functions delegate to NavigationBasicInfoDirections with the
 * same arguments.
 */
class BasicInfoFragmentDirections private constructor() {
  /**
   * Defaults are age 20, days 5 and type 1. dateTimeMills has no default, so callers must always
   * supply it.
   */
  companion object {
        /**
     * Returns action which has id action_global_bottomSheetAgePicker
         * @param age to be passed as an argument.
     *
     * @return action id action_global_bottomSheetAgePicker
     */
    public fun actionGlobalBottomSheetAgePicker(age: Int = 20): NavDirections =
            NavigationBasicInfoDirections.actionGlobalBottomSheetAgePicker( age)

        /**
     * Returns action which has id action_global_bottomSheetDatePicker
         * @param dateTimeMills to be passed as an argument.
     *
     * @return action id action_global_bottomSheetDatePicker
     */
    public fun actionGlobalBottomSheetDatePicker(dateTimeMills: Long):
            NavDirections = NavigationBasicInfoDirections.actionGlobalBottomSheetDatePicker(
            dateTimeMills)

        /**
     * Returns action which has id action_global_bottomSheetDaysPicker
         * @param days to be passed as an argument.
         * @param type to be passed as an argument.
     *
     * @return action id action_global_bottomSheetDaysPicker
     */
    public fun actionGlobalBottomSheetDaysPicker(days: Int = 5, type: Int = 1): NavDirections =
            NavigationBasicInfoDirections.actionGlobalBottomSheetDaysPicker( days, type)
  }
}
