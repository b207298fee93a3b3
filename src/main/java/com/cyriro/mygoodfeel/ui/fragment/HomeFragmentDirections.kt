/*
 * Builds the NavDirections used from the home screen. Two actions are defined here as private data
 * classes that pack their arguments into a Bundle under fixed string keys and report a generated
 * action id. Every other function forwards its arguments unchanged to MainNavigationDirections, so
 * the shared menu and global actions are built in one place. Callers get a NavDirections from a
 * companion function and pass it to navigation code, which reads getActionId and getArguments.
 */
package com.cyriro.mygoodfeel.ui.fragment

import android.os.Bundle
import androidx.navigation.NavDirections
import com.cyriro.mygoodfeel.MainNavigationDirections
import com.cyriro.mygoodfeel.R

/**
 * The private constructor leaves the companion functions as the only entry point, and no instance
 * holds state.
 */
class HomeFragmentDirections private constructor() {
  companion object {
    /**
     * contentsNo may be null; it is then stored as a null string under "contentsNo".
     */
    fun actionHomeFragmentToContentsDetailActivity(contentsNo: String?): NavDirections =
        ActionHomeFragmentToContentsDetailActivity(contentsNo)

    fun actionHomeFragmentToEventDetailActivity(eventNo: String, moveType: String): NavDirections
        = ActionHomeFragmentToEventDetailActivity(eventNo, moveType)

    fun actionNavigationMenuToNavigationSetting(): NavDirections =
        MainNavigationDirections.actionNavigationMenuToNavigationSetting()

    fun actionNavigationMenuToNavigationNotice(): NavDirections =
        MainNavigationDirections.actionNavigationMenuToNavigationNotice()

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

    /**
     * As a data class, two of these actions with the same contentsNo are equal and have the same
     * hash.
     */
    private data class ActionHomeFragmentToContentsDetailActivity(
        val contentsNo: String?
    ) : NavDirections {
      // A new Bundle is built on each call, so changes to one returned Bundle do not reach later
      // calls.
      override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("contentsNo", this.contentsNo)
        return result
      }

      override fun getActionId(): Int = R.id.action_homeFragment_to_contentsDetailActivity
    }

    private data class ActionHomeFragmentToEventDetailActivity(
      val eventNo: String,
      val moveType: String
    ) : NavDirections {
      override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("eventNo", this.eventNo)
        result.putString("moveType", this.moveType)
        return result
      }

      override fun getActionId(): Int = R.id.action_homeFragment_to_eventDetailActivity
    }
  }
}
