/*
 * Pages through the weeks of one month. Each page is a seven-column grid backed by a new
 * MyCycleWeekAdapter, which receives the cycle data, the selected day and the page's starting day
 * number. setData moves the shared Calendar to a given month, and setCycleList swaps the data and
 * the selection; both rebind all pages. Day clicks from any week adapter are forwarded to
 * onDayClickListener.
 */
package com.cyriro.mygoodfeel.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cyriro.mygoodfeel.R
import com.cyriro.mygoodfeel.databinding.ItemCycleWeekRecyclerviewBinding
import com.cyriro.mygoodfeel.model.MyCycleReport
import com.cyriro.mygoodfeel.ui.view.AndroidExtensionsViewHolder
import java.util.Calendar

class MyCycleViewPagerAdapter : RecyclerView.Adapter<MyCycleViewPagerAdapter.ViewHolder>(){
    var cycleDataList: ArrayList<MyCycleReport.CycleData>? = null
    var adapter: MyCycleWeekAdapter? = null
    var onDayClickListener: ((String) -> Unit)? = null
    /**
     * The JVM name keeps this function from clashing with the setter generated for the
     * onDayClickListener property, which has the same JVM signature.
     */
    @JvmName("setOnDayClickListenerFn") fun setOnDayClickListener(listener: ((String) -> Unit)?) { onDayClickListener = listener }
    val calendar: Calendar = Calendar.getInstance()
    /**
     * The day of the month when the adapter is created; it stays the default selection until
     * setCycleList changes it.
     */
    val today = calendar.get(Calendar.DATE)
    var selectDay = today
    class ViewHolder(view: View) : AndroidExtensionsViewHolder(view){
        val binding = ItemCycleWeekRecyclerviewBinding.bind(view)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.item_cycle_week_recyclerview, parent, false)
        return ViewHolder(v)
    }

    override fun getItemCount(): Int {
        // One page for each week row that the calendar's current month spans, so the count follows
        // the month set by setData.
        return calendar.getActualMaximum(Calendar.WEEK_OF_MONTH)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val binding = holder.binding

        binding.rvWeek.layoutManager = GridLayoutManager(binding.rvWeek.context, 7)
        adapter = MyCycleWeekAdapter(cycleDataList,selectDay)
        binding.rvWeek.adapter = adapter
        adapter?.setOnDayClickListener {
            onDayClickListener?.invoke(it)
        }
        val year = calendar.get(Calendar.YEAR)
        // Calendar months are zero-based, so one is added before the month is passed to the week
        // adapter.
        val month = calendar.get(Calendar.MONTH) + 1
        // Pages start seven days apart from the 1st, so page 0 gives 1 and page 2 gives 15.
        val firstDay = position * 7 + 1

        adapter?.setDay(year, month, firstDay)
    }

    fun setData(year: Int, month: Int) {
        // The day goes to 1 first, so a later day of the month (such as the 31st) cannot carry the
        // calendar into the next month.
        calendar.set(Calendar.DATE, 1)
        calendar.set(Calendar.YEAR, year)
        calendar.set(Calendar.MONTH, month-1)
        notifyDataSetChanged()
    }

    fun setCycleList(cycleList: ArrayList<MyCycleReport.CycleData>?, selectDay: Int) {
        cycleDataList = cycleList
        this.selectDay = selectDay
        notifyDataSetChanged()
    }
}
