/*
 * Handles the input-done button. A selected date after today is refused with a one-button dialog.
 * Today or an earlier date is saved, and the activity is finished after the save.
 */
package com.cyriro.mygoodfeel.ui.activity

import android.view.View
import androidx.navigation.NavController
import com.cyriro.mygoodfeel.App
import com.cyriro.mygoodfeel.R
import com.cyriro.mygoodfeel.module.Utils
import com.cyriro.mygoodfeel.ui.dialog.CommonDialog
import java.util.Date

internal class DiaryInitInputDoneClickListener(
    val activity: DiaryActivity,
    private val navController: NavController
) : View.OnClickListener {
    override fun onClick(view: View) {
        val todayDateStr = App.FORMATTED_DATE.format(Date())
        val selectedDateStr = App.FORMATTED_DATE.format(activity.selectedDate)
        // Both dates go through the same App.FORMATTED_DATE format, so compareDate receives two
        // strings of the same shape.
        val diff = Utils.compareDate(todayDateStr, selectedDateStr)

        // Selected date lies in the future
        if (diff < 0) {
            // Redraws the screen from the last loaded diary; when curDailyCycleDiary is null this
            // step is skipped.
            activity.curDailyCycleDiary?.apply {
                activity.loadUI(this)
            }

            CommonDialog.getInstance(activity.context, CommonDialog.TYPE_ONE).apply {
                setMessage(
                    getString(R.string.diary_cannot_input_future_date)
                )
                setTypeOneButtonText(getString(R.string.common_ok))
                show()
            }
        } else {
            // The finish action is passed as the callback, so the activity closes through
            // setCycleDailyData rather than directly here.
            activity.setCycleDailyData(
                DiaryInitFinishAction(this)
            )
        }
    }
}
