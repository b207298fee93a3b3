/*
 * Shows a menstrual-cycle report for one selected date, with a week pager, a status card, D-day
 * predictions, averages, symptom tags and a combined bar and line chart of past cycles. The
 * selected date is held in currentYear, currentMonth and currentDay. It starts at today and
 * changes when a day is tapped in the pager or a year and month are picked in the bottom sheet.
 * Each change updates those fields first and then calls getReport. getReport fetches the report
 * for that date and passes it to setViews and to the pager adapter. setViews fills the views,
 * builds the chart through setChart, generateLineData and generateBarData, and re-binds the
 * physical-info agreement guide.
 */
package com.cyriro.mygoodfeel.ui.fragment

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.cyriro.mygoodfeel.App
import com.cyriro.mygoodfeel.R
import com.cyriro.mygoodfeel.databinding.FragmentMyCycleBinding
import com.cyriro.mygoodfeel.model.MyCycleReport
import com.cyriro.mygoodfeel.module.RetrofitApi
import com.cyriro.mygoodfeel.module.RetrofitBuilder
import com.cyriro.mygoodfeel.module.SingleLiveEvent
import com.cyriro.mygoodfeel.module.Utils
import com.cyriro.mygoodfeel.ui.activity.TermsActivity
import com.cyriro.mygoodfeel.ui.adapter.MyCycleViewPagerAdapter
import com.cyriro.mygoodfeel.ui.dialog.BottomSheetYearMonthPickerDialog
import com.cyriro.mygoodfeel.ui.dialog.MyCycleDialog
import com.cyriro.mygoodfeel.ui.dialog.MyCycleWeightSymptomDialog
import com.github.mikephil.charting.charts.CombinedChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.CombinedData
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import java.util.Calendar
import kotlin.math.abs

/**
 * 내 생리 주기 프래그먼트
 */
class MyCycleFragment : BaseFragment() {

    /**
     * Set in onCreateView. The binding getter uses !!, so reading it before then throws a
     * NullPointerException.
     */
    private var _binding: FragmentMyCycleBinding? = null
    private val binding get() = _binding!!

    /**
     * Assigned in onViewCreated before the first getReport call, because the success callback
     * hands weekly data to it.
     */
    lateinit var adapter: MyCycleViewPagerAdapter
    /**
     * Captured once when the fragment is built. Later date picks change only the current* fields,
     * not this calendar.
     */
    val calendar: Calendar = Calendar.getInstance()
    var currentYear = calendar.get(Calendar.YEAR)
    /**
     * Calendar.MONTH is zero-based, so the +1 stores a human month, for example 2 becomes 3.
     */
    var currentMonth = calendar.get(Calendar.MONTH) + 1
    var currentDay = calendar.get(Calendar.DATE)

    companion object {
        // Lives in the companion, so one event object is shared by every instance of this
        // fragment. setViews subscribes to it to refresh the agreement guide.
        val physicalInfoTermsAgreeChangeEvent = SingleLiveEvent<Unit>()
    }
    
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Passing attachToRoot false leaves attaching the root to the fragment host.
        _binding = FragmentMyCycleBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        pageId = App.AppCenterPage.DAILY_REPORT.pageId
        App.app.doPageClickAction(pageId)

        adapter = MyCycleViewPagerAdapter()
        // The tapped day arrives as a yyyy-MM-dd string and is parsed three times, once per field.
        // toInt drops leading zeros, so "07" becomes 7. The fields are set before getReport
        // because the request reads them.
        adapter.setOnDayClickListener {
            currentYear = Utils.formatDate(it, "yyyy", "yyyy-MM-dd").toInt()
            currentMonth = Utils.formatDate(it, "MM", "yyyy-MM-dd").toInt()
            currentDay = Utils.formatDate(it, "dd", "yyyy-MM-dd").toInt()

            getReport()
        }
        binding.vpWeek.adapter = adapter
        // post defers the jump until the pager has taken its adapter. WEEK_OF_MONTH is 1-based, so
        // week 1 of today maps to page 0.
        binding.vpWeek.post { binding.vpWeek.currentItem = calendar.get(Calendar.WEEK_OF_MONTH) - 1 }

        binding.tvDate.text = getString(R.string.my_cycle_year_month, currentYear, currentMonth)
        binding.tvDate.setOnClickListener {
            // The action carries the current year and month so the picker can open on them.
            val directions = MyCycleFragmentDirections
                .actionNavigationPeriodToBottomSheetYearMonthPicker(currentYear, currentMonth)
            switchContent(directions)
        }

        // Tied to viewLifecycleOwner, so the observer is removed with the view. A pick resets the
        // day to 1 and the pager to page 0 before requesting that month's report.
        BottomSheetYearMonthPickerDialog.yearMonthSelectEventData.observe(viewLifecycleOwner, Observer {
            val year = it.year
            val month = it.month

            this@MyCycleFragment.currentYear = year
            this@MyCycleFragment.currentMonth = month
            this@MyCycleFragment.currentDay = 1

            binding.tvDate.text = getString(R.string.my_cycle_year_month, year, month)
            // Hands the new month to the adapter before the pager is moved to its first page.
            adapter.setData(year, month)
            binding.vpWeek.currentItem = 0
            getReport()
        })

        binding.btnNotification.setLifecycleOwner(viewLifecycleOwner)

        // First load, for the date taken from the calendar at construction.
        getReport()
    }

    /**
     * 데이터에 따라 뷰들을 셋팅한다
     */
    fun setViews(report: MyCycleReport) {
        setTagView(report.myCycleDailyInfo.symptomsDatas)
        setChart(report.periodInfoData)

        binding.tvCycleInfo.text = report.myCycleDailyInfo.mainDesc
        binding.tvCycleInfoDesc.text = report.myCycleDailyInfo.subDesc
        binding.tvWarning.text = report.myCycleDailyInfo.noti
        // There is no else branch, so an iconCd other than these three keeps the image and
        // background from the previous report.
        when (report.myCycleDailyInfo.iconCd) {
            "101" -> {  // 기타
                binding.ivCycleInfo.setImageResource(R.drawable.img_period_off_large)
                binding.clCycleInfo.setBackgroundResource(R.drawable.bg_rounded_f8f8f8)
            }
            "102" -> {  // 생리 중
                binding.ivCycleInfo.setImageResource(R.drawable.img_period_on_large)
                binding.clCycleInfo.setBackgroundResource(R.drawable.bg_rounded_fff6f5)
            }
            "103" -> {  // 가임기
                binding.ivCycleInfo.setImageResource(R.drawable.img_fertile_window_large)
                binding.clCycleInfo.setBackgroundResource(R.drawable.bg_rounded_f3faf7)
            }
        }

        // toInt() throws on a non-numeric D-day. Everything in this block after the failing call
        // is skipped, so a bad expectDDay also leaves the fertile-window texts at "-", not those of
        // an earlier report. A negative value such as "-3" is shown as D+3 through abs.
        binding.tvExpectedMensesDDay.text = "-"
        binding.tvExpectedMensesDay.text = "-"
        binding.tvExpectedFertileWindowDDay.text = "-"
        binding.tvExpectedFertileWindowDay.text = "-"
        try {
            binding.tvExpectedMensesDDay.text = if(report.myCycleDailyInfo.expectDDay.toInt() >= 0) {
                getString(R.string.common_d_day, report.myCycleDailyInfo.expectDDay)
            } else {
                getString(R.string.common_d_day_plus, abs(report.myCycleDailyInfo.expectDDay.toInt()))
            }
            // The output pattern leaves the month unpadded but pads the day to two digits.
            binding.tvExpectedMensesDay.text = Utils.formatDate(report.myCycleDailyInfo.expectDay, "M월 dd일", "yyyy-MM-dd")

            binding.tvExpectedFertileWindowDDay.text = if(report.myCycleDailyInfo.fertilePeriodDDay.toInt() >= 0) {
                getString(R.string.common_d_day, report.myCycleDailyInfo.fertilePeriodDDay)
            } else {
                getString(R.string.common_d_day_plus, abs(report.myCycleDailyInfo.fertilePeriodDDay.toInt()))
            }
            binding.tvExpectedFertileWindowDay.text = Utils.formatDate(report.myCycleDailyInfo.fertilePeriodDay, "M월 dd일", "yyyy-MM-dd")
        } catch (e : NumberFormatException) { }

        // The averages are inserted as the server sends them, into the day-count format string.
        binding.tvAveragePeriod.text = getString(R.string.common_some_day, report.myCycleDailyInfo.avgMenstrualPeriod)
        binding.tvAverageCycle.text = getString(R.string.common_some_day, report.myCycleDailyInfo.avgMenstrualRepeatCycle)

        // The listener is set again on each report. A fresh dialog is built on each tap.
        binding.btnCalendar.setOnClickListener { MyCycleDialog(context_).show() }

        // A null avgWeight gives "-", the plain colour, no chevron and no click handler. Clearing
        // the listener matters because an earlier report may have set one.
        report.myCycleDailyInfo.avgWeight?.let {
            binding.tvAverageWeight.text = it
            binding.tvAverageWeight.setTextColor(ContextCompat.getColor(context_, R.color.txt_373837))
            binding.tvAverageWeight.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_chevron_right_default_small, 0)
            binding.clAverageWeightContainer.setOnClickListener {
                // The lambda reads currentYear and currentMonth when tapped, not when set, so it
                // follows later date picks.
                MyCycleWeightSymptomDialog(context_, "weight", currentYear, currentMonth).show() }
        } ?: run {
            binding.tvAverageWeight.text = "-"
            binding.tvAverageWeight.setTextColor(ContextCompat.getColor(context_, R.color.txt_plain_dark))
            binding.tvAverageWeight.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            binding.clAverageWeightContainer.setOnClickListener(null)
        }

        // Only null hides the symptom arrow. An empty list still enables the dialog.
        if(report.myCycleDailyInfo.symptomsDatas != null) {
            binding.ivSymptom.visibility = View.VISIBLE
            binding.clSymptomsContainer.setOnClickListener { MyCycleWeightSymptomDialog(context_, "symptom", currentYear, currentMonth).show() }
        } else {
            binding.ivSymptom.visibility = View.GONE
            binding.clSymptomsContainer.setOnClickListener(null)
        }

        // The go-hospital notice shows only while this report's status is bad.
        binding.tvGoHospital.visibility = View.GONE
        // A null or empty period list hides the health card and shows the no-data hint.
        if(report.periodInfoData?.isEmpty() == false) {
            binding.tvNotInfoGraphDesc.visibility = View.GONE
            binding.clHealthInfo.visibility = View.VISIBLE
            // Clips the card's children to its rounded background outline.
            binding.clHealthInfo.clipToOutline = true
            // An unlisted status leaves the background, text and icon from the previous report.
            when(report.myCycleDailyInfo.cycleHealthStatus) {
                "101" -> {
                    binding.clHealthInfo.setBackgroundResource(R.drawable.bg_rounded_f4fce8)
                    binding.tvCycleHealthStatus.text = getString(R.string.my_cycle_health_status_good)
                    binding.tvCycleHealthStatus.setCompoundDrawablesWithIntrinsicBounds(R.drawable.img_cycle_status_good, 0, 0, 0)
                }
                "102" -> {
                    binding.clHealthInfo.setBackgroundResource(R.drawable.bg_rounded_fffbe7)
                    binding.tvCycleHealthStatus.text = getString(R.string.my_cycle_health_status_normal)
                    binding.tvCycleHealthStatus.setCompoundDrawablesWithIntrinsicBounds(R.drawable.img_cycle_status_normal, 0, 0, 0)
                }
                "103" -> {
                    binding.clHealthInfo.setBackgroundResource(R.drawable.bg_rounded_fff6f5)
                    binding.tvCycleHealthStatus.text = getString(R.string.my_cycle_health_status_bad)
                    binding.tvGoHospital.visibility = View.VISIBLE
                    binding.tvCycleHealthStatus.setCompoundDrawablesWithIntrinsicBounds(R.drawable.img_cycle_status_bad, 0, 0, 0)
                }
            }
        } else {
            binding.tvNotInfoGraphDesc.visibility = View.VISIBLE
            binding.clHealthInfo.visibility = View.GONE
        }

        // Any value other than "Y", null included, clears the selection.
        if(report.myCycleDailyInfo.drugYN == "Y") binding.ivEatPill.isSelected = true
        else binding.ivEatPill.isSelected = false
        if(report.myCycleDailyInfo.drugModeYN == "Y") binding.llPillMode.visibility = View.VISIBLE
        else binding.llPillMode.visibility = View.GONE

        // Replaces the raw weight set earlier with the formatted string. The null case keeps "-".
        report.myCycleDailyInfo.avgWeight?.let { binding.tvAverageWeight.text =
            getString(R.string.my_cycle_average_weight_format, it) }

        // Applies the current agreement state at once, without waiting for the event.
        setupUIWithPhysicalInfoTermsAgreeChange()
        // Applies the agreement state again whenever the shared event fires while this view is
        // alive. The observer registered for the previous report is removed first, so one stays.
        physicalInfoTermsAgreeChangeEvent.removeObservers(viewLifecycleOwner)
        physicalInfoTermsAgreeChangeEvent.observe(viewLifecycleOwner) {
            setupUIWithPhysicalInfoTermsAgreeChange()
        }
    }

    /**
     * 증상 데이터에 따라 태그뷰들을 설정한다
     */
    private fun setTagView(symptoms: ArrayList<String>?) {
        val tagView = binding.tagView

        val list = ArrayList<String>()
        // Starts with the grey placeholder tag, used when symptoms is null.
        tagView.setTagTextColor(Color.parseColor("#aaaaaa"))
        tagView.setTagBackgroundColor(Color.parseColor("#f9f9f9"))
        list.add("기록 없음")

        // A non-null list always replaces the placeholder. An empty one therefore leaves no tags
        // at all.
        symptoms?.let {
            tagView.setTagTextColor(ContextCompat.getColor(tagView.context, R.color.color_greyish_teal))
            tagView.setTagBackgroundColor(Color.parseColor("#f4f9f7"))
            list.clear()
            for (symptom in symptoms) {
                list.add(symptom)
            }
        }

        tagView.tags = list
    }

    /**
     * 차트 관련 속성들을 설정한다
     */
    private fun setChart(periodInfoData: ArrayList<MyCycleReport.PeriodInfo>?) {
        val chart = binding.chartCycle

        // no description text
        chart.description.isEnabled = false

        chart.setBackgroundColor(Color.WHITE)
        chart.setDrawGridBackground(false)
        chart.setDrawBarShadow(false)
        chart.isHighlightFullBarEnabled = false

        // Bars are drawn first so the cycle line stays on top of them.
        val drawOrder = arrayOf(CombinedChart.DrawOrder.BAR, CombinedChart.DrawOrder.LINE)
        chart.drawOrder = drawOrder

        val legend = chart.legend
        legend.isEnabled = false

        // axis
        val rightAxis = chart.axisRight
        rightAxis.isEnabled = false

        // A fixed 0 to 40 range keeps both series in view. Cycle lengths are clamped to 24–35 and
        // bar counts to 10. Eight labels put the dashed grid lines every 5 units.
        chart.axisLeft.axisMinimum = 0f
        chart.axisLeft.axisMaximum = 40f
        chart.axisLeft.labelCount = 8
        chart.axisLeft.enableGridDashedLine(10f, 10f, 0f)
        chart.axisLeft.setDrawAxisLine(false)
        chart.axisLeft.setDrawLabels(false)

        val xAxis = chart.xAxis
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        // Entries sit at x = 1..n, so the 0 and 11 bounds leave a slot of margin on each side.
        xAxis.axisMinimum = 0f
        xAxis.axisMaximum = 11f
        xAxis.granularity = 1f
        xAxis.textColor = Color.parseColor("#929292")
        xAxis.setDrawGridLines(false)
        xAxis.labelCount = 11
        xAxis.valueFormatter = object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                // The label for x comes from cycle x. With 3 cycles, x = 2 gives index 1 and shows
                // the second cycle's start date as MM.dd. x = 4 fails the size check and shows "".
                // x = 0 gives index -1 and is blanked, as is x = 11 (index 10).
                if(periodInfoData != null && value <= periodInfoData.size) {
                    val index = value.toInt() - 1
                    return if(index == -1 || index == 10) ""
                    else Utils.formatDate(periodInfoData[index].menstrualStartDt, "MM.dd", "yyyy-MM-dd")
                }

                return ""
            }
        }

        // create a data object with the data sets
        val data = CombinedData()

        // Both series go into one CombinedData, so they share the left axis set up above.
        data.setData(generateLineData(periodInfoData))
        data.setData(generateBarData(periodInfoData))

        // set data
        chart.data = data
        // Forces a redraw with the new data.
        chart.invalidate()
    }

    /**
     * 주기 데이터를 라인 차트로 변환한다
     */
    private fun generateLineData(periodInfoData: ArrayList<MyCycleReport.PeriodInfo>?): LineData {
        val d = LineData()

        val entries = ArrayList<Entry>()
        val colors = ArrayList<Int>()

        // A null list gives an empty data set, so only the axes are drawn.
        periodInfoData?.forEachIndexed { index, periodInfo ->
            var day = periodInfo.menstrualRepeatCycle.toFloat()

            // Clamps the cycle length into 24–35. Values outside that range sit on the edge of the
            // line.
            if(day >= 35f) day = 35f
            else if(day <= 24f) day = 24f

            entries.add(Entry((index + 1).toFloat(), day))
            // Colours are chosen after clamping, so any length at or beyond a bound turns red. For
            // example, 40 becomes 35 and turns red, and 24 stays 24 and turns red. 28 stays green.
            colors.add(if((day >= 35f) || (day <= 24f)) Color.parseColor("#f37474") else Color.parseColor("#82b5a0"))
        }

        val set = LineDataSet(entries, "Line DataSet")
        set.color = Color.parseColor("#C7E4D6")
        set.lineWidth = 1f
        set.setCircleColors(colors)
        set.circleRadius = 2f
        set.setDrawCircleHole(false)
        // CUBIC_BEZIER smooths the line between points.
        set.mode = LineDataSet.Mode.CUBIC_BEZIER
        set.setDrawValues(true)
        set.valueTextSize = 14f
        // The value texts reuse the per-point colours, so each label matches its circle.
        set.valueTextColors = colors
        set.isHighlightEnabled = false
        set.axisDependency = YAxis.AxisDependency.LEFT
        // Works on the clamped value, so 40 shows "35+" and 20 shows "24-".
        set.valueFormatter = object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                return when {
                    value >= 35f -> "35+"
                    value <= 24f -> "24-"
                    else -> value.toInt().toString()
                }
            }
        }

        d.addDataSet(set)

        return d
    }

    /**
     * 주기 데이터를 바 차트로 변환한다
     */
    private fun generateBarData(periodInfoData: ArrayList<MyCycleReport.PeriodInfo>?): BarData {
        val d = BarData()
        // Bar width is in x units, and entries are 1 apart, so about a quarter of each slot is
        // filled.
        d.barWidth = 0.26f

        val entries = ArrayList<BarEntry>()
        val barColors = ArrayList<Int>()
        val valueColors = ArrayList<Int>()

        periodInfoData?.forEachIndexed { index, periodInfo ->
            var menstrualPeriodCnt = periodInfo.menstrualPeriodCnt.toFloat()

            // A count of 10 or more is drawn at height 10 and labelled "10+".
            if(menstrualPeriodCnt >= 10)
                menstrualPeriodCnt = 10f

            entries.add(BarEntry((index + 1).toFloat(), menstrualPeriodCnt))
            // The colour tests the unclamped count against the same threshold, so 12 draws a red
            // bar of height 10. 5 draws a teal bar, with a green label.
            barColors.add(if(periodInfo.menstrualPeriodCnt.toFloat() >= 10) Color.parseColor("#f37474") else Color.parseColor("#C7E4D6"))
            valueColors.add(if(periodInfo.menstrualPeriodCnt.toFloat() >= 10) Color.parseColor("#f37474") else Color.parseColor("#82b5a0"))
        }

        val set = BarDataSet(entries, "Bar")
        set.colors = barColors
        set.valueTextSize = 14f
        set.valueTextColors = valueColors
        set.isHighlightEnabled = false
        set.axisDependency = YAxis.AxisDependency.LEFT
        set.valueFormatter = object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                // Exactly 10 also reads "10+", because the check is >= 10.
                return if(value >= 10) "10+" else value.toInt().toString()
            }
        }

        d.addDataSet(set)

        return d
    }

    /**
     * 서버로부터 내 리포트 정보를 받아온다
     */
    private fun getReport() {
        // A new builder is made for each request.
        val r = RetrofitBuilder()
        // Sends the encoded user number and the date without zero padding, for example month 3 and
        // day 7 give "-3-7" after the year.
        r.setCall(r.create(RetrofitApi.ApiGetMyDailyReport::class.java)
            .addParams(App.app.encode(App.user.userNo), "$currentYear-$currentMonth-$currentDay"))
        r.onSuccess {
            // A report that arrives after the view is gone is dropped.
            if (view == null) return@onSuccess
            // The body is parsed only after the view check.
            val report = r.parse(it, MyCycleReport::class.java)
            setViews(report)
            // The adapter gets the weekly data together with the selected day.
            adapter.setCycleList(report.cycleWeeklyData, currentDay)
        }
        // A server-reported error shows its own message in a snackbar. A failed request gets the
        // generic toast.
        r.onError { _, message ->
            showSnackbar(message)
        }
        r.onFailure {
            showToast(R.string.common_request_fail)
        }
        // The request runs with context_.
        r.executeWithProgress(context_)
    }

    /**
     * 신체정보 약관 동의 상태에 따라 UI를 변경한다.
     *
     * 약관에 동의한 상태면 신체정보 수집 약관 동의 안내 레이아웃을 숨기고, 동의하지 않은 상태면 약관 동의를 위한 설정화면으로 이동하는 버튼값을 설정한다.
     */
    private fun setupUIWithPhysicalInfoTermsAgreeChange() {
        // The agreed branch only hides the guide. The other branch only sets the button and never
        // shows the guide again, so a hidden guide stays hidden.
        if(App.user.bodyDataAgreeYN == "Y") binding.layoutPhysicalInfoTermsAgreeGuide.root.visibility = View.GONE
        else binding.layoutPhysicalInfoTermsAgreeGuide.btnPhysicalInfoGoToSettings.setOnClickListener {
            // The extras carry the user type and a flag, and are passed with TermsActivity to
            // startActivity.
            val intent = Intent()
                .putExtra("USER_TYPE", App.user.userType)
                .putExtra("IS_AFTER_MAIN_ACTIVITY_LAUNCHING", true)

            startActivity(TermsActivity::class.java, intent)
        }
    }
}
