/*
 * Renders one month's grid of day cells from a list of diary entries and switches between a normal
 * display and an easy-input range picker, based on shared LiveData events in CalendarFragment's
 * companion. In normal mode each cell shows its day number, a today marker, icons chosen from the
 * entry's code fields and a background by dayStatus, and a tap is passed to onItemClickListener.
 * In easy-input mode the icons are hidden, and tapping a day on or before today updates the shared
 * start and end events, then sets the toggle event. Every adapter observing that toggle calls
 * notifyDataSetChanged, so all of its cells redraw the selection. The observer is registered at
 * construction and removed when the adapter is detached.
 */
package com.cyriro.mygoodfeel.ui.adapter

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.cyriro.mygoodfeel.App
import com.cyriro.mygoodfeel.R
import com.cyriro.mygoodfeel.databinding.ItemCalendarDayBinding
import com.cyriro.mygoodfeel.model.MonthlyCycleDiary.MonthlyCycleDiaryDataObj
import com.cyriro.mygoodfeel.module.Utils
import com.cyriro.mygoodfeel.ui.fragment.CalendarFragment.Companion.easyInputModeEndDateEvent
import com.cyriro.mygoodfeel.ui.fragment.CalendarFragment.Companion.easyInputModeStartDateEvent
import com.cyriro.mygoodfeel.ui.fragment.CalendarFragment.Companion.easyInputModeToggleEvent
import com.cyriro.mygoodfeel.ui.view.AndroidExtensionsViewHolder
import java.util.Date

class CalendarDayAdapter(
    private val context: Context,
    private val itemList: ArrayList<MonthlyCycleDiaryDataObj>,
    private val pivotMonth: String,
    private val viewLifecycleOwner: LifecycleOwner
) : ListAdapter<MonthlyCycleDiaryDataObj, CalendarDayAdapter.ViewHolder>(object : DiffUtil.ItemCallback<MonthlyCycleDiaryDataObj>() {
    /**
     * Items count as the same only when equal; contents count as the same when their cycleInfoDt
     * strings match.
     */
    override fun areItemsTheSame(oldItem: MonthlyCycleDiaryDataObj, newItem: MonthlyCycleDiaryDataObj): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: MonthlyCycleDiaryDataObj, newItem: MonthlyCycleDiaryDataObj): Boolean {
        return oldItem.cycleInfoDt == newItem.cycleInfoDt
    }
}) {
    // Captured once when the adapter is built and compared to cycleInfoDt by string equality, so
    // both must use the same format.
    private val today = App.FORMATTED_DATE.format(Date())

    // OnItemClickListener
    var onItemClickListener: ((adapterPosition: Int, clickDate: String) -> Unit)? = null
    // The JvmName avoids a JVM signature clash with the setter that Kotlin generates for the
    // onItemClickListener property.
    @JvmName("setOnItemClickListenerFn") fun setOnItemClickListener(listener: ((adapterPosition: Int, clickDate: String) -> Unit)?) { onItemClickListener = listener }

    // Any non-null value, true or false, triggers a full rebind, so turning easy-input mode off
    // also redraws the cells in normal mode.
    private val toggleObserver = Observer<Boolean> { toggle ->
        toggle?.let {
            notifyDataSetChanged()
        }
    }

    init {
        // Tied to the view lifecycle, so the observer is also dropped when that lifecycle is
        // destroyed, even without a detach.
        easyInputModeToggleEvent.observe(viewLifecycleOwner, toggleObserver)
    }

    // A month row's next bind replaces this adapter, so its observer goes with it.
    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        easyInputModeToggleEvent.removeObserver(toggleObserver)
    }

    // ViewHolder
    class ViewHolder(view: View) : AndroidExtensionsViewHolder(view) {
        val binding: ItemCalendarDayBinding = ItemCalendarDayBinding.bind(view)
    }

    // The view is inflated with attachToRoot false because RecyclerView attaches it itself; the
    // binding is created once per holder.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder = ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_calendar_day, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Both binding and getItemCount read the constructor's itemList, not the ListAdapter's
        // submitted list, so that list alone decides what is shown.
        val item = itemList[position]
        with(holder.binding) {
            // 날짜 텍스트 출력
            tvCalendarDayDate.text = Utils.convertDateFormatString(item.cycleInfoDt, "yyyy-MM-dd", "d")
            tvCalendarDayDate.setTextColor(
                context.getColor(
                    when {
                        // Today's colour wins over month membership; days of neighbouring months
                        // that fill the grid fall to the pale colour.
                        item.cycleInfoDt == today -> R.color.txt_548871
                        item.monthNm == pivotMonth -> R.color.txt_plain_dark
                        else -> R.color.txt_cdcfce
                    }
                )
            )

            // 오늘 날짜 표시
            val isToday = item.cycleInfoDt == today
            // Both branches set the typeface and indicator, so a recycled holder never keeps the
            // previous day's today styling.
            if (isToday) {
                tvCalendarDayDate.setTypeface(tvCalendarDayDate.typeface, Typeface.BOLD)
                vCalendarDayTodayIndicator.visibility = View.VISIBLE
            } else {
                tvCalendarDayDate.setTypeface(tvCalendarDayDate.typeface, Typeface.NORMAL)
                vCalendarDayTodayIndicator.visibility = View.GONE
            }

            // A null toggle value counts as false, so normal mode is the default until the event
            // is first set.
            if (easyInputModeToggleEvent.value != true) {
                // 월경 여부
                if (item.menstrualCd == "101") {
                    ivCalendarDayMensesIc.visibility = View.GONE
                } else {
                    ivCalendarDayMensesIc.visibility = View.VISIBLE
                    // 월경 표시 아이콘 설정
                    var iconResource = 0
                    when (item.menstrualCd) {
                        "102" -> {
                            iconResource = R.drawable.ic_calendar_menses_medium
                        }
                        "103" -> {
                            iconResource = R.drawable.ic_calendar_menses_high
                        }
                        "104" -> {
                            iconResource = R.drawable.ic_calendar_menses_low
                        }
                    }
                    ivCalendarDayMensesIc.setImageResource(iconResource)
                }

                // 증상 여부
                ivCalendarDaySymptomIc.visibility = App.app.booleanToVisible(item.symptomYN == "Y")

                // 관계 여부
                ivCalendarDayLoveIc.visibility = App.app.booleanToVisible(item.sexYN == "Y")

                // 약 복용 여부
                ivCalendarDayPillIc.visibility = App.app.booleanToVisible(item.drugYN == "Y")

                // 약 복용 갯수
                if (item.drugCnt != "0") {
                    // Only the exact string "0" clears the text; any other value is shown as
                    // given, and clearing stops a recycled cell from keeping an old count.
                    tvCalendarDayPillCount.text = item.drugCnt
                } else {
                    tvCalendarDayPillCount.text = ""
                }

                // 초기값 셋업
                clCalendarDayContainer.setBackgroundResource(
                    when (item.dayStatus) {
                        "101", "102" -> R.drawable.bg_calendar_day_type_2_shape
                        "103" -> R.drawable.bg_calendar_day_type_1_shape
                        "104" -> R.drawable.bg_calendar_day_type_4_shape
                        "105" -> R.drawable.bg_calendar_day_type_3_shape
                        else -> R.drawable.bg_calendar_day_normal_shape
                    }
                )
                // The listener captures the position and date from this bind; each rebind replaces
                // it.
                clCalendarDayContainer.setOnClickListener {
                    onItemClickListener?.invoke(position, item.cycleInfoDt)
                }
            } else {    // 간편입력 모드 처리
                // 기본 아이콘 비우기
                ivCalendarDayMensesIc.visibility = View.GONE
                // Every indicator is reset because the holder may have been bound in normal mode
                // before.
                ivCalendarDaySymptomIc.visibility = View.GONE
                ivCalendarDayLoveIc.visibility = View.GONE
                ivCalendarDayPillIc.visibility = View.GONE
                tvCalendarDayPillCount.text = ""

                // 시작일 처리
                val isStartDate = easyInputModeStartDateEvent.value?.let { startDate ->
                    Utils.compareDate(item.cycleInfoDt, startDate) == 0
                } ?: false

                // aboveStart and belowEnd are false while their date is unset, so no range
                // background appears until both ends exist.
                val aboveStart = easyInputModeStartDateEvent.value?.let { startDate ->
                    Utils.compareDate(item.cycleInfoDt, startDate) > 0
                } ?: false

                // 종료일 처리
                val isEndDate = easyInputModeEndDateEvent.value?.let { endDate ->
                    Utils.compareDate(item.cycleInfoDt, endDate) == 0
                } ?: false

                val belowEnd = easyInputModeEndDateEvent.value?.let { endDate ->
                    Utils.compareDate(item.cycleInfoDt, endDate) < 0
                } ?: false

                // 초기값 셋업
                clCalendarDayContainer.setBackgroundResource(
                    when {
                        // Order matters: endpoints first, then days strictly between them, then
                        // future days as disabled. For example, with start on day 3 and end on day
                        // 7, day 5 gets the range shape.
                        isStartDate || isEndDate -> R.drawable.bg_calendar_day_easy_input_start_end_shape
                        aboveStart && belowEnd -> R.drawable.bg_calendar_day_type_2_shape
                        Utils.compareDate(item.cycleInfoDt, today) > 0 -> R.drawable.bg_calendar_day_easy_input_disabled_shape
                        else -> R.drawable.bg_calendar_day_normal_shape
                    }
                )

                // Only today or earlier days are tappable, going by compareDate's sign as it is
                // used above.
                if (Utils.compareDate(item.cycleInfoDt, today) <= 0) {
                    clCalendarDayContainer.setOnClickListener {
                        // The background is set at once because a first tap only stores the start
                        // and does not fire the toggle, so no rebind would show the choice.
                        it.setBackgroundResource(R.drawable.bg_calendar_day_easy_input_start_end_shape)

                        val startDate = easyInputModeStartDateEvent.value
                        val endDate = easyInputModeEndDateEvent.value

                        when {
                            // The first tap sets only the start and leaves the toggle untouched.
                            startDate == null -> easyInputModeStartDateEvent.value = item.cycleInfoDt
                            endDate == null -> {
                                when {
                                    // With start on day 10 and no end, tapping day 7 moves the
                                    // start to day 7, and tapping day 12 sets the end. Tapping day
                                    // 10 matches neither branch and changes nothing.
                                    Utils.compareDate(item.cycleInfoDt, startDate) < 0 -> {
                                        easyInputModeStartDateEvent.value = item.cycleInfoDt
                                        // Setting the toggle to true is what makes every observing
                                        // adapter rebind to show the new selection.
                                        easyInputModeToggleEvent.value = true
                                    }
                                    Utils.compareDate(item.cycleInfoDt, startDate) > 0 -> {
                                        easyInputModeEndDateEvent.value = item.cycleInfoDt
                                        easyInputModeToggleEvent.value = true
                                    }
                                }
                            }
                            // Tapping an existing endpoint keeps the completed range unchanged.
                            item.cycleInfoDt == startDate || item.cycleInfoDt == endDate -> {
                                // Do nothing
                            }
                            else -> {
                                // Any other tap on a completed range restarts the selection, with
                                // this day as the new start and no end.
                                easyInputModeStartDateEvent.value = item.cycleInfoDt
                                easyInputModeEndDateEvent.value = null
                                easyInputModeToggleEvent.value = true
                            }
                        }
                    }
                } else {
                    // 미래 날짜는 선택 불가
                    clCalendarDayContainer.setOnClickListener(null)
                    // Overrides the colour set earlier, so future days look greyed out even within
                    // the pivot month.
                    tvCalendarDayDate.setTextColor(context.getColor(R.color.txt_cdcfce))
                }
            }
        }
    }

    override fun getItemCount(): Int = itemList.size
}
