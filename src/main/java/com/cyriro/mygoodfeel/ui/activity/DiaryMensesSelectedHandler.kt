/*
 * Applies a picked menses code to the activity and marks its content as edited.
 */
package com.cyriro.mygoodfeel.ui.activity

internal class DiaryMensesSelectedHandler(
    private val listener: DiaryMensesClickListener
) : (String) -> Unit {
    override fun invoke(menstrualCd: String) {
        with(listener) {
            activity.setMenses(menstrualCd)
            activity.isContentEdited = true
        }
    }
}
