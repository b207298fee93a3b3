/*
 * Shows a bottom-sheet date picker that starts at the date in the navigation argument and returns
 * the chosen date to the screen beneath it. onCreateView binds the layout, sets up the picker and
 * wires the completion button. That button writes a Calendar under KEY_DATE_SELECTED into the
 * previous back-stack entry's SavedStateHandle and then dismisses, and the calling screen reads
 * that key. onStart sizes the sheet to its content with a peek height of the full screen.
 */
package com.cyriro.mygoodfeel.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.cyriro.mygoodfeel.R
import com.cyriro.mygoodfeel.databinding.DialogBottomSheetDatePickerBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.util.Calendar

class BottomSheetDatePickerDialog : BottomSheetDialogFragment() {

    lateinit var binding: DialogBottomSheetDatePickerBinding

    val args: BottomSheetDatePickerDialogArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view: View = inflater.inflate(R.layout.dialog_bottom_sheet_date_picker, container, false)

        binding = DialogBottomSheetDatePickerBinding.bind(view)

        val calendar: Calendar = Calendar.getInstance().apply {
            timeInMillis = args.dateTimeMills
        }

        with(binding.dpMenses) {
            // Calendar.MONTH is zero-based, which is what DatePicker.init expects. A null listener
            // means no callback fires while the user scrolls.
            init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), null)
            // Capping maxDate at the current moment keeps future dates out of reach.
            maxDate = Calendar.getInstance().timeInMillis
        }

        binding.btnCompletion.setOnClickListener{
            // With no previous entry, nothing is written, but the dialog still dismisses.
            findNavController().previousBackStackEntry?.savedStateHandle?.let {savedStateHandle ->
                val mCalendar: Calendar = Calendar.getInstance().apply {
                    set(binding.dpMenses.year,binding.dpMenses.month,binding.dpMenses.dayOfMonth)
                }
                // Only year, month and day are set, so the hour, minute and second fields keep the
                // current time from getInstance.
                savedStateHandle[KEY_DATE_SELECTED] = mCalendar
            }
            dismiss()
        }
        return view
    }

    override fun onStart() {
        super.onStart()
        dialog?.let { dialog ->
            val bottomSheet: View? = dialog.findViewById(R.id.design_bottom_sheet)
            bottomSheet?.let {
                // WRAP_CONTENT lets the sheet's height follow the picker rather than the default
                // sheet layout.
                it.layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
            val behavior: BottomSheetBehavior<View> = BottomSheetBehavior.from<View>(bottomSheet!!)
            val displayMetrics = resources.displayMetrics
            // A peek height equal to the display height makes the collapsed state show the whole
            // sheet, so it opens fully expanded.
            behavior.peekHeight = displayMetrics.heightPixels
            view?.requestLayout()
        }
    }

    companion object {
        const val KEY_DATE_SELECTED = "DATE_SELECTED"
    }
}
