/*
 * Shows an age wheel in a bottom sheet that starts from the navigation argument. The completion
 * button writes the chosen number to the previous back-stack entry's saved state and then closes
 * the sheet. The lowest slot on the wheel stands for no selection rather than an age.
 */
package com.cyriro.mygoodfeel.ui.dialog

import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.core.view.children
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.cyriro.mygoodfeel.R
import com.cyriro.mygoodfeel.databinding.DialogBottomSheetAgePickerBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class BottomSheetAgePickerDialog : BottomSheetDialogFragment() {

    companion object {
        const val KEY_AGE_SELECTED = "AGE_SELECTED"

        const val AGE_MIN = 14
        const val AGE_MAX = 99
        /**
         * One below AGE_MIN, so the wheel's first slot is the unselected entry. Callers reading
         * KEY_AGE_SELECTED must treat 13 as no age.
         */
        const val AGE_UNSELECTED = 13
    }

    lateinit var binding : DialogBottomSheetAgePickerBinding
    val args : BottomSheetAgePickerDialogArgs by navArgs()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_bottom_sheet_age_picker, container, false).apply {
            binding = DialogBottomSheetAgePickerBinding.bind(this)
            // Scrolling stops at the unselected value (13) and 99 instead of cycling round.
            binding.npAge.wrapSelectorWheel = false
            binding.npAge.minValue = AGE_UNSELECTED
            binding.npAge.maxValue = AGE_MAX
            // Set after the range because NumberPicker clamps the value into the current range; an
            // age of 10 would show as the unselected value.
            binding.npAge.value = args.age
            // Holding an arrow steps the wheel every 100 ms.
            binding.npAge.setOnLongPressUpdateInterval(100)
            binding.npAge.setFormatter {
                // For example, 25 is shown through the age format string, while 13 shows the
                // unselect label.
                if (it != AGE_UNSELECTED) {
                    String.format(getString(R.string.basic_info_age_value), it)
                } else {
                    getString(R.string.common_unselect)
                }
            }

            // Remove input filters from the picker's edit field
            for (child in binding.npAge.children) {
                if (child is EditText) {
                    child.filters = arrayOf<InputFilter>()
                }
            }

            binding.btnCompletion.setOnClickListener {
                // Only this button sends a result. Closing the sheet any other way leaves the
                // previous entry's saved state untouched.
                findNavController().previousBackStackEntry?.savedStateHandle?.set(KEY_AGE_SELECTED, binding.npAge.value)
                dismiss()
            }
        }
    }
}
