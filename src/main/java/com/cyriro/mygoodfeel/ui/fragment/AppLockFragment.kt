package com.cyriro.mygoodfeel.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cyriro.mygoodfeel.App
import com.cyriro.mygoodfeel.databinding.FragmentAppLockBinding

class AppLockFragment : BaseFragment() {

    private var _binding: FragmentAppLockBinding? = null
    /**
     * Throws if read before onCreateView assigns _binding.
     */
    val binding: FragmentAppLockBinding get() = _binding!!


    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        _binding = FragmentAppLockBinding.inflate(inflater, container, false)


        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.clChangePinNumber.setOnClickListener {
            switchContent(AppLockFragmentDirections.actionGlobalPinNumberActivity("change"))
        }

        // Fires on every change of checked state, whether from a tap, the clAppLock row or
        // setAppLockEnable. A state that differs from the stored one opens the PIN screen: checked
        // with "register", unchecked with "unregister". setAppLockEnable only shows the stored
        // state, so it opens nothing.
        binding.cbSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked == userProvider.isAppLock) return@setOnCheckedChangeListener
            if (binding.cbSwitch.isChecked) {
                switchContent(AppLockFragmentDirections.actionGlobalPinNumberActivity("register"))
            } else {
                switchContent(AppLockFragmentDirections.actionGlobalPinNumberActivity("unregister"))
            }
        }

        binding.clAppLock.setOnClickListener {
            // Flipping the box routes the row tap through the cbSwitch listener.
            binding.cbSwitch.isChecked = !binding.cbSwitch.isChecked
        }
    }

    override fun onResume() {
        super.onResume()

        // Re-read on every resume, so the switch shows the stored state after coming back from the
        // PIN screen.
        setAppLockEnable(userProvider.isAppLock)

        if (!userProvider.isAppLock) {
            App.app.unLock()
        }
    }

    private fun setAppLockEnable(isEnable: Boolean) {
        binding.run {
            clChangePinNumber.isEnabled = isEnable
            tvChangePin.isEnabled = isEnable
            ibNext.isEnabled = isEnable
            cbSwitch.isChecked = isEnable
        }
    }
}
