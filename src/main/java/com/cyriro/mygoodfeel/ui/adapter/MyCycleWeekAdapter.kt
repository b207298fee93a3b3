/*
 * Shows a strip of seven day cells, Sunday to Saturday, for the week around a date passed to
 * setDay, and styles each cell from the cycle statuses in cycleDataList. setDay has to run before
 * any cell is bound: it records thisMonth and fills days and dateList with the seven dates from
 * that week's Sunday, then asks for every cell to be rebound. onBindViewHolder reads those two
 * lists by position, hides cells outside thisMonth, selects the cell whose day number equals
 * selectDay, and applies the expected or fertile styling. Selection is shared through selectedDay,
 * which onClickClParent moves from cell to cell; a click also sends the cell's yyyy-MM-dd date to
 * onDayClickListener.
 */
package com.cyriro.mygoodfeel.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.cyriro.mygoodfeel.R
import com.cyriro.mygoodfeel.databinding.ItemMyCycleWeekBinding
import com.cyriro.mygoodfeel.model.MyCycleReport
import com.cyriro.mygoodfeel.module.Utils
import com.cyriro.mygoodfeel.ui.view.AndroidExtensionsViewHolder
import java.text.SimpleDateFormat
import java.util.Calendar

//7일 주간 달력 RecyclerView Adapter
class MyCycleWeekAdapter(val cycleDataList : ArrayList<MyCycleReport.CycleData>? = null , val selectDay : Int) : ListAdapter<Int, MyCycleWeekAdapter.ViewHolder>(object : DiffUtil.ItemCallback<Int>() {
    override fun areItemsTheSame(oldItem: Int, newItem: Int): Boolean = oldItem == newItem
    override fun areContentsTheSame(oldItem: Int, newItem: Int): Boolean = oldItem == newItem
}) {

    // The cell view that onClickClParent last selected, or null before the first selection; it is
    // cleared before another cell is selected.
    var selectedDay : ConstraintLayout? = null
    // setDay moves this calendar and leaves it on the Saturday of the week it built, so each
    // setDay call sets year, month and day again before using it.
    val calendar = Calendar.getInstance()
    // Day-of-month numbers for positions 0 to 6, which only setDay fills. A week can cross months,
    // giving for example 29, 30, 31, 1, 2, 3, 4.
    val days = arrayListOf<Int>()
    // Same index as days: each entry is the full date for that position.
    val dateList = arrayListOf<String>() //년 월 일
    val dateFormat = SimpleDateFormat("yyyy-MM-dd")

    val today =  dateFormat.format(Calendar.getInstance().time)
    // A 1-based month (1 to 12) matched against the MM of each cell's date; setDay overwrites it
    // with its month argument.
    var thisMonth = Calendar.getInstance().get(Calendar.MONTH) + 1

    var onDayClickListener: ((String) -> Unit)? = null
    // JvmName gives this setter a different JVM name, so it does not clash with the property's own
    // generated setter of the same signature.
    @JvmName("setOnDayClickListenerFn") fun setOnDayClickListener(listener: ((String) -> Unit)?) { onDayClickListener = listener }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_my_cycle_week, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int): Unit = with(holder.binding){
        tvDayOfWeek.text = with(tvDayOfWeek.context) {
            // Position 0 is Sunday because setDay starts every week on a Sunday.
            when (position) {
                0 -> getString(R.string.common_sunday)
                1 -> getString(R.string.common_monday)
                2 -> getString(R.string.common_tuesday)
                3 -> getString(R.string.common_wednesday)
                4 -> getString(R.string.common_thursday)
                5 -> getString(R.string.common_friday)
                6 -> getString(R.string.common_saturday)
                else -> {
                    throw IllegalAccessException("wrong position    :::  $position")
                }
            }
        }
        tvDay.text = days[position].toString()
        // The click reports the date fixed for this position when the cell was bound, then moves
        // the selection to this cell.
        clParent.setOnClickListener {
            if (onDayClickListener != null) {
                onDayClickListener?.invoke(dateList[position])
            }
            onClickClParent(clParent)
        }

        // Pads the month to two digits (3 becomes "03") to compare it with the MM of the cell's
        // date. Cells from a neighbouring month are hidden, the others shown.
        val monthStr = String.format("%02d", thisMonth)
        val currentMonth = Utils.formatDate(dateList[position],"MM", "yyyy-MM-dd")
        if (monthStr != currentMonth) {
            clParent.visibility = View.GONE
        } else clParent.visibility = View.VISIBLE

        // Only the day of the month is compared, so a selectDay of 3 selects whichever cell shows
        // 3. The selection runs through onClickClParent so that selectedDay follows it.
        if(days[position] == selectDay){
            onClickClParent(clParent)
        } else clParent.isSelected = false

        // Every cell starts from the layout's plain styling, so a cell rebound after setDay does
        // not keep the styling of the day it showed before.
        ivDot.setImageDrawable(null)
        tvDay.setTextColor(ContextCompat.getColor(tvDay.context, R.color.txt_plain_dark))
        tvDayOfWeek.setTextColor(ContextCompat.getColor(tvDayOfWeek.context, R.color.txt_plain_dark))
        clDayBg.background = null

        // When cycleDataList is null, every cell keeps the plain styling.
        cycleDataList?.let {
            it.forEach {
                val day = days[position]
                // cycleDay is compared as text with the day number. Statuses other than 101 to 105
                // keep the plain styling set above.
                if(it.cycleDay.equals(day.toString())){
                    //101~103: 예정 표시, 104~105: 가임 표시
                    when (it.dayStatus) {
                        "101" -> {
                            // Statuses 101, 102 and 103 get the same expected styling. The colours
                            // are ColorStateLists, so they change with the cell's selected state.
                            val txtColor = ContextCompat.getColorStateList(tvDayOfWeek.context, R.color.color_txt_e3a9ae_selector)
                            ivDot.setImageResource(R.drawable.ic_circle_e3a9ae)
                            tvDay.setTextColor(txtColor)
                            tvDayOfWeek.setTextColor(ContextCompat.getColorStateList(tvDayOfWeek.context, R.color.color_txt_9b9b9b_2_selector))
                            clDayBg.setBackgroundResource(R.drawable.bg_cycle_day_expect_selector)
                        }

                        "102" -> {
                            val txtColor = ContextCompat.getColorStateList(tvDayOfWeek.context, R.color.color_txt_e3a9ae_selector)
                            ivDot.setImageResource(R.drawable.ic_circle_e3a9ae)
                            tvDay.setTextColor(txtColor)
                            tvDayOfWeek.setTextColor(ContextCompat.getColorStateList(tvDayOfWeek.context, R.color.color_txt_9b9b9b_2_selector))
                            clDayBg.setBackgroundResource(R.drawable.bg_cycle_day_expect_selector)
                        }

                        "103" -> {
                            val txtColor = ContextCompat.getColorStateList(tvDayOfWeek.context, R.color.color_txt_e3a9ae_selector)
                            ivDot.setImageResource(R.drawable.ic_circle_e3a9ae)
                            tvDay.setTextColor(txtColor)
                            tvDayOfWeek.setTextColor(ContextCompat.getColorStateList(tvDayOfWeek.context, R.color.color_txt_9b9b9b_2_selector))
                            clDayBg.setBackgroundResource(R.drawable.bg_cycle_day_expect_selector)
                        }

                        "104" -> {
                            // Statuses 104 and 105 get the same fertile styling, with teal colours
                            // and the fertile background.
                            val txtColor = ContextCompat.getColorStateList(tvDayOfWeek.context, R.color.color_txt_greylish_teal_selector)
                            ivDot.setImageResource(R.drawable.ic_circle_greyish_teal)
                            tvDay.setTextColor(txtColor)
                            tvDayOfWeek.setTextColor(ContextCompat.getColorStateList(tvDayOfWeek.context, R.color.color_txt_9b9b9b_1_selector))
                            clDayBg.setBackgroundResource(R.drawable.bg_cycle_day_fertile_selector)
                        }

                        "105" -> {
                            val txtColor = ContextCompat.getColorStateList(tvDayOfWeek.context, R.color.color_txt_greylish_teal_selector)
                            ivDot.setImageResource(R.drawable.ic_circle_greyish_teal)
                            tvDay.setTextColor(txtColor)
                            tvDayOfWeek.setTextColor(ContextCompat.getColorStateList(tvDayOfWeek.context, R.color.color_txt_9b9b9b_1_selector))
                            clDayBg.setBackgroundResource(R.drawable.bg_cycle_day_fertile_selector)
                        }
                    }
                }
            }
        }
    }


    // Clearing the previous cell first keeps at most one cell selected through this method, even
    // when the same cell is chosen again.
    fun onClickClParent(clParent : ConstraintLayout){
        selectedDay?.isSelected = false
        clParent.isSelected = true
        selectedDay = clParent
    }

    // month is 1-based and becomes 0-based for Calendar. DAY_OF_WEEK runs from Sunday = 1 to
    // Saturday = 7, so a Wednesday (4) steps back four days to the Saturday before. The loop adds
    // a day before each read, so it records Sunday through Saturday.
    fun setDay(year : Int, month : Int, day : Int) {

        thisMonth = month
        calendar.apply {
            set(Calendar.YEAR,  year)
            set(Calendar.MONTH, month-1)
            set(Calendar.DATE, day)
        }
        //일요일
        val dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK)
        calendar.add(Calendar.DATE, -dayOfWeek)

        days.clear()
        dateList.clear()

        repeat(7){
            calendar.add(Calendar.DATE, 1)
            days.add(calendar.get(Calendar.DATE))
            dateList.add(dateFormat.format(calendar.time))
        }
        // days and dateList are plain lists, not the adapter's submitted list, so every cell is
        // rebound to pick up the new week.
        notifyDataSetChanged()
    }

    // One cell for each weekday, whatever list has been submitted.
    override fun getItemCount() = 7

    class ViewHolder(view: View) : AndroidExtensionsViewHolder(view){
        val binding : ItemMyCycleWeekBinding = ItemMyCycleWeekBinding.bind(view)
    }
}
