/*
 * Callable that runs the save listener first and then the common listener, always in that order.
 */
package com.cyriro.mygoodfeel.ui.activity

internal class CheckContentEditedSaveAction(
    private val commonActionListener: () -> Unit,
    private val saveListener: () -> Unit
) : () -> Unit {
    override fun invoke() {
        saveListener()
        commonActionListener()
    }
}
