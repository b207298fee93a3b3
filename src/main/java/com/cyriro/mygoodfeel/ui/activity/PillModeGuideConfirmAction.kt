package com.cyriro.mygoodfeel.ui.activity

import com.cyriro.mygoodfeel.ui.dialog.CommonDialog

internal class PillModeGuideConfirmAction(
    private val popup: CommonDialog,
    private val listener: PillButtonClickListener
) : () -> Unit {
    /**
     * This is the guide's second button: it dismisses the popup and opens the pill mode setting.
     */
    override fun invoke() {
        popup.dismiss()
        DiaryPillModeAction(popup, DiaryLoadUiConfirmHandler(listener.activity))()
    }

}
