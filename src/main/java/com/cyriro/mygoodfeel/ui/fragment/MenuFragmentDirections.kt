/*
 * Gives the menu screen its NavDirections by forwarding each call unchanged to
 * MainNavigationDirections and returning that result, so this object holds no state and defines no
 * actions of its own.
 */
package com.cyriro.mygoodfeel.ui.fragment

import androidx.navigation.NavDirections
import com.cyriro.mygoodfeel.MainNavigationDirections

/**
 * The private constructor leaves only the companion functions usable.
 */
class MenuFragmentDirections private constructor() {
  companion object {
    fun actionNavigationMenuToNavigationSetting(): NavDirections =
        MainNavigationDirections.actionNavigationMenuToNavigationSetting()

    fun actionNavigationMenuToNavigationNotice(): NavDirections =
        MainNavigationDirections.actionNavigationMenuToNavigationNotice()

    /**
     * MenuFragment passes "event" or "contents", and null is accepted too.
     */
    fun actionNavigationMenuToEventContentsStoreFragment(status: String?): NavDirections =
        MainNavigationDirections.actionNavigationMenuToEventContentsStoreFragment(status)

    fun actionDiaryToBottomSheetYearMonthPicker(year: Int, month: Int): NavDirections =
        MainNavigationDirections.actionDiaryToBottomSheetYearMonthPicker(year, month)

    fun actionDiaryToBottomSheetWeightPicker(weight: String): NavDirections =
        MainNavigationDirections.actionDiaryToBottomSheetWeightPicker(weight)

    /**
     * A caller that omits type sends "input".
     */
    fun actionGlobalPinNumberActivity(type: String = "input"): NavDirections =
        MainNavigationDirections.actionGlobalPinNumberActivity(type)

    fun actionGlobalSampleDetailActivity(): NavDirections =
        MainNavigationDirections.actionGlobalSampleDetailActivity()

    fun actionGlobalWebViewFragment(url: String): NavDirections =
        MainNavigationDirections.actionGlobalWebViewFragment(url)
  }
}
