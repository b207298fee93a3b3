/*
 * Exposes navigation actions by forwarding every call unchanged to MainNavigationDirections, which
 * builds the NavDirections. The private constructor leaves the companion functions as the only way
 * to use the class.
 */
package com.cyriro.mygoodfeel.ui.activity

import androidx.navigation.NavDirections
import com.cyriro.mygoodfeel.MainNavigationDirections

class SampleDetailActivityDirections private constructor() {
    companion object {
        fun actionNavigationMenuToNavigationSetting(): NavDirections = MainNavigationDirections.actionNavigationMenuToNavigationSetting()

        fun actionNavigationMenuToNavigationNotice(): NavDirections = MainNavigationDirections.actionNavigationMenuToNavigationNotice()

        /**
         * The url may be null and is passed through as is.
         */
        fun actionNavigationMenuToEventContentsStoreFragment(url: String?): NavDirections = MainNavigationDirections.actionNavigationMenuToEventContentsStoreFragment(url)

        fun actionDiaryToBottomSheetYearMonthPicker(year: Int, month: Int): NavDirections =
                MainNavigationDirections.actionDiaryToBottomSheetYearMonthPicker(year, month)

        fun actionDiaryToBottomSheetWeightPicker(weight: String): NavDirections = MainNavigationDirections.actionDiaryToBottomSheetWeightPicker(weight)

        /**
         * The type defaults to "input" when the caller gives no argument.
         */
        fun actionGlobalPinNumberActivity(type: String = "input"): NavDirections = MainNavigationDirections.actionGlobalPinNumberActivity(type)

        fun actionGlobalSampleDetailActivity(): NavDirections = MainNavigationDirections.actionGlobalSampleDetailActivity()

        fun actionGlobalWebViewFragment(url: String): NavDirections = MainNavigationDirections.actionGlobalWebViewFragment(url)
    }
}
