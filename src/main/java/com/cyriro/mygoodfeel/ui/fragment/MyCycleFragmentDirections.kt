/*
 * Builds NavDirections objects that pair a navigation action id with its argument Bundle, so
 * callers can hand the result to a NavController instead of filling bundles by hand. The one
 * action local to this screen is a private data class created through a companion factory. Every
 * other companion function delegates straight to MainNavigationDirections, so the shared actions
 * keep the same ids and argument keys wherever they are reached. The private constructor leaves
 * the companion as the only way in.
 */
package com.cyriro.mygoodfeel.ui.fragment

import android.os.Bundle
import androidx.navigation.NavDirections
import com.cyriro.mygoodfeel.MainNavigationDirections
import com.cyriro.mygoodfeel.R

class MyCycleFragmentDirections private constructor() {
  /**
   * As a data class it compares equal to another instance with the same year and month, which
   * keeps identical navigation requests interchangeable.
   */
  private data class ActionNavigationPeriodToBottomSheetYearMonthPicker(
    val year: Int,
    val month: Int
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_navigation_period_to_bottomSheetYearMonthPicker

    override fun getArguments(): Bundle {
      // A fresh Bundle is built on each call, and the keys "year" and "month" must match the
      // argument names declared for this action, or the picker will not receive the values.
      val result = Bundle()
      result.putInt("year", this.year)
      result.putInt("month", this.month)
      return result
    }
  }

  companion object {
    fun actionNavigationPeriodToBottomSheetYearMonthPicker(year: Int, month: Int): NavDirections =
        ActionNavigationPeriodToBottomSheetYearMonthPicker(year, month)

    fun actionNavigationMenuToNavigationSetting(): NavDirections =
        MainNavigationDirections.actionNavigationMenuToNavigationSetting()

    fun actionNavigationMenuToNavigationNotice(): NavDirections =
        MainNavigationDirections.actionNavigationMenuToNavigationNotice()

    fun actionNavigationMenuToEventContentsStoreFragment(linkUrl: String?): NavDirections =
        MainNavigationDirections.actionNavigationMenuToEventContentsStoreFragment(linkUrl)

    fun actionDiaryToBottomSheetYearMonthPicker(year: Int, month: Int): NavDirections =
        MainNavigationDirections.actionDiaryToBottomSheetYearMonthPicker(year, month)

    fun actionDiaryToBottomSheetWeightPicker(weight: String): NavDirections =
        MainNavigationDirections.actionDiaryToBottomSheetWeightPicker(weight)

    fun actionGlobalPinNumberActivity(type: String = "input"): NavDirections =
        MainNavigationDirections.actionGlobalPinNumberActivity(type)

    fun actionGlobalSampleDetailActivity(): NavDirections =
        MainNavigationDirections.actionGlobalSampleDetailActivity()

    fun actionGlobalWebViewFragment(url: String): NavDirections =
        MainNavigationDirections.actionGlobalWebViewFragment(url)
  }
}
