/*
 * Wraps a lambda as a named action; invoking it just runs that lambda.
 */
package com.cyriro.mygoodfeel.ui.activity

class PopupCloseAction(private val popupCloseAction: () -> Unit) : () -> Unit {
    override fun invoke() {
        popupCloseAction()
    }
}
