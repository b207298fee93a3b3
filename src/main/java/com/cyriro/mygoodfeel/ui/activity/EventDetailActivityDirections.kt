/*
 * Exposes the app-wide navigation actions of MainNavigationDirections under this activity's name.
 * Each companion function passes its arguments through unchanged and returns the resulting
 * NavDirections. The private constructor leaves the companion as the only way in.
 */
package com.cyriro.mygoodfeel.ui.activity

import androidx.navigation.NavDirections
import com.cyriro.mygoodfeel.MainNavigationDirections

class EventDetailActivityDirections private constructor() {
    companion object {
        fun actionNavigationMenuToNavigationSetting(): NavDirections = MainNavigationDirections.actionNavigationMenuToNavigationSetting()

        fun actionNavigationMenuToNavigationNotice(): NavDirections= MainNavigationDirections.actionNavigationMenuToNavigationNotice()

        fun actionNavigationMenuToEventContentsStoreFragment(name: String?): NavDirections = MainNavigationDirections.actionNavigationMenuToEventContentsStoreFragment(name)

        fun actionDiaryToBottomSheetYearMonthPicker(year: Int, month: Int): NavDirections = MainNavigationDirections.actionDiaryToBottomSheetYearMonthPicker(year,month)

        fun actionDiaryToBottomSheetWeightPicker(weight: String): NavDirections = MainNavigationDirections.actionDiaryToBottomSheetWeightPicker(weight)

        /**
         * If no type is passed, the pin screen opens with "input".
         */
        fun actionGlobalPinNumberActivity(type: String = "input"): NavDirections = MainNavigationDirections.actionGlobalPinNumberActivity(type)

        fun actionGlobalSampleDetailActivity(): NavDirections = MainNavigationDirections.actionGlobalSampleDetailActivity()

        fun actionGlobalWebViewFragment(url: String): NavDirections = MainNavigationDirections.actionGlobalWebViewFragment(url)


    }
}
