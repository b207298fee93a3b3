/*
 * Dialog that shows one month of the current user's weight or symptom records, chosen by the type
 * string. onCreate starts a request for the stored year and month, and each successful response
 * calls initViews, which fills the title, the monthly summary and a per-day table. The previous
 * and next buttons change the shared year and month fields and request again, so initViews runs
 * once per response. A type other than the two constants sends no request and leaves the layout
 * unfilled.
 */
package com.cyriro.mygoodfeel.ui.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.cyriro.mygoodfeel.App
import com.cyriro.mygoodfeel.R
import com.cyriro.mygoodfeel.databinding.DialogWeightSymptomBinding
import com.cyriro.mygoodfeel.model.WeightSymptomResult
import com.cyriro.mygoodfeel.module.RetrofitApi
import com.cyriro.mygoodfeel.module.RetrofitBuilder
import com.cyriro.mygoodfeel.ui.activity.BaseActivity
import com.cyriro.mygoodfeel.ui.adapter.WeightSymptomAdapter

/**
 * ctx must be a BaseActivity, since the error callbacks cast it to one. month is kept in the range
 * 1 to 12 by the button handlers.
 */
class MyCycleWeightSymptomDialog(
    val ctx: Context,
    val type: String,
    var year: Int,
    var month: Int
) : BaseDialog(ctx) {

    /**
     * Inflated when the dialog is constructed, so the views exist before onCreate attaches them
     * with setContentView.
     */
    val binding = DialogWeightSymptomBinding.inflate(LayoutInflater.from(ctx))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // The when has no else branch, so an unknown type sends no request and never reaches
        // initViews.
        when (type) {
            TYPE_WEIGHT -> {
                getWeight(year, month)
            }

            TYPE_SYMPTOM -> {
                getSymptom(year, month)
            }
        }
    }

    /**
     * Runs again on every response, so a new adapter is built each time and both button listeners
     * are replaced rather than stacked. The listeners read and change the dialog's year and month
     * fields.
     */
    fun initViews(weightSymptomResult: WeightSymptomResult) {
        val weightSymptomAdapter = WeightSymptomAdapter()
        binding.apply {
            clParent.apply {
                clipToOutline = true
            }

            // Only the month number is shown, not the year, so stepping across a year boundary
            // shows only the month changing.
            tvMonth.text = ctx.getString(R.string.common_month_format, month)

            when (type) {
                TYPE_WEIGHT -> {
                    tvTitle.text = getString(R.string.common_weight)
                    clWeightGuide.visibility = View.VISIBLE
                    tvListTitle.text = getString(R.string.my_cycle_average_weight_dialog_title)

                    // Wraps backwards across the year: from month 1 of year Y it moves to month 12
                    // of year Y-1 before requesting.
                    ibPervMonth.setOnClickListener {
                        month -= 1
                        if (month < 1) {
                            year -= 1
                            month = 12
                        }
                        getWeight(year, month)
                    }
                    // Wraps forwards: from month 12 of year Y it moves to month 1 of year Y+1.
                    ibNextMonth.setOnClickListener {
                        month += 1
                        if (month > 12) {
                            year += 1
                            month = 1
                        }

                        getWeight(year, month)
                    }

                    // When weightData is null the summary shows "-" instead of a formatted
                    // average.
                    tvAverageWeight.text = weightSymptomResult.weightData?.run {
                        ctx.getString(R.string.my_cycle_average_weight_format, avgWeight)
                    } ?: "-"

                    // Only a null list hides the table; an empty list keeps it visible with no
                    // rows.
                    if (weightSymptomResult.monWeightData == null)
                        llWeightSymptomTable.visibility = View.GONE
                    else {
                        llWeightSymptomTable.visibility = View.VISIBLE

                        // dates and weights are parallel lists, so index i in both describes the
                        // same day.
                        val dates = arrayListOf<String>()
                        val weights = arrayListOf<String>()

                        weightSymptomResult.monWeightData.forEach {
                            dates.add(it.weightDay)
                            weights.add(it.dayWeight)
                        }

                        rvWeightSymptom.layoutManager = LinearLayoutManager(ctx)
                        rvWeightSymptom.adapter = weightSymptomAdapter
                        weightSymptomAdapter.setData(
                            WeightSymptomAdapter.WeightSymptom(
                                dates, weights
                            )
                        )
                    }
                }

                TYPE_SYMPTOM -> {
                    tvTitle.text = getString(R.string.common_symptom)
                    clSymptomGuide.visibility = View.VISIBLE
                    tvListTitle.text = getString(R.string.my_cycle_major_symptom_dialog_title)

                    ibPervMonth.setOnClickListener {
                        month -= 1
                        if (month < 1) {
                            year -= 1
                            month = 12
                        }
                        getSymptom(year, month)
                    }
                    ibNextMonth.setOnClickListener {
                        month += 1
                        if (month > 12) {
                            year += 1
                            month = 1
                        }

                        getSymptom(year, month)
                    }

                    // The symptoms text is shown as it arrives, with "-" when symptomsData is
                    // null.
                    tvSymptom.text = weightSymptomResult.symptomsData?.run {
                        symptoms
                    } ?: "-"

                    if (weightSymptomResult.monSymptomsData == null)
                        llWeightSymptomTable.visibility = View.GONE
                    else {
                        llWeightSymptomTable.visibility = View.VISIBLE

                        val dates = arrayListOf<String>()
                        val symptoms = arrayListOf<String>()

                        // Builds the same parallel date and value lists as the weight branch, so
                        // the one adapter type serves both modes.
                        weightSymptomResult.monSymptomsData.forEach {
                            dates.add(it.symptomsDay)
                            symptoms.add(it.daySymptoms)
                        }

                        rvWeightSymptom.layoutManager = LinearLayoutManager(ctx)
                        rvWeightSymptom.adapter = weightSymptomAdapter
                        weightSymptomAdapter.setData(
                            WeightSymptomAdapter.WeightSymptom(
                                dates, symptoms
                            )
                        )
                    }
                }
            }

            btnClose.setOnClickListener {
                dismiss()
            }
        }
    }

    /**
     * The month is sent without padding, so month 3 becomes "year-3" and not "year-03". The user
     * number is encoded before it is sent. A parsed response goes to initViews; an error message
     * is shown as a snackbar, and a failed request shows a toast.
     */
    private fun getWeight(year: Int, month: Int) {
        RetrofitBuilder().apply {
            setCall(
                create(RetrofitApi.ApiGetMyAvgWeight::class.java)
                    .addParams(App.app.encode(App.user.userNo), "$year-$month")
            )
            onSuccess {
                val weight = parse(it, WeightSymptomResult::class.java)
                initViews(weight)
            }
            onError { _, msg ->
                (ctx as BaseActivity).showSnackbar(msg)
            }
            onFailure {
                (ctx as BaseActivity).showToast(R.string.common_request_fail)
            }
        }.run {
            // Runs only after the call and all three callbacks are registered on the builder.
            execute()
        }
    }

    /**
     * Same flow as getWeight against the symptoms endpoint, and the response is parsed into the
     * same WeightSymptomResult type.
     */
    private fun getSymptom(year: Int, month: Int) {
        RetrofitBuilder().apply {
            setCall(
                create(RetrofitApi.ApiGetMySymptoms::class.java)
                    .addParams(App.app.encode(App.user.userNo), "$year-$month")
            )
            onSuccess {
                val symptom = parse(it, WeightSymptomResult::class.java)
                initViews(symptom)
            }
            onError { _, msg ->
                (ctx as BaseActivity).showSnackbar(msg)
            }
            onFailure {
                (ctx as BaseActivity).showToast(R.string.common_request_fail)
            }
        }.run {
            execute()
        }
    }

    /**
     * The values callers pass as type; onCreate and initViews compare against them.
     */
    companion object {
        const val TYPE_WEIGHT = "weight"
        const val TYPE_SYMPTOM = "symptom"
    }
}
