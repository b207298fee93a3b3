package com.cyriro.mygoodfeel

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.cyriro.mygoodfeel.ui.activity.MainActivity
import com.cyriro.mygoodfeel.ui.fragment.CalendarFragment
import com.cyriro.mygoodfeel.ui.fragment.MenuFragment
import com.cyriro.mygoodfeel.ui.fragment.NoticeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.Date

/** Jobs 7, 8, 19, 28 and 38: the main screen, its Home and Menu tabs, and leaving the app. */
class MainTabsTest : AppTest() {

    private fun main(): MainActivity {
        loginNonMember()
        return openMain()
    }

    @Test
    fun bottomNavigationSwitchesTheTab() {
        val a = main()
        a.tab<CalendarFragment>(R.id.navigation_calendar)
    }

    @Test
    fun homeShowsTodaysStatusFromTheBackend() {
        val a = main()
        val home = backendData("ApiGetHomeInfo", userNo(), App.user.userStatus, App.FORMATTED_DATE.format(Date()))
        val mainDesc = (home["statusData"] as Map<*, *>)["MainDesc"]
        idleUntil { a.findViewById<TextView>(R.id.tv_status_desc)?.text?.toString() == mainDesc }
    }

    @Test
    fun menuGreetsANonMemberWithLoginAndOpensTheNotices() {
        val a = main()
        val menu = a.tab<MenuFragment>(R.id.navigation_menu)
        idleUntil { menu.requireView().findViewById<TextView>(R.id.tv_title).text == a.getString(R.string.common_login) }
        menu.requireView().findViewById<View>(R.id.ib_notice).performClick()
        idleUntil { shownFragment(a) is NoticeFragment }
    }

    @Test
    fun inquiryOpensAMailChooserToTheSupportAddress() {
        val a = main()
        a.tab<MenuFragment>(R.id.navigation_menu).requireView().findViewById<View>(R.id.ib_inquiry).performClick()
        val chooser = nextStarted(a)
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val mail = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("mailto:" + App.emailReceiver, mail.dataString)
    }

    @Test
    fun backOnATabAsksBeforeExiting() {
        val a = main()
        a.onBackPressed()
        assertEquals(a.getString(R.string.common_app_exit_confirm), dialogMessage())
        clickDialog(R.id.btn_type_two_first)
        assertFalse(a.isFinishing)
        a.onBackPressed()
        clickDialog(R.id.btn_type_two_second)
        assertTrue(a.isFinishing)
    }
}
