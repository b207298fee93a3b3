package com.cyriro.mygoodfeel.ui.activity

internal class DiaryInitSaveAction(
    private val handler: DiaryInitDateHandler
) : () -> Unit {
    override fun invoke() {
        with(handler) {
            // Called with no callback, unlike the input-done button, which passes a finish action.
            this.activity.setCycleDailyData()
        }
    }
}
