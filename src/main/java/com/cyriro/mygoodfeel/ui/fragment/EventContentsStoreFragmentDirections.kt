/*
 * Builds the NavDirections for leaving the event and contents store screen. Two private data
 * classes carry the arguments for their actions and write them into a fresh Bundle under fixed
 * keys on each getArguments call. The sample detail action takes no arguments and uses
 * ActionOnlyNavDirections, so only its action id matters. Companion factories are the only way to
 * create these objects. The remaining factories delegate to MainNavigationDirections, so shared
 * actions are reached the same way from here.
 */
package com.cyriro.mygoodfeel.ui.fragment

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.cyriro.mygoodfeel.MainNavigationDirections
import com.cyriro.mygoodfeel.R

class EventContentsStoreFragmentDirections private constructor() {
  /**
   * contentsNo may be null; putString still writes the key with a null value, so a receiver sees
   * the key as present.
   */
  private data class ActionEventContentsStoreFragmentToContentsDetailActivity(
    val contentsNo: String?
  ) : NavDirections {
    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putString("contentsNo", this.contentsNo)
      return result
    }

    override fun getActionId(): Int = R.id.action_eventContentsStoreFragment_to_contentsDetailActivity
  }

  /**
   * eventNo and moveType are both non-null, and both are written on every call.
   */
  private data class ActionEventContentsStoreFragmentToEventDetailActivity(
    val eventNo: String,
    val moveType: String
  ) : NavDirections {
    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putString("eventNo", this.eventNo)
      result.putString("moveType", this.moveType)
      return result
    }

    override fun getActionId(): Int = R.id.action_eventContentsStoreFragment_to_eventDetailActivity
  }

  companion object {
    /**
     * A null contentsNo is accepted and passed straight into the Bundle.
     */
    fun actionEventContentsStoreFragmentToContentsDetailActivity(contentsNo: String?): NavDirections
        = ActionEventContentsStoreFragmentToContentsDetailActivity(contentsNo)

    fun actionEventContentsStoreFragmentToSampleDetailActivity(): NavDirections =
        ActionOnlyNavDirections(R.id.action_eventContentsStoreFragment_to_sampleDetailActivity)

    /**
     * The argument order matters: eventNo comes first and moveType second, and swapping two
     * Strings here compiles without error.
     */
    fun actionEventContentsStoreFragmentToEventDetailActivity(eventNo: String, moveType: String):
        NavDirections = ActionEventContentsStoreFragmentToEventDetailActivity(eventNo, moveType)

    fun actionNavigationMenuToNavigationSetting(): NavDirections =
        MainNavigationDirections.actionNavigationMenuToNavigationSetting()

    fun actionNavigationMenuToNavigationNotice(): NavDirections =
        MainNavigationDirections.actionNavigationMenuToNavigationNotice()

    /**
     * typeDestination may be null and is forwarded unchanged.
     */
    fun actionNavigationMenuToEventContentsStoreFragment(typeDestination: String?):
        NavDirections =
        MainNavigationDirections.actionNavigationMenuToEventContentsStoreFragment(typeDestination)

    fun actionDiaryToBottomSheetYearMonthPicker(year: Int, month: Int): NavDirections =
        MainNavigationDirections.actionDiaryToBottomSheetYearMonthPicker(year, month)

    fun actionDiaryToBottomSheetWeightPicker(weight: String): NavDirections =
        MainNavigationDirections.actionDiaryToBottomSheetWeightPicker(weight)

    /**
     * If type is omitted, "input" is sent, the same default as the calendar screen's version.
     */
    fun actionGlobalPinNumberActivity(type: String = "input"): NavDirections =
        MainNavigationDirections.actionGlobalPinNumberActivity(type)

    fun actionGlobalSampleDetailActivity(): NavDirections =
        MainNavigationDirections.actionGlobalSampleDetailActivity()

    fun actionGlobalWebViewFragment(url: String): NavDirections =
        MainNavigationDirections.actionGlobalWebViewFragment(url)
  }
}
