/*
 * Exposes the navigation actions available from the year-month picker dialog, and each one
 * forwards its call unchanged to the matching function in MainNavigationDirections. The private
 * constructor blocks instances, so callers use the companion functions, which return NavDirections
 * for navigation.
 */
package com.cyriro.mygoodfeel.ui.dialog

import androidx.navigation.NavDirections
import com.cyriro.mygoodfeel.MainNavigationDirections

class BottomSheetYearMonthPickerDialogDirections private constructor() {
  companion object {
    fun actionNavigationMenuToNavigationSetting(): NavDirections =
        MainNavigationDirections.actionNavigationMenuToNavigationSetting()

    fun actionNavigationMenuToNavigationNotice(): NavDirections =
        MainNavigationDirections.actionNavigationMenuToNavigationNotice()

    /**
     * url may be null here, and a null is passed on as it is.
     */
    fun actionNavigationMenuToEventContentsStoreFragment(url: String?): NavDirections =
        MainNavigationDirections.actionNavigationMenuToEventContentsStoreFragment(url)

    fun actionDiaryToBottomSheetYearMonthPicker(year: Int, month: Int): NavDirections =
        MainNavigationDirections.actionDiaryToBottomSheetYearMonthPicker(year, month)

    fun actionDiaryToBottomSheetWeightPicker(weight: String): NavDirections =
        MainNavigationDirections.actionDiaryToBottomSheetWeightPicker(weight)

    /**
     * When the caller gives no type, "input" is filled in here before the call is forwarded.
     */
    fun actionGlobalPinNumberActivity(type: String = "input"): NavDirections =
        MainNavigationDirections.actionGlobalPinNumberActivity(type)

    fun actionGlobalSampleDetailActivity(): NavDirections =
        MainNavigationDirections.actionGlobalSampleDetailActivity()

    fun actionGlobalWebViewFragment(url: String): NavDirections =
        MainNavigationDirections.actionGlobalWebViewFragment(url)
  }
}
