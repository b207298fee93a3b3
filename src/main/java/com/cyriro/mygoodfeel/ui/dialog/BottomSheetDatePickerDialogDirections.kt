/*
 * Exposes the basic-info graph's global actions under this dialog's name. Each function forwards
 * its arguments to NavigationBasicInfoDirections and returns the NavDirections it builds.
 */
package com.cyriro.mygoodfeel.ui.dialog

import androidx.navigation.NavDirections
import com.cyriro.mygoodfeel.NavigationBasicInfoDirections

public class BottomSheetDatePickerDialogDirections private constructor() {
  public companion object {
    public fun actionGlobalBottomSheetAgePicker(age: Int = 20): NavDirections =
        NavigationBasicInfoDirections.actionGlobalBottomSheetAgePicker(age)

    /**
     * Unlike the other actions, this one has no default, so callers must always supply the
     * starting epoch milliseconds.
     */
    public fun actionGlobalBottomSheetDatePicker(dateTimeMills: Long): NavDirections =
        NavigationBasicInfoDirections.actionGlobalBottomSheetDatePicker(dateTimeMills)

    public fun actionGlobalBottomSheetDaysPicker(days: Int = 5, type: Int = 1): NavDirections =
        NavigationBasicInfoDirections.actionGlobalBottomSheetDaysPicker(days, type)
  }
}
