package com.cyriro.mygoodfeel

import android.view.View
import android.widget.TextView
import co.lujun.androidtagview.TagContainerLayout
import com.cyriro.mygoodfeel.ui.activity.MainActivity
import com.cyriro.mygoodfeel.ui.dialog.MyCycleDialog
import com.cyriro.mygoodfeel.ui.dialog.MyCycleWeightSymptomDialog
import com.cyriro.mygoodfeel.ui.fragment.MyCycleFragment
import com.github.mikephil.charting.charts.CombinedChart
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.Calendar
import java.util.Date

/** Jobs 15 to 17: the cycle report, its yearly calendar and the monthly weight history. */
class MyCycleTest : AppTest() {

    private lateinit var main: MainActivity

    private fun cycleTab(): View {
        main = openMain()
        return main.tab<MyCycleFragment>(R.id.navigation_cycle).requireView()
    }

    private fun todayReport(): Map<*, *> {
        val c = Calendar.getInstance()
        val day = "${c[Calendar.YEAR]}-${c[Calendar.MONTH] + 1}-${c[Calendar.DATE]}"
        return backendData("ApiGetMyDailyReport", userNo(), day)["MyCycleDailyInfo"] as Map<*, *>
    }

    @Test
    fun cycleTabShowsTodaysReport() {
        loginNonMember()
        val v = cycleTab()
        val expected = todayReport()["MainDesc"]
        idleUntil { v.findViewById<TextView>(R.id.tv_cycle_info).text.toString() == expected }
    }

    @Test
    fun calendarButtonOpensTheYearCalendar() {
        loginNonMember()
        val v = cycleTab()
        idleUntil { v.findViewById<View>(R.id.btn_calendar).hasOnClickListeners() }
        v.findViewById<View>(R.id.btn_calendar).performClick()
        idleUntil { dialog() is MyCycleDialog }
    }

    @Test
    fun aRecordedPeriodDayFeedsTheChartTheSymptomTagsAndTheWeightHistory() {
        loginNonMember()
        val today = App.FORMATTED_DATE.format(Date())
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
        idleUntil { dialog() is MyCycleWeightSymptomDialog }
        assertTrue(todayReport()["AvgWeight"] != null)
    }
}
