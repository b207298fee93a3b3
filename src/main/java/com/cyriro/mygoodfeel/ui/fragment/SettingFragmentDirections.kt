/*
 * Builds navigation actions for the setting screen. The one action declared here carries up to six
 * string arguments to the setting-detail screen, and the other factories pass their arguments
 * unchanged to MainNavigationDirections.
 */
package com.cyriro.mygoodfeel.ui.fragment

import android.os.Bundle
import androidx.navigation.NavDirections
import com.cyriro.mygoodfeel.MainNavigationDirections
import com.cyriro.mygoodfeel.R

class SettingFragmentDirections private constructor() {
  /**
   * Private, so callers get it only as a NavDirections from the matching companion factory.
   */
  private data class ActionNavigationSettingToNavigationSettingDetail(
    val TYPEDESTINATION: String = "appLock",
    val drugMode: String? = null,
    val drugType: String? = null,
    val YN: String? = null,
    val beforeDate: String? = null,
    val beforeTime: String? = null
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_navigation_setting_to_navigation_setting_detail

    /**
     * Every argument is written even when it is null, so all six keys are in the bundle. The
     * property TYPEDESTINATION is stored under the key "TYPE_DESTINATION", which the receiving
     * screen must read.
     */
    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putString("TYPE_DESTINATION", this.TYPEDESTINATION)
      result.putString("drugMode", this.drugMode)
      result.putString("drugType", this.drugType)
      result.putString("YN", this.YN)
      result.putString("beforeDate", this.beforeDate)
      result.putString("beforeTime", this.beforeTime)
      return result
    }
  }

  companion object {
    /**
     * With no arguments this gives an action whose bundle holds TYPE_DESTINATION = "appLock" and
     * null for drugMode, drugType, YN, beforeDate and beforeTime.
     */
    fun actionNavigationSettingToNavigationSettingDetail(
      TYPEDESTINATION: String = "appLock",
      drugMode: String? = null,
      drugType: String? = null,
      YN: String? = null,
      beforeDate: String? = null,
      beforeTime: String? = null
    ): NavDirections = ActionNavigationSettingToNavigationSettingDetail(TYPEDESTINATION, drugMode,
        drugType, YN, beforeDate, beforeTime)

    fun actionNavigationMenuToNavigationSetting(): NavDirections =
        MainNavigationDirections.actionNavigationMenuToNavigationSetting()

    fun actionNavigationMenuToNavigationNotice(): NavDirections =
        MainNavigationDirections.actionNavigationMenuToNavigationNotice()

    fun actionNavigationMenuToEventContentsStoreFragment(`value`: String?):
        NavDirections = MainNavigationDirections.actionNavigationMenuToEventContentsStoreFragment(value)

    fun actionDiaryToBottomSheetYearMonthPicker(year: Int, month: Int): NavDirections =
        MainNavigationDirections.actionDiaryToBottomSheetYearMonthPicker(year, month)

    fun actionDiaryToBottomSheetWeightPicker(weight: String): NavDirections =
        MainNavigationDirections.actionDiaryToBottomSheetWeightPicker(weight)

    /**
     * When no type is given, the pin screen receives "input".
     */
    fun actionGlobalPinNumberActivity(type: String = "input"): NavDirections =
        MainNavigationDirections.actionGlobalPinNumberActivity(type)

    fun actionGlobalSampleDetailActivity(): NavDirections =
        MainNavigationDirections.actionGlobalSampleDetailActivity()

    fun actionGlobalWebViewFragment(url: String): NavDirections =
        MainNavigationDirections.actionGlobalWebViewFragment(url)
  }
}
