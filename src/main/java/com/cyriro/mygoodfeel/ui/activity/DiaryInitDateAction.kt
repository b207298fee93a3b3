/*
 * Applies a chosen date string by parsing it into the activity's selected date, then asks the
 * activity to fetch that day's cycle data.
 */
package com.cyriro.mygoodfeel.ui.activity

import com.cyriro.mygoodfeel.App

internal class DiaryInitDateAction(
    private val handler: DiaryInitDateHandler,
    private val dateStr: String
) : () -> Unit {
    override fun invoke() {
        with(handler) {
            activity.selectedDate = App.FORMATTED_DATE.parse(dateStr)
            this.activity.getCycleDailyData()
        }
    }
}
