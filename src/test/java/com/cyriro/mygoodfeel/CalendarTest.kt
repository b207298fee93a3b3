/*
 * Drives the calendar tab, the tutorial, the basic-info screen and easy period input by clicking
 * real views, then checks the intents started, the fragment's companion event values and what the
 * backend stored. Most tests log in a non-member and call calendar(), which also sets the shared
 * main field that later nextStarted(main) and follow(main, …) calls rely on. day() moves the month
 * pager and waits until that month's grid has bound the wanted day, and easyButton() is clicked
 * once to enter easy input and again to finish it. Expected dates are all built from thisMonth,
 * and backend state is seeded or read through backendData and backendPost.
 */
package com.cyriro.mygoodfeel

import android.view.View
import android.widget.NumberPicker
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.cyriro.mygoodfeel.module.Utils
import com.cyriro.mygoodfeel.ui.activity.BaseActivity
import com.cyriro.mygoodfeel.ui.activity.BasicInfoActivity
import com.cyriro.mygoodfeel.ui.activity.DiaryActivity
import com.cyriro.mygoodfeel.ui.activity.MainActivity
import com.cyriro.mygoodfeel.ui.activity.TutorialActivity
import com.cyriro.mygoodfeel.ui.fragment.CalendarFragment
import com.cyriro.mygoodfeel.ui.fragment.EventContentsStoreFragment
import com.cyriro.mygoodfeel.ui.fragment.MenuFragmentDirections
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.Date

/** Jobs 9 to 12: the monthly calendar, tutorial, basic information and the easy period input. */
class CalendarTest : AppTest() {

    /**
     * Keeps the first eight characters of today's formatted date and appends "01", giving the
     * first day of the current month in the same format.
     */
    private val thisMonth = App.FORMATTED_DATE.format(Date()).substring(0, 8) + "01"
    /**
     * Steps back one month from the first of this month, then adds day - 1 days, so lastMonth(1)
     * is last month's first day and lastMonth(10) its tenth; nextMonth works the same way forward.
     */
    private fun lastMonth(day: Int) = Utils.addDate(Utils.addMonth(thisMonth, -1), day - 1)
    private fun nextMonth(day: Int) = Utils.addDate(Utils.addMonth(thisMonth, 1), day - 1)

    /**
     * Set by calendar(), or directly in tests that open the main screen themselves, before any
     * helper that takes it is called.
     */
    private lateinit var main: MainActivity

    private fun calendar(): CalendarFragment {
        // Records the activity in main so tests can later catch what it starts.
        main = openMain()
        return main.tab(R.id.navigation_calendar)
    }

    /** A non-member's basic-info screen, past its first-launch notice. */
    private fun basicInfo(): BasicInfoActivity {
        loginNonMember()
        val a = launch(BasicInfoActivity::class.java)
        // The notice dialog appears asynchronously, so the test waits for it before dismissing it.
        idleUntil { dialog() != null }
        clickDialog(R.id.btn_ok)  // first-launch notice
        return a
    }

    /** Scrolls the pager to a month (0 = this month) and returns the cell of a day 1..28 of it. */
    private fun CalendarFragment.day(monthOffset: Int, day: Int): View {
        val pager = requireView().findViewById<ViewPager2>(R.id.vp_calendar)
        // Page YEAR_MONTH_RANGE is the current month, so offset -1 selects the page before it and
        // 1 the page after it.
        val page = CalendarFragment.YEAR_MONTH_RANGE + monthOffset
        // Jumps without smooth scrolling, and only when needed, so a second lookup in the same
        // month does not move the pager.
        if (pager.currentItem != page) pager.setCurrentItem(page, false)
        var cell: View? = null
        // The page's view holder and its inner grid may not be bound yet; each pass idles briefly
        // and looks again until a matching cell shows up.
        idleUntil {
            idleFor(20)
            // ViewPager2's first child is its internal RecyclerView; the holder for this page
            // number gives the month view.
            val grid = (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(page)
                ?.itemView?.findViewById<RecyclerView>(R.id.rv_calendar)
            // A missing grid counts as zero children, so the list is empty and the wait goes on.
            val cells = (0 until (grid?.childCount ?: 0)).map { grid!!.getChildAt(it) }
                .filter { it.findViewById<TextView>(R.id.tv_calendar_day_date).text.toString() == "$day" }
            // a day up to 28 shows once in its own month; the neighbours' days sit before or after it
            cell = if (day <= 14) cells.firstOrNull() else cells.lastOrNull()
            // Ends the wait only once a cell for the day has been found.
            cell != null
        }
        // The container inside the cell is what carries the click handling the tests exercise.
        return cell!!.findViewById(R.id.cl_calendar_day_container)
    }

    /**
     * The same button turns easy input on and, when clicked again, finishes and saves it.
     */
    private fun CalendarFragment.easyButton() = requireView().findViewById<View>(R.id.rl_easy_input_btn)

    /**
     * Reads the stored MenstrualCd for one date under the user's current status; tests compare it
     * with "101".
     */
    private fun mensesOn(date: String) =
        (backendData("ApiGetCycleDailyData", userNo(), date, App.user.userStatus)["CycleDailyData"] as Map<*, *>)["MenstrualCd"]

    @Test
    fun tappingADayOpensItsDiary() {
        loginNonMember()
        val f = calendar()
        // Opens the calendar on last month's page and taps the tenth.
        f.day(-1, 10).performClick()
        val diary = nextStarted(main)
        assertEquals(DiaryActivity::class.java.name, diary.component!!.className)
        // The diary receives the tapped date, built the same way as the calendar's own dates.
        assertEquals(lastMonth(10), diary.getStringExtra("targetDate"))
    }

    @Test
    fun tutorialOpensOnceThenNeverShowAgainIsKeptAndBasicInfoIsSuggested() {
        loginNonMember()
        // Clearing both never-show flags and marking basic data as missing makes the tutorial open
        // and the basic-info suggestion follow it.
        App.app.removeData("TUTORIAL_NEVER_SHOW_AGAIN")
        App.app.removeData("BASIC_INFO_NEVER_SHOW_AGAIN")
        App.user.isPreDataYN = "N"
        calendar()
        val tutorial = follow(main, TutorialActivity::class.java)
        // Never-show-again both stores the flag and closes the tutorial.
        tutorial.view<View>(R.id.btn_never_show_again).performClick()
        assertEquals("Y", App.app.loadData("TUTORIAL_NEVER_SHOW_AGAIN"))
        assertTrue(tutorial.isFinishing)
        // Once the tutorial is gone, the calendar offers the basic-info suggestion dialog.
        idleUntil { dialog()?.findViewById<TextView>(R.id.tv_title)?.text?.toString() == main.getString(R.string.calendar_basic_info_suggestion_title) }
    }

    @Test
    fun basicInfoNeedsALastPeriodDateThenIsStored() {
        val a = basicInfo()
        val done = a.view<View>(R.id.btn_input_done)
        // The input button gets its listener only after the screen has loaded, so the test waits
        // for it before checking the done button.
        idleUntil { a.findViewById<View>(R.id.cl_basic_info_menses_last_date_input_btn)?.hasOnClickListeners() == true }
        assertFalse(done.isEnabled)
        a.view<View>(R.id.cl_basic_info_menses_last_date_input_btn).performClick()
        idleUntil { dialog()?.findViewById<View>(R.id.btn_completion) != null }
        // Completing the picker without turning it keeps its default, which the last assertion
        // shows is today.
        dialog()!!.findViewById<View>(R.id.btn_completion).performClick()
        idleUntil { done.isEnabled }
        done.performClick()
        idleUntil { a.isFinishing }
        // Saving marks the user as having basic data and stores today as the last period end day.
        assertEquals("Y", App.user.isPreDataYN)
        assertEquals(App.FORMATTED_DATE.format(Date()), backendData("ApiGetUserBasicsInfo", userNo())["LastEndMenstrualDay"])
    }

    @Test
    fun theAgeCanBeSetBackToUnselected() {
        val a = basicInfo()
        idleUntil { a.findViewById<View>(R.id.cl_basic_info_age_input_btn)?.hasOnClickListeners() == true }
        a.view<View>(R.id.cl_basic_info_age_input_btn).performClick()
        idleUntil { dialog()?.findViewById<View>(R.id.btn_completion) != null }
        // the wheel turned up past the youngest age
        dialog()!!.findViewById<NumberPicker>(R.id.np_age).value = 13
        dialog()!!.findViewById<View>(R.id.btn_completion).performClick()
        idleUntil { a.view<TextView>(R.id.tv_basic_info_age_input).text.toString() == a.getString(R.string.common_unselect) }
    }

    @Test
    fun pillCountsLeaveTheGridInEasyInput() {
        loginNonMember()
        // a pill on every day of last month's grid (at most six days either side of the month)
        (-6 until 37).forEach {
            backendPost("ApiSetCycleDiaryData", "InfoType" to userNo(), "DrugYN" to "Y", "DrugNewYN" to "Y",
                "CycleinfoDt" to Utils.addDate(lastMonth(1), it))
        }
        val f = calendar()
        val count = { cell: View -> cell.findViewById<TextView>(R.id.tv_calendar_day_pill_count).text.toString() }
        // In normal mode the pill count is shown on the day cell.
        assertEquals("1", count(f.day(-1, 10)))
        // The grid is taken before easy input starts, because cells are rebound and day() would
        // then look for them again.
        val grid = f.day(-1, 10).parent as RecyclerView
        // the grid's cells are rebound for easy input, some of them for other days
        f.easyButton().performClick()
        idleFor(100)
        // Every cell on screen, whatever day it now holds, must show an empty pill count, so the
        // distinct list is exactly [""].
        assertEquals(listOf(""), (0 until grid.childCount).map { count(grid.getChildAt(it)) }.distinct())
    }

    @Test
    fun easyInputSavesTheChosenRangeAndLeavesTheMode() {
        loginNonMember()
        val f = calendar()
        f.easyButton().performClick()
        // Days 10 and 13 of last month become the start and end of the range.
        f.day(-1, 10).performClick()
        f.day(-1, 13).performClick()
        // The second click saves the range and leaves easy input, which the next line waits for.
        f.easyButton().performClick()
        idleUntil { CalendarFragment.easyInputModeToggleEvent.value == false }
        // Days inside the range no longer read "101" after saving, while the day after the range
        // still does.
        assertNotEquals("101", mensesOn(lastMonth(10)))
        assertNotEquals("101", mensesOn(lastMonth(13)))
        assertEquals("101", mensesOn(lastMonth(14)))
    }

    @Test
    fun easyInputRangeRules() {
        loginNonMember()
        val f = calendar()
        // done before a start is chosen: a guide, no save
        f.easyButton().performClick()
        f.day(-1, 12).performClick()
        f.easyButton().performClick()
        // Finishing with only a start chosen shows the guide toast instead of saving; the later
        // clicks show the mode stays on.
        assertEquals(main.getString(R.string.calendar_easy_input_guide), toast())
        // an earlier day moves the start, a later one ends the range
        f.day(-1, 8).performClick()
        // Day 8 comes before the start at day 12, so it replaces the start.
        assertEquals(lastMonth(8), CalendarFragment.easyInputModeStartDateEvent.value)
        f.day(-1, 11).performClick()
        // Day 11 comes after the start at day 8, so it becomes the end.
        assertEquals(lastMonth(11), CalendarFragment.easyInputModeEndDateEvent.value)
        // another day starts a new range
        f.day(-1, 20).performClick()
        assertEquals(lastMonth(20), CalendarFragment.easyInputModeStartDateEvent.value)
        // A day clicked after a complete range becomes the new start and clears the end.
        assertEquals(null, CalendarFragment.easyInputModeEndDateEvent.value)
        // a future day cannot be chosen
        f.day(1, 10).performClick()
        // Next month's day is rejected, so neither the start nor the end changes.
        assertEquals(null, CalendarFragment.easyInputModeEndDateEvent.value)
        assertEquals(lastMonth(20), CalendarFragment.easyInputModeStartDateEvent.value)
        assertNotEquals(nextMonth(10), CalendarFragment.easyInputModeStartDateEvent.value)
    }

    @Test
    fun easyInputStartsOffAgainWhenThePageOnTopIsClosed() {
        loginNonMember()
        val f = calendar()
        f.easyButton().performClick()
        // a notification opens the event list over the calendar, whose view goes
        MainActivity.contentSwitchEvent.value = MenuFragmentDirections.actionNavigationMenuToEventContentsStoreFragment("event")
        idleUntil { shownFragment(main) is EventContentsStoreFragment }
        // Pending backend answers are settled before the page is left and again after returning.
        awaitAnswers()
        main.onBackPressed()
        // The same fragment instance returns with a new view.
        idleUntil { shownFragment(main) === f && f.view != null }
        awaitAnswers()
        f.easyButton().performClick()
        // A single click turns the mode on, so it was off after the view came back even though it
        // was on when the view went away.
        assertEquals(true, CalendarFragment.easyInputModeToggleEvent.value)
    }

    @Test
    fun aPushThatLeavesTheCalendarBeforeItsAnswerOpensTheStore() {
        loginNonMember()
        main = openMain()
        // The main screen's own startup answers are settled first, so only the calendar load is
        // pending when the push arrives.
        awaitAnswers()
        // a store push tapped while the calendar loads
        assertTrue(pushWhileLoading(main, BaseActivity.MOVEACTION.STORE.code) {
            main.view<View>(R.id.bnv_main).findViewById<View>(R.id.navigation_calendar).performClick()
        } is EventContentsStoreFragment)
    }

    @Test
    fun easyInputOverARecordedPeriodAsksBeforeChanging() {
        loginNonMember()
        // Seeds a recorded period from last month's 5th to 7th directly in the backend.
        backendData("ApiSetEasyCycleDiaryData", userNo(), lastMonth(5), lastMonth(7))
        val f = calendar()
        f.easyButton().performClick()
        f.day(-1, 6).performClick()
        // The new range from the 6th to the 9th overlaps the recorded one.
        f.day(-1, 9).performClick()
        f.easyButton().performClick()
        idleUntil { dialogMessage() == main.getString(R.string.calendar_easy_input_confirm_duplicate) }
        // While the confirmation dialog is up nothing has been saved, so the 9th still reads
        // "101".
        assertEquals("101", mensesOn(lastMonth(9)))
        // The second button confirms the change, after which easy input closes and the 9th is
        // saved.
        clickDialog(R.id.btn_type_two_second)
        idleUntil { CalendarFragment.easyInputModeToggleEvent.value == false }
        assertNotEquals("101", mensesOn(lastMonth(9)))
    }
}
