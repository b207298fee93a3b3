/*
 * Edits one notification setting, picked by the TYPEDESTINATION navigation argument: weight check,
 * expected cycle or pill taking. It seeds its on/off flag, time and day offset from the arguments,
 * with weight reading from userProvider instead, and shows them. It then reacts to the switch and
 * to results that the time and day picker bottom sheets post into this back stack entry's
 * savedStateHandle. For weight and pill, each toggle or time change writes userProvider and
 * reschedules a daily AlarmManager broadcast; the cycle type only reports its values. When the
 * view is destroyed, pill and cycle values are pushed into SettingFragment's shared events.
 */
package com.cyriro.mygoodfeel.ui.fragment

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.cyriro.mygoodfeel.R
import com.cyriro.mygoodfeel.databinding.FragmentSettingNotificationBinding
import com.cyriro.mygoodfeel.module.AlarmReceiver
import com.cyriro.mygoodfeel.module.DeviceBootReceiver
import java.util.Calendar

class SettingNotificationFragment : BaseFragment() {
    val args: SettingNotificationFragmentArgs by navArgs()
    private val binding: FragmentSettingNotificationBinding
        get() = _binding!!
    private var _binding: FragmentSettingNotificationBinding? = null
    /**
     * Holds "Y" or "N"; any value other than "Y" is treated as off.
     */
    var YN: String = "N"
    /**
     * A 24-hour "HHmm" string that hour and minute slice, so it needs at least four digits: "1830"
     * gives hour "18" and minute "30".
     */
    var beforeTime : String = "0000"
    private val hour : String get() = beforeTime.substring(0,2)
    private val minute : String get() = beforeTime.substring(2,4)
    private val AMPM: String get() = if(hour.toInt() < 12) "오전" else "오후"
    /**
     * Day offset shown by setDate, where 0 is displayed as "당일".
     */
    var beforeDate : Int = 0
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentSettingNotificationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        YN = args.YN
        beforeTime = args.beforeTime
        // The argument is a string parsed with toInt, so non-numeric text throws here.
        args.beforeDate?.let { beforeDate = it.toInt() }
        when(args.TYPEDESTINATION){
            "notificationWeight"->{
                // For weight, the stored values replace the arguments; the !! throws if
                // userProvider has none.
                YN = userProvider.weightYN!!
                beforeTime = userProvider.weightTime!!

                binding.tvTitle.text = getString(R.string.menu_setting_check_weight_notification)
                binding.tvDesc.text = getString(R.string.menu_setting_check_weight_notification_desc)
            }
            "notificationCycle"->{
                binding.llNotificationDate.visibility = View.VISIBLE
                binding.tvTitle.text = getString(R.string.menu_setting_expected_cycle_notification)
                binding.tvDesc.text = getString(R.string.menu_setting_expected_cycle_notification_desc)
            }
            "notificationEatPill"->{
                binding.tvTitle.text = getString(R.string.menu_setting_eat_pill_notification)
                binding.tvDesc.text = getString(R.string.menu_setting_eat_pill_notification_desc)
            }
        }
        setTime()
        // Runs only when the argument exists; otherwise tvDate keeps its layout text.
        args.beforeDate?.let { setDate(it.toInt()) }

        if(YN != "Y") {
            binding.cbSwitch.isChecked = false
            setEnableTime(false)
            setEnableDate(false)
        }else {
            binding.cbSwitch.isChecked = true
            setEnableTime(true)
            // Elvis binds tighter than the comparison, so a null argument becomes -1 and the date
            // row stays disabled, as does an empty string.
            setEnableDate(args.beforeDate?.length ?: -1 > 0)
        }

        binding.clNotificationTime.setOnClickListener {
            // Opens the time picker pre-filled with the current hour and minute; its answer comes
            // back through the "timedDismiss" observer below.
            val action = SettingNotificationFragmentDirections.actionGlobalBottomSheetTimePicker(hour.toInt(), minute.toInt())
            switchContent(action)
        }

        binding.llNotificationDate.setOnClickListener {
            val action = SettingNotificationFragmentDirections.actionGlobalBottomSheetBeforeDayPicker(beforeDate)
            switchContent(action)
        }

        // The cycle type is not scheduled here; its flag is only reported in onDestroyView.
        binding.cbSwitch.setOnCheckedChangeListener { _, isChecked ->
            YN = if(isChecked) "Y" else "N"
            setEnableDate(isChecked)
            setEnableTime(isChecked)

            when(args.TYPEDESTINATION){
                "notificationWeight"->{
                    setAlarm(YN == "Y", hour.toInt(), minute.toInt(), "weightBeforeTime")
                    userProvider.weightYN = YN
                }
                "notificationEatPill"->{
                    setAlarm(YN == "Y", hour.toInt(), minute.toInt(), "eatPillBeforeTime")
                    userProvider.eatPillYN = YN
                }
            }
        }

        binding.clNotification.setOnClickListener {
            // Flipping the switch fires the listener above, so tapping the whole row behaves like
            // tapping the switch.
            binding.cbSwitch.isChecked = !binding.cbSwitch.isChecked
        }

        // The picker's result must be an "HHmm" string, because hour and minute slice beforeTime
        // right after it is assigned.
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<String>("timedDismiss")?.let {
            it.observe(viewLifecycleOwner, Observer { time->
                beforeTime = time
                setTime()

                when(args.TYPEDESTINATION){
                    "notificationWeight"->{
                        userProvider.weightTime = beforeTime
                        setAlarm(YN == "Y", hour.toInt(), minute.toInt(), "weightBeforeTime")
                    }
                    "notificationEatPill"->{
                        userProvider.eatPillTime = beforeTime
                        setAlarm(YN == "Y", hour.toInt(), minute.toInt(), "eatPillBeforeTime")
                    }
                }
            })
        }
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<Int>("dayDismiss")?.let {
            it.observe(viewLifecycleOwner, Observer { day->
                if(args.TYPEDESTINATION == "notificationCycle")
                    beforeDate = day
                setDate(day)
            })
        }
    }

    /**
     * Only pill and cycle report back; weight has already been saved to userProvider as it
     * changed.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        when(args.TYPEDESTINATION){
            "notificationEatPill"->{
                SettingFragment.eatPillPushEvent.value = YN
                SettingFragment.eatPillPushTimeEvent.value = if(YN == "Y") beforeTime else null
            }
            "notificationCycle"->{
                SettingFragment.beforeCyclePushEvent.value = YN
                SettingFragment.beforeCyclePushDateEvent.value = if(YN == "Y"){
                    // When off, both fields are null, so the receiver cannot tell a zero offset
                    // from no setting.
                    Date(beforeDate, beforeTime)
                }
                else{
                    Date(null, null)
                }
            }
        }
    }

    fun setTime(){
        // Hours above 12 lose 12 and the rest keep their string form: "1830" shows 오후 6:30, "1200"
        // shows 오후 12, and "0900" shows 오전 "09".
        binding.tvTime.text = getString(R.string.menu_setting_notification_set_time,  AMPM, if(hour.toInt() <= 12) hour else hour.toInt()-12, minute)
    }
    fun setDate(day: Int){
        // A nonzero offset uses the formatted string resource; zero shows "당일".
        binding.tvDate.text = if(day != 0) getString(R.string.menu_setting_notification_set_date, day) else "당일"
    }

    fun setEnableDate(isEnabled: Boolean){
        binding.tvDateTitle.isEnabled = isEnabled
        binding.ibNextDate.isEnabled = isEnabled
        binding.tvDate.isEnabled = isEnabled
        binding.llNotificationDate.isEnabled = isEnabled
    }

    fun setEnableTime(isEnabled: Boolean){
        binding.tvTimeTitle.isEnabled = isEnabled
        binding.ibNextTime.isEnabled = isEnabled
        binding.tvTime.isEnabled = isEnabled
        binding.clNotificationTime.isEnabled = isEnabled
    }

    /**
     * The hour and minute parameters shadow the properties of the same name, but the intent extra
     * still takes the beforeTime property, so callers pass values derived from it.
     */
    fun setAlarm(push:Boolean, hour: Int = 0, minute: Int = 0, key: String){
        val context = requireContext()
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as? AlarmManager
        val intent = Intent(context, AlarmReceiver::class.java).setAction(if(key == "weightBeforeTime") AlarmReceiver.ACTION_WEIGHT_ALARM else AlarmReceiver.ACTION_EAT_PILL_ALARM).putExtra(key, beforeTime)
        // Weight alarm uses request code 0, pill alarm request code 1
        val pendingIntent = PendingIntent.getBroadcast(context, if(key == "weightBeforeTime") 0 else 1, intent, PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        // Clears any alarm already set for this request code before deciding whether to
        // reschedule, so each type has at most one pending alarm.
        alarmManager?.cancel(pendingIntent)
        if (push) {
            val calendar = Calendar.getInstance().apply {
                timeInMillis = System.currentTimeMillis()
                set(Calendar.HOUR_OF_DAY, hour)
                set(Calendar.MINUTE, minute)
                set(Calendar.SECOND, 0)
            }

            // A time already past today moves to tomorrow: at 20:00, choosing 08:00 first fires at
            // 08:00 the next day.
            if (System.currentTimeMillis() > calendar.timeInMillis) {
                calendar.timeInMillis = calendar.timeInMillis + AlarmManager.INTERVAL_DAY
            }

            // Wakes the device at the first trigger and then repeats every 24 hours.
            alarmManager?.setRepeating(AlarmManager.RTC_WAKEUP, calendar.timeInMillis, AlarmManager.INTERVAL_DAY, pendingIntent)
        } else alarmManager?.cancel(pendingIntent)

        // Turns the DeviceBootReceiver component on at each call, even when the alarm was switched
        // off, and DONT_KILL_APP keeps the running process alive.
        val receiver = ComponentName(context, DeviceBootReceiver::class.java)
        context.packageManager.setComponentEnabledSetting(
            receiver,
            PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
            PackageManager.DONT_KILL_APP
        )
    }
    /**
     * Payload for beforeCyclePushDateEvent: the day offset together with the "HHmm" time, or both
     * null when the setting is off.
     */
    data class Date(
        val day: Int?,
        val time: String?
    )
}
