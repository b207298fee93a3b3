package com.cyriro.mygoodfeel.ui.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import com.cyriro.mygoodfeel.App
import com.cyriro.mygoodfeel.R
import com.cyriro.mygoodfeel.databinding.ActivityMainBinding
import com.cyriro.mygoodfeel.model.User
import com.cyriro.mygoodfeel.module.SingleLiveEvent
import com.cyriro.mygoodfeel.ui.dialog.PushAgreementDialog
import com.cyriro.mygoodfeel.ui.fragment.MenuFragmentDirections

/**
 * Hosts the Home, Calendar, MyCycle, Store and Menu tabs. The bottom navigation items carry the
 * ids of the main_navigation destinations, so selecting an item navigates to its destination.
 */
class MainActivity : BaseActivity() {

    companion object {
        /**
         * Selects the bottom navigation item with this id, which also navigates to its tab.
         */
        val bnvMenuSelectEvent = SingleLiveEvent<Int>()

        /**
         * Marks the Menu tab checked after one of its sub-pages was opened, without navigating.
         */
        val bnvMenuCheckEvent = SingleLiveEvent<Unit>()

        /**
         * Navigates the main NavHost with the given directions.
         */
        val contentSwitchEvent = SingleLiveEvent<NavDirections>()

        /**
         * Shows the sign-up dialog to a non-member.
         */
        val showSignUpDialogEvent = SingleLiveEvent<Unit>()
    }

    private lateinit var binding: ActivityMainBinding
    private lateinit var navController: NavController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityMainBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)

        navController = (supportFragmentManager.findFragmentById(R.id.fragment_nav_host) as NavHostFragment).navController
        // A tab is opened on top of the start destination (Home), once. No transition animation is
        // given: BaseFragment.onCreateAnimation loads any animation as a tween animation.
        binding.bnvMain.setOnItemSelectedListener { item ->
            val options = NavOptions.Builder()
                .setLaunchSingleTop(true)
                .setPopUpTo(navController.graph.startDestination, false)
                .build()
            navController.navigate(item.itemId, null, options)
            true
        }
        // Back from a page or a tab checks the item of the destination shown, if it has one.
        navController.addOnDestinationChangedListener { _, destination, _ ->
            binding.bnvMain.menu.findItem(destination.id)?.isChecked = true
        }

        // Observed in this order, so that events posted together while this screen was hidden
        // (NotificationActivity) are handled tab first, then page, then the menu check, then the
        // dialog on top.
        bnvMenuSelectEvent.observe(this) {
            switchNavigationItem(it)
        }
        contentSwitchEvent.observe(this) {
            navController.navigate(it)
        }
        // call() posts null, hence Unit?.
        bnvMenuCheckEvent.observe(this, Observer<Unit?> {
            binding.bnvMain.menu.findItem(R.id.navigation_menu)?.isChecked = true
        })
        showSignUpDialogEvent.observe(this, Observer<Unit?> {
            App.app.showSignUpDialog(context)
        })

        if (savedInstanceState == null) {
            // A push or deep link handed on by InitActivity (pushBundle), or a push tapped while
            // the app was running (this intent).
            val pushData = getPushData(intent.extras) ?: getPushData(pushBundle)
            pushBundle = null
            pushData?.let { moveToScreen(it) }

            // The dialog saves MARKETING_PUSH_POPUP_SHOWN = "Y" once the server has the answer.
            if (App.app.loadData("MARKETING_PUSH_POPUP_SHOWN") != "Y") {
                PushAgreementDialog.getInstance(context).show()
            }
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // A push tapped while this screen exists (CLEAR_TOP | SINGLE_TOP).
        getPushData(intent?.extras)?.let { moveToScreen(it) }
    }

    override fun onBackPressed() {
        onBackPressedListener?.let {
            it()
            return
        }

        // On a tab the app asks to exit. On a sub-page (event list, notice, settings, ...) back
        // returns to the previous page.
        val destinationId = navController.currentDestination?.id
        if (destinationId == null || binding.bnvMain.menu.findItem(destinationId) != null) {
            confirmAppExit()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Switches to the tab of the bottom navigation item [itemId].
     */
    fun switchNavigationItem(itemId: Int) {
        binding.bnvMain.selectedItemId = itemId
    }

    private fun getPushData(extras: Bundle?): Map<*, *>? =
        extras?.getSerializable(KEY_PUSH_DATA) as? Map<*, *>

    /**
     * Moves to the screen the push names, as NotificationActivity does for a tapped notification:
     * MessageType 101 opens the app only, 102 moves inside the app by MessageCd (MOVEACTION),
     * 103 opens TargetUrl in the web viewer and 104 in the browser.
     */
    private fun moveToScreen(data: Map<*, *>) {
        val messageCd = data["MessageCd"] as? String
        val targetIndexNo = data["TargetIndexNo"] as? String ?: ""
        val targetIndexInfo = data["TargetIndexInfo"] as? String ?: ""
        val targetUrl = data["TargetUrl"] as? String ?: ""
        val isNonMember = App.user.userType == User.USER_TYPE_NONMEMBER

        when (data["MessageType"] as? String) {
            "102" -> when (messageCd) {
                MOVEACTION.CALENDAR.code -> switchNavigationItem(R.id.navigation_calendar)

                MOVEACTION.EVENT.code -> {
                    showEventList()
                    if (isNonMember) App.app.showSignUpDialog(context)
                }

                MOVEACTION.NOTICE.code ->
                    startActivity(NoticeDetailActivity::class.java, Intent().putExtras(bundleOf("boardNo" to targetIndexNo)))

                MOVEACTION.STORE.code -> switchNavigationItem(R.id.navigation_store)

                MOVEACTION.SAMPLE.code -> {
                    if (isNonMember) App.app.showSignUpDialog(context)
                    else startActivity(SampleDetailActivity::class.java, Intent())
                }

                MOVEACTION.CONTENT.code ->
                    startActivity(
                        Intent(this, ContentsDetailActivity::class.java)
                            .putExtras(bundleOf("contentsNo" to targetIndexNo))
                    )
            }

            "103" -> {
                if (messageCd == MOVEACTION.EVENT.code && isNonMember) {
                    showEventList()
                    App.app.showSignUpDialog(context)
                } else {
                    // Event pages get the SSO token; other pages open as given.
                    val url = if (messageCd == MOVEACTION.EVENT.code) App.app.makeUrlWithSsoToken(targetUrl) else targetUrl
                    startActivity(
                        Intent(this, WebViewerActivity::class.java)
                            .putExtra("URL", url)
                            .putExtra("TITLE", targetIndexInfo)
                    )
                }
            }

            "104" -> startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(targetUrl)))
        }
    }

    /**
     * Opens the event list, a page of the Menu tab.
     */
    private fun showEventList() {
        navController.navigate(MenuFragmentDirections.actionNavigationMenuToEventContentsStoreFragment("event"))
        binding.bnvMain.menu.findItem(R.id.navigation_menu)?.isChecked = true
    }
}
