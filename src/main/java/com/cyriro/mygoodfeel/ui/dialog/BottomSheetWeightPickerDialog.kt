/*
 * Shows a bottom-sheet weight picker and sends the chosen weight back as a string. The incoming
 * weight is split into a whole part and a tenths digit, which fill two number pickers. The
 * completion button joins them back into "whole.tenth" and posts that string to a companion-level
 * event. Because the event lives in the companion object, it is shared by every instance.
 */
package com.cyriro.mygoodfeel.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import com.cyriro.mygoodfeel.R
import com.cyriro.mygoodfeel.databinding.DialogBottomSheetWeightPickerBinding
import com.cyriro.mygoodfeel.module.SingleLiveEvent
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class BottomSheetWeightPickerDialog : BottomSheetDialogFragment() {
    lateinit var binding: DialogBottomSheetWeightPickerBinding
    val args: BottomSheetWeightPickerDialogArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.dialog_bottom_sheet_weight_picker, container, false)
        binding = DialogBottomSheetWeightPickerBinding.bind(view)

        // An API value of "0" means no weight yet, so the picker starts at "45.0".
        val weight = if (args.weight == DEFAULT_WEIGHT_API) DEFAULT_WEIGHT_PICKER else args.weight
        // A value without a dot gets ".0" added so the split always yields at least two parts:
        // "72" becomes ["72","0"]. The dot test reads args.weight, so "0" turns into "45.0.0", and
        // index 0 and 1 still read 45 and 0.
        val weightList = (if (!args.weight.contains(".")) "$weight.0" else weight).split('.')

        binding.npDecimalOver.minValue = MIN_WEIGHT
        binding.npDecimalOver.maxValue = MAX_WEIGHT
        binding.npDecimalOver.value = weightList[0].toInt()

        // The second picker holds one decimal digit, so "72.5" loads 5 here.
        binding.npDecimalUnder.minValue = 0
        binding.npDecimalUnder.maxValue = 9
        binding.npDecimalUnder.value = weightList[1].toInt()

        binding.apply {
            btnCompletion.setOnClickListener {
                // Posts before dismiss() so the value goes out while the dialog still exists.
                weightSelectEventData.value = "${npDecimalOver.value}.${npDecimalUnder.value}"
                dismiss()
            }
        }

        return view
    }

    companion object {
        const val MIN_WEIGHT = 30
        const val MAX_WEIGHT = 199
        const val DEFAULT_WEIGHT_API = "0"
        const val DEFAULT_WEIGHT_PICKER = "45.0"
        val weightSelectEventData = SingleLiveEvent<String>()
    }
}
