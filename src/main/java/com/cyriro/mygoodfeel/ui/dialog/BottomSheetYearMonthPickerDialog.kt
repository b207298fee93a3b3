/*
 * Shows a bottom-sheet year-and-month picker. The year picker spans from 50 years before to 50
 * years after the current calendar year, 101 values in all. The month picker spans 1 to 12. Both
 * start at the navigation arguments. The completion button posts a YearMonth to a shared companion
 * event and then calls dismiss(). The overridden dismiss() then posts a second, separate event, so
 * a completed pick emits the selection first and the dismissal second.
 */
package com.cyriro.mygoodfeel.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import com.cyriro.mygoodfeel.R
import com.cyriro.mygoodfeel.databinding.DialogBottomSheetYearMonthPickerBinding
import com.cyriro.mygoodfeel.module.SingleLiveEvent
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.util.Calendar

class BottomSheetYearMonthPickerDialog : BottomSheetDialogFragment() {
    lateinit var binding: DialogBottomSheetYearMonthPickerBinding

    val args: BottomSheetYearMonthPickerDialogArgs by navArgs()
    val calendar: Calendar = Calendar.getInstance()
    /**
     * Half-width of the year range: with the current year Y, the picker offers Y-50 through Y+50.
     */
    val limitYear: Int = 50

    data class YearMonth(val year: Int, val month: Int)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.dialog_bottom_sheet_year_month_picker, container, false)
        binding = DialogBottomSheetYearMonthPickerBinding.bind(view)

        val nowYear = calendar.get(Calendar.YEAR)
        binding.npYear.maxValue = nowYear + limitYear
        binding.npYear.minValue = nowYear - limitYear
        binding.npYear.value = args.year

        /**
         * Months are 1-based, so args.month must be 1 for the first month.
         */
        binding.npMonth.maxValue = 12
        binding.npMonth.minValue = 1
        binding.npMonth.value = args.month

        binding.apply {
            btnCompletion.setOnClickListener {
                yearMonthSelectEventData.value = YearMonth(npYear.value, npMonth.value)
                dismiss()
            }
        }

        return view
    }

    override fun dismiss() {
        super.dismiss()
        // Runs after super.dismiss(), on every dismiss() call, including the one the completion
        // button makes.
        yearMonthDismissEventData.value = null
    }

    companion object {
        const val KEY_DISMISS = "DISMISS"
        val yearMonthSelectEventData = SingleLiveEvent<YearMonth>()
        val yearMonthDismissEventData = SingleLiveEvent<Unit>()
    }
}
