/*
 * Callable that, when invoked, runs just the common listener and nothing else.
 */
package com.cyriro.mygoodfeel.ui.activity

internal class CheckContentEditedCommonAction(
    private val commonActionListener: () -> Unit,
    private val saveListener: () -> Unit
) : () -> Unit {
    override fun invoke() {
        commonActionListener()
    }
}
