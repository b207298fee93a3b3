/*
 * Shows the shared request-failure toast through the activity and takes no arguments, so it can
 * serve as a no-argument failure callback.
 */
package com.cyriro.mygoodfeel.ui.activity

import com.cyriro.mygoodfeel.R
import com.cyriro.mygoodfeel.databinding.ActivityDiaryBinding

class RequestFailAction(private val binding: ActivityDiaryBinding, private val activity: DiaryActivity, private val onAfterSuccessListener: (()->Unit)?)
    : () -> Unit{
    override fun invoke() {
        activity.showToast(R.string.common_request_fail)
    }

}
