/*
 * Saves "Y" under the key that PillButtonClickListener reads, so the pill-mode guide stops
 * appearing.
 */
package com.cyriro.mygoodfeel.ui.activity

import com.cyriro.mygoodfeel.App

internal object SaveNeverShowAgainAction : () -> Unit {
    override fun invoke() {
        App.app.saveData("PILL_MODE_GUIDE_NEVER_SHOW_AGAIN", "Y")
    }

}
