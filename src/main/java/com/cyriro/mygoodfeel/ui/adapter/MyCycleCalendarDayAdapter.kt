/*
 * Renders the day cells of one month grid. Days outside the month get grey text. Days inside it
 * are matched by a "year-MM-dd" string against the cycle list given at construction, and their
 * status code picks a background colour. The list is fixed per instance, so new data needs a new
 * adapter, which MyCycleCalendarAdapter creates on each bind.
 */
package com.cyriro.mygoodfeel.ui.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.cyriro.mygoodfeel.R
import com.cyriro.mygoodfeel.databinding.ItemCycleCalendarDayBinding
import com.cyriro.mygoodfeel.model.MyYearReportResult
import com.cyriro.mygoodfeel.ui.view.AndroidExtensionsViewHolder

class MyCycleCalendarDayAdapter(val cycleList: ArrayList<MyYearReportResult.CycleYearData>? = null) : ListAdapter<MyCycleCalendarAdapter.Month, MyCycleCalendarDayAdapter.ViewHolder>(
    object : DiffUtil.ItemCallback<MyCycleCalendarAdapter.Month>() {
        /**
         * Items count as the same only when every field matches; their contents are then compared
         * on the day number alone.
         */
        override fun areItemsTheSame(oldItem: MyCycleCalendarAdapter.Month, newItem: MyCycleCalendarAdapter.Month): Boolean{
            return oldItem == newItem
        }
        override fun areContentsTheSame(oldItem: MyCycleCalendarAdapter.Month, newItem: MyCycleCalendarAdapter.Month): Boolean{
            return oldItem.day == newItem.day
        }
    }
){

    class ViewHolder(view: View) : AndroidExtensionsViewHolder(view){
        val binding = ItemCycleCalendarDayBinding.bind(view)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.item_cycle_calendar_day, parent, false)
        return ViewHolder(v)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val binding = holder.binding
        val item = getItem(position)

        if(item == null) return

        // Cells outside the month skip the cycle lookup entirely.
        if(!item.isThisMonth) binding.tvDay.setTextColor(Color.parseColor("#cccccc"))
        else if(item.isThisMonth){
            val month = String.format("%02d", item.month)
            val day = String.format("%02d", item.day)

            // Month and day are zero-padded but the year is not, so month 3 and day 7 give the
            // year followed by "-03-07". This string must match cycleInfoDt exactly.
            val date = "${item.year}-$month-$day"
            // colour the day background by its cycle status
            cycleList?.forEach {
                if (it.cycleInfoDt == date){
                    // Codes "101" and "102" share one colour, and any code not listed leaves the
                    // background as it is.
                    when (it.dayStatus) {
                        "101" -> {
                            binding.flBg.setBackgroundColor(Color.parseColor("#fce1e5"))
                        }
                        "102" -> {
                            binding.flBg.setBackgroundColor(Color.parseColor("#fce1e5"))
                        }
                        "103" -> {
                            binding.flBg.setBackgroundColor(Color.parseColor("#E3A9AE"))
                        }
                        "104" -> {
                            binding.flBg.setBackgroundColor(Color.parseColor("#daf0e6"))
                        }
                        "105" -> {
                            binding.flBg.setBackgroundColor(Color.parseColor("#c7e4d6"))
                        }
                    }
                }
            }
        }

        // The day number is shown for every cell, whether it is inside the month or not.
        binding.tvDay.text = item.day.toString()
    }
}
