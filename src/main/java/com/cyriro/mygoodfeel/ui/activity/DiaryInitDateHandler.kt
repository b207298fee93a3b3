/*
 * Handles a newly picked date by wrapping the change in an action. The action runs at once, unless
 * checkContentEdited returns true; then it is handed over, together with a save action, for the
 * activity to run instead.
 */
package com.cyriro.mygoodfeel.ui.activity

import androidx.navigation.NavController

internal class DiaryInitDateHandler(
    val activity: DiaryActivity,
    private val navController: NavController
) : (String) -> Unit {
    override fun invoke(dateStr: String) {
        val diaryInitDateAction = DiaryInitDateAction(
            this,
            dateStr
        )

        with(activity) {
            val checkContentEditedCommonAction = DiaryInitPopupCloseAction(
                diaryInitDateAction
            )
            // this@DiaryInitDateHandler is needed because inside with(activity) a plain this
            // refers to the activity.
            val checkContentEditedSaveAction = DiaryInitSaveAction(
                this@DiaryInitDateHandler
            )

            if (checkContentEdited(
                    checkContentEditedCommonAction,
                    checkContentEditedSaveAction
                )
            )
                return
            else {
                diaryInitDateAction()
            }
        }
    }
}
