/*
 * Opens the menses picker preset to the activity's current code. The picked code goes to
 * DiaryMensesSelectedHandler, which updates the activity.
 */
package com.cyriro.mygoodfeel.ui.activity

import android.view.View
import com.cyriro.mygoodfeel.model.DailyCycleDiary
import com.cyriro.mygoodfeel.ui.dialog.MensesPickerDialog

internal class DiaryMensesClickListener(
    val activity: DiaryActivity,
    private val diary: DailyCycleDiary?
) : View.OnClickListener {
    override fun onClick(view: View?) {
        MensesPickerDialog(
            activity.context,
            activity.selectedMenstrualCd,
            DiaryMensesSelectedHandler(
                this
            )
        ).show()
    }
}
