/*
 * Reports a failed daily-cycle request by showing the second string, the message, in the
 * activity's snackbar.
 */
package com.cyriro.mygoodfeel.ui.activity

import com.cyriro.mygoodfeel.databinding.ActivityDiaryBinding

class CycleDailyErrorAction(private val binding: ActivityDiaryBinding, private val activity: DiaryActivity, private val onAfterSuccessListener: (()->Unit)?): (String, String) -> Unit{
    override fun invoke(s: String, msg: String) {
        activity.showSnackbar(msg)
    }

}
