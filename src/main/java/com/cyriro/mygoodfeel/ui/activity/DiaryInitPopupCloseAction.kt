/*
 * Callable that simply forwards to the wrapped popup-close action.
 */
package com.cyriro.mygoodfeel.ui.activity

internal class DiaryInitPopupCloseAction(
    private val popupCloseAction: () -> Unit
) : () -> Unit {
    override fun invoke() {
        popupCloseAction()
    }
}
