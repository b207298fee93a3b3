package com.cyriro.mygoodfeel.ui.activity

internal class DiaryInitRefreshAction(
    private val handler: DiaryInitDateHandler
) : () -> Unit {
    override fun invoke() {
        with(handler) {
            // Called with no callback, unlike the today button, which passes a finish action.
            this.activity.setCycleDailyData()
        }
    }
}
