/*
 * Drives MainActivity after a non-member login by switching bottom-navigation tabs, tapping menu
 * buttons and pressing back. It then checks the views, started intents, dialogs and backend
 * answers that follow. Almost every test starts from main(), which logs in before opening the
 * screen. The settings-error test instead changes the user number between login and launch. The
 * App Center test hooks a listener onto the SDK's channel and removes it in a finally block, so
 * later tests in the same JVM don't collect its page views.
 */
package com.cyriro.mygoodfeel

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.cyriro.mygoodfeel.ui.activity.BaseActivity
import com.cyriro.mygoodfeel.ui.activity.MainActivity
import com.cyriro.mygoodfeel.ui.fragment.CalendarFragment
import com.cyriro.mygoodfeel.ui.fragment.MenuFragment
import com.cyriro.mygoodfeel.ui.fragment.NoticeFragment
import com.microsoft.appcenter.AppCenter
import com.microsoft.appcenter.analytics.Analytics
import com.microsoft.appcenter.analytics.ingestion.models.EventLog
import com.microsoft.appcenter.channel.AbstractChannelListener
import com.microsoft.appcenter.channel.Channel
import com.microsoft.appcenter.ingestion.models.Log
import com.microsoft.appcenter.ingestion.models.properties.StringTypedProperty
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.Date
import java.util.concurrent.CopyOnWriteArrayList

/** Jobs 7, 8, 19, 28 and 38: the main screen, its Home and Menu tabs, page views in App Center, and leaving the app. */
class MainTabsTest : AppTest() {

    /**
     * Login comes first so the main screen opens for a user who is already logged in.
     */
    private fun main(): MainActivity {
        loginNonMember()
        return openMain()
    }

    @Test
    fun bottomNavigationSwitchesTheTabAndAppCenterGetsItsPageView() {
        // Checked first: with Analytics off no PageView event would be expected, and the wait
        // below could only time out.
        assertTrue(Analytics.isEnabled().get())
        // CopyOnWriteArrayList because the channel listener may add to it from an SDK thread while
        // the test thread reads it in the wait.
        val pageViews = CopyOnWriteArrayList<String>()
        // mChannel is a private field of the AppCenter singleton, read by reflection so the
        // listener sees each log as the channel prepares it; this relies on the field keeping that
        // name.
        val channel = AppCenter::class.java.getDeclaredField("mChannel").apply { isAccessible = true }
            .get(AppCenter.getInstance()) as Channel
        val listener = object : AbstractChannelListener() {
            override fun onPreparedLog(log: Log, groupName: String, flags: Int) {
                // Keeps the string pageId property of each PageView event; first throws
                // NoSuchElementException if such an event has no pageId.
                if (log is EventLog && log.name == "PageView")
                    pageViews += log.typedProperties.filterIsInstance<StringTypedProperty>().first { it.name == "pageId" }.value
            }
        }
        // Added before the tab switch so the page view logged by that click is not missed.
        channel.addListener(listener)
        try {
            main().tab<CalendarFragment>(R.id.navigation_calendar)
            // The test waits rather than asserting at once, because the log reaches listeners some
            // time after the click.
            idleUntil { App.AppCenterPage.CYCLE_INFO_MONTHLY.pageId in pageViews }
        } finally {
            // Removed in finally so the listener does not outlive this test, even when the wait
            // fails.
            channel.removeListener(listener)
        }
    }

    @Test
    fun homeShowsTodaysStatusFromTheBackend() {
        val a = main()
        // The expected text comes from the backend, asked with the user number, status and today's
        // date in App.FORMATTED_DATE form, so the test follows whatever the backend currently
        // returns.
        val home = backendData("ApiGetHomeInfo", userNo(), App.user.userStatus, App.FORMATTED_DATE.format(Date()))
        val mainDesc = (home["statusData"] as Map<*, *>)["MainDesc"]
        // The safe calls let the condition read false while the status view or its text is still
        // absent.
        idleUntil { a.findViewById<TextView>(R.id.tv_status_desc)?.text?.toString() == mainDesc }
    }

    @Test
    fun menuGreetsANonMemberWithLoginAndOpensTheNotices() {
        val a = main()
        val menu = a.tab<MenuFragment>(R.id.navigation_menu)
        // For a non-member, the menu title shows the common login string.
        idleUntil { menu.requireView().findViewById<TextView>(R.id.tv_title).text == a.getString(R.string.common_login) }
        menu.requireView().findViewById<View>(R.id.ib_notice).performClick()
        idleUntil { shownFragment(a) is NoticeFragment }
    }

    @Test
    fun leavingTheMenuBeforeItsAnswerArrivesOpensTheNextPage() {
        val a = main()
        // The pages live in the nav host's child fragment manager, so its pending transactions are
        // flushed after each click to make the new page current at once.
        val pages = a.supportFragmentManager.findFragmentById(R.id.fragment_nav_host)!!.childFragmentManager
        a.view<View>(R.id.bnv_main).findViewById<View>(R.id.navigation_menu).performClick()
        pages.executePendingTransactions()
        (shownFragment(a) as MenuFragment).requireView().findViewById<View>(R.id.ib_notice).performClick()
        pages.executePendingTransactions()
        // Answers are released only after both clicks, so the menu's answer arrives when the
        // notices page is already shown; the late answer must not pull the screen back.
        awaitAnswers()
        assertTrue(shownFragment(a) is NoticeFragment)
    }

    @Test
    fun aPushThatLeavesHomeBeforeItsAnswerOpensTheCalendar() {
        val a = main()
        // Leaving Home first makes the later Home tap a real tab change that starts a Home load.
        a.tab<CalendarFragment>(R.id.navigation_calendar)
        // a calendar push tapped while Home loads
        assertTrue(pushWhileLoading(a, BaseActivity.MOVEACTION.CALENDAR.code) {
            // The Home tap is the action during which the calendar push arrives; the fragment left
            // on screen must be the calendar, not Home.
            a.view<View>(R.id.bnv_main).findViewById<View>(R.id.navigation_home).performClick()
        } is CalendarFragment)
    }

    @Test
    fun homeTellsWhyItCouldNotLoadTheSettings() {
        loginNonMember()
        // an account the backend no longer knows answers every request with an error
        App.user.userNo = "gone-" + System.nanoTime()
        val a = launch(MainActivity::class.java)
        // Any snackbar passes; its text is not checked.
        idleUntil { snackbar(a) != null }
    }

    @Test
    fun inquiryOpensAMailChooserToTheSupportAddress() {
        val a = main()
        a.tab<MenuFragment>(R.id.navigation_menu).requireView().findViewById<View>(R.id.ib_inquiry).performClick()
        val chooser = nextStarted(a)
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser wraps the actual mail intent in EXTRA_INTENT, and its data must be a mailto
        // URI for App.emailReceiver.
        val mail = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("mailto:" + App.emailReceiver, mail.dataString)
    }

    @Test
    fun backOnATabAsksBeforeExiting() {
        val a = main()
        // The first back press shows the exit confirmation instead of closing.
        a.onBackPressed()
        assertEquals(a.getString(R.string.common_app_exit_confirm), dialogMessage())
        // btn_type_two_first dismisses the dialog and keeps the activity.
        clickDialog(R.id.btn_type_two_first)
        assertFalse(a.isFinishing)
        a.onBackPressed()
        // After a second back press, btn_type_two_second confirms and finishes the activity.
        clickDialog(R.id.btn_type_two_second)
        assertTrue(a.isFinishing)
    }
}
