/*
 * Exposes navigation actions that can be used from the weight-picker dialog. It has a private
 * constructor and no state. Each companion function passes its arguments unchanged to the
 * MainNavigationDirections function of the same name and returns that NavDirections. Callers get
 * these routes without referring to MainNavigationDirections directly.
 */
package com.cyriro.mygoodfeel.ui.dialog

import androidx.navigation.NavDirections
import com.cyriro.mygoodfeel.MainNavigationDirections

class BottomSheetWeightPickerDialogDirections private constructor() {
  companion object {
    fun actionNavigationMenuToNavigationSetting(): NavDirections =
        MainNavigationDirections.actionNavigationMenuToNavigationSetting()

    fun actionNavigationMenuToNavigationNotice(): NavDirections =
        MainNavigationDirections.actionNavigationMenuToNavigationNotice()

    /**
     * title is nullable and is forwarded as is, null included.
     */
    fun actionNavigationMenuToEventContentsStoreFragment(title: String?):
        NavDirections =
        MainNavigationDirections.actionNavigationMenuToEventContentsStoreFragment(title)

    fun actionDiaryToBottomSheetYearMonthPicker(year: Int, month: Int): NavDirections =
        MainNavigationDirections.actionDiaryToBottomSheetYearMonthPicker(year, month)

    fun actionDiaryToBottomSheetWeightPicker(weight: String): NavDirections =
        MainNavigationDirections.actionDiaryToBottomSheetWeightPicker(weight)

    /**
     * When no type is given, the PIN screen receives "input".
     */
    fun actionGlobalPinNumberActivity(type: String = "input"):
        NavDirections = MainNavigationDirections.actionGlobalPinNumberActivity(type)

    fun actionGlobalSampleDetailActivity(): NavDirections =
        MainNavigationDirections.actionGlobalSampleDetailActivity()

    fun actionGlobalWebViewFragment(url: String): NavDirections =
        MainNavigationDirections.actionGlobalWebViewFragment(url)
  }
}
