/*
 * Lets the user toggle up to ITEM_COUNT_MAX symptoms and hands the result back to the caller. The
 * constructor copies the caller's map into selectedItemMap, so taps change only the copy.
 * btnSelectDone writes the copy back into selectedSymptomMap and passes selectedItemList to the
 * listener, while btnClose drops the changes. onCreate pairs each symptom view with its
 * App.Symptom, marks the views whose entry is "Y" and installs their toggle listeners.
 */
package com.cyriro.mygoodfeel.ui.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.cyriro.mygoodfeel.App
import com.cyriro.mygoodfeel.databinding.DialogSymptomPickerBinding

/**
 * 증상 선택 다이얼로그
 * 사용자가 5개까지만 선택 가능함.
 * */
class SymptomPickerDialog(
    private val _context: Context,
    private var selectedSymptomMap: LinkedHashMap<App.Symptom, String>,
    private val itemSelectedListener: (ArrayList<App.Symptom>) -> Unit
) : BaseDialog(_context) {

    private val binding = DialogSymptomPickerBinding.inflate(LayoutInflater.from(context))
    /**
     * The insertion order of this map sets the order in which preselected symptoms enter
     * selectedItemList.
     */
    private val checkerMap = LinkedHashMap<View, App.Symptom>()
    private val selectedItemMap = LinkedHashMap<App.Symptom, String>()
    private val selectedItemList = ArrayList<App.Symptom>()
    init {
        for ((k, v) in selectedSymptomMap) {
            selectedItemMap[k] = v
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        checkerMap[binding.tvDiarySymptomMenstrualPain] = App.Symptom.MenstrualPainYN
        checkerMap[binding.tvDiarySymptomFever] = App.Symptom.FeverYN
        checkerMap[binding.tvDiarySymptomIndigestion] = App.Symptom.IndigestionYN
        checkerMap[binding.tvDiarySymptomConstipation] = App.Symptom.ConstipationYN
        checkerMap[binding.tvDiarySymptomChestPain] = App.Symptom.ChestPainYN
        checkerMap[binding.tvDiarySymptomMusclePain] = App.Symptom.MusclePainYN
        checkerMap[binding.tvDiarySymptomEdibleChange] = App.Symptom.EdibleChangeYN
        checkerMap[binding.tvDiarySymptomEmotionUpDown] = App.Symptom.EmotionUpDownYN
        checkerMap[binding.tvDiarySymptomFatigue] = App.Symptom.FatigueYN
        checkerMap[binding.tvDiarySymptomDiarrhea] = App.Symptom.DiarrheaYN
        checkerMap[binding.tvDiarySymptomTrouble] = App.Symptom.TroubleYN

        for ((checker, item) in checkerMap) {
            // Entries that are missing or not "Y" start unselected. If the caller passes more than
            // five "Y" entries, all of them are still selected here, and no new pick is accepted
            // until the count drops below five.
            if (selectedItemMap[item] == "Y") {
                checker.isSelected = true
                selectedItemList.add(item)
            }

            checker.setOnClickListener(
                object : View.OnClickListener {
                    override fun onClick(v: View) {
                        // Deselecting always works. A new selection is ignored once five are
                        // chosen: with 5 in the list, a tap on a sixth view leaves it unselected
                        // and its map entry unchanged.
                        if (v.isSelected) {
                            selectedItemMap[item] = "N"
                            v.isSelected = false
                            selectedItemList.remove(item)
                        } else if (selectedItemList.size < ITEM_COUNT_MAX) {
                            selectedItemMap[item] = "Y"
                            v.isSelected = true
                            selectedItemList.add(item)
                        }
                    }
                }
            )
        }

        binding.btnClose.setOnClickListener {
            dismiss()
        }

        binding.btnSelectDone.setOnClickListener {
            for ((k, v) in selectedItemMap) {
                selectedSymptomMap[k] = v
            }
            // The listener gets this dialog's own list, ordered first by checkerMap position for
            // preselected items and then by tap order.
            itemSelectedListener.invoke(selectedItemList)
            dismiss()
        }
    }

    companion object {
        const val ITEM_COUNT_MAX = 5
    }
}
