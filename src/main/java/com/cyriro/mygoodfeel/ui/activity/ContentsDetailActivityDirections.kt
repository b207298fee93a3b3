/*
 * Navigation actions available from ContentsDetailActivity, each passing its arguments unchanged
 * to the MainNavigationDirections function of the same name. The private constructor leaves the
 * companion functions as the only way to use the class.
 */
package com.cyriro.mygoodfeel.ui.activity

import androidx.navigation.NavDirections
import com.cyriro.mygoodfeel.MainNavigationDirections

class ContentsDetailActivityDirections private constructor() {
    companion object {
        fun actionNavigationMenuToNavigationSetting(): NavDirections =
            MainNavigationDirections.actionNavigationMenuToNavigationSetting()

        fun actionNavigationMenuToNavigationNotice(): NavDirections =
            MainNavigationDirections.actionNavigationMenuToNavigationNotice()

        /**
         * The url may be null here, unlike actionGlobalWebViewFragment, which requires one.
         */
        fun actionNavigationMenuToEventContentsStoreFragment(
            `url`: String?
        ): NavDirections =
            MainNavigationDirections.actionNavigationMenuToEventContentsStoreFragment(
                url)

        /**
         * The year and month are passed through unchecked, so callers must supply values the
         * picker accepts.
         */
        fun actionDiaryToBottomSheetYearMonthPicker(
            year: Int,
            month: Int
        ): NavDirections =
            MainNavigationDirections.actionDiaryToBottomSheetYearMonthPicker(year, month)

        fun actionDiaryToBottomSheetWeightPicker(
            weight: String
        ): NavDirections =
            MainNavigationDirections.actionDiaryToBottomSheetWeightPicker(
                weight)

        /**
         * Defaults to "input", the same value BaseActivity.onResume passes when it opens the PIN
         * screen.
         */
        fun actionGlobalPinNumberActivity(
            type: String = "input"
        ): NavDirections =
            MainNavigationDirections.actionGlobalPinNumberActivity(type)

        fun actionGlobalSampleDetailActivity(): NavDirections =
            MainNavigationDirections.actionGlobalSampleDetailActivity()

        fun actionGlobalWebViewFragment(
            `url`: String
        ): NavDirections = MainNavigationDirections.actionGlobalWebViewFragment(url)
    }
}
