/*
 * Marks the button selected and opens the year-month picker, passing the year and month of the
 * activity's selected date.
 */
package com.cyriro.mygoodfeel.ui.activity

import android.view.View
import android.widget.Button
import androidx.navigation.NavController
import com.cyriro.mygoodfeel.module.Utils
import com.cyriro.mygoodfeel.ui.fragment.CalendarFragmentDirections
import java.util.Calendar

internal class DiaryInitYearMonthClickListener(
    private val button: Button,
    val activity: DiaryActivity,
    private val navController: NavController
) : View.OnClickListener {
    override fun onClick(view: View) {
        button.isSelected = true

        // Calendar.MONTH is zero-based, so the +1 sends months as 1 to 12; for example, a March
        // date gives MONTH 2 and sends 3.
        navController.navigate(
            CalendarFragmentDirections
                .actionDiaryToBottomSheetYearMonthPicker(
                    Utils.dateToCalendar(activity.selectedDate).get(Calendar.YEAR),
                    Utils.dateToCalendar(activity.selectedDate).get(Calendar.MONTH) + 1
                )
        )
    }
}
