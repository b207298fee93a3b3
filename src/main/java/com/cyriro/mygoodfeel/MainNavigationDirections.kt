/*
 * Builds NavDirections objects that tell the Navigation component which action id to fire and
 * which arguments to hand the destination. Callers use only the companion factory functions.
 * Actions without arguments map straight to ActionOnlyNavDirections. Actions with arguments go
 * through a private data class whose getArguments packs its fields into a fresh Bundle under fixed
 * string keys.
 */
package com.cyriro.mygoodfeel

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

/**
 * The private constructor leaves the companion object as the only entry point, and the class holds
 * no state.
 */
class MainNavigationDirections private constructor() {
  companion object {
    fun actionNavigationMenuToNavigationSetting(): NavDirections =
        ActionOnlyNavDirections(R.id.action_navigation_menu_to_navigation_setting)

    fun actionNavigationMenuToNavigationNotice(): NavDirections =
        ActionOnlyNavDirections(R.id.action_navigation_menu_to_navigation_notice)

    /**
     * A null typeDestination is still passed through and ends up stored as a null value under the
     * Bundle key.
     */
    fun actionNavigationMenuToEventContentsStoreFragment(typeDestination: String?): NavDirections
        = ActionNavigationMenuToEventContentsStoreFragment(typeDestination)

    fun actionDiaryToBottomSheetYearMonthPicker(year: Int, month: Int): NavDirections =
        ActionDiaryToBottomSheetYearMonthPicker(year, month)

    fun actionDiaryToBottomSheetWeightPicker(weight: String): NavDirections =
        ActionDiaryToBottomSheetWeightPicker(weight)

    /**
     * Calling this with no argument sends type "input" to the PIN activity.
     */
    fun actionGlobalPinNumberActivity(type: String = "input"): NavDirections =
        ActionGlobalPinNumberActivity(type)

    fun actionGlobalSampleDetailActivity(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_sampleDetailActivity)

    fun actionGlobalWebViewFragment(url: String): NavDirections =
        ActionGlobalWebViewFragment(url)
  }

  private data class ActionNavigationMenuToEventContentsStoreFragment(
    val TYPEDESTINATION: String?
  ) : NavDirections {
    override fun getActionId() = R.id.action_navigation_menu_to_eventContentsStoreFragment

    override fun getArguments(): Bundle {
      // Each getArguments call builds a new Bundle from val fields, so changing a returned Bundle
      // does not alter this object or later results.
      val result = Bundle()
      // The Bundle key is "TYPE_DESTINATION", not the property name, so the receiving destination
      // must read that exact string.
      result.putString("TYPE_DESTINATION", TYPEDESTINATION)
      return result
    }
  }

  private data class ActionDiaryToBottomSheetYearMonthPicker(
    val year: Int,
    val month: Int
  ) : NavDirections {
    override fun getActionId() = R.id.action_diary_to_bottomSheetYearMonthPicker

    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putInt("year", year)
      result.putInt("month", month)
      return result
    }
  }

  private data class ActionDiaryToBottomSheetWeightPicker(
    val weight: String
  ) : NavDirections {
    override fun getActionId() = R.id.action_diary_to_bottomSheetWeightPicker

    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putString("weight", weight)
      return result
    }
  }

  private data class ActionGlobalPinNumberActivity(
    val type: String = "input"
  ) : NavDirections {
    override fun getActionId() = R.id.action_global_pinNumberActivity

    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putString("type", type)
      return result
    }
  }

  /**
   * Data class equality makes two directions with the same url compare equal.
   */
  private data class ActionGlobalWebViewFragment(
    val url: String
  ) : NavDirections {
    override fun getActionId() = R.id.action_global_webViewFragment

    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putString("url", url)
      return result
    }
  }
}
