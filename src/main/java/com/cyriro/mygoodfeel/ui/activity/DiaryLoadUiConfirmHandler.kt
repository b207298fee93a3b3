package com.cyriro.mygoodfeel.ui.activity

/**
 * Owner of the confirm actions of the diary's loaded screen (DiaryPillModeAction), which reach the
 * diary through activity.
 */
internal class DiaryLoadUiConfirmHandler(
    val activity: DiaryActivity
)
