/*
 * Shows a bottom-sheet wheel for how many days before, from the same day up to three days. It
 * reports the chosen index to the previous back-stack entry whenever the sheet is dismissed.
 */
package com.cyriro.mygoodfeel.ui.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.cyriro.mygoodfeel.R
import com.cyriro.mygoodfeel.databinding.DialogBottomSheetBeforeDayPickerBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class BottomSheetBeforeDayPickerDialog : BottomSheetDialogFragment() {

    companion object {
        const val KEY_DAY_DISMISS = "dayDismiss"
    }

    lateinit var binding : DialogBottomSheetBeforeDayPickerBinding
    val args : BottomSheetBeforeDayPickerDialogArgs by navArgs()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_bottom_sheet_before_day_picker, container, false).apply {
            binding = DialogBottomSheetBeforeDayPickerBinding.bind(this)
            binding.npDate.minValue = 0
            // Values 0 to 3 index the four labels below, so the stored result is the day count
            // itself.
            binding.npDate.maxValue = 3

            binding.npDate.displayedValues = arrayOf("당일", "1일 전", "2일 전", "3일 전")
            // Set after the range, so NumberPicker clamps a day argument outside 0 to 3.
            binding.npDate.value = args.day

            binding.btnCompletion.setOnClickListener {
                dismiss()
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs on any dismissal, including swipe or back, so a previous entry receives the current
        // wheel value under KEY_DAY_DISMISS.
        findNavController().previousBackStackEntry?.savedStateHandle?.set(KEY_DAY_DISMISS, binding.npDate.value)
    }
}
