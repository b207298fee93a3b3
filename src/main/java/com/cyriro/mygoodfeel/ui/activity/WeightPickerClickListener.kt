/*
 * Opens the weight picker bottom sheet and passes it the activity's selected weight string as its
 * argument.
 */
package com.cyriro.mygoodfeel.ui.activity

import android.view.View
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import com.cyriro.mygoodfeel.model.DailyCycleDiary

class WeightPickerClickListener(
    private val navController: NavController,
    private val activity: DiaryActivity,
    private val diary: DailyCycleDiary
) : View.OnClickListener {
    override fun onClick(view: View) {
        // selectedWeight is read on each click, so the latest value is passed.
        val directions: NavDirections = DiaryActivityDirections.actionDiaryToBottomSheetWeightPicker(activity.selectedWeight)
        navController.navigate(directions)
    }
}
