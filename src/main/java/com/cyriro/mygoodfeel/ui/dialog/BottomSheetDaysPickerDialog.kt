/*
 * Shows a bottom-sheet number picker for a day count whose range and meaning come from args.type:
 * TYPE_PERIOD uses PERIOD_MIN to PERIOD_MAX, and TYPE_CYCLE uses CYCLE_MIN to CYCLE_MAX.
 * onCreateView clamps the incoming days into that range and picks a subtitle string that marks the
 * minimum or maximum. The subtitle is kept in step as the wheel moves. Pressing the completion
 * button stores the chosen value in the previous back stack entry's SavedStateHandle under a key
 * tied to the type, then dismisses, so the calling screen reads the result from its own handle.
 */
package com.cyriro.mygoodfeel.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.cyriro.mygoodfeel.R
import com.cyriro.mygoodfeel.databinding.DialogBottomSheetDaysPickerBinding
import com.cyriro.mygoodfeel.ui.fragment.BasicInfoFragment.Companion.CYCLE_MAX
import com.cyriro.mygoodfeel.ui.fragment.BasicInfoFragment.Companion.CYCLE_MIN
import com.cyriro.mygoodfeel.ui.fragment.BasicInfoFragment.Companion.PERIOD_MAX
import com.cyriro.mygoodfeel.ui.fragment.BasicInfoFragment.Companion.PERIOD_MIN
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class BottomSheetDaysPickerDialog : BottomSheetDialogFragment() {
    lateinit var binding: DialogBottomSheetDaysPickerBinding
    val args: BottomSheetDaysPickerDialogArgs by navArgs()

    companion object {
        const val TYPE_PERIOD = 1
        const val TYPE_CYCLE = 2
        // These are the result keys the caller observes on its SavedStateHandle, and args.type
        // decides which one is written.
        const val KEY_PERIOD_SELECTED = "PERIOD_SELECTED"
        const val KEY_CYCLE_SELECTED = "CYCLE_SELECTED"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.dialog_bottom_sheet_days_picker, container, false)
        binding = DialogBottomSheetDaysPickerBinding.bind(view)

        // The when below fills these in, and together they set the picker's range and starting
        // position.
        var minValue = 0
        var maxValue = 0
        var curValue = 0

        val subtitle = when (args.type) {
            TYPE_PERIOD -> {
                minValue = PERIOD_MIN
                maxValue = PERIOD_MAX
                // Clamps days into the range. For example, the default args (days 5, type 1) fall
                // in this TYPE_PERIOD branch, and a days value at or below PERIOD_MIN both starts
                // the picker at PERIOD_MIN and selects the minimum subtitle.
                when {
                    args.days <= PERIOD_MIN -> {
                        curValue = PERIOD_MIN
                        R.string.basic_info_days_min
                    }
                    args.days >= PERIOD_MAX -> {
                        curValue = PERIOD_MAX
                        R.string.basic_info_days_max
                    }
                    else -> {
                        curValue = args.days
                        R.string.basic_info_days
                    }
                }
            }
            TYPE_CYCLE -> {
                minValue = CYCLE_MIN
                maxValue = CYCLE_MAX
                when {
                    args.days <= CYCLE_MIN -> {
                        curValue = CYCLE_MIN
                        R.string.basic_info_days_min
                    }
                    args.days >= CYCLE_MAX -> {
                        curValue = CYCLE_MAX
                        R.string.basic_info_days_max
                    }
                    else -> {
                        curValue = args.days
                        R.string.basic_info_days
                    }
                }
            }
            else -> 0
        }

        binding.tvDays.text = getString(subtitle)

        // Stops the wheel from wrapping from the last value back to the first, so both ends act as
        // hard limits.
        binding.npDays.wrapSelectorWheel = false

        binding.npDays.minValue = minValue
        binding.npDays.maxValue = maxValue

        binding.npDays.value = curValue

        // Repeats the boundary checks from above on each new value, so the subtitle switches to
        // the min or max text exactly when the wheel reaches an end.
        binding.npDays.setOnValueChangedListener{ picker, oldVal, newVal ->
            binding.tvDays.text = getString(when (args.type) {
                TYPE_PERIOD -> {
                    when {
                        newVal <= PERIOD_MIN -> { R.string.basic_info_days_min }
                        newVal >= PERIOD_MAX -> { R.string.basic_info_days_max }
                        else -> { R.string.basic_info_days }
                    }
                }
                TYPE_CYCLE -> {
                    when {
                        newVal <= CYCLE_MIN -> { R.string.basic_info_days_min }
                        newVal >= CYCLE_MAX -> { R.string.basic_info_days_max }
                        else -> { R.string.basic_info_days }
                    }
                }
                else -> R.string.basic_info_days
            })
        }

        binding.btnCompletion.setOnClickListener {
            when(args.type) {
                TYPE_PERIOD -> {
                    // If there is no previous entry, the safe calls skip the write and the dialog
                    // still closes.
                    findNavController().previousBackStackEntry?.savedStateHandle?.set(KEY_PERIOD_SELECTED, binding.npDays.value)
                }
                TYPE_CYCLE -> {
                    findNavController().previousBackStackEntry?.savedStateHandle?.set(KEY_CYCLE_SELECTED, binding.npDays.value)
                }
            }
            dismiss()
        }
        return view
    }

}
