/*
 * Lets the user pick one menses amount code from four image buttons and reports it when the done
 * button is pressed. onCreate tags each button with a MonthlyCycleDiary code, marks the one
 * matching the code passed in, and wires clicks to checkMensesButton, which keeps the selected
 * button and selectedMensesCd in step. The close button dismisses without calling the listener.
 */
package com.cyriro.mygoodfeel.ui.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.cyriro.mygoodfeel.databinding.DialogMensesPickerBinding
import com.cyriro.mygoodfeel.model.MonthlyCycleDiary

class MensesPickerDialog(private val _context: Context, private var selectedMensesCd: String, private val itemSelectedListener: ((cdmensestype: String) -> Unit)) : BaseDialog(_context) {

    // properties
    private var binding = DialogMensesPickerBinding.inflate(LayoutInflater.from(context))

    private val checkerArr = ArrayList<View>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        binding.ibMensesPickerNone.tag = MonthlyCycleDiary.MENSES_CD_NONE
        binding.ibMensesPickerLow.tag = MonthlyCycleDiary.MENSES_CD_LOW
        binding.ibMensesPickerMedium.tag = MonthlyCycleDiary.MENSES_CD_MEDIUM
        binding.ibMensesPickerHigh.tag = MonthlyCycleDiary.MENSES_CD_HIGH

        checkerArr.add(binding.ibMensesPickerNone)
        checkerArr.add(binding.ibMensesPickerLow)
        checkerArr.add(binding.ibMensesPickerMedium)
        checkerArr.add(binding.ibMensesPickerHigh)

        for ( v in checkerArr ) {
            // Tags are compared with equals. If no tag matches the passed code, no button starts
            // selected, and done reports that code unchanged.
            if ( v.tag == selectedMensesCd ) {
                v.isSelected = true
            }
            v.setOnClickListener {
                checkMensesButton(v)
            }
        }

        binding.btnClose.setOnClickListener {
            dismiss()
        }

        binding.btnSelectDone.setOnClickListener {
            itemSelectedListener.invoke(selectedMensesCd)
            dismiss()
        }
    }

    /**
     * Works like a radio group: only the clicked button stays selected, and its tag string becomes
     * the code reported on done.
     */
    internal fun checkMensesButton(selectedBtn: View) {
        for ( v in checkerArr ) {
            if ( v == selectedBtn ) {
                v.isSelected = true
                selectedMensesCd = v.tag.toString()
            } else {
                v.isSelected = false
            }
        }
    }
}
