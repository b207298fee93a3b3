/*
 * Shows a bottom sheet with a number picker limited to 0..3 that starts at the day navigation
 * argument, and returns the chosen number to the previous back stack entry. onCreateView inflates
 * and binds the view, and the completion button only dismisses. The result is written in
 * onDismiss, so it is returned however the sheet is closed.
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

class BottomSheetMensesDatePickerDialog : BottomSheetDialogFragment() {
    companion object {
        const val KEY_DAY_SELECTED = "DAY_SELECTED"
    }

    lateinit var binding: DialogBottomSheetBeforeDayPickerBinding
    val args: BottomSheetBeforeDayPickerDialogArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_bottom_sheet_before_day_picker, container, false)
            .also { view ->
                binding = DialogBottomSheetBeforeDayPickerBinding.bind(view)

                // The range is set before the value, so the incoming day is applied against 0..3
                // rather than against the picker's default range.
                binding.npDate.minValue = 0
                binding.npDate.maxValue = 3
                binding.npDate.value = args.day

                binding.btnCompletion.setOnClickListener {
                    dismiss()
                }
            }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        // Hand the picked value back to the previous destination
        findNavController().previousBackStackEntry?.savedStateHandle?.set(
            KEY_DAY_SELECTED,
            binding.npDate.value
        )
    }
}
