/*
 * Shows a bottom sheet time picker set from the hour and minutes navigation arguments. When the
 * completion button is tapped, it stores the chosen time as a four-character string on the
 * previous back stack entry under KEY_TIME_DISMISS. Closing the sheet any other way stores
 * nothing, because the result is written only in the button handler.
 */
package com.cyriro.mygoodfeel.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.cyriro.mygoodfeel.R
import com.cyriro.mygoodfeel.databinding.DialogBottomSheetTimePickerBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class BottomSheetTimePickerDialog : BottomSheetDialogFragment() {
    companion object {
        const val KEY_TIME_DISMISS = "timedDismiss"
    }

    lateinit var binding: DialogBottomSheetTimePickerBinding
    val args: BottomSheetTimePickerDialogArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_bottom_sheet_time_picker, container, false)
            .also { view ->
                binding = DialogBottomSheetTimePickerBinding.bind(view)

                binding.tpTime.hour = args.hour
                binding.tpTime.minute = args.minutes

                binding.btnCompletion.setOnClickListener {
                    // Result is passed back as "HHmm"
                    val hour = String.format("%02d", binding.tpTime.hour)
                    val minutes = String.format("%02d", binding.tpTime.minute)

                    // The value is stored before dismiss so that it is already in place when the
                    // previous destination becomes visible again.
                    findNavController().previousBackStackEntry?.savedStateHandle?.set(KEY_TIME_DISMISS, hour + minutes)
                    dismiss()
                }
            }
    }
}
