/*
 * Checks the cycle tab of MainActivity against reports the backend builds from diary records that
 * the tests post directly. record writes one day's diary, pickMonth pushes a year-month into the
 * picker's shared event data so the tab reloads that month, and todayReport reads the daily report
 * the tab is compared with. main is assigned by cycleTab or openMain and must be set before a test
 * reads strings or views through it. aLaterReportLeavesNothingOfAnEarlierOne posts records and
 * overwrites them within the same test, then checks the empty state of a month without any.
 */
package com.cyriro.mygoodfeel

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import co.lujun.androidtagview.TagContainerLayout
import com.cyriro.mygoodfeel.module.Utils
import com.cyriro.mygoodfeel.ui.activity.BaseActivity
import com.cyriro.mygoodfeel.ui.activity.MainActivity
import com.cyriro.mygoodfeel.ui.dialog.BottomSheetYearMonthPickerDialog
import com.cyriro.mygoodfeel.ui.dialog.MyCycleDialog
import com.cyriro.mygoodfeel.ui.dialog.MyCycleWeightSymptomDialog
import com.cyriro.mygoodfeel.ui.fragment.CalendarFragment
import com.cyriro.mygoodfeel.ui.fragment.MyCycleFragment
import com.github.mikephil.charting.charts.CombinedChart
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.Calendar
import java.util.Date

/** Jobs 15 to 17: the cycle report, its yearly calendar and the monthly weight history. */
class MyCycleTest : AppTest() {

    /**
     * lateinit: set by cycleTab or openMain; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var main: MainActivity

    private fun cycleTab(): View {
        main = openMain()
        return main.tab<MyCycleFragment>(R.id.navigation_cycle).requireView()
    }

    private fun todayReport(): Map<*, *> {
        val c = Calendar.getInstance()
        // No zero padding, and Calendar.MONTH counts from 0, so 5 March 2024 becomes 2024-3-5;
        // this is the form sent to ApiGetMyDailyReport.
        val day = "${c[Calendar.YEAR]}-${c[Calendar.MONTH] + 1}-${c[Calendar.DATE]}"
        return backendData("ApiGetMyDailyReport", userNo(), day)["MyCycleDailyInfo"] as Map<*, *>
    }

    @Test
    fun cycleTabShowsTodaysReport() {
        loginNonMember()
        val v = cycleTab()
        val expected = todayReport()["MainDesc"]
        // The tab's description must match MainDesc of today's report exactly.
        idleUntil { v.findViewById<TextView>(R.id.tv_cycle_info).text.toString() == expected }
    }

    private fun record(day: String, menstrualCd: String, weight: String = "", fever: String = "N") {
        // All ten symptom flags are always N; only the period code, weight, fever and day vary
        // between calls.
        val no = listOf("MenstrualPainYN", "TroubleYN", "EdibleChangeYN", "ConstipationYN", "DiarrheaYN",
            "MusclePainYN", "ChestPainYN", "FatigueYN", "IndigestionYN", "EmotionUpDownYN").map { it to "N" }
        // The user number goes in the InfoType field; the spread places the symptom pairs between
        // the drug flags and FeverYN.
        backendPost("ApiSetCycleDiaryData", "InfoType" to userNo(), "MenstrualCd" to menstrualCd, "SexYN" to "N",
            "DrugYN" to "N", "DrugNewYN" to "N", *no.toTypedArray(), "FeverYN" to fever, "Weight" to weight, "Memo" to "", "CycleinfoDt" to day)
    }

    private fun pickMonth(date: String) {
        // Year from characters 0 to 3 and month from 5 to 6, e.g. 2024-03-01 gives YearMonth(2024,
        // 3); setting the value acts as if that month were chosen in the picker.
        BottomSheetYearMonthPickerDialog.yearMonthSelectEventData.value =
            BottomSheetYearMonthPickerDialog.YearMonth(date.substring(0, 4).toInt(), date.substring(5, 7).toInt())
        // Lets the tab's backend calls for the picked month finish before the caller asserts.
        awaitAnswers()
    }

    @Test
    fun aLaterReportLeavesNothingOfAnEarlierOne() {
        loginNonMember()
        // Keeps the first eight characters of today's date and appends 01, e.g. 2024-03-17 becomes
        // 2024-03-01.
        val first = App.FORMATTED_DATE.format(Date()).substring(0, 8) + "01"
        record(first, "102", weight = "55.5", fever = "Y")
        val v = cycleTab()
        // The weight container's click listener is used as the sign that the report with a weight
        // has been shown.
        idleUntil { v.findViewById<View>(R.id.cl_average_weight_container).hasOnClickListeners() }
        // a one-day period reads as irregular
        assertEquals(View.VISIBLE, v.findViewById<View>(R.id.tv_go_hospital).visibility)
        // four more days before it make a five-day period: regular
        (1..4).forEach { record(Utils.addDate(first, -it), "102") }
        // Picking the month again reloads the tab so the new records count.
        pickMonth(first)
        assertEquals(main.getString(R.string.my_cycle_health_status_good), v.findViewById<TextView>(R.id.tv_cycle_health_status).text.toString())
        assertEquals(View.GONE, v.findViewById<View>(R.id.tv_go_hospital).visibility)
        // the period taken back, and a month with no records
        (0..4).forEach { record(Utils.addDate(first, -it), "101") }
        // None of this test's records fall two months back, so every field must show its empty
        // state.
        pickMonth(Utils.addMonth(first, -2))
        assertEquals(View.VISIBLE, v.findViewById<View>(R.id.tv_not_info_graph_desc).visibility)
        assertEquals(View.GONE, v.findViewById<View>(R.id.cl_health_info).visibility)
        assertEquals("-", v.findViewById<TextView>(R.id.tv_average_weight).text.toString())
        assertFalse(v.findViewById<View>(R.id.cl_average_weight_container).hasOnClickListeners())
        assertEquals(View.GONE, v.findViewById<View>(R.id.iv_symptom).visibility)
        assertFalse(v.findViewById<View>(R.id.cl_symptoms_container).hasOnClickListeners())
        assertEquals("-", v.findViewById<TextView>(R.id.tv_expected_menses_d_day).text.toString())
    }

    @Test
    fun aPushThatLeavesTheCycleTabBeforeItsReportOpensTheCalendar() {
        loginNonMember()
        main = openMain()
        // Lets the main screen's own loading finish, so the only answer pending during the push is
        // the report started by the tab tap.
        awaitAnswers()
        // a calendar push tapped while the report loads
        assertTrue(pushWhileLoading(main, BaseActivity.MOVEACTION.CALENDAR.code) {
            // The cycle tab tap starts the report load during which the push arrives; the screen
            // must end on the calendar.
            main.findViewById<View>(R.id.bnv_main).findViewById<View>(R.id.navigation_cycle).performClick()
        } is CalendarFragment)
    }

    @Test
    fun calendarButtonOpensTheYearCalendar() {
        loginNonMember()
        val v = cycleTab()
        // The test waits for the button's click listener before clicking, since it may not be set
        // until the tab has loaded.
        idleUntil { v.findViewById<View>(R.id.btn_calendar).hasOnClickListeners() }
        v.findViewById<View>(R.id.btn_calendar).performClick()
        idleUntil { dialog() is MyCycleDialog }
    }

    @Test
    fun aRecordedPeriodDayFeedsTheChartTheSymptomTagsAndTheWeightHistory() {
        loginNonMember()
        val today = App.FORMATTED_DATE.format(Date())
        // Posts the same entry as record(today, "102", weight = "55.5", fever = "Y") would.
        val no = listOf("MenstrualPainYN", "TroubleYN", "EdibleChangeYN", "ConstipationYN", "DiarrheaYN",
            "MusclePainYN", "ChestPainYN", "FatigueYN", "IndigestionYN", "EmotionUpDownYN").map { it to "N" }
        backendPost("ApiSetCycleDiaryData", "InfoType" to userNo(), "MenstrualCd" to "102", "SexYN" to "N",
            "DrugYN" to "N", "DrugNewYN" to "N", *no.toTypedArray(), "FeverYN" to "Y", "Weight" to "55.5", "Memo" to "", "CycleinfoDt" to today)
        val v = cycleTab()
        idleUntil { v.findViewById<View>(R.id.cl_average_weight_container).hasOnClickListeners() }
        // today's period is the one bar and line point of the chart; the fever is the one tag
        val chart = v.findViewById<CombinedChart>(R.id.chart_cycle).data
        assertEquals(1, chart.barData.dataSets[0].entries.size)
        assertEquals(1, chart.lineData.dataSets[0].entries.size)
        assertEquals(listOf("발열"), v.findViewById<TagContainerLayout>(R.id.tag_view).tags)
        v.findViewById<View>(R.id.cl_average_weight_container).performClick()
        // The weight dialog opens from the container once the report has loaded.
        idleUntil { dialog() is MyCycleWeightSymptomDialog }
        // A weight recorded today must give the report an AvgWeight.
        assertTrue(todayReport()["AvgWeight"] != null)
    }

    @Test
    fun aMonthPickedOnThe31stShowsItsOwnWeeks() {
        loginNonMember()
        main = openMain()
        val f = main.tab<MyCycleFragment>(R.id.navigation_cycle)
        // the week pager was made on a 31st
        f.adapter.calendar.set(2025, Calendar.JANUARY, 31)
        BottomSheetYearMonthPickerDialog.yearMonthSelectEventData.value = BottomSheetYearMonthPickerDialog.YearMonth(2023, 4)
        awaitAnswers()
        // April 2023 starts on a Saturday and spans six weeks; its first week shows the 1st alone
        val pager = f.requireView().findViewById<ViewPager2>(R.id.vp_week)
        // April 2023 runs from Saturday the 1st to Sunday the 30th; with weeks starting on Sunday
        // that makes six rows: 1, 2-8, 9-15, 16-22, 23-29 and 30.
        assertEquals(6, pager.adapter!!.itemCount)
        // The pager's first child is its inner RecyclerView; position 0 is the first week, whose
        // rv_week holds one row per day slot.
        val week = (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(0)!!
            .itemView.findViewById<RecyclerView>(R.id.rv_week)
        // Only slots with a visible cl_parent count, so the hidden March slots drop out and just
        // "1" is left.
        val shown = (0 until week.childCount).map { week.getChildAt(it) }
            .filter { it.findViewById<View>(R.id.cl_parent).visibility == View.VISIBLE }
            .map { it.findViewById<TextView>(R.id.tv_day).text.toString() }
        assertEquals(listOf("1"), shown)
    }
}
