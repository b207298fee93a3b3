/*
 * Shows a dialog with a spinner holding the current year and the four years before it, above a
 * two-column grid of cycle data. Picking a year calls getCycleInfo, which requests that year's
 * report for the encoded current user number. It then hands the year and the parsed daily cycle
 * list to the grid adapter. Errors are shown through the hosting BaseActivity, so ctx must be one.
 */
package com.cyriro.mygoodfeel.ui.dialog

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.recyclerview.widget.GridLayoutManager
import com.cyriro.mygoodfeel.App
import com.cyriro.mygoodfeel.R
import com.cyriro.mygoodfeel.databinding.DialogMyCycleBinding
import com.cyriro.mygoodfeel.model.MyYearReportResult
import com.cyriro.mygoodfeel.module.RetrofitApi
import com.cyriro.mygoodfeel.module.RetrofitBuilder
import com.cyriro.mygoodfeel.ui.activity.BaseActivity
import com.cyriro.mygoodfeel.ui.adapter.MyCycleCalendarAdapter
import java.util.ArrayList
import java.util.Calendar
import android.widget.TextView

class MyCycleDialog(val ctx: Context) : BaseDialog(ctx) {
    val binding = DialogMyCycleBinding.inflate(LayoutInflater.from(context))
    /**
     * Set in onCreate, so getCycleInfo works only after the dialog has been created.
     */
    lateinit var adapter: MyCycleCalendarAdapter
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        with(binding) {
            clParent.clipToOutline = true
            adapter = MyCycleCalendarAdapter()

            rvCalendar.layoutManager = GridLayoutManager(ctx, 2)
            rvCalendar.adapter = adapter

            btnClose.setOnClickListener { cancel() }
            // The current year and the four years before it
            val currentYear = Calendar.getInstance().get(Calendar.YEAR)
            val list = ArrayList<Int>().also { list ->
                for (i in 0 until 5) {
                    list.add(currentYear - i)
                }
            }
            // This local ArrayAdapter shadows the calendar adapter field within this block; the
            // report data still goes to the field.
            val adapter = ArrayAdapter<Int>(ctx, R.layout.item_cycle_year, list)
            binding.spYear.adapter = adapter
            binding.spYear.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    (view as TextView).setTypeface(view.typeface, Typeface.BOLD)
                    // The spinner's order follows list, so position 0 is currentYear and position
                    // 2 is currentYear - 2.
                    getCycleInfo(list[position])
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {

                }

            }
        }
    }

    fun getCycleInfo(year: Int) {
        val builder = RetrofitBuilder()
        builder.setCall(
            builder.create(RetrofitApi.ApiGetMyYearReport::class.java)
                .addParams(App.app.encode(App.user.userNo), year.toString())
        )
        builder.onSuccess {
            val myYearCycleDailyData: ArrayList<MyYearReportResult.CycleYearData> =
                builder.parse(it, MyYearReportResult::class.java).myYearCycleDailyData

            adapter.setData(year, myYearCycleDailyData)
        }
        // onError shows the server message in a snackbar; onFailure shows a generic
        // request-failure toast instead.
        builder.onError { _, msg ->
            (ctx as BaseActivity).showSnackbar(msg)
        }
        builder.onFailure {
            (ctx as BaseActivity).showToast(R.string.common_request_fail)
        }

        // All three callbacks are registered above, before the request starts here with a progress
        // indicator tied to ctx.
        builder.executeWithProgress(ctx)
    }
}
