/*
 * Opens a symptom picker seeded with the activity's current selection. On confirmation, it
 * rebuilds the symptom views from the returned list and marks the diary as edited.
 */
package com.cyriro.mygoodfeel.ui.activity

import android.view.View
import com.cyriro.mygoodfeel.App
import com.cyriro.mygoodfeel.model.DailyCycleDiary
import com.cyriro.mygoodfeel.ui.dialog.SymptomPickerDialog

class SymptomPickerClickListener(
    private val activity: DiaryActivity,
    private val diary: DailyCycleDiary
) : View.OnClickListener {
    override fun onClick(view: View) {
        val dialog = SymptomPickerDialog(
            activity.context,
            activity.selectedSymptomMap
        ) { selectedSymptomList: ArrayList<App.Symptom> ->
            activity.clearAllSymptomViews()
            selectedSymptomList.forEach { symptom ->
                activity.insertSymptomView(symptom)
            }
            activity.isContentEdited = true
        }
        dialog.show()
    }
}
