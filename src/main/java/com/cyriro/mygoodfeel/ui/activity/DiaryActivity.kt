/*
 * Shows and edits one day's cycle diary entry, fetched from the server for selectedDate and saved
 * back. getCycleDailyData requests the day's data, and loadUI, fed by that response, fills the
 * views and copies the values into the form fields (selectedMenstrualCd, loveChecked, pillChecked,
 * selectedWeight, selectedSymptomMap). setCycleDailyData later sends those same fields. Choices
 * from the bottom-sheet year-month and weight pickers arrive through their shared event objects,
 * which this activity observes. isContentEdited tracks unsaved changes, so going back may open a
 * close-or-save dialog. A separate pair of requests reads and writes the shake setting behind the
 * switch.
 */
package com.cyriro.mygoodfeel.ui.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.appcompat.view.ContextThemeWrapper
import androidx.navigation.findNavController
import androidx.navigation.navArgs

import com.cyriro.mygoodfeel.App
import com.cyriro.mygoodfeel.R
import com.cyriro.mygoodfeel.databinding.ActivityDiaryBinding
import com.cyriro.mygoodfeel.model.DailyCycleDiary
import com.cyriro.mygoodfeel.model.MonthlyCycleDiary
import com.cyriro.mygoodfeel.module.RetrofitApi
import com.cyriro.mygoodfeel.module.RetrofitBuilder
import com.cyriro.mygoodfeel.module.SingleLiveEvent
import com.cyriro.mygoodfeel.module.Utils
import com.cyriro.mygoodfeel.ui.adapter.MyCycleViewPagerAdapter
import com.cyriro.mygoodfeel.ui.dialog.BottomSheetWeightPickerDialog
import com.cyriro.mygoodfeel.ui.dialog.BottomSheetYearMonthPickerDialog
import com.cyriro.mygoodfeel.ui.dialog.CommonDialog
import com.cyriro.mygoodfeel.ui.view.FlowLayout

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class DiaryActivity: BaseActivity() {
    companion object {
        /**
         * Year-and-month pattern for the header button only; request dates use App.FORMATTED_DATE
         * instead.
         */
        val FORMATTED_DATE = SimpleDateFormat("yyyy.MM", Locale.KOREA)
        /**
         * Lives in the companion, so every instance shares it; loadUI removes this activity's
         * observers before adding one, so repeated loads do not stack handlers.
         */
        val physicalInfoTermsAgreeChangeEvent = SingleLiveEvent<Unit>()
    }

    /**
     * targetDate is parsed with App.FORMATTED_DATE in onCreate to set the initial selectedDate.
     */
    val args by navArgs<DiaryActivityArgs>()

    lateinit var binding: ActivityDiaryBinding

    /**
     * Read by checkContentEdited; while it is null, the memo comparison is against null, so any
     * memo text, even empty, counts as an edit.
     */
    var curDailyCycleDiary: DailyCycleDiary? = null

    /**
     * Must be set before initUI runs, since initUI and every request read it; reading it earlier
     * throws.
     */
    lateinit var selectedDate: Date

    /**
     * Set by each toggle or picker handler and reset at the start of every loadUI.
     */
    var isContentEdited = false

    /**
     * Holds the code last passed to setMenses and is sent as mensesCd on save.
     */
    var selectedMenstrualCd: String = MonthlyCycleDiary.MENSES_CD_NONE
    private var loveChecked: String = "N"
    private var pillChecked: String = "N"
    /**
     * Sent as-is with each save; no code shown here changes it from "N".
     */
    var drugNewYN = "N"
    /**
     * "0" means no weight entered; setWeight shows the input guide instead of a value in that
     * case.
     */
    var selectedWeight = "0"
    //Symptoms
    val selectedSymptomMap = linkedMapOf<App.Symptom, String>()

    //SettingsMap
    var pillModeYN: String = "N"
    var isPillModeGuideShown = false

    /**
     * Starts true, so switch changes send no request until the lock is released; setShakeConfig
     * re-locks it during its own request.
     */
    var shakeConfigLock = true

    /**
     * One adapter instance is configured in initUI and refilled by each loadUI, so the pager keeps
     * the same adapter across reloads.
     */
    private val linearCalendarAdapter = MyCycleViewPagerAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityDiaryBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)

        pageId = App.AppCenterPage.CYCLE_INFO_DAILY.pageId
        App.app.doPageClickAction(pageId)

        // Runs before initUI because initUI reads selectedDate when it builds the calendar and the
        // header text.
        selectedDate = App.FORMATTED_DATE.parse(args.targetDate)

        // Views, listeners and observers are set up first so the two responses that follow have
        // something to fill.
        initUI()
        getCycleDailyData()
        getUserConfig()

    }

    override fun onDestroy() {
        super.onDestroy()

        shakeModeLock = false
    }

    override fun onBackPressed() {
        // Calling this lambda finishes the normal back handling.
        val popupCloseAction = { super.onBackPressed() }
        val commonAction = PopupCloseAction(popupCloseAction)
        val saveAction = { setCycleDailyData() }

        // checkContentEdited returns true only when it has shown the close-or-save dialog, which
        // then decides; otherwise the screen closes at once.
        if (!checkContentEdited(commonAction, saveAction)) {
            popupCloseAction()
        }
    }

    private fun initUI() {
        // The picker sends a 1-based month, so month 3 becomes Calendar.MONTH 2; the day is forced
        // to 1, so a month change always lands on that month's first day before the data is
        // reloaded.
        BottomSheetYearMonthPickerDialog.yearMonthSelectEventData.observe(this) {
            val calendar = Calendar.getInstance()
            calendar.set(Calendar.YEAR, it.year)
            calendar.set(Calendar.MONTH, it.month - 1)
            calendar.set(Calendar.DAY_OF_MONTH, 1)

            selectedDate = calendar.time
            binding.btnDiaryYearMonth.text = FORMATTED_DATE.format(selectedDate)

            getCycleDailyData()
        }

        // Clears the header button's selected look whenever the picker closes, whether or not a
        // month was chosen.
        BottomSheetYearMonthPickerDialog.yearMonthDismissEventData.observe(this) {
            binding.btnDiaryYearMonth.isSelected = false
        }

        val navController = findNavController(R.id.fragment_nav_host)

        binding.rvDiaryLinearCalendar.apply {
            val linearCalendarInitCal = Calendar.getInstance()
                        .apply { time = selectedDate }
            // The adapter takes a 1-based month, so Calendar.MONTH is shifted by one.
            linearCalendarAdapter.setData(year = linearCalendarInitCal[Calendar.YEAR], month = linearCalendarInitCal[Calendar.MONTH] + 1)
            linearCalendarAdapter.setOnDayClickListener(DiaryInitDateHandler(this@DiaryActivity, navController))

            adapter = linearCalendarAdapter
            // Pages are weeks of the month: a date in the third week opens page 2. Which week a
            // date falls in follows Calendar's default first day of the week.
            setCurrentItem(
                Calendar.getInstance().apply { timeInMillis = selectedDate.time }[Calendar.WEEK_OF_MONTH] - 1
            )
        }

        binding.ibBack.setOnClickListener {
            onBackPressed()
        }

        binding.btnDiaryYearMonth.apply {
            text = FORMATTED_DATE.format(selectedDate)
            setOnClickListener(DiaryInitYearMonthClickListener(this, this@DiaryActivity, navController))
        }

        binding.switchDiaryShake.setOnCheckedChangeListener { _, isChecked ->
            if(!shakeConfigLock) {
                setShakeConfig(isChecked)
            }
        }

        binding.btnInputDone.setOnClickListener(DiaryInitInputDoneClickListener(this, navController))
    }

    /**
     * Runs again for every fetched day and redraws the whole form; the observers are re-registered
     * on each run, after their old ones are removed.
     */
    fun loadUI(diary: DailyCycleDiary) {
        isContentEdited = false

        val navController = findNavController(R.id.fragment_nav_host)

        //LoadData
        val weeklyData = diary.cycleWeeklyData
        val dailyData = diary.cycleDailyData

        //Memo
        binding.etDiaryMemo.clearFocus()
        //CycleInfo
        binding.rvDiaryLinearCalendar.apply {
            val linearCalendarInitCal = Calendar.getInstance()
                .apply { time = selectedDate }
            linearCalendarAdapter.setData(year = linearCalendarInitCal[Calendar.YEAR], month = linearCalendarInitCal[Calendar.MONTH] + 1)
            // Passes the selected day of the month along with the week data, presumably to mark
            // that day in the strip.
            linearCalendarAdapter.setCycleList(weeklyData, linearCalendarInitCal[Calendar.DAY_OF_MONTH])

            setCurrentItem(
                Calendar.getInstance().apply { timeInMillis = selectedDate.time }[Calendar.WEEK_OF_MONTH] - 1
            )
        }

        // Only the three codes shown restyle the status card; any other code leaves the icon and
        // colors from the previous load.
        when(dailyData.iconCd) {
            "101" -> {
                binding.ivDiaryStatus.setImageResource(R.drawable.ic_status_type1)
                binding.tvDiaryStatusMainDesc.setTextColor(getColor(R.color.color_pine))
                binding.tvDiaryStatusSubDesc.setTextColor(Color.parseColor("#98aaa3"))
                binding.clDiaryStatusContainer.setBackgroundColor(Color.parseColor("#f8f8f8"))
            }

            "102" -> {
                binding.ivDiaryStatus.setImageResource(R.drawable.ic_status_type2)
                binding.tvDiaryStatusMainDesc.setTextColor(getColor(R.color.txt_373837))
                binding.tvDiaryStatusSubDesc.setTextColor(Color.parseColor("#e2a3a9"))
                binding.clDiaryStatusContainer.setBackgroundColor(Color.parseColor("#fff6f7"))
            }

            "103" -> {
                binding.ivDiaryStatus.setImageResource(R.drawable.ic_status_type3)
                binding.tvDiaryStatusMainDesc.setTextColor(getColor(R.color.txt_373837))
                binding.tvDiaryStatusSubDesc.setTextColor(getColor(R.color.txt_accent))
                binding.clDiaryStatusContainer.setBackgroundColor(Color.parseColor("#f3faf7"))
            }
        }
        binding.tvDiaryStatusMainDesc.text = dailyData.mainDesc
        binding.tvDiaryStatusSubDesc.text = dailyData.subDesc
        binding.tvDiaryStatusNotiDesc.text = dailyData.noti

        //Menses
        setMenses(dailyData.menstrualCd)
        binding.ibDiaryMenses.setOnClickListener(DiaryMensesClickListener(this, diary))

        //Love
        loveChecked = dailyData.sexYN
        binding.ibDiaryLove.apply {
            // The server's "Y"/"N" string drives the selected state; the click flips the string
            // from the current state, then flips the state, so the two stay in step.
            isSelected = loveChecked == "Y"
            setOnClickListener {
                loveChecked = if(it.isSelected) "N" else "Y"
                it.isSelected = !it.isSelected
                isContentEdited = true
            }
        }
        //Pill
        pillChecked = dailyData.drugYN
        binding.ibDiaryPill.apply {
            // Only the initial state is set here; the click logic lives in
            // PillButtonClickListener.
            isSelected = dailyData.drugYN == "Y"
        }
        binding.ibDiaryPill.setOnClickListener(PillButtonClickListener(binding, dailyData, this, diary))
        //Weight
        setWeight(dailyData.weight)
        binding.btnDiaryWeight.setOnClickListener(WeightPickerClickListener(navController, this, diary))
        // Observers of an earlier load are dropped first, so one runs per event.
        BottomSheetWeightPickerDialog.weightSelectEventData.removeObservers(this)
        BottomSheetWeightPickerDialog.weightSelectEventData.observe(this) {
            setWeight(it)
            isContentEdited = true
        }

        //Symptom
        with(selectedSymptomMap) {
            // put overwrites existing keys, so the map keeps its first insertion order across
            // reloads and only the values change.
            put(App.Symptom.MenstrualPainYN, dailyData.menstrualPainYN)
            put(App.Symptom.FeverYN, dailyData.feverYN)
            put(App.Symptom.IndigestionYN, dailyData.indigestionYN)
            put(App.Symptom.ConstipationYN, dailyData.constipationYN)
            put(App.Symptom.ChestPainYN, dailyData.chestPainYN)
            put(App.Symptom.MusclePainYN, dailyData.musclePainYN)
            put(App.Symptom.EdibleChangeYN, dailyData.edibleChangeYN)
            put(App.Symptom.EmotionUpDownYN, dailyData.emotionUpDownYN)
            put(App.Symptom.FatigueYN, dailyData.fatigueYN)
            put(App.Symptom.DiarrheaYN, dailyData.diarrheaYN)
            put(App.Symptom.TroubleYN, dailyData.troubleYN)
        }

        // The old chips are removed before the "Y" symptoms are re-added, so chips from a previous
        // day never remain.
        clearAllSymptomViews()
        selectedSymptomMap.forEach { (symptom, yn) ->
            if(yn == "Y") {
                insertSymptomView(symptom)
            }
        }
        binding.ibDiarySymptomAdd.setOnClickListener(SymptomPickerClickListener(this, diary))

        //physicalInfoTermsAgreeChange
        setupUIWithPhysicalInfoTermsAgreeChange()
        // Same pattern as the weight observer: drop the previous registration, then observe once.
        physicalInfoTermsAgreeChangeEvent.removeObservers(this)
        physicalInfoTermsAgreeChangeEvent.observe(this) {
            setupUIWithPhysicalInfoTermsAgreeChange()
        }

        //Memo
        binding.etDiaryMemo.setText(dailyData.memo)
    }


    /**
     * Does nothing when isButtonToggle is false; otherwise it flips pillChecked and the selection
     * together and marks the form edited.
     */
    fun togglePillButton(pillButton: View, isButtonToggle: Boolean) {
        if(isButtonToggle) {
            pillChecked = if(pillButton.isSelected) "N" else "Y"
            pillButton.isSelected = !pillButton.isSelected
            isContentEdited = true
        }
    }

    fun insertSymptomView(symptom: App.Symptom) {
        // Builds a non-interactive, always-selected chip styled by R.style.BtnSymptom.
        val btnSymptom = TextView(ContextThemeWrapper(context, R.style.BtnSymptom)).apply {
            layoutParams = FlowLayout.LayoutParams(Utils.dpToPx(4f), Utils.dpToPx(4f))
            text = getString(symptom.value)
            isFocusable = false
            isClickable = false
            isSelected = true
        }
        binding.flDiarySymptomTagContainer.apply {
            // The first chip goes to index 0, ahead of the last child; every later chip goes to
            // index 1. With A, B and C this gives A, C, B, then the kept child.
            val insertIdx = if(this.childCount > 1) 1 else 0
            addView(btnSymptom, insertIdx)
        }
    }

    /**
     * Fetches the day for selectedDate; a server error only shows a snackbar, but a request
     * failure closes the screen.
     */
    fun getCycleDailyData() {
        val retrofitBuilder = RetrofitBuilder()
        val service = retrofitBuilder.create(RetrofitApi.ApiGetCycleDailyData::class.java)
        val call = service.addParams(
            userNo = App.app.encode(App.user.userNo),
            targetDt = App.FORMATTED_DATE.format(selectedDate),
            userStatus = App.user.userStatus
        )

        retrofitBuilder.setCall(call)

        // The success handler receives the builder and this activity; loading the result into the
        // views is left to it.
        retrofitBuilder.onSuccess(CycleDailyDataHandler(retrofitBuilder, this))
        retrofitBuilder.onError { _, msg -> showSnackbar(msg) }
        retrofitBuilder.onFailure {
            showToast(R.string.common_request_fail)
            finish()
        }

        retrofitBuilder.executeWithProgress(context)
    }

    /**
     * Sends the whole form state in one request; the optional listener is passed to all three
     * result handlers so a caller can run code afterwards.
     */
    fun setCycleDailyData(onAfterSuccessListener: (() -> Unit)? = null) {

        val retrofitBuilder = RetrofitBuilder()
        val service = retrofitBuilder.create(RetrofitApi.ApiSetCycleDiaryData::class.java)

        val call = service.addParams(
            userNo = App.app.encode(App.user.userNo),
            mensesCd = selectedMenstrualCd,
            sexYN = loveChecked,
            drugYN = pillChecked,
            drugNewYN = drugNewYN,

            menstrualPainYN = selectedSymptomMap[App.Symptom.MenstrualPainYN] ?: "N",
            feverYN = selectedSymptomMap[App.Symptom.FeverYN] ?: "N",
            troubleYN = selectedSymptomMap[App.Symptom.TroubleYN] ?: "N",
            edibleChangeYN = selectedSymptomMap[App.Symptom.EdibleChangeYN] ?: "N",
            constipationYN = selectedSymptomMap[App.Symptom.ConstipationYN] ?: "N",
            diarrheaYN = selectedSymptomMap[App.Symptom.DiarrheaYN] ?: "N",
            musclePainYN = selectedSymptomMap[App.Symptom.MusclePainYN] ?: "N",
            chestPainYN = selectedSymptomMap[App.Symptom.ChestPainYN] ?: "N",
            fatigueYN = selectedSymptomMap[App.Symptom.FatigueYN] ?: "N",
            indigestionYN = selectedSymptomMap[App.Symptom.IndigestionYN] ?: "N",
            emotionUpDownYN = selectedSymptomMap[App.Symptom.EmotionUpDownYN] ?: "N",

            weight = selectedWeight,
            memo = binding.etDiaryMemo.text.toString(),
            cycleinfoDt = App.FORMATTED_DATE.format(selectedDate)
        )

        retrofitBuilder.setCall(call)

        retrofitBuilder.onSuccess(CycleDailyDataSuccessAction(binding, this, onAfterSuccessListener))
        retrofitBuilder.onError(CycleDailyErrorAction(binding, this, onAfterSuccessListener))
        retrofitBuilder.onFailure(RequestFailAction(binding, this, onAfterSuccessListener))

        retrofitBuilder.executeWithProgress(context)
    }

    /**
     * Reads the user's app settings; unlike getCycleDailyData, a failure here shows a toast but
     * keeps the screen open.
     */
    private fun getUserConfig() {
        val retrofitBuilder = RetrofitBuilder()
        retrofitBuilder.setCall(
            retrofitBuilder.create(RetrofitApi.ApiGetUserAppConfig::class.java)
                .addParams(userNo = App.app.encode(App.user.userNo))
        )
        retrofitBuilder.onSuccess(UserConfigHandler(retrofitBuilder, this))
        retrofitBuilder.onError { _, msg -> showSnackbar(msg) }
        retrofitBuilder.onFailure { showToast(R.string.common_request_fail)}

        retrofitBuilder.executeWithProgress(context)
    }

    private fun setShakeConfig(isShakeAllow: Boolean) {
        // Locked before the request so that resetting the switch in the error and failure handlers
        // does not fire another request.
        shakeConfigLock = true
        val retrofitBuilder = RetrofitBuilder()
        retrofitBuilder.setCall(
            retrofitBuilder.create(RetrofitApi.ApiSetUserAppConfig::class.java)
                .addParams(
                    userNo = App.app.encode(App.user.userNo),
                    infoType = App.SettingType.ShakeYN.key,
                    infoData = if(isShakeAllow) "Y" else "N"
                )
        )
        retrofitBuilder.onSuccess {
            val msgRes = if(isShakeAllow) R.string.diary_shake_mode_on else R.string.diary_shake_mode_off
            CommonDialog.getInstance(context, CommonDialog.TYPE_ONE).apply {
                setMessage(getString(msgRes))
                setTypeOneButtonText(getString(R.string.common_ok))
                show()
            }
            // The local shake mode changes only after the server accepts the new value.
            setShakeMode(isShakeAllow)
        }
        retrofitBuilder.onError { _, msg ->
            binding.switchDiaryShake.isChecked = !isShakeAllow
            showSnackbar(msg)
        }
        retrofitBuilder.onFailure {
            // Puts the switch back to its previous position because the server did not store the
            // new value.
            binding.switchDiaryShake.isChecked = !isShakeAllow
            showSnackbar(R.string.common_request_fail)
        }
        // Released on every outcome, so the switch accepts user changes again.
        retrofitBuilder.onFinish { shakeConfigLock = false }

        retrofitBuilder.executeWithProgress(context)
    }

    fun setMenses(menstrualCd: String) {
        // Any code other than the three known ones shows the "none" image, but the given code is
        // still stored.
        binding.ibDiaryMenses.setImageResource(
            when (menstrualCd) {
                MonthlyCycleDiary.MENSES_CD_MEDIUM -> R.drawable.ic_diary_menses_medium
                MonthlyCycleDiary.MENSES_CD_HIGH -> R.drawable.ic_diary_menses_high
                MonthlyCycleDiary.MENSES_CD_LOW -> R.drawable.ic_diary_menses_low
                else -> R.drawable.ic_diary_menses_none
            }
        )
        selectedMenstrualCd = menstrualCd
    }

    private fun setWeight(weight: String) {
        // The "0" weight shows the guide text; any other value is formatted into the weight string
        // resource.
        binding.btnDiaryWeight.text =
            if(weight == "0") getString(R.string.diary_weight_input_guide)
            else getString(R.string.my_cycle_average_weight_format).format(weight)
        selectedWeight = weight
    }

    fun clearAllSymptomViews() {
        // Keeps the last child and removes everything before it; with zero or one child nothing is
        // removed.
        val childCount = binding.flDiarySymptomTagContainer.childCount
        if(childCount > 1)
            binding.flDiarySymptomTagContainer.removeViews(0, childCount - 1)
    }

    /**
     * Returns true only when the dialog is shown: the form must be edited and Utils.compareDate of
     * today against the selected date must be zero or more. Otherwise it returns false without
     * showing anything.
     */
    fun checkContentEdited(commonActionListener: () -> Unit, saveListener: () -> Unit): Boolean {
        // The memo is not tracked by a listener, so it is compared with the loaded memo here.
        if(binding.etDiaryMemo.text.toString() != curDailyCycleDiary?.cycleDailyData?.memo) {
            isContentEdited = true
        }
        if(isContentEdited) {
            val today = App.FORMATTED_DATE.format(Date())
            val selectedDateStr = App.FORMATTED_DATE.format(selectedDate)

            if(Utils.compareDate(today, selectedDateStr) >= 0) {
                CommonDialog.getInstance(context, CommonDialog.TYPE_TWO).apply {

                    setMessage(getString(R.string.diary_data_no_save_confirm))
                    setTypeTwoFirstButtonText(getString(R.string.common_close))
                    setTypeTwoSecondButtonText(getString(R.string.common_save))
                    // Both buttons get the same two actions; which one each runs is decided inside
                    // the action classes.
                    setTypeTwoFirstButtonClickListener(CheckContentEditedCommonAction(commonActionListener, saveListener))
                    setTypeTwoSecondButtonClickListener(CheckContentEditedSaveAction(commonActionListener, saveListener))

                    show()
                }

                return true
            }
        }
        return false
    }


    private fun setupUIWithPhysicalInfoTermsAgreeChange() {
        // With body-data consent the guide is hidden and weight entry is enabled; without it
        // weight entry is disabled and the guide button opens the terms screen.
        if(App.user.bodyDataAgreeYN == "Y") {
            binding.layoutPhysicalInfoTermsAgreeGuide.root.visibility = View.GONE
            binding.btnDiaryWeight.isEnabled = true
        } else  {
            binding.layoutPhysicalInfoTermsAgreeGuide.btnPhysicalInfoGoToSettings.setOnClickListener {
                val intent = Intent().putExtra("USER_TYPE", App.user.userType)
                    .putExtra("IS_AFTER_MAIN_ACTIVITY_LAUNCHING", true)

                // The extras tell the terms screen the user type and that it was opened after the
                // main screen.
                startActivity(TermsActivity::class.java, intent)
            }
            binding.btnDiaryWeight.isEnabled = false
        }
    }
}
