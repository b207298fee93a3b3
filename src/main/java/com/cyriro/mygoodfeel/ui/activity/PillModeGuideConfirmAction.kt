package com.cyriro.mygoodfeel.ui.activity

import com.cyriro.mygoodfeel.ui.dialog.CommonDialog

internal class PillModeGuideConfirmAction(
    private val popup: CommonDialog,
    private val listener: PillButtonClickListener
) : () -> Unit {
    /**
     * This is the guide's second button, and it only dismisses the popup.
     */
    override fun invoke() {
        popup.dismiss()
    }

}
