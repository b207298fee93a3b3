/*
 * Shows one settings screen, chosen by the TYPE_DESTINATION argument. It inflates the detail
 * navigation graph, points the graph's start destination at the matching fragment, sets the
 * toolbar title, and forwards that fragment's arguments. The three notification types share
 * settingNotificationFragment and differ only in title and in which of YN, beforeDate and
 * beforeTime they forward. Pill mode forwards drugMode and drugType, and app lock forwards
 * nothing. The graph must be changed before setGraph is called, because the start destination and
 * its arguments take effect when the graph is set.
 */
package com.cyriro.mygoodfeel.ui.activity

import android.os.Bundle
import android.view.LayoutInflater
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.navArgs

import com.cyriro.mygoodfeel.R
import com.cyriro.mygoodfeel.databinding.ActivitySettingDetailBinding

class SettingDetailActivity : BaseActivity() {
    /**
     * Values compared against TYPE_DESTINATION in onCreate. A value with no branch, such as
     * TYPE_BASIC_INFO, keeps the graph's own start destination and the layout's title, and sends
     * no arguments.
     */
    companion object {
        const val TYPE_BASIC_INFO = "basicInfo"
        const val TYPE_PILL_MODE = "pillMode"

        const val TYPE_NOTIFICATION_WEIGHT = "notificationWeight"
        const val TYPE_NOTIFICATION_CYCLE = "notificationCycle"
        const val TYPE_NOTIFICATION_EAT_PILL = "notificationEatPill"

        const val TYPE_APP_LOCK = "appLock"
    }

    /**
     * Parsed lazily from the intent extras by SettingDetailActivityArgs.fromBundle on first
     * access, which happens inside onCreate.
     */
    val args : SettingDetailActivityArgs by navArgs()

    lateinit var binding: ActivitySettingDetailBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySettingDetailBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)

        // The cast fails if no fragment with this tag exists once setContentView has run.
        val navHostFragment = supportFragmentManager.findFragmentByTag("fragment_nav_host") as NavHostFragment
        val navController = navHostFragment.navController

        // A fresh graph is inflated so that its start destination can be changed before the
        // controller is given it.
        val navGraph = navController.navInflater.inflate(R.navigation.navigation_setting_detail)

        // Stays null for app lock and for unmatched types, so the check below picks the setGraph
        // call without arguments.
        var bundle: Bundle? = null

        when(args.TYPEDESTINATION) {
            TYPE_PILL_MODE -> {
                binding.layoutToolbar.tvToolbarTitle.text = getString(R.string.menu_setting_pill_mode)
                navGraph.startDestination = R.id.pillModeFragment

                bundle = Bundle()
                bundle.putString("drugMode", args.drugMode)
                bundle.putString("drugType", args.drugType)
            }

            TYPE_NOTIFICATION_WEIGHT -> {
                binding.layoutToolbar.tvToolbarTitle.text = getString(R.string.menu_setting_check_weight_notification)
                navGraph.startDestination = R.id.settingNotificationFragment

                bundle = Bundle()
                // All three notification branches start the same fragment, so the type is passed
                // back under the key "TYPE_DESTINATION" to set them apart.
                bundle.putString("TYPE_DESTINATION", args.TYPEDESTINATION)
                bundle.putString("YN", args.YN)
                bundle.putString("beforeTime", args.beforeTime)
            }

            TYPE_NOTIFICATION_CYCLE -> {
                binding.layoutToolbar.tvToolbarTitle.text = getString(R.string.menu_setting_expected_cycle_notification)
                navGraph.startDestination = R.id.settingNotificationFragment


                bundle = Bundle()
                bundle.putString("TYPE_DESTINATION", args.TYPEDESTINATION)
                bundle.putString("YN", args.YN)
                bundle.putString("beforeDate", args.beforeDate)
                bundle.putString("beforeTime", args.beforeTime)
            }

            TYPE_NOTIFICATION_EAT_PILL -> {
                binding.layoutToolbar.tvToolbarTitle.text = getString(R.string.menu_setting_eat_pill_notification)
                navGraph.startDestination = R.id.settingNotificationFragment

                bundle = Bundle()
                bundle.putString("TYPE_DESTINATION", args.TYPEDESTINATION)
                bundle.putString("YN", args.YN)
                bundle.putString("beforeTime", args.beforeTime)
            }

            TYPE_APP_LOCK -> {
                binding.layoutToolbar.tvToolbarTitle.text = getString(R.string.menu_setting_app_lock)
                navGraph.startDestination = R.id.appLockFragment
            }
        }

        if(bundle == null) {
            navController.setGraph(navGraph)
        } else
            navController.setGraph(navGraph, bundle)

        // The toolbar back button acts the same as the system back action.
        binding.layoutToolbar.ibBack.setOnClickListener {
            onBackPressed()
        }
    }
}
