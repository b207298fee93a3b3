/*
 * Offers, under this activity's name, the navigation actions of the main graph. Each function only
 * passes its arguments unchanged to MainNavigationDirections and returns the NavDirections it gets
 * back.
 */
package com.cyriro.mygoodfeel.ui.activity

import androidx.navigation.NavDirections

/**
 * The private constructor blocks instances, so every action is reached through the companion
 * object.
 */
class NoticeDetailActivityDirections private constructor() {
    companion object {
        fun actionNavigationMenuToNavigationSetting(): NavDirections = com.cyriro.mygoodfeel.MainNavigationDirections.actionNavigationMenuToNavigationSetting()

        fun actionNavigationMenuToNavigationNotice(): NavDirections = com.cyriro.mygoodfeel.MainNavigationDirections.actionNavigationMenuToNavigationNotice()

        /**
         * A null boardNo is passed through as is.
         */
        fun actionNavigationMenuToEventContentsStoreFragment(
                boardNo: String?
        ): NavDirections = com.cyriro.mygoodfeel.MainNavigationDirections.actionNavigationMenuToEventContentsStoreFragment(boardNo)

        fun actionDiaryToBottomSheetYearMonthPicker(
                year: Int,
                month: Int
        ): NavDirections = com.cyriro.mygoodfeel.MainNavigationDirections.actionDiaryToBottomSheetYearMonthPicker(year, month)

        fun actionDiaryToBottomSheetWeightPicker(
                weight: String
        ): NavDirections = com.cyriro.mygoodfeel.MainNavigationDirections.actionDiaryToBottomSheetWeightPicker(weight)

        /**
         * A caller that passes no type gets "input".
         */
        fun actionGlobalPinNumberActivity(type: String = "input"): NavDirections = com.cyriro.mygoodfeel.MainNavigationDirections.actionGlobalPinNumberActivity(type)

        fun actionGlobalSampleDetailActivity(): NavDirections = com.cyriro.mygoodfeel.MainNavigationDirections.actionGlobalSampleDetailActivity()

        fun actionGlobalWebViewFragment(
                url: String
        ): NavDirections = com.cyriro.mygoodfeel.MainNavigationDirections.actionGlobalWebViewFragment(url)
    }
}
