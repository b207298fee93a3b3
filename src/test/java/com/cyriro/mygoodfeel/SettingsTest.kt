/*
 * Checks the settings menu and its detail screen against the backend's stored app config, the
 * local UserProvider values, Robolectric's alarm and activity shadows, and the saved login data.
 * settings() opens main, switches to the settings page and waits until the list has more than ten
 * rows. It leaves the activity in main for later follow and nextStarted calls, so a test that uses
 * main must call settings() first. detail() opens SettingDetailActivity directly with string
 * extras, and TYPE_DESTINATION chooses the setting it shows. config() reads ApiGetUserAppConfig
 * afresh on each call, so polling it sees new writes.
 */
package com.cyriro.mygoodfeel

import android.app.AlarmManager
import android.content.Intent
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.CompoundButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cyriro.mygoodfeel.module.UserProvider
import com.cyriro.mygoodfeel.ui.activity.InitActivity
import com.cyriro.mygoodfeel.ui.activity.MainActivity
import com.cyriro.mygoodfeel.ui.activity.PinNumberActivity
import com.cyriro.mygoodfeel.ui.activity.SettingDetailActivity
import com.cyriro.mygoodfeel.ui.activity.WebViewerActivity
import com.cyriro.mygoodfeel.ui.fragment.SettingFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.util.Calendar

/** Jobs 29 to 32, 35 and 36: settings, app lock, pill mode, reminders, web pages, logout. */
class SettingsTest : AppTest() {

    /**
     * Set only by settings(); reading it before that throws UninitializedPropertyAccessException.
     */
    private lateinit var main: MainActivity

    private fun settings(): RecyclerView {
        main = openMain()
        val rv = main.menuPage<SettingFragment>(R.id.ib_setting).requireView().findViewById<RecyclerView>(R.id.rv_setting)
        // More than ten rows means the list has been filled, so the fixed indexes 2 and 4 used
        // below point at real rows.
        idleUntil { (rv.adapter?.itemCount ?: 0) > 10 }
        return rv
    }

    private fun config() = backendData("ApiGetUserAppConfig", userNo())

    private fun detail(vararg extras: Pair<String, String>): SettingDetailActivity {
        val intent = Intent()
        extras.forEach { intent.putExtra(it.first, it.second) }
        return launch(SettingDetailActivity::class.java, intent)
    }

    @Test
    fun aSettingsSwitchIsStoredOnTheBackend() {
        loginNonMember()
        // The switch toggles rather than sets, so the test only asserts that the stored value
        // moved away from whatever it was before.
        val before = config()["ExpectedDateReminderYN"]
        settings().row(2).findViewById<View>(R.id.cb_switch).performClick()
        // The value is polled rather than read once, in case the save finishes after the click
        // returns.
        idleUntil { config()["ExpectedDateReminderYN"] != before }
        assertNotEquals(before, config()["ExpectedDateReminderYN"])
    }

    @Test
    fun appLockRowSwitchRegistersAPin() {
        loginNonMember()
        settings().row(4).findViewById<View>(R.id.ll_parent).performClick()
        val detail = follow(main, SettingDetailActivity::class.java)
        idleUntil { detail.findViewById<View>(R.id.cb_switch) != null }
        detail.view<View>(R.id.cb_switch).performClick()
        // Turning the lock on with no PIN stored has to start PinNumberActivity in register mode.
        val register = nextStarted(detail)
        assertEquals(PinNumberActivity::class.java.name, register.component!!.className)
        assertEquals("register", register.getStringExtra("type"))
    }

    @Test
    fun appLockScreenShowsAStoredLockWithoutAskingForAPin() {
        loginNonMember()
        // A stored PIN counts as the lock being on, so the switch shows checked and the screen
        // starts neither register nor unregister.
        UserProvider(app).pinNumber = "1234"
        val a = detail("TYPE_DESTINATION" to "appLock")
        idleUntil { a.findViewById<CompoundButton>(R.id.cb_switch)?.isChecked == true }
        // Drains every activity the screen started; generateSequence stops at the first null.
        val started = generateSequence { shadowOf(a).nextStartedActivity }.map { it.getStringExtra("type") }.toList()
        assertEquals(listOf<String>(), started.filter { it == "register" || it == "unregister" })
    }

    @Test
    fun pillModeAndItsTypeAreStoredAtOnce() {
        loginNonMember()
        // drugMode N and drugType 105 are the starting values. Choosing rb_pill_mode_2 has to
        // store both DrugModeYN Y and DrugType 102.
        val a = detail("TYPE_DESTINATION" to "pillMode", "drugMode" to "N", "drugType" to "105")
        idleUntil { a.findViewById<View>(R.id.cl_pill_mode) != null }
        a.view<View>(R.id.cl_pill_mode).performClick()
        // Clicking the row opens the type picker instead of changing the mode directly.
        assertEquals(View.VISIBLE, a.view<View>(R.id.ll_select_pill_mode).visibility)
        a.view<View>(R.id.rb_pill_mode_2).performClick()
        idleUntil { config()["DrugModeYN"] == "Y" && config()["DrugType"] == "102" }
    }

    @Test
    fun pillReminderSchedulesADailyAlarmAtItsTime() {
        loginNonMember()
        // beforeTime is HHmm, so 0930 should give a repeating alarm at 9:30.
        val a = detail("TYPE_DESTINATION" to "notificationEatPill", "YN" to "N", "beforeTime" to "0930")
        idleUntil { a.findViewById<View>(R.id.cl_notification) != null }
        a.view<View>(R.id.cl_notification).performClick()
        assertEquals("Y", UserProvider(a).eatPillYN)
        val alarm = shadowOf(a.getSystemService(AlarmManager::class.java)).nextScheduledAlarm!!
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.interval)
        // triggerAtTime is in epoch milliseconds; a Calendar in the default zone turns it into the
        // hour and minute, 9 and 30 here.
        val at = Calendar.getInstance().apply { timeInMillis = alarm.triggerAtTime }
        assertEquals(9, at[Calendar.HOUR_OF_DAY])
        assertEquals(30, at[Calendar.MINUTE])
        assertEquals("com.cyriro.mygoodfeel.EAT_PILL_ALARM_START", shadowOf(alarm.operation).savedIntent.action)
    }

    @Test
    fun termsRowOpensTheTermsPageInTheWebViewer() {
        loginNonMember()
        val rv = settings()
        // The terms row is found by its title text rather than by a fixed index.
        val row = (0 until rv.adapter!!.itemCount).first {
            rv.row(it).findViewById<TextView>(R.id.tv_title)?.text == main.getString(R.string.menu_setting_terms)
        }
        rv.row(row).findViewById<View>(R.id.ll_parent).performClick()
        val viewer = follow(main, WebViewerActivity::class.java)
        idleUntil { true }
        // The viewer loads the sign-in site's terms page and is set to refuse http subresources on
        // it.
        assertEquals(App.ssoHost + "terms/mygf/terms", shadowOf(viewer.view<WebView>(R.id.wv_web_viewer)).lastLoadedUrl)
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, viewer.view<WebView>(R.id.wv_web_viewer).settings.mixedContentMode)
    }

    @Test
    fun aMemberLogsOutAndReturnsToTheStartScreen() {
        loginNonMember(memberId = "member-" + System.nanoTime())
        // A saved LOGIN_KEY lets the test check that logout clears it as well as LOGGED_IN.
        App.app.saveData("LOGIN_KEY", "k")
        settings()
        // The logout button belongs to the fragment shown in main, and the click waits until the
        // button is visible.
        val logout = shownFragment(main)!!.requireView().findViewById<View>(R.id.btn_logout)
        idleUntil { logout.visibility == View.VISIBLE }
        logout.performClick()
        assertEquals("", App.app.loadData("LOGGED_IN"))
        assertEquals("", App.app.loadData("LOGIN_KEY"))
        // Logout closes main and starts InitActivity.
        assertTrue(main.isFinishing)
        assertEquals(InitActivity::class.java.name, nextStarted(main).component!!.className)
    }
}
