/*
 * Exposes navigation actions defined on the main graph under SettingDetailActivity's name. Each
 * function only forwards its arguments to MainNavigationDirections and returns the NavDirections
 * it builds. With the constructor private, the companion functions are the only way to use the
 * class.
 */
package com.cyriro.mygoodfeel.ui.activity

import androidx.navigation.NavDirections

import com.cyriro.mygoodfeel.MainNavigationDirections

class SettingDetailActivityDirections private constructor() {
  companion object {
    fun actionNavigationMenuToNavigationSetting(): NavDirections = MainNavigationDirections.actionNavigationMenuToNavigationSetting()

    fun actionNavigationMenuToNavigationNotice(): NavDirections = MainNavigationDirections.actionNavigationMenuToNavigationNotice()

    fun actionNavigationMenuToEventContentsStoreFragment(url: String?): NavDirections = MainNavigationDirections.actionNavigationMenuToEventContentsStoreFragment(url)

    fun actionDiaryToBottomSheetYearMonthPicker(year: Int, month: Int): NavDirections = MainNavigationDirections.actionDiaryToBottomSheetYearMonthPicker(year, month)

    fun actionDiaryToBottomSheetWeightPicker(weight: String): NavDirections = MainNavigationDirections.actionDiaryToBottomSheetWeightPicker(weight)

    /**
     * type defaults to "input" when the caller omits it, and is passed on unchanged.
     */
    fun actionGlobalPinNumberActivity(type: String = "input"): NavDirections = MainNavigationDirections.actionGlobalPinNumberActivity(type)

    fun actionGlobalSampleDetailActivity(): NavDirections = MainNavigationDirections.actionGlobalSampleDetailActivity()

    fun actionGlobalWebViewFragment(url: String): NavDirections = MainNavigationDirections.actionGlobalWebViewFragment(url)
  }
}
