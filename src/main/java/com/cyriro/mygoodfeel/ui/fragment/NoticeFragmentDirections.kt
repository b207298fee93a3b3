/*
 * Supplies NavDirections for the notice screen: one action of its own that opens a notice's detail
 * with a boardNo argument, plus the shared actions, each of which delegates to
 * MainNavigationDirections with its arguments unchanged. Callers get instances only from the
 * companion functions, because the class constructor and the action class are both private.
 */
package com.cyriro.mygoodfeel.ui.fragment

import android.os.Bundle
import androidx.navigation.NavDirections
import com.cyriro.mygoodfeel.MainNavigationDirections
import com.cyriro.mygoodfeel.R

class NoticeFragmentDirections private constructor() {
  private data class ActionNavigationNoticeToNoticeDetailActivity(
    val boardNo: String?
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_navigation_notice_to_noticeDetailActivity

    override fun getArguments(): Bundle {
      val result = Bundle()
      // boardNo may be null, and putString stores that null under the "boardNo" key instead of
      // leaving the key out, so the key is always present in the Bundle.
      result.putString("boardNo", this.boardNo)
      return result
    }
  }

  companion object {
    fun actionNavigationNoticeToNoticeDetailActivity(boardNo: String?): NavDirections =
        ActionNavigationNoticeToNoticeDetailActivity(boardNo)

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

    /**
     * Calling this without an argument passes "input" as the type.
     */
    fun actionGlobalPinNumberActivity(type: String = "input"): NavDirections =
        MainNavigationDirections.actionGlobalPinNumberActivity(type)

    fun actionGlobalSampleDetailActivity(): NavDirections =
        MainNavigationDirections.actionGlobalSampleDetailActivity()

    fun actionGlobalWebViewFragment(url: String): NavDirections =
        MainNavigationDirections.actionGlobalWebViewFragment(url)
  }
}
