/*
 * Shows a bottom-sheet picker limited to 0 through 3, starting at args.day, and hands the
 * selection back to the previous back stack entry's SavedStateHandle under KEY_DAY_DISMISS. The
 * result is written in onDismiss rather than in the button handler, so it is delivered whenever
 * the dialog is dismissed, whether by the completion button, a swipe or back.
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

class BottomSheetMensesCyclePickerDialog : BottomSheetDialogFragment() {
    lateinit var binding: DialogBottomSheetBeforeDayPickerBinding
    val args: BottomSheetBeforeDayPickerDialogArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.dialog_bottom_sheet_before_day_picker, container, false)
        binding = DialogBottomSheetBeforeDayPickerBinding.bind(view)

        binding.npDate.apply {
            minValue = 0
            maxValue = 3
            value = args.day
        }

        binding.btnCompletion.setOnClickListener {
            dismiss()
        }
        return view
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        // When there is no previous back stack entry, the safe calls mean nothing is stored.
        findNavController().previousBackStackEntry?.savedStateHandle?.set(KEY_DAY_DISMISS, binding.npDate.value)
    }

    companion object {
        const val KEY_DAY_DISMISS = "dayDismiss"
    }
}
