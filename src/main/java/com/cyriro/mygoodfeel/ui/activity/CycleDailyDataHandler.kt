package com.cyriro.mygoodfeel.ui.activity

import com.cyriro.mygoodfeel.model.DailyCycleDiary
import com.cyriro.mygoodfeel.module.RetrofitBuilder
import com.google.gson.internal.LinkedTreeMap

internal class CycleDailyDataHandler(
    private val builder: RetrofitBuilder,
    private val activity: DiaryActivity
) : (LinkedTreeMap<String, Any?>) -> Unit {
    override fun invoke(it: LinkedTreeMap<String, Any?>) {
        val diary = builder.parse(it, DailyCycleDiary::class.java)
        // Kept on the activity so the input-done button can pass it back to loadUI.
        activity.curDailyCycleDiary = diary

        activity.loadUI(diary)
    }
}
