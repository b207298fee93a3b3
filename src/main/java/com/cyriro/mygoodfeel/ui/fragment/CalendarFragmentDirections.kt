/*
 * Builds the NavDirections a NavController uses to leave the calendar screen, each pairing an
 * action id from R.id with a Bundle of argument values. Two private data classes hold the
 * arguments for the screen's own actions and copy them into a new Bundle under fixed string keys
 * whenever getArguments is called. Because those classes are private, the companion factory
 * functions are the only way to obtain them. The remaining factories forward to
 * MainNavigationDirections, so callers on this screen reach shared actions through this same
 * class.
 */
package com.cyriro.mygoodfeel.ui.fragment

import android.os.Bundle
import androidx.navigation.NavDirections
import com.cyriro.mygoodfeel.MainNavigationDirections
import com.cyriro.mygoodfeel.R

class CalendarFragmentDirections private constructor() {
  /**
   * As a data class, two instances with the same year and month are equal; neither value is
   * range-checked, so any Int reaches the Bundle.
   */
  private data class ActionNavigationCalendarToBottomSheetYearMonthPicker(
    val year: Int,
    val month: Int
  ) : NavDirections {
    /**
     * A new Bundle is built on each call, so a caller that changes the returned Bundle does not
     * affect later calls.
     */
    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putInt("year", this.year)
      result.putInt("month", this.month)
      return result
    }

    override fun getActionId(): Int = R.id.action_navigation_calendar_to_bottomSheetYearMonthPicker
  }

  /**
   * targetDate is stored exactly as given; no date format is checked here.
   */
  private data class ActionCalendarToDiary(
    val targetDate: String
  ) : NavDirections {
    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putString("targetDate", this.targetDate)
      return result
    }

    override fun getActionId(): Int = R.id.action_calendar_to_diary
  }

  companion object {
    fun actionNavigationCalendarToBottomSheetYearMonthPicker(year: Int, month: Int): NavDirections
        = ActionNavigationCalendarToBottomSheetYearMonthPicker(year, month)

    fun actionCalendarToDiary(targetDate: String): NavDirections =
        ActionCalendarToDiary(targetDate)

    fun actionNavigationMenuToNavigationSetting(): NavDirections =
        MainNavigationDirections.actionNavigationMenuToNavigationSetting()

    fun actionNavigationMenuToNavigationNotice(): NavDirections =
        MainNavigationDirections.actionNavigationMenuToNavigationNotice()

    fun actionNavigationMenuToEventContentsStoreFragment(typeDestination: String?): NavDirections =
        MainNavigationDirections.actionNavigationMenuToEventContentsStoreFragment(typeDestination)

    fun actionDiaryToBottomSheetYearMonthPicker(year: Int, month: Int): NavDirections =
        MainNavigationDirections.actionDiaryToBottomSheetYearMonthPicker(year, month)

    fun actionDiaryToBottomSheetWeightPicker(weight: String): NavDirections =
        MainNavigationDirections.actionDiaryToBottomSheetWeightPicker(weight)

    /**
     * Calling it with no argument sends type "input".
     */
    fun actionGlobalPinNumberActivity(type: String = "input"): NavDirections =
        MainNavigationDirections.actionGlobalPinNumberActivity(type)

    fun actionGlobalSampleDetailActivity(): NavDirections =
        MainNavigationDirections.actionGlobalSampleDetailActivity()

    fun actionGlobalWebViewFragment(url: String): NavDirections =
        MainNavigationDirections.actionGlobalWebViewFragment(url)
  }
}
