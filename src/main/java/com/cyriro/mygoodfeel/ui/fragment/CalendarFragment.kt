/*
 * Shows a month-by-month cycle calendar in a swipeable pager, with a status and banner header
 * loaded from the server and an "easy input" mode for entering a start and end date in one step.
 * The pager pages over a fixed list of months, and the year-month label, the picker dialog and the
 * selectedDate field are kept in step through setYearMonth. Companion LiveData events are shared
 * with the calendar pages and dialogs: the mode flag and the chosen start and end dates travel
 * through them, and calendarReloadEvent asks for a redraw. An easy-input save first calls a check
 * request, then a save request, and on success leaves the mode and reloads the calendar.
 */
package com.cyriro.mygoodfeel.ui.fragment

import android.graphics.Color
import android.graphics.Outline
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import androidx.lifecycle.MutableLiveData
import androidx.viewpager2.widget.ViewPager2
import com.cyriro.mygoodfeel.App
import com.cyriro.mygoodfeel.R
import com.cyriro.mygoodfeel.databinding.FragmentCalendarBinding
import com.cyriro.mygoodfeel.model.DiaryEasyInputResult
import com.cyriro.mygoodfeel.model.MonthlyCycleDiary
import com.cyriro.mygoodfeel.module.RetrofitApi
import com.cyriro.mygoodfeel.module.RetrofitBuilder
import com.cyriro.mygoodfeel.module.SingleLiveEvent
import com.cyriro.mygoodfeel.module.Utils
import com.cyriro.mygoodfeel.ui.activity.BasicInfoActivity
import com.cyriro.mygoodfeel.ui.activity.TutorialActivity
import com.cyriro.mygoodfeel.ui.adapter.CalendarAdapter
import com.cyriro.mygoodfeel.ui.adapter.RollingBannerAdapter
import com.cyriro.mygoodfeel.ui.dialog.BottomSheetYearMonthPickerDialog
import com.cyriro.mygoodfeel.ui.dialog.CommonDialog
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class CalendarFragment : BaseFragment() {
    companion object {
        /**
         * Living in the companion, these events outlast any one view, so onViewCreated resets them
         * before the new view observes them.
         */
        val easyInputModeToggleEvent = MutableLiveData<Boolean>()
        val easyInputModeStartDateEvent = SingleLiveEvent<String>()
        val easyInputModeEndDateEvent = SingleLiveEvent<String>()
        val calendarReloadEvent = SingleLiveEvent<Unit>()
        val tutorialCloseEvent = SingleLiveEvent<Unit>()

        /**
         * Turns a "yyyy-MM-dd" date into a Korean month-and-day label for the easy-input header.
         */
        const val EASY_INPUT_DATE_FORMAT = "MM월 d일"
        const val CALENDAR_FORMAT = "yyyy.MM"
        const val YEAR_MONTH_RANGE = 600
        /**
         * Parses and formats month keys such as a year followed by ".03"; because the pattern has
         * no day, parsing gives the first day of that month.
         */
        val FORMATTED_DATE = SimpleDateFormat(CALENDAR_FORMAT, Locale.KOREA)
    }

    private var _binding: FragmentCalendarBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that span throws.
     */
    private val binding get() = _binding!!

    private var isEasyInputMode: Boolean = false
    /**
     * Tracks the month on screen; the picker uses it as its starting year and month and as the
     * base for the month difference when jumping.
     */
    var selectedDate: Date = Date()
    // Months from YEAR_MONTH_RANGE before to YEAR_MONTH_RANGE after the current month
    val yearMonthList = arrayListOf<Date>().apply {
        (-YEAR_MONTH_RANGE..YEAR_MONTH_RANGE).forEach {
            // Each entry goes through a format and parse round trip, so it is the first of its
            // month; the list holds 1201 months and index YEAR_MONTH_RANGE (600) is the current
            // month.
            add(FORMATTED_DATE.parse(Utils.addMonth(FORMATTED_DATE.format(Date()), it, CALENDAR_FORMAT)))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentCalendarBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        pageId = App.AppCenterPage.CYCLE_INFO_MONTHLY.pageId
        App.app.doPageClickAction(pageId)

        // Clears any mode or selection left from an earlier view so the observers below start in
        // normal mode with empty date labels.
        easyInputModeToggleEvent.value = null
        easyInputModeStartDateEvent.value = null
        easyInputModeEndDateEvent.value = null

        // The basic-info suggestion waits until the tutorial reports that it was closed, so the
        // two never overlap; without the tutorial it shows at once.
        if (App.app.loadData("TUTORIAL_NEVER_SHOW_AGAIN") != "Y") {
            startActivity(TutorialActivity::class.java)
            tutorialCloseEvent.observe(viewLifecycleOwner, {
                showBasicInfoDialog()
            })
        } else {
            showBasicInfoDialog()
        }

        binding.btnNotification.setLifecycleOwner(viewLifecycleOwner)
        initUI()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is released before the save prompt below, so that prompt works only through
        // the companion events and context_.
        _binding = null
        if (isEasyInputMode &&
            (easyInputModeStartDateEvent.value != null && easyInputModeEndDateEvent.value != null)) {
            CommonDialog.getInstance(context_, "2").apply {
                setMessage(getString(R.string.calendar_easy_input_confirm_exit))
                setTypeTwoFirstButtonText(getString(R.string.common_no_save))
                setTypeTwoSecondButtonText(getString(R.string.common_save))
                setTypeTwoSecondButtonClickListener {
                    checkEasyInputDataValidation(
                        easyInputModeStartDateEvent.value ?: "", easyInputModeEndDateEvent.value ?: "", true)
                }
                show()
            }
        }
        // The next view starts in normal mode, so the flag starts there too.
        isEasyInputMode = false
    }

    private fun initUI() {
        BottomSheetYearMonthPickerDialog.yearMonthSelectEventData.observe(viewLifecycleOwner, {
            // The picker reports a 1-based month, while Calendar.MONTH is 0-based, hence the minus
            // one.
            val date = Calendar.getInstance().apply {
                set(Calendar.YEAR, it.year)
                set(Calendar.MONTH, it.month - 1)
                // Today's day of month (29 to 31) would roll past a shorter month.
                set(Calendar.DAY_OF_MONTH, 1)
            }.time

            // The jump is relative to the current page: if the difference comes back as 3 while
            // page 600 is showing, the pager moves to page 603 without animating.
            binding.vpCalendar.setCurrentItem(binding.vpCalendar.currentItem + Utils.getMonthDifference(selectedDate, date), false)
            selectedDate = date
        })

        BottomSheetYearMonthPickerDialog.yearMonthDismissEventData.observe(viewLifecycleOwner, {
            binding.btnCalendarYearMonth.isSelected = false
        })

        calendarReloadEvent.observe(viewLifecycleOwner, {
            reloadCalendar()
        })

        binding.apply {
            btnCalendarYearMonth.setOnClickListener {
                it.isSelected = true
                // Sends the current year and a 1-based month (Calendar.MONTH plus one) so the
                // picker opens on the month now shown.
                switchContent(CalendarFragmentDirections.actionNavigationCalendarToBottomSheetYearMonthPicker(
                    Utils.dateToCalendar(selectedDate).get(Calendar.YEAR),
                    (Utils.dateToCalendar(selectedDate).get(Calendar.MONTH) + 1)))
            }

            vpCalendar.apply {
                adapter = CalendarAdapter(yearMonthList, viewLifecycleOwner).apply {
                    setOnDayItemClickListener { _, dateStr ->
                        switchContent(CalendarFragmentDirections.actionCalendarToDiary(dateStr))
                    }
                }
                // Starts on the middle page, which is the current month, leaving 600 months to
                // swipe back and 600 forward.
                setCurrentItem(YEAR_MONTH_RANGE, false)
                registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageSelected(position: Int) {
                        // Each page change updates selectedDate and the label, so the picker and
                        // the label follow swipes.
                        setYearMonth(yearMonthList[position])
                    }
                })
            }

            rlEasyInputBtn.setOnClickListener {
                // The first tap enters easy-input mode; later taps save only when both dates are
                // set, and otherwise show a guide toast.
                if (isEasyInputMode) {
                    if (easyInputModeStartDateEvent.value != null && easyInputModeEndDateEvent.value != null) {
                        checkEasyInputDataValidation(easyInputModeStartDateEvent.value ?: "", easyInputModeEndDateEvent.value ?: "")
                    } else {
                        showToast(R.string.calendar_easy_input_guide)
                    }
                } else {
                    toggleEasyInputMode()
                }
            }

            ibDiaryEasyInputModeExit.run {
                setOnClickListener{ confirmEasyInputModeExit() }
                // An oval outline matching the view's bounds makes the exit button's shadow and
                // clipping round.
                outlineProvider = object : ViewOutlineProvider() {
                    override fun getOutline(view: View, outline: Outline) {
                        outline.setOval(0, 0, view.width, view.height)
                    }
                }
            }

            // An empty start date also greys out the end-date title, because an end date cannot be
            // chosen before a start.
            easyInputModeStartDateEvent.observe(viewLifecycleOwner, { startDate ->
                if (startDate == null) {
                    tvCalendarMensesStartDate.text = getString(R.string.calendar_date_select_guide)
                    tvCalendarMensesEndDateTitle.setTextColor(getColor(R.color.txt_assist))
                } else {
                    tvCalendarMensesStartDate.text =
                        Utils.convertDateFormatString(startDate, "yyyy-MM-dd", EASY_INPUT_DATE_FORMAT)
                    tvCalendarMensesEndDateTitle.setTextColor(getColor(R.color.color_greyish_teal))
                }
            })

            easyInputModeEndDateEvent.observe(viewLifecycleOwner, { endDate ->
                if (endDate == null) {
                    tvCalendarMensesEndDate.text = getString(R.string.calendar_date_select_guide)
                    tvCalendarMensesEndDateTitle.setTextColor(getColor(R.color.txt_assist))
                    tvCalendarMensesEndDate.setTextColor(getColor(R.color.txt_disabled))
                } else {
                    tvCalendarMensesEndDate.text =
                        Utils.convertDateFormatString(endDate, "yyyy-MM-dd", EASY_INPUT_DATE_FORMAT)
                    tvCalendarMensesEndDateTitle.setTextColor(getColor(R.color.color_greyish_teal))
                    tvCalendarMensesEndDate.setTextColor(getColor(R.color.txt_plain_dark))
                }
            })

            // Sets the label directly for the first month, because the page callback is registered
            // only after the pager has moved to page 600.
            Date().let {
                setYearMonth(it)

                getCycleMonthlyData(it) { data ->
                    val statusData = data.statusData
                    val banner = data.banner
                    // An answer that arrives after the view is gone is dropped.
                    _binding?.run {
                        // Any other icon code leaves the icon and the description colour as the
                        // layout defines them.
                        when (statusData.iconCd) {
                            "101" -> {
                                ivStatus.setImageResource(R.drawable.ic_status_type1)
                                tvStatusDesc.setTextColor(Color.parseColor("#98aaa3"))
                            }
                            "102" -> {
                                ivStatus.setImageResource(R.drawable.ic_status_type2)
                                tvStatusDesc.setTextColor(Color.parseColor("#e2a3a9"))
                            }
                            "103" -> {
                                ivStatus.setImageResource(R.drawable.ic_status_type3)
                                tvStatusDesc.setTextColor(getColor(R.color.txt_accent))
                            }
                            else -> {}
                        }

                        tvStatusDesc.text = statusData.subDesc

                        bannerCalendar.run {
                            // Built on each successful load, using the banner list from the same
                            // answer and the monthly page id.
                            setAdapter(RollingBannerAdapter(
                                context, banner, App.AppCenterPage.CYCLE_INFO_MONTHLY.pageId))
                            addBannerLifecycleObserver(viewLifecycleOwner)
                        }
                    }
                }
            }
        }
    }

    private fun showBasicInfoDialog() {
        // Shown only when isPreDataYN is "N" and the user has not opted out; the never-show-again
        // choice stores "Y" under the key checked here.
        if (App.user.isPreDataYN == "N" && App.app.loadData("BASIC_INFO_NEVER_SHOW_AGAIN") != "Y") {
            CommonDialog.getInstance(context_, "2").apply {
                setTitle(getString(R.string.calendar_basic_info_suggestion_title))
                setMessage(getString(R.string.calendar_basic_info_suggestion_desc))
                setTypeTwoFirstButtonText(getString(R.string.common_close))
                setTypeTwoSecondButtonText(getString(R.string.common_input))
                setTypeTwoSecondButtonClickListener {
                    startActivity(BasicInfoActivity::class.java)
                }
                showNeverShowAgain {
                    App.app.saveData("BASIC_INFO_NEVER_SHOW_AGAIN", "Y")
                }
                show()
            }
        }
    }

    private fun setYearMonth(yearMonth: Date) {
        // Keeps selectedDate and the label in step; the date passed here is the one stored, so the
        // first call keeps today's day of month.
        selectedDate = yearMonth
        binding.btnCalendarYearMonth.text = FORMATTED_DATE.format(yearMonth)
    }

    private fun confirmEasyInputModeExit(afterOkAction: (() -> Unit)? = null) {
        // With no date chosen there is nothing to lose, so the mode ends at once; otherwise the
        // user must confirm, and afterOkAction runs only after the toggle.
        if (easyInputModeStartDateEvent.value == null && easyInputModeEndDateEvent.value == null) {
            toggleEasyInputMode()
            afterOkAction?.invoke()
        } else {
            CommonDialog.getInstance(context_, "2").apply {
                setMessage(getString(R.string.calendar_easy_input_confirm_exit))
                setTypeTwoFirstButtonText(getString(R.string.common_cancel))
                setTypeTwoSecondButtonText(getString(R.string.common_ok))
                setTypeTwoSecondButtonClickListener {
                    toggleEasyInputMode()
                    afterOkAction?.invoke()
                }
                show()
            }
        }
    }

    private fun toggleEasyInputMode() {
        // The mode in effect before the flip picks which header fades in and which fades out, and
        // the button text and icon show the next action.
        var animationTargetLayoutView: View
        var animationInitLayoutView: View

        var easyInputBtnText: Int
        var easyInputBtnIcon: Int

        binding.run {
            if (isEasyInputMode) {
                animationInitLayoutView = clCalendarStatusBanner
                animationTargetLayoutView = clCalendarEasyInputGuide

                easyInputBtnText = R.string.calendar_easy_input
                easyInputBtnIcon = R.drawable.ic_plus

                ibDiaryEasyInputModeExit.run {
                    // Leaving the mode hides the exit button as soon as the fade starts; entering
                    // makes it visible first, then fades it in.
                    animate()
                        .withStartAction { visibility = View.GONE }
                        .setDuration(300)
                        .alpha(0f)
                        .start()
                }
            } else {
                animationTargetLayoutView = clCalendarStatusBanner
                animationInitLayoutView = clCalendarEasyInputGuide

                easyInputBtnText = R.string.calendar_easy_input_done
                easyInputBtnIcon = R.drawable.ic_check

                ibDiaryEasyInputModeExit.run {
                    animate()
                        .withStartAction { visibility = View.VISIBLE }
                        .setDuration(300)
                        .alpha(1f)
                        .start()
                }
            }

            // The view fading in becomes visible at the start, so its fade can be seen.
            animationInitLayoutView.run {
                animate()
                    .withStartAction { visibility = View.VISIBLE }
                    .setDuration(300)
                    .alpha(1f)
                    .start()
            }

            // The view fading out becomes INVISIBLE only when its fade ends, so it keeps its space
            // and the layout does not jump.
            animationTargetLayoutView.run {
                animate()
                    .withEndAction { visibility = View.INVISIBLE }
                    .setDuration(300)
                    .alpha(0f)
                    .start()
            }

            tvEasyInput.run {
                text = getString(easyInputBtnText)
                setCompoundDrawablesWithIntrinsicBounds(easyInputBtnIcon, 0, 0, 0)
            }
        }

        // The flag flips only after the animations are chosen from its old value; the new value is
        // then broadcast to the calendar pages.
        isEasyInputMode = !isEasyInputMode
        easyInputModeToggleEvent.value = isEasyInputMode

        easyInputModeStartDateEvent.apply {
            // Setting the value to null notifies observers, so a date that is already empty is
            // left alone to avoid a needless reset of the labels.
            if (value != null)
                value = null
        }

        easyInputModeEndDateEvent.apply {
            if (value != null)
                value = null
        }
    }

    /**
     * Asks for the status and banner data of the month holding targetDate; on success the parsed
     * answer goes to the optional callback, on a server error its message appears in a snackbar,
     * and on a failed request a toast appears.
     */
    private fun getCycleMonthlyData(targetDate: Date, callback: ((data: MonthlyCycleDiary) -> Unit)? = null) {
        RetrofitBuilder().apply {
            setCall(create(RetrofitApi.ApiGetMonthlyCycleDiaryData::class.java).addParams(
                    App.app.encode(App.user.userNo),
                    App.FORMATTED_DATE.format(targetDate),
                    App.user.userStatus,
                ))
            onSuccess {
                callback?.invoke(parse(it, MonthlyCycleDiary::class.java))
            }
            onError { _, msg -> showSnackbar(msg) }
            onFailure { showToast(R.string.common_request_fail) }
            executeWithProgress(context_)
        }
    }

    private fun checkEasyInputDataValidation(startDateStr: String, endDateStr: String, isFragmentClosed: Boolean = false) {
        RetrofitBuilder().apply {
            setCall(
                create(
                    RetrofitApi.ApiGetEasyCycleDiaryCheck::class.java
                ).addParams(App.app.encode(App.user.userNo), startDateStr, endDateStr))
            onSuccess {
                // "N" saves at once; any other dateChk value, including null, first asks the user
                // before overwriting.
                if (parse(it, DiaryEasyInputResult::class.java).dateChk == "N") {
                    setEasyInputData(startDateStr, endDateStr, isFragmentClosed)
                } else {
                    CommonDialog.getInstance(context_, "2").apply {
                        setMessage(getString(R.string.calendar_easy_input_confirm_duplicate))
                        setTypeTwoFirstButtonText(getString(R.string.common_cancel))
                        setTypeTwoSecondButtonText(getString(R.string.common_change))
                        setTypeTwoSecondButtonClickListener {
                            // The isFragmentClosed flag passes through unchanged, so a save begun
                            // while the view was closing still skips the UI updates.
                            setEasyInputData(startDateStr, endDateStr, isFragmentClosed)
                        }
                        show()
                    }
                }
            }
            onError { _, msg -> showSnackbar(msg) }
            onFailure { showToast(R.string.common_request_fail) }
            executeWithProgress(context_)
        }
    }

    private fun setEasyInputData(startDateStr: String, endDateStr: String, isFragmentClosed: Boolean = false) {
        RetrofitBuilder().apply {
            setCall(create(RetrofitApi.ApiSetEasyCycleDiaryData::class.java).addParams(
                    App.app.encode(App.user.userNo), startDateStr, endDateStr))
            onSuccess {
                // After a save from the open screen, the mode ends and the days redraw with the
                // new data.
                if (!isFragmentClosed) {
                    toggleEasyInputMode()
                    reloadCalendar()
                }
            }
            onError { _, msg -> showSnackbar(msg) }
            onFailure { showToast(R.string.common_request_fail) }

            // A save started during onDestroyView runs without the progress indicator, since its
            // view is already gone.
            if (isFragmentClosed) execute() else executeWithProgress(context_)
        }
    }

    private fun reloadCalendar() {
        // Rebinds every page of the pager so each month can show newly saved data.
        binding.vpCalendar.adapter?.notifyDataSetChanged()
    }
}
