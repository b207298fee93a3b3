/*
 * Opens SettingDetailActivity on the pill-mode screen, passing the destination and the setting
 * keys for drug mode and drug type as extras.
 */
package com.cyriro.mygoodfeel.ui.activity

import android.content.Intent
import androidx.core.os.bundleOf
import com.cyriro.mygoodfeel.App
import com.cyriro.mygoodfeel.ui.dialog.CommonDialog

internal class DiaryPillModeAction(
    private val dialog: CommonDialog,
    private val owner: DiaryLoadUiConfirmHandler
) : () -> Unit {
    override fun invoke() {
        with(owner) {
            // Each putExtras merges its one-entry bundle into the same intent, so all three keys
            // arrive together.
            activity.startActivity(
                Intent(dialog.context, SettingDetailActivity::class.java)
                    .putExtras(bundleOf("TYPE_DESTINATION" to "pillMode"))
                    .putExtras(bundleOf("drugMode" to App.SettingType.DrugModeYN.value))
                    .putExtras(bundleOf("drugType" to App.SettingType.DrugType.value))
            )

        }
    }
}
