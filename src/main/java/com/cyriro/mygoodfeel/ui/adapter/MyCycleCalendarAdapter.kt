/*
 * Builds a twelve-month calendar in which each of the 12 rows is one month of the chosen year.
 * Binding a row fills a nested seven-column grid of 42 day cells through
 * MyCycleCalendarDayAdapter. setData stores the year and cycle list and rebinds every month, and
 * each bind hands the current cycle list to a fresh day adapter. A single Calendar field is reused
 * and reset to the row's month at the start of every bind, so one bind does not depend on what an
 * earlier bind left in it.
 */
package com.cyriro.mygoodfeel.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ListAdapter
import com.cyriro.mygoodfeel.R
import com.cyriro.mygoodfeel.databinding.ItemCycleCalendarBinding
import com.cyriro.mygoodfeel.model.MyYearReportResult
import com.cyriro.mygoodfeel.ui.view.AndroidExtensionsViewHolder
import java.util.Calendar

class MyCycleCalendarAdapter() : ListAdapter<Int, MyCycleCalendarAdapter.ViewHolder>(
    object : DiffUtil.ItemCallback<Int>() {
        override fun areItemsTheSame(oldItem: Int, newItem: Int): Boolean{
            return oldItem == newItem
        }
        override fun areContentsTheSame(oldItem: Int, newItem: Int): Boolean{
            return oldItem == newItem
        }
    }
){

    // Replaced on each bind, so it refers only to the day adapter of the most recently bound
    // month.
    lateinit var dayAdapter: MyCycleCalendarDayAdapter
    var year: Int? = null
    var cycleList: ArrayList<MyYearReportResult.CycleYearData>? = null
    val calendar: Calendar = Calendar.getInstance()
    class ViewHolder(view: View) : AndroidExtensionsViewHolder(view){
        val binding = ItemCycleCalendarBinding.bind(view)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.item_cycle_calendar, parent, false)
        return ViewHolder(v)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val binding = holder.binding
        // With no year set yet, the current year is used.
        val year = this.year ?: Calendar.getInstance().get(Calendar.YEAR)

        calendar.set(Calendar.YEAR, year)
        // The adapter position is used directly as the zero-based Calendar month, so position 0 is
        // January and 11 is December.
        calendar.set(Calendar.MONTH, position)
        calendar.set(Calendar.DATE, 1)

        val firstDay = calendar.get(Calendar.DAY_OF_WEEK) // 1이 일요일


        //달력 표시
        val dataList = ArrayList<Month>()
        // Steps back as many days as the weekday number, and the loop adds a day before reading,
        // so the first cell is the Sunday on or before the 1st. Example: a 1st that falls on a
        // Wednesday (4) goes back to the preceding Saturday, and the first cell is the Sunday
        // three days before the 1st.
        calendar.add(Calendar.DATE, -firstDay)
        // 42 cells make six full weeks, enough for any month whatever weekday it starts on.
        for (i in 0..41) {
            calendar.add(Calendar.DATE, 1)
            // Leading and trailing days from the neighbouring months are kept in the grid but
            // flagged false.
            val isThisMonth = calendar.get(Calendar.MONTH) == position

            if(isThisMonth)
                dataList.add(Month(true, calendar.get(Calendar.YEAR), position + 1, calendar.get(Calendar.DATE)))
            else if(!isThisMonth)
                dataList.add(Month(false, calendar.get(Calendar.YEAR), position + 1, calendar.get(Calendar.DATE)))
        }

        // Two-digit label, so position 2 shows "03".
        binding.tvMonth.text = String.format("%02d", position + 1)
        dayAdapter = MyCycleCalendarDayAdapter(cycleList)
        binding.rvCalendar.layoutManager = GridLayoutManager(binding.rvCalendar.context, 7)
        binding.rvCalendar.adapter = dayAdapter
        dayAdapter.submitList(dataList)
    }

    override fun getItemCount(): Int {
        return 12
    }

    fun setData(year: Int, cycleList: ArrayList<MyYearReportResult.CycleYearData>) {
        this.year = year
        this.cycleList =  cycleList
        notifyDataSetChanged()
    }

    data class Month(
        val isThisMonth: Boolean = true,
        val year: Int,
        val month: Int,
        val day: Int
    )
}
