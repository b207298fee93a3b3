/*
 * Shows and saves the user's basic profile: age, last period date, period length and cycle length.
 * onViewCreated shows a one-time notice dialog and fetches the stored values. On success, initUI
 * parses them with fallbacks, clamps them, fills the rows and opens bottom-sheet pickers through
 * navigation. Picker results come back as LiveData on this back-stack entry's saved state, update
 * the shared local variables, redraw the row and recheck the Done button. Done posts all values as
 * strings and closes the screen once the server accepts them.
 */
package com.cyriro.mygoodfeel.ui.fragment

import android.os.Bundle
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.cyriro.mygoodfeel.App
import com.cyriro.mygoodfeel.R
import com.cyriro.mygoodfeel.databinding.FragmentBasicInfoBinding
import com.cyriro.mygoodfeel.model.UserBasicInfo
import com.cyriro.mygoodfeel.module.RetrofitApi
import com.cyriro.mygoodfeel.module.RetrofitBuilder
import com.cyriro.mygoodfeel.ui.dialog.BottomSheetAgePickerDialog
import com.cyriro.mygoodfeel.ui.dialog.BottomSheetDaysPickerDialog
import com.cyriro.mygoodfeel.ui.dialog.CommonDialog
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * 유저 필수 기본정보 입력 페이지
 */
class BasicInfoFragment : BaseFragment() {

    /**
     * Defaults and bounds used by initUI's clamping and by formatDays: a value at or below the
     * minimum, or at or above the maximum, is pinned to that bound, and zero falls back to the
     * default.
     */
    companion object {
        const val DEFAULT_AGE     = 20

        const val DEFAULT_PERIOD  = 5
        const val PERIOD_MIN      = 3
        const val PERIOD_MAX      = 10

        const val DEFAULT_CYCLE   = 28
        const val CYCLE_MIN       = 20
        const val CYCLE_MAX       = 40

        /**
         * One shared formatter for the month-day label on the last-date row; parsing and sending
         * the date use App.FORMATTED_DATE instead.
         */
        val DATE_FORMAT = SimpleDateFormat("M월 d일", Locale.KOREA)
    }

    private var _binding: FragmentBasicInfoBinding? = null
    /**
     * Reading this before onCreateView sets _binding throws a NullPointerException.
     */
    private val binding get() = _binding!!

    /**
     * HTML bullet prefix reused by the first-launch notice and the cycle guide dialog; it is built
     * in onViewCreated because it needs a resolved color, so it stays empty until then.
     */
    private var dot = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentBasicInfoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Assigned first because the next call passes it.
        pageId = App.AppCenterPage.USER_INFO_REGISTER.pageId
        App.app.doPageClickAction(pageId)

        dot = "<font color='${getColor(R.color.txt_accent)}' font-style='bold'>· </font> "

        // The notice appears only while the stored FIRST_LAUNCH flag is not "Y"; the flag is
        // written unconditionally just below, so later visits skip it for as long as the saved
        // data persists.
        if (App.app.loadData("FIRST_LAUNCH") != "Y") {
            val fullText = SpannableString.valueOf(
                Html.fromHtml(
                    "<br/>" +
                    "${dot}${getString(R.string.basic_info_notice_sentence1)}<br/><br/>" +
                    "${dot}${getString(R.string.basic_info_notice_sentence2)}<br/><br/>" +
                    "${dot}${getString(R.string.basic_info_notice_sentence3)}<br/>" +
                    "<font color='${getColor(R.color.txt_assist)}'>${getString(R.string.basic_info_notice_sentence3_sub)}</font>" +
                    "<br/><br/>" +
                    "${dot}${getString(R.string.basic_info_notice_sentence4)}",
                    Html.FROM_HTML_MODE_COMPACT
                )
            ) as Spannable

            // Closing the dialog does not block the fetch below, which starts right away.
            CommonDialog.getInstance(context_).apply {
                setTitle(getString(R.string.basic_info_notice_title))
                setCustomMessage(fullText, Gravity.START)
                setTypeOneButtonText(getString(R.string.basic_info_ok))
            }.show()
        }

        App.app.saveData("FIRST_LAUNCH", "Y")

        // 회원 기본정보 조회
        getUserBasicInfo()
    }

    /**
     * 회원 기본정보 조회
     */
    private fun getUserBasicInfo() {
        // The request is only configured inside apply and is sent by executeWithProgress. Success
        // hands the parsed body to initUI, so listeners and observers are wired only after a
        // successful fetch; on error or failure the rows and buttons stay unwired.
        RetrofitBuilder().apply {

            setCall(create(RetrofitApi.ApiGetUserBasicsInfo::class.java).addParams(
                App.app.encode(App.user.userNo)
            ))

            onSuccess {
                val userBasicInfo = parse(it, UserBasicInfo::class.java)

                initUI(userBasicInfo)
            }

            onError { _, message ->
                showSnackbar(message)
            }

            onFailure {
                showToast(R.string.common_request_fail)
            }

        }.executeWithProgress(context_)
    }

    /**
     * 회원 기본정보 등록
     */
    private fun setUserBasicInfo(age                 : String,
                                 lastMenstruationDate: String,
                                 menstruationDays    : String,
                                 menstruationCycle   : String)
    {
        // Sends the encoded user number followed by the four values in this order; the caller has
        // already converted them to strings.
        RetrofitBuilder().apply {

            setCall(create(RetrofitApi.ApiSetUserBasicsInfo::class.java).addParams(
                App.app.encode(App.user.userNo),
                age,
                lastMenstruationDate,
                menstruationDays,
                menstruationCycle
            ))

            // isPreDataYN changes locally only after the server accepts the data, and then the
            // screen closes; on error or failure the screen stays open so the user can retry.
            onSuccess {
                // 기본정보 입력 여부 'Y'로 변경
                App.user.isPreDataYN = "Y"

                finish()
            }

            onError { _, message ->
                showSnackbar(message)
            }

            onFailure {
                showToast(R.string.common_request_fail)
            }

        }.executeWithProgress(context_)

    }

    /**
     * Keeps the form state in four local variables that every click listener and result observer
     * below captures by reference. A value received from a picker is therefore what the next
     * picker opening and the Done button use.
     */
    fun initUI(userBasicInfo: UserBasicInfo) {
        var age                      : Int? = null
        var lastMenstruationDate     : Date? = null
        var periodOfMenstruation     : Int = DEFAULT_PERIOD
        var periodOfMenstrualCycle   : Int = DEFAULT_CYCLE

        // Each field is parsed on its own, so a missing or unparsable value falls back only for
        // that field: age and date stay null, and period and cycle keep their defaults.
        try {
            age = userBasicInfo.age.toInt()
        } catch (e: Exception) {
        }

        try {
            lastMenstruationDate = App.FORMATTED_DATE.parse(userBasicInfo.lastEndMenstrualDay)
        } catch (e: Exception) {
        }

        try {
            periodOfMenstruation = userBasicInfo.avgMenstrualPeriod.toInt()
        } catch (e: Exception) {
        }

        try {
            periodOfMenstrualCycle = userBasicInfo.avgMenstrualRepeatCycle.toInt()
        } catch (e: Exception) {
        }

        // 나이 0은 미입력으로 처리
        if (age == 0) {
            age = null
        }

        // 생리 기간 최소/최대값 처리
        if (periodOfMenstruation != 0) {
            if (periodOfMenstruation <= PERIOD_MIN) {
                periodOfMenstruation = PERIOD_MIN
            } else if (periodOfMenstruation >= PERIOD_MAX) {
                periodOfMenstruation = PERIOD_MAX
            }
        } else {
            periodOfMenstruation = DEFAULT_PERIOD
        }

        // 생리 주기 최소/최대값 처리
        if (periodOfMenstrualCycle != 0) {
            if (periodOfMenstrualCycle <= CYCLE_MIN) {
                periodOfMenstrualCycle = CYCLE_MIN
            } else if (periodOfMenstrualCycle >= CYCLE_MAX) {
                periodOfMenstrualCycle = CYCLE_MAX
            }
        } else {
            periodOfMenstrualCycle = DEFAULT_CYCLE
        }


        // Local copy so the getter is resolved once for all the setup below.
        val binding = binding

        // Period and cycle are non-null Ints here, so the initial state of the Done button depends
        // only on whether a last date was parsed.
        checkInputData (
            age            = age,
            lastMensesDate = lastMenstruationDate,
            mensesPeriod   = periodOfMenstruation,
            mensesCycle    = periodOfMenstrualCycle,
        )

        // A null age leaves the row text untouched here, although formatAge(null) would show
        // DEFAULT_AGE.
        if (age != null) {
            binding.tvBasicInfoAgeInput.text = formatAge(age)
        }

        if (lastMenstruationDate != null) {
            binding.tvBasicInfoMensesLastDateInput.text = formatDate(lastMenstruationDate ?: Date())
        }

        // Always set, because clamping guarantees a value; at the bounds, formatDays switches to
        // the min or max wording.
        binding.tvBasicInfoMensesPeriodInput.text   = formatDays(PERIOD_MIN, PERIOD_MAX, periodOfMenstruation)
        binding.tvBasicInfoMensesCycleInput.text    = formatDays(CYCLE_MIN, CYCLE_MAX, periodOfMenstrualCycle)

        // Opens the age picker at the current age, or at DEFAULT_AGE when none is set.
        binding.clBasicInfoAgeInputBtn.setOnClickListener {
            // 연령 선택 Bottom Sheet Dialog 오픈
            switchContent(
                BasicInfoFragmentDirections.actionGlobalBottomSheetAgePicker(age ?: DEFAULT_AGE)
            )
        }

        // 마지막 생리일 선택
        binding.clBasicInfoMensesLastDateInputBtn.setOnClickListener {
            // 날짜 선택 Bottom Sheet Dialog 오픈
            switchContent(
                BasicInfoFragmentDirections.actionGlobalBottomSheetDatePicker(
                    (lastMenstruationDate ?: Date()).time
                )
            )
        }

        // 생리 기간 선택
        binding.clBasicInfoMensesPeriodInputBtn.setOnClickListener {
            // 일수 선택 Bottom Sheet Dialog 오픈 (TYPE: 생리기간)
            switchContent(
                BasicInfoFragmentDirections.actionGlobalBottomSheetDaysPicker(
                    periodOfMenstruation, BottomSheetDaysPickerDialog.TYPE_PERIOD
                )
            )
        }

        // 생리 주기 선택
        binding.clBasicInfoMensesCycleInputBtn.setOnClickListener {
            // 일수 선택 Bottom Sheet Dialog 오픈 (TYPE: 생리주기)
            switchContent(
                BasicInfoFragmentDirections.actionGlobalBottomSheetDaysPicker(
                    periodOfMenstrualCycle, BottomSheetDaysPickerDialog.TYPE_CYCLE
                )
            )
        }

        // Reuses the dot prefix, so it relies on onViewCreated having built it.
        binding.btnBasicInfoMensesCycleCalcGuide.setOnClickListener {
            val fullText = SpannableString.valueOf(
                Html.fromHtml(
                    "<br/>" +
                    "${dot}${getString(R.string.basic_info_cycle_calc_guide_sentence1)}<br/><br/>" +
                    "${dot}${getString(R.string.basic_info_cycle_calc_guide_sentence2)}",
                    Html.FROM_HTML_MODE_COMPACT
                )
            ) as Spannable

            CommonDialog.getInstance(context_).apply {
                setTitle(getString(R.string.basic_info_cycle_calc_guide_title))
                setCustomMessage(fullText, Gravity.START)
                setTypeOneButtonText(getString(R.string.common_close))
            }.show()
        }

        // Closes the screen without sending anything to the server.
        binding.btnSkip.setOnClickListener {
            finish()
        }

        binding.btnInputDone.setOnClickListener {
            // Age is sent as "0" both when none was chosen and when the picker returned
            // AGE_UNSELECTED. A missing date is sent as the current date in App.FORMATTED_DATE.
            setUserBasicInfo(
                age                  = if (age == null || age == BottomSheetAgePickerDialog.AGE_UNSELECTED) {
                    "0"
                } else {
                    "$age"
                },
                lastMenstruationDate = App.FORMATTED_DATE.format(lastMenstruationDate ?: Date()),
                menstruationDays     = "$periodOfMenstruation",
                menstruationCycle    = "$periodOfMenstrualCycle",
            )
        }

        // 연령 선택 Bottom Sheet Dialog 결과 데이터 수신
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<Int>("AGE_SELECTED")?.observe(viewLifecycleOwner) {
            // Writing the captured local also changes where the age picker opens next time and
            // what Done sends.
            age = it

            binding.tvBasicInfoAgeInput.text = formatAge(age)

            checkInputData (
                age            = age,
                lastMensesDate = lastMenstruationDate,
                mensesPeriod   = periodOfMenstruation,
                mensesCycle    = periodOfMenstrualCycle,
            )
        }

        // 날짜 선택 Bottom Sheet Dialog 결과 데이터 수신
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<Calendar>("DATE_SELECTED")?.observe(viewLifecycleOwner) {
            // The Calendar result is stored as a Date, and a non-null date is what enables Done.
            lastMenstruationDate = it.time

            binding.tvBasicInfoMensesLastDateInput.text = formatDate(lastMenstruationDate ?: Date())

            checkInputData (
                age            = age,
                lastMensesDate = lastMenstruationDate,
                mensesPeriod   = periodOfMenstruation,
                mensesCycle    = periodOfMenstrualCycle,
            )
        }

        // 일수 선택 Bottom Sheet Dialog 결과 데이터 수신 (TYPE: 생리기간)
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<Int>("PERIOD_SELECTED")?.observe(viewLifecycleOwner) {
            // The picked value is stored as received, without the clamping initUI applies to
            // server values.
            periodOfMenstruation = it

            binding.tvBasicInfoMensesPeriodInput.text = formatDays(PERIOD_MIN, PERIOD_MAX, periodOfMenstruation)

            checkInputData (
                age            = age,
                lastMensesDate = lastMenstruationDate,
                mensesPeriod   = periodOfMenstruation,
                mensesCycle    = periodOfMenstrualCycle,
            )
        }

        // 일수 선택 Bottom Sheet Dialog 결과 데이터 수신 (TYPE: 생리주기)
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<Int>("CYCLE_SELECTED")?.observe(viewLifecycleOwner) {
            periodOfMenstrualCycle = it

            binding.tvBasicInfoMensesCycleInput.text = formatDays(CYCLE_MIN, CYCLE_MAX, periodOfMenstrualCycle)

            checkInputData (
                age            = age,
                lastMensesDate = lastMenstruationDate,
                mensesPeriod   = periodOfMenstruation,
                mensesCycle    = periodOfMenstrualCycle,
            )
        }
    }

    /**
     * 나이 포맷 (N세, 선택 안 함)
     */
    fun formatAge(age: Int?): String {
        // null shows the DEFAULT_AGE text, for example 20; AGE_UNSELECTED shows the unselected
        // label; any other value, such as 35, goes into the same age format.
        return if (age == null) {
            String.format(getString(R.string.basic_info_age_value), DEFAULT_AGE)
        } else if (age == BottomSheetAgePickerDialog.AGE_UNSELECTED) {
            getString(R.string.common_unselect)
        } else {
            String.format(getString(R.string.basic_info_age_value), age)
        }
    }

    /**
     * 날짜 포맷 (N월 N일)
     */
    fun formatDate(date: Date): String {
        // The shared formatter is only used here, from the main thread callbacks of this screen.
        return DATE_FORMAT.format(date)
    }

    /**
     * 일수 포맷 (N일, 최소값 이하, 최대값 이상)
     */
    fun formatDays(daysMin: Int, daysMax: Int, daysCur: Int): String {
        // Example with bounds 3 and 10: 3 uses the min wording, 10 uses the max wording and 6 uses
        // the plain wording; daysCur is the format argument in all three cases.
        val format = when {
            daysCur <= daysMin  -> R.string.basic_info_days_min_value
            daysCur >= daysMax  -> R.string.basic_info_days_max_value
            else                -> R.string.basic_info_days_value
        }

        return String.format(getString(format, daysCur))
    }

    /**
     * 입력 데이터 검증
     */
    fun checkInputData(
        age            : Int?,
        lastMensesDate : Date?,
        mensesPeriod   : Int?,
        mensesCycle    : Int?,
    ) {
        val binding = binding

        // Age is not part of the check, so Done can be enabled when no age is chosen.
        val isEnableInput = lastMensesDate != null &&
                            mensesPeriod != null &&
                            mensesCycle != null

        binding.btnInputDone.isEnabled = isEnableInput

        // The background color follows the enabled state: primary when enabled, disabled color
        // otherwise.
        binding.btnInputDone.setBackgroundColor(getColor(
            if (isEnableInput) {
                R.color.color_primary
            } else {
                R.color.color_disabled
            }
        ))
    }
}
