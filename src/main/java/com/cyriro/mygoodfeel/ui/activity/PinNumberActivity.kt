/*
 * Runs a four-digit PIN keypad whose behaviour depends on args.type: it can check the stored PIN,
 * register a new one, change it or remove it. Each tap adds a digit to inputNumber and lights the
 * matching indicator view. At four digits, the branch for the type compares the entry with
 * userProvider.pinNumber or with an earlier entry in prevPinNumber. Flows with several steps keep
 * their progress in prevPinNumber and isCurrentPinChecked, then retitle the screen and clear the
 * typed digits. The screen closes through onBackPressed, which publishes the lock state to
 * SettingFragment.appLockEvent.
 */
package com.cyriro.mygoodfeel.ui.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.navigation.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import com.cyriro.mygoodfeel.R
import com.cyriro.mygoodfeel.databinding.ActivityPinNumberBinding
import com.cyriro.mygoodfeel.ui.adapter.PinNumberAdapter
import com.cyriro.mygoodfeel.ui.fragment.SettingFragment

class PinNumberActivity : BaseActivity() {

    /**
     * These values are matched against args.type; any other string falls to the else branch, which
     * behaves like TYPE_INPUT.
     */
    companion object {
        const val TYPE_INPUT = "input"
        const val TYPE_CHANGE = "change"
        const val TYPE_REGISTER = "register"
        const val TYPE_UNREGISTER = "unregister"
    }

    lateinit var binding: ActivityPinNumberBinding

    /**
     * Set only in the change flow once the existing PIN has matched; nothing in this activity sets
     * it back to false.
     */
    var isCurrentPinChecked = false
    val args: PinNumberActivityArgs by navArgs()

    /**
     * Twelve labels laid out row by row in the three-column grid, so a tapped position maps
     * straight to a label, e.g. position 10 gives "0".
     */
    val pinNumberList = arrayListOf(
        "1", "2", "3",
        "4", "5", "6",
        "7", "8", "9",
        "취소", "0", "삭제"
    )

    /**
     * Indicator views filled by initViewList; view i is selected while i < inputNumber.length.
     */
    val pinNumberViewList = arrayListOf<View>()
    var inputNumber = ""

    /**
     * First entry of a new PIN in the register and change flows; an empty string means that entry
     * has not been made yet.
     */
    var prevPinNumber = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityPinNumberBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)

        // Needs binding to be inflated first, because it reads the indicator views from it.
        initViewList()

        val adapter = PinNumberAdapter()

        binding.rvPinNumber.layoutManager = GridLayoutManager(getContext(), 3)
        binding.rvPinNumber.adapter = adapter

        goToFirstStep()

        adapter.submitList(pinNumberList)

        // The listener receives the grid position. E.g. with inputNumber "12", tapping position 2
        // makes "123" and selects views 0 to 2.
        adapter.setOnClickNumberListener {
            inputNumber += pinNumberList[it]

            pinNumberViewList.forEachIndexed { index, view ->
                view.isSelected = index < inputNumber.length
            }

            // Evaluation runs only when the length reaches exactly four. A failed check clears the
            // digits so the user can start again.
            if (inputNumber.length == 4) {
                when (args.type) {
                    // A correct PIN turns off the lock and drops the stored PIN before leaving.
                    TYPE_UNREGISTER -> {
                        if (checkPinNumber(inputNumber)) {
                            userProvider.isAppLock = false
                            userProvider.pinNumber = null
                            onBackPressed()
                        } else {
                            showIncorrectPinNumber()
                        }
                    }
                    // Two entries are needed: the first is kept in prevPinNumber and the second
                    // must equal it. A mismatch keeps prevPinNumber, so if the first entry was
                    // 1234 and the second 1243, the next try is still compared with 1234.
                    TYPE_REGISTER -> {
                        if (prevPinNumber != "") {
                            if (comparePinNumber(inputNumber)) {
                                userProvider.isAppLock = true
                                userProvider.pinNumber = inputNumber
                                onBackPressed()
                            } else {
                                showIncorrectPinNumber()
                            }
                        } else {
                            prevPinNumber = inputNumber
                            changeTitleDesc(
                                getString(R.string.menu_setting_check_input_pin_number),
                                getString(R.string.menu_setting_re_input_pin_number_desc)
                            )
                            clearInputNumber()
                        }
                    }
                    // Three stages: check the existing PIN, enter the new one, then confirm it.
                    // isAppLock is left unchanged.
                    TYPE_CHANGE -> {
                        if (!isCurrentPinChecked) {
                            if (checkPinNumber(inputNumber)) {
                                isCurrentPinChecked = true
                                changeTitleDesc(
                                    getString(R.string.menu_setting_input_new_pin_number),
                                    getString(R.string.menu_setting_change_pin_number_desc)
                                )
                                clearInputNumber()
                            } else {
                                showIncorrectPinNumber()
                            }
                        } else {
                            if (prevPinNumber != "") {
                                if (comparePinNumber(inputNumber)) {
                                    userProvider.pinNumber = inputNumber
                                    onBackPressed()
                                } else {
                                    showIncorrectPinNumber()
                                }
                            } else {
                                prevPinNumber = inputNumber
                                changeTitleDesc(
                                    getString(R.string.menu_setting_check_input_pin_number),
                                    getString(R.string.menu_setting_re_input_pin_number_desc)
                                )
                                clearInputNumber()
                            }
                        }
                    }
                    // Leaves with inputNumber still at four digits, so onBackPressed does not call
                    // finishAffinity.
                    TYPE_INPUT -> {
                        if (checkPinNumber(inputNumber)) {
                            onBackPressed()
                        } else {
                            showIncorrectPinNumber()
                        }
                    }
                    else -> {
                        if (checkPinNumber(inputNumber)) {
                            onBackPressed()
                        } else {
                            showIncorrectPinNumber()
                        }
                    }
                }
            }
        }

        adapter.setOnCancelListener {
            clearInputNumber()
        }

        // The indicator at lastIndex is cleared before the string is trimmed. E.g. with "123",
        // view 2 is deselected and the input becomes "12". When the input is empty, lastIndex is
        // -1, so no view and no trim is affected.
        adapter.setOnDeleteListener {
            pinNumberViewList.forEachIndexed { index, view ->
                if (index == inputNumber.lastIndex)
                    view.isSelected = false
            }

            if (inputNumber.isNotBlank())
                inputNumber = inputNumber.substring(0, inputNumber.lastIndex)
        }
    }

    /**
     * A four-digit string never equals a null stored PIN, so every check fails while no PIN is
     * stored.
     */
    fun checkPinNumber(inputNumber: String): Boolean {
        return userProvider.pinNumber == inputNumber
    }

    fun comparePinNumber(inputNumber: String): Boolean {
        return prevPinNumber == inputNumber
    }

    fun changeTitleDesc(title: String, desc: String) {
        binding.tvTitle.text = title
        binding.tvDesc.text = desc
    }

    /**
     * Sets the opening title and description for the type and clears all typed state.
     * isCurrentPinChecked is not touched here.
     */
    fun goToFirstStep() {
        val title = getString(R.string.menu_setting_input_pin_number)
        val desc = when (args.type) {
            TYPE_CHANGE -> {
                getString(R.string.menu_setting_existing_input_pin_number_desc)
            }
            TYPE_REGISTER -> {
                getString(R.string.menu_setting_input_pin_number_desc)
            }
            TYPE_UNREGISTER -> {
                getString(R.string.menu_setting_existing_input_pin_number_desc)
            }
            else -> {
                getString(R.string.menu_setting_input_four_pin_number_desc)
            }
        }

        changeTitleDesc(title, desc)

        prevPinNumber = ""
        inputNumber = ""
        clearInputNumber()
    }

    /**
     * Only the typed digits are reset; the flow stays at its current step.
     */
    fun showIncorrectPinNumber() {
        showToast(R.string.common_check_pin_number)
        clearInputNumber()
    }

    fun clearInputNumber() {
        inputNumber = ""

        pinNumberViewList.forEach {
            it.isSelected = false
        }
    }

    fun initViewList() {
        pinNumberViewList.add(binding.viewPinNumber1)
        pinNumberViewList.add(binding.viewPinNumber2)
        pinNumberViewList.add(binding.viewPinNumber3)
        pinNumberViewList.add(binding.viewPinNumber4)
    }

    /**
     * super closes the activity first. A TYPE_INPUT exit with fewer than four digits also calls
     * finishAffinity, which closes the whole task. E.g. pressing back after a wrong PIN has
     * cleared the input to "".
     */
    override fun onBackPressed() {
        super.onBackPressed()

        if (args.type != TYPE_INPUT) {
            SettingFragment.appLockEvent.value = userProvider.isAppLock
        }

        if (inputNumber.length < 4) {
            if (args.type == TYPE_INPUT)
                finishAffinity()
        }
    }
}
