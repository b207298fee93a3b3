/*
 * Parses the user settings response and pushes it into the activity. Pill mode is copied from
 * drugModeYN, and the shake switch is checked only when shakeYN is exactly "Y". After that,
 * shakeConfigLock is cleared.
 */
package com.cyriro.mygoodfeel.ui.activity

import com.cyriro.mygoodfeel.model.SettingResult
import com.cyriro.mygoodfeel.module.RetrofitBuilder
import com.google.gson.internal.LinkedTreeMap

internal class UserConfigHandler(
    private val builder: RetrofitBuilder,
    private val activity: DiaryActivity
) : (LinkedTreeMap<String, Any?>) -> Unit {
    override fun invoke(it: LinkedTreeMap<String, Any?>) {
        with(activity) {
            builder.parse(it, SettingResult::class.java).apply {
                pillModeYN = drugModeYN
                binding.switchDiaryShake.isChecked = shakeYN == "Y"
                shakeConfigLock = false
            }
        }
    }
}
