/*
 * Shows the pill mode setting screen: a switch turns the mode on or off, and a radio group chooses
 * one of four drug types. The initial state comes from the navigation arguments. The listeners are
 * attached only after that state is applied, so restoring the screen writes nothing. Each later
 * change is passed to setSetting and mirrored into SettingFragment.switchPillMode. When the view
 * is torn down, the final choice is published to SettingFragment.changePillMode.
 */
package com.cyriro.mygoodfeel.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.navigation.fragment.navArgs
import com.cyriro.mygoodfeel.App
import com.cyriro.mygoodfeel.R
import com.cyriro.mygoodfeel.databinding.FragmentPillModeBinding

class PillModeFragment : SettingBaseFragment() {

    companion object {
        const val KEY_PILL_MODE_BACK = "pillModeBack"

    }

    /**
     * Maps each stored drug type key to its label string and radio button. Type5, with key "105",
     * stands for no type selected and has no label or button, so only Type1 to Type4 may have
     * their viewId unwrapped.
     */
    enum class DrugType(val key: String, @StringRes val stringId: Int?, val viewId: Int?) {
        Type1("101", R.string.menu_setting_pill_mode_kind_detail_1, R.id.rb_pill_mode_1),
        Type2("102", R.string.menu_setting_pill_mode_kind_detail_2, R.id.rb_pill_mode_2),
        Type3("103", R.string.menu_setting_pill_mode_kind_detail_3, R.id.rb_pill_mode_3),
        Type4("104", R.string.menu_setting_pill_mode_kind_detail_4, R.id.rb_pill_mode_4),
        Type5("105", null, null)
    }

    data class Pill(var YN: String, var type: String)

    /**
     * Holds the layout inflated in onCreateView; reading binding before that throws.
     */
    private var _binding: FragmentPillModeBinding? = null
    private val binding get() = _binding!!
    var pill: Pill? = null

    /**
     * Supplies the current drugMode and drugType; missing arguments default to "N" and "105".
     */
    val args: PillModeFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentPillModeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        /* 스위치, 라디오 버튼 체크 */
        with(args) {
            // Values other than "Y" and "N" match neither branch, leaving the switch and the type
            // list as the layout defines them.
            when (drugMode) {
                "Y" -> {
                    binding.llSelectPillMode.visibility = View.VISIBLE
                    binding.cbSwitch.isChecked = true
                    // A stored key outside "101" to "104", such as the default "105", leaves no
                    // radio button checked.
                    when (drugType) {
                        DrugType.Type1.key -> binding.rgPillMode.check(DrugType.Type1.viewId!!)
                        DrugType.Type2.key -> binding.rgPillMode.check(DrugType.Type2.viewId!!)
                        DrugType.Type3.key -> binding.rgPillMode.check(DrugType.Type3.viewId!!)
                        DrugType.Type4.key -> binding.rgPillMode.check(DrugType.Type4.viewId!!)
                        else -> binding.rgPillMode.clearCheck()
                    }
                }
                "N" -> {
                    binding.llSelectPillMode.visibility = View.GONE
                    binding.cbSwitch.isChecked = false
                }
            }
        }
        /* 버튼 클릭 */
        binding.cbSwitch.setOnCheckedChangeListener { _, isChecked ->
            if (!isChecked) {
                // Switching off stores both the off flag and Type5's key, so no drug type remains
                // stored while the mode is off.
                binding.llSelectPillMode.visibility = View.GONE
                // 설정 변경 시 화면 갱신 처리
                SettingFragment.switchPillMode.value = "N"
                // setDB
                setSetting(App.SettingType.DrugModeYN.key, "N")
                setSetting(App.SettingType.DrugType.key, DrugType.Type5.key)
            } else if (isChecked) {
                binding.llSelectPillMode.visibility = View.VISIBLE
                // 설정 변경 시 화면 갱신 처리
                SettingFragment.switchPillMode.value = "Y"
                // setDB
                setSetting(App.SettingType.DrugModeYN.key, "Y")
                // Re-stores whichever radio button is still checked. If none is,
                // checkedRadioButtonId is -1 and setDrugType stores "105".
                setDrugType(binding.rgPillMode.checkedRadioButtonId)
            }
        }
        // Tapping anywhere on the row flips the switch, which in turn runs the switch listener
        // above and its setting writes.
        binding.clPillMode.setOnClickListener {
            binding.cbSwitch.isChecked = !binding.cbSwitch.isChecked
        }
        // Each new selection is stored at once through setDrugType.
        binding.rgPillMode.setOnCheckedChangeListener { _, i -> setDrugType(i) }
    }

    /**
     * Translates a radio button id into its drug type key and stores it. Any id that is not one of
     * the four buttons, including -1 for no selection, stores Type5's key "105".
     */
    fun setDrugType(checkedRadioButtonId: Int) {
        setSetting(
            App.SettingType.DrugType.key,
            when (checkedRadioButtonId) {
                binding.rbPillMode1.id -> DrugType.Type1.key
                binding.rbPillMode2.id -> DrugType.Type2.key
                binding.rbPillMode3.id -> DrugType.Type3.key
                binding.rbPillMode4.id -> DrugType.Type4.key
                else -> DrugType.Type5.key
            }
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Publishes the final choice for the settings screen. With the switch on, it is the
        // checked button's type, or Type5 if none is checked; with the switch off, it is always
        // Type5.
        SettingFragment.changePillMode.value =
            if (binding.cbSwitch.isChecked) {
                when (binding.rgPillMode.checkedRadioButtonId) {
                    binding.rbPillMode1.id -> DrugType.Type1
                    binding.rbPillMode2.id -> DrugType.Type2
                    binding.rbPillMode3.id -> DrugType.Type3
                    binding.rbPillMode4.id -> DrugType.Type4
                    else -> DrugType.Type5
                }
            } else {
                DrugType.Type5
            }
    }

}
