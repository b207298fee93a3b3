/*
 * Handles taps on the diary pill button. When the button is not yet selected, it chooses from pill
 * mode, the guide flags and the day's drugInfo code whether to show a guide or a popup, or to
 * select the button straight away, and it may set activity.drugNewYN. Every tap ends with
 * activity.togglePillButton(view, isSelected). On the popup paths that value is still false, and
 * popup buttons call togglePillButton(view, true) later if the user confirms. A button that is
 * already selected skips all checks and goes to the toggle with true.
 */
package com.cyriro.mygoodfeel.ui.activity

import android.view.View
import com.cyriro.mygoodfeel.App
import com.cyriro.mygoodfeel.R
import com.cyriro.mygoodfeel.databinding.ActivityDiaryBinding
import com.cyriro.mygoodfeel.model.DailyCycleDiary
import com.cyriro.mygoodfeel.ui.dialog.CommonDialog

class PillButtonClickListener(
    private val binding: ActivityDiaryBinding,
    private val dailyData: DailyCycleDiary.CycleDailyDataObj,
    val activity: DiaryActivity,
    private val diary: DailyCycleDiary
) : View.OnClickListener {
    override fun onClick(view: View) {
        var isSelected = binding.ibDiaryPill.isSelected
        if (!isSelected) {
            // Pill mode counts as on only when pillModeYN is exactly "Y".
            val isPillModeActivated = activity.pillModeYN == "Y"
            // The guide may show only if the saved never-show-again flag is not "Y" and this
            // activity instance has not shown it yet.
            val canShowPillModeGuide =
                App.app.loadData("PILL_MODE_GUIDE_NEVER_SHOW_AGAIN") != "Y" && !activity.isPillModeGuideShown

            // The guide takes priority: while pill mode is off and the guide is allowed, no
            // drugInfo code is checked on this tap.
            if (!isPillModeActivated && canShowPillModeGuide) {
                val popup = CommonDialog.getInstance(activity.context, CommonDialog.TYPE_TWO)
                popup.setTitle(popup.getString(R.string.diary_pill_mode_guide_title))
                popup.setMessage(popup.getString(R.string.diary_pill_mode_guide_desc))
                popup.setTypeTwoFirstButtonText(popup.getString(R.string.common_close))
                popup.setTypeTwoSecondButtonText(popup.getString(R.string.common_go_to_settings))
                // This button dismisses the guide and opens the pill mode setting through
                // PillModeGuideConfirmAction.
                popup.setTypeTwoSecondButtonClickListener(
                    PillModeGuideConfirmAction(
                        popup,
                        this
                    )
                )
                // Ticking never-show-again saves the flag through SaveNeverShowAgainAction, which
                // the check above reads.
                popup.showNeverShowAgain(SaveNeverShowAgainAction)
                popup.show()
                // Set whether or not the box is ticked, so the guide appears at most once per
                // activity instance.
                activity.isPillModeGuideShown = true
            } else if (dailyData.drugInfo == "101") { //복용 시작
                // Selects at once with drugNewYN "Y" and no popup.
                activity.drugNewYN = "Y"
                isSelected = true
            } else if (dailyData.drugInfo == "102") {  //복용 안함
                val popup = CommonDialog.getInstance(activity.context, CommonDialog.TYPE_TWO)
                popup.setTitle(popup.getString(R.string.diary_pill_skip_guide_title))
                popup.setMessage(popup.getString(R.string.diary_pill_skip_guide_desc))
                popup.setTypeTwoFirstButtonText(popup.getString(R.string.diary_taking_pill_new))
                popup.setTypeTwoSecondButtonText(popup.getString(R.string.diary_taking_pill_continue))
                // Both buttons select the pill button; they differ only in storing drugNewYN as
                // "Y" or "N".
                popup.setTypeTwoFirstButtonClickListener {
                    activity.drugNewYN = "Y"
                    activity.togglePillButton(view, true)
                }
                popup.setTypeTwoSecondButtonClickListener {
                    activity.drugNewYN = "N"
                    activity.togglePillButton(view, true)
                }
                popup.show()
            } else if (dailyData.drugInfo == "103") { //오늘 등록 불가능
                val popup = CommonDialog.getInstance(activity.context, CommonDialog.TYPE_ONE)
                // The message text comes from dailyData.drugInfoMsg; the only button closes, so
                // the pill button stays unselected.
                popup.setMessage(dailyData.drugInfoMsg)
                popup.setTypeOneButtonText(popup.getString(R.string.common_close))
                popup.show()
            } else if (dailyData.drugInfo == "104") { //피임약 기록 팝업 오픈
                val popup = CommonDialog.getInstance(activity.context, CommonDialog.TYPE_TWO)
                popup.setMessage(dailyData.drugInfoMsg)
                popup.setTypeTwoFirstButtonText(popup.getString(R.string.common_close))
                popup.setTypeTwoSecondButtonText(popup.getString(R.string.diary_taking_pill_fake))
                // Only this second button selects, and drugNewYN is left unchanged.
                popup.setTypeTwoSecondButtonClickListener { activity.togglePillButton(view, true) }
                popup.show()
            } else {
                // Any other code selects without a popup and leaves drugNewYN unchanged.
                isSelected = true
            }
        }
        // Example: with code "102", this call passes false; choosing a popup button later calls it
        // again with true.
        activity.togglePillButton(view, isSelected)
    }
}
