/*
 * Draws one row of cycle days from `itemList` and highlights the day whose `cycleDay` matches
 * `selectedDay`. The rows come from `itemList`, not from ListAdapter's submitted list: the item
 * count and each bind both read it directly. Only one day container is marked selected at a time,
 * and `selectDay` keeps that rule through `selectedDayContainer`. Each day's status code picks its
 * dot, its colours and its background. Tapping a day moves the selection there and reports the
 * day's `cycleWeekDay` to `onDayClickListener`.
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
import com.cyriro.mygoodfeel.ui.view.AndroidExtensionsViewHolder

class LinearCalendarAdapter(
    private val itemList: ArrayList<MyCycleReport.CycleData>,
    private val selectedDay: String
) : ListAdapter<Int, LinearCalendarAdapter.ViewHolder>(
    object : DiffUtil.ItemCallback<Int>() {
        override fun areItemsTheSame(oldItem: Int, newItem: Int): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: Int, newItem: Int): Boolean {
            return oldItem == newItem
        }
    }
) {

    // This is the one container currently marked selected, so the next selection can clear it.
    private var selectedDayContainer : ConstraintLayout? = null
    var onDayClickListener : ((String) -> Unit)? = null

    class ViewHolder(view: View) : AndroidExtensionsViewHolder(view) {
        val binding = ItemMyCycleWeekBinding.bind(view)
    }

    // This overrides ListAdapter's count, so `submitList` has no effect on how many days are
    // shown.
    override fun getItemCount(): Int {
        return itemList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_my_cycle_week, parent, false)

        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.apply {
            val context = tvDayOfWeek.context
            val item = itemList[position]

            tvDayOfWeek.text = item.dayNm
            tvDay.text = item.cycleDay

            // `selectDay` is used here rather than setting the flag directly, so a bind also moves
            // the single-selection pointer. The else branch clears the flag on a recycled view
            // that had been selected.
            if (item.cycleDay == selectedDay) {
                selectDay(clParent)
            } else {
                clParent.isSelected = false
            }

            // Statuses other than these codes get the plain colours, no dot and no background.
            when(item.dayStatus) {
                // Expected period days
                "101", "102", "103" -> {
                    // These are colour state lists. `setSelected` on `clParent` also reaches its
                    // children, so these colours switch when the day is selected.
                    val txtColor = ContextCompat.getColorStateList(context, R.color.color_txt_e3a9ae_selector)

                    ivDot.setImageResource(R.drawable.ic_circle_e3a9ae)
                    tvDay.setTextColor(txtColor)
                    tvDayOfWeek.setTextColor(ContextCompat.getColorStateList(context, R.color.color_txt_9b9b9b_2_selector))
                    clDayBg.setBackgroundResource(R.drawable.bg_cycle_day_expect_selector)
                }
                // Fertile days
                "104", "105" -> {
                    val txtColor = ContextCompat.getColorStateList(context, R.color.color_txt_greylish_teal_selector)

                    ivDot.setImageResource(R.drawable.ic_circle_greyish_teal)
                    tvDay.setTextColor(txtColor)
                    tvDayOfWeek.setTextColor(ContextCompat.getColorStateList(context, R.color.color_txt_9b9b9b_1_selector))
                    clDayBg.setBackgroundResource(R.drawable.bg_cycle_day_fertile_selector)
                }
                else -> {
                    ivDot.setImageDrawable(null)
                    // Plain days use fixed colours, not state lists, so their text does not change
                    // when they are selected.
                    tvDay.setTextColor(ContextCompat.getColor(context, R.color.txt_plain_dark))
                    tvDayOfWeek.setTextColor(ContextCompat.getColor(context, R.color.txt_plain_dark))
                    clDayBg.background = null
                }
            }

            // The listener gets `cycleWeekDay`, while the selection match during bind uses
            // `cycleDay`.
            clParent.setOnClickListener {
                selectDay(clParent)
                onDayClickListener?.invoke(item.cycleWeekDay)
            }
        }
    }

    private fun selectDay(clParent: ConstraintLayout) {
        // The previous container is cleared first. If the same day is tapped again, the flag is
        // set to false and then straight back to true, so that day stays selected.
        selectedDayContainer?.isSelected = false

        clParent.isSelected = true
        selectedDayContainer = clParent
    }
}
