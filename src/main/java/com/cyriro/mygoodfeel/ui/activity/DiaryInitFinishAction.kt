/*
 * Callable that closes the activity held by the given input-done listener.
 */
package com.cyriro.mygoodfeel.ui.activity

internal class DiaryInitFinishAction(
    private val listener: DiaryInitInputDoneClickListener
) : () -> Unit {
    override fun invoke() {
        with(listener) {
            activity.finish()
        }
    }
}
