/*
 * Shows one page per month in a RecyclerView, each page holding its own nested list of days.
 * Binding a page sends a request for that month's cycle diary through RetrofitBuilder. When the
 * parsed MonthlyCycleDiary arrives, the page's inner list gets a new CalendarDayAdapter built from
 * it. The day-click listener is read only when each response arrives, so a listener set later
 * reaches only pages whose data comes in afterwards.
 */
package com.cyriro.mygoodfeel.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.cyriro.mygoodfeel.App
import com.cyriro.mygoodfeel.R
import com.cyriro.mygoodfeel.databinding.ItemCalendarBinding
import com.cyriro.mygoodfeel.model.MonthlyCycleDiary
import com.cyriro.mygoodfeel.module.RetrofitApi
import com.cyriro.mygoodfeel.module.RetrofitBuilder
import com.cyriro.mygoodfeel.ui.view.AndroidExtensionsViewHolder
import com.cyriro.mygoodfeel.ui.view.SpaceItemDecoration
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class CalendarAdapter
    (
    private val yearMonthList: ArrayList<Date>,
    private val viewLifecycleOwner: LifecycleOwner
) : RecyclerView.Adapter<CalendarAdapter.ViewHolder>() {

    var onDayItemClickListener: ((day: Int, statusNum: String) -> Unit)? = null
    // The JvmName keeps this method from clashing on the JVM with the property's generated setter,
    // which has the same name and parameter type.
    @JvmName("setOnDayItemClickListenerFn") fun setOnDayItemClickListener(listener: ((day: Int, statusNum: String) -> Unit)?) { onDayItemClickListener = listener }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val targetDate = yearMonthList[position]
        // Month number without a leading zero, e.g. a March date gives "3"; it is passed on to the
        // day adapter.
        val month = SimpleDateFormat("M", Locale.KOREA).format(targetDate)

        // The day grid is built only after this month's request succeeds, and only if the row still
        // shows this month. Until then, a recycled row keeps whatever adapter it had before.
        getCycleMonthlyData(targetDate) { monthlyCycleDiary ->
            if (holder.bindingAdapterPosition != position) return@getCycleMonthlyData

            holder.binding.rvCalendar.apply {
                val dayAdapter =
                    CalendarDayAdapter(context, monthlyCycleDiary.monthlyCycleDiaryData, month, viewLifecycleOwner)

                setHasFixedSize(true)
                addItemDecoration(SpaceItemDecoration(0))
                this.adapter = dayAdapter
                // The listener's current value is handed over here, when the response arrives, not
                // when the page was first bound.
                dayAdapter.setOnItemClickListener(onDayItemClickListener)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_calendar,
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return yearMonthList.size
    }

    private fun getCycleMonthlyData(targetDate: Date, withMonthlyCycleDiary: (MonthlyCycleDiary) -> Unit) {
        val retrofitBuilder = RetrofitBuilder()
        val api = retrofitBuilder.create(RetrofitApi.ApiGetMonthlyCycleDiaryData::class.java)

        // The request carries the encoded user number, the target date formatted by
        // App.FORMATTED_DATE, and the user status, all taken from the shared App.user.
        retrofitBuilder.setCall(api.addParams(
            App.app.encode(App.user.userNo),
            App.FORMATTED_DATE.format(targetDate),
            App.user.userStatus
        ))
        retrofitBuilder.onSuccess { map ->
            val monthlyCycleDiary = retrofitBuilder.parse(map, MonthlyCycleDiary::class.java)
            withMonthlyCycleDiary(monthlyCycleDiary)
        }
        // Failure and error are only shown as a toast, so the callback is never invoked and the
        // page stays unfilled.
        retrofitBuilder.onFailure {
            Toast.makeText(App.app, R.string.common_request_fail, Toast.LENGTH_SHORT).show()
        }
        retrofitBuilder.onError { code, msg ->
            Toast.makeText(App.app, msg, Toast.LENGTH_SHORT).show()
        }

        // A new RetrofitBuilder is created for each bind, so every page's request has its own
        // success, failure and error handlers, all registered before execute() runs.
        retrofitBuilder.execute()
    }

    class ViewHolder(view: View) : AndroidExtensionsViewHolder(view) {
        /**
         * Bound once per inflated view and reused each time the holder is rebound.
         */
        val binding = ItemCalendarBinding.bind(view)
    }
}
