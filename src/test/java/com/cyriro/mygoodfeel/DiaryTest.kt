/*
 * Tests the day diary: saving, refusing a future day, the unsaved-change prompt, the pill-mode
 * guide, the shake switch and its sensor listener, and giving body-data consent from the diary.
 * diary() launches the activity for a date and waits until the day's record has loaded and
 * shakeConfigLock is cleared, so clicks are not made before the screen is ready. stored() reads
 * the same day back from the backend, and the tests compare it with what was done on screen.
 */
package com.cyriro.mygoodfeel

import android.content.Intent
import android.hardware.SensorManager
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import com.cyriro.mygoodfeel.module.UserProvider
import com.cyriro.mygoodfeel.module.Utils
import com.cyriro.mygoodfeel.ui.activity.DiaryActivity
import com.cyriro.mygoodfeel.ui.activity.SettingDetailActivity
import com.cyriro.mygoodfeel.ui.activity.TermsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.util.Date

/** Jobs 13, 14 and 18: the day diary, its shake switch, and agreeing to body data from it. */
class DiaryTest : AppTest() {

    /**
     * Today in the app's date format, the default date for diary() and stored().
     */
    private val today = App.FORMATTED_DATE.format(Date())

    private fun diary(date: String = today): DiaryActivity {
        val a = launch(DiaryActivity::class.java, Intent().putExtra("targetDate", date))
        idleUntil { a.curDailyCycleDiary != null && !a.shakeConfigLock }
        return a
    }

    /**
     * The backend's daily record for a date under the user's current status.
     */
    private fun stored(date: String = today) =
        backendData("ApiGetCycleDailyData", userNo(), date, App.user.userStatus)["CycleDailyData"] as Map<*, *>

    @Test
    fun savingTheDayStoresItAndClosesTheDiary() {
        loginNonMember()
        val a = diary()
        // The love button is stored as SexYN "Y" once the day is saved.
        a.view<View>(R.id.ib_diary_love).performClick()
        a.view<EditText>(R.id.et_diary_memo).setText("tired")
        a.view<View>(R.id.btn_input_done).performClick()
        idleUntil { a.isFinishing }
        assertEquals("Y", stored()["SexYN"])
        assertEquals("tired", stored()["Memo"])
    }

    @Test
    fun aFutureDayCannotBeSaved() {
        loginNonMember()
        val tomorrow = Utils.addDate(today, 1)
        val a = diary(tomorrow)
        a.view<EditText>(R.id.et_diary_memo).setText("later")
        a.view<View>(R.id.btn_input_done).performClick()
        // Saving a future day shows a dialog and keeps the diary open.
        assertEquals(a.getString(R.string.diary_cannot_input_future_date), dialogMessage())
        assertFalse(a.isFinishing)
        // Treats a missing memo as empty, so the check holds whether the field is absent or blank.
        assertEquals("", stored(tomorrow)["Memo"] ?: "")
    }

    @Test
    fun leavingWithUnsavedChangesAsksAndCloseDropsThem() {
        loginNonMember()
        val a = diary()
        a.view<View>(R.id.ib_diary_love).performClick()
        a.onBackPressed()
        // Leaving with an unsaved change asks first rather than closing.
        assertEquals(a.getString(R.string.diary_data_no_save_confirm), dialogMessage())
        assertFalse(a.isFinishing)
        // The first button closes without saving, so SexYN is still "N".
        clickDialog(R.id.btn_type_two_first)
        assertTrue(a.isFinishing)
        assertEquals("N", stored()["SexYN"])
    }

    @Test
    fun pillWithPillModeOffGuidesToThePillModeSetting() {
        loginNonMember()
        val a = diary()
        a.view<View>(R.id.ib_diary_pill).performClick()
        // The pill button shows the guide instead of selecting itself while pill mode is off.
        assertEquals(a.getString(R.string.diary_pill_mode_guide_desc), dialogMessage())
        assertFalse(a.view<View>(R.id.ib_diary_pill).isSelected)
        // The second button opens the settings screen at its pill-mode section.
        clickDialog(R.id.btn_type_two_second)
        val setting = nextStarted(a)
        assertEquals(SettingDetailActivity::class.java.name, setting.component!!.className)
        assertEquals("pillMode", setting.getStringExtra("TYPE_DESTINATION"))
    }

    @Test
    fun shakeSwitchIsStoredAndConfirmed() {
        loginNonMember()
        val a = diary()
        a.view<View>(R.id.switch_diary_shake).performClick()
        idleUntil { dialogMessage() == a.getString(R.string.diary_shake_mode_on) }
        // Switching shake on is stored in the backend and seen by UserProvider.
        assertEquals("Y", backendData("ApiGetUserAppConfig", userNo())["ShakeYN"])
        assertTrue(UserProvider(a).isShakeMode)
    }

    @Test
    fun aClosedDiaryStopsListeningForShakes() {
        loginNonMember()
        val sensors = shadowOf(app.getSystemService(SensorManager::class.java))
        // Built through Robolectric's controller so the test can run the lifecycle down itself.
        val c = Robolectric.buildActivity(DiaryActivity::class.java,
            Intent(app, DiaryActivity::class.java).putExtra("targetDate", today)).setup()
        idleUntil { c.get().curDailyCycleDiary != null && !c.get().shakeConfigLock }
        c.get().view<View>(R.id.switch_diary_shake).performClick()
        idleUntil { dialogMessage() == c.get().getString(R.string.diary_shake_mode_on) }
        // With the switch on, a sensor listener is registered.
        assertTrue(sensors.listeners.isNotEmpty())
        // Pending answers are settled before the activity is paused, stopped and destroyed.
        awaitAnswers()
        c.pause().stop().destroy()
        // After destroy, no sensor listener remains.
        assertTrue(sensors.listeners.isEmpty())
    }

    @Test
    fun weightNeedsBodyDataConsentWhichCanBeGivenFromTheDiary() {
        loginNonMember(bodyAgree = "N")
        val a = diary()
        // Without body-data consent the weight button is disabled.
        assertFalse(a.view<View>(R.id.btn_diary_weight).isEnabled)
        a.view<View>(R.id.btn_physical_info_go_to_settings).performClick()
        // The consent path opens the terms screen, where agreeing and going on closes it.
        val terms = follow(a, TermsActivity::class.java)
        terms.view<CheckBox>(R.id.cb_terms_agree_physical_info).performClick()
        terms.view<View>(R.id.btn_next).performClick()
        idleUntil { terms.isFinishing }
        // Back in the diary, the weight button becomes enabled and the consent is stored as "Y".
        idleUntil { a.view<View>(R.id.btn_diary_weight).isEnabled }
        assertEquals("Y", storedUser()["BodyDataAgreeYN"])
    }
}
