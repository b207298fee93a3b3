/*
 * Reacts to a successful daily-cycle data response by firing the calendar reload event and then
 * running the optional follow-up callback when one was supplied.
 */
package com.cyriro.mygoodfeel.ui.activity

import com.cyriro.mygoodfeel.databinding.ActivityDiaryBinding
import com.cyriro.mygoodfeel.ui.fragment.CalendarFragment
import com.google.gson.internal.LinkedTreeMap

class CycleDailyDataSuccessAction(
    private val binding: ActivityDiaryBinding,
    private val activity: DiaryActivity,
    private val onAfterSuccessListener: (() -> Unit)?
) :
    (LinkedTreeMap<String, Any>) -> Unit {
    override fun invoke(it: LinkedTreeMap<String, Any>) {
        // The reload is triggered first, so the follow-up callback runs after it.
        CalendarFragment.calendarReloadEvent.call()

        if (onAfterSuccessListener != null) {
            onAfterSuccessListener()
        }
    }
}
