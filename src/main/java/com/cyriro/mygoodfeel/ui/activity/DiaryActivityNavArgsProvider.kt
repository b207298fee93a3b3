/*
 * Supplies the launching intent's extras as a Bundle, throwing IllegalStateException when the
 * activity has no intent or the intent carries no extras.
 */
package com.cyriro.mygoodfeel.ui.activity

import android.app.Activity
import android.os.Bundle

class DiaryActivityNavArgsProvider(private val activity: Activity) :
    () -> Bundle {
    override fun invoke(): Bundle = activity.intent?.let { intent ->
        intent.extras ?: throw IllegalStateException(
            "Activity $activity has null extras in $intent"
        )
    } ?: throw IllegalStateException("Activity $activity has a null Intent")
}
