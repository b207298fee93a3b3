/*
 * Gives the diary screen its navigation actions as factory functions on a companion object; the
 * private constructor leaves the companion as the only way to use it. Each function passes its
 * arguments unchanged to the matching MainNavigationDirections action and returns that
 * NavDirections for a NavController to navigate with.
 */
package com.cyriro.mygoodfeel.ui.activity

import androidx.navigation.NavDirections
import com.cyriro.mygoodfeel.MainNavigationDirections

class DiaryActivityDirections private constructor() {
    companion object {
        fun actionNavigationMenuToNavigationSetting(): NavDirections = MainNavigationDirections.actionNavigationMenuToNavigationSetting()

        fun actionNavigationMenuToNavigationNotice(): NavDirections = MainNavigationDirections.actionNavigationMenuToNavigationNotice()

        fun actionNavigationMenuToEventContentsStoreFragment(eventId: String): NavDirections = MainNavigationDirections.actionNavigationMenuToEventContentsStoreFragment(eventId)

        /**
         * Year and month are forwarded as given; no range check happens here.
         */
        fun actionDiaryToBottomSheetYearMonthPicker(year: Int, month: Int): NavDirections = MainNavigationDirections.actionDiaryToBottomSheetYearMonthPicker(year, month)

        fun actionDiaryToBottomSheetWeightPicker(weight: String): NavDirections = MainNavigationDirections.actionDiaryToBottomSheetWeightPicker(weight)

        /**
         * Callers that omit type get "input".
         */
        fun actionGlobalPinNumberActivity(type: String = "input"): NavDirections = MainNavigationDirections.actionGlobalPinNumberActivity(type)

        fun actionGlobalSampleDetailActivity(): NavDirections = MainNavigationDirections.actionGlobalSampleDetailActivity()

        fun actionGlobalWebViewFragment(url: String): NavDirections = MainNavigationDirections.actionGlobalWebViewFragment(url)
    }
}
