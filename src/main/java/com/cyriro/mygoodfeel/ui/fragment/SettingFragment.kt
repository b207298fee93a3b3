/*
 * Builds and runs the settings screen: a list of header and item rows whose text comes from the
 * app-wide SettingType values, reloaded from the server on every resume. onResume calls
 * getSetting, and its success handler copies the server result into SettingType and then rebuilds
 * every row with initSettingList. Tapping a row either opens an activity or navigates to a detail
 * destination, and a switch toggle saves its Y/N value and may call further endpoints. The
 * companion events carry changed values back in; each observer updates SettingType, saves the
 * value and rewrites one row's description by its fixed list index, so row order and those indices
 * must stay in step.
 */
package com.cyriro.mygoodfeel.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.navigation.NavDirections
import androidx.recyclerview.widget.LinearLayoutManager
import com.cyriro.mygoodfeel.App
import com.cyriro.mygoodfeel.App.SettingType
import com.cyriro.mygoodfeel.R
import com.cyriro.mygoodfeel.databinding.FragmentSettingBinding
import com.cyriro.mygoodfeel.model.SettingResult
import com.cyriro.mygoodfeel.model.User
import com.cyriro.mygoodfeel.model.UserCheckResult
import com.cyriro.mygoodfeel.module.RetrofitApi
import com.cyriro.mygoodfeel.module.RetrofitBuilder
import com.cyriro.mygoodfeel.module.SingleLiveEvent
import com.cyriro.mygoodfeel.module.Utils
import com.cyriro.mygoodfeel.ui.activity.BaseActivity
import com.cyriro.mygoodfeel.ui.activity.BasicInfoActivity
import com.cyriro.mygoodfeel.ui.activity.InitActivity
import com.cyriro.mygoodfeel.ui.activity.TermsActivity
import com.cyriro.mygoodfeel.ui.activity.TutorialActivity
import com.cyriro.mygoodfeel.ui.activity.WebViewerActivity
import com.cyriro.mygoodfeel.ui.adapter.SettingAdapter
import com.cyriro.mygoodfeel.ui.fragment.PillModeFragment.DrugType

class SettingFragment : SettingBaseFragment() {

    /**
     * These live in the companion, so every instance of the fragment shares them; observers are
     * bound to viewLifecycleOwner, so a post reaches this screen only while its view exists.
     */
    companion object {
        val switchPillMode = SingleLiveEvent<String>()
        val changePillMode = SingleLiveEvent<PillModeFragment.DrugType>()
        val beforeCyclePushEvent = SingleLiveEvent<String>()
        val beforeCyclePushDateEvent = SingleLiveEvent<SettingNotificationFragment.Date>()
        val eatPillPushEvent = SingleLiveEvent<String>()
        val eatPillPushTimeEvent = SingleLiveEvent<String>()
        /**
         * Unlike the other events this is a plain MutableLiveData, so it keeps its last value and
         * a view that starts observing again receives that value at once and rewrites the app-lock
         * row.
         */
        val appLockEvent = MutableLiveData<Boolean>()
    }

    private var _binding: FragmentSettingBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView.
     */
    private val binding get() = _binding!!

    /**
     * Assigned in onViewCreated, which runs before onResume starts the request whose answer fills
     * the list.
     */
    lateinit var adapter: SettingAdapter
    /**
     * Row order fixes the positions used by changeSettingDesc: 4 app lock, 5 pill mode, 7 cycle
     * notification, 9 pill reminder. The one optional row (privacy policy) comes after these, so
     * those indices do not shift.
     */
    private val settingList = ArrayList<Setting>()

    /**
     * Hour and minute pairs are cut from four-character time strings and kept as fields, so
     * initSettingList and the event observers share the last values.
     */
    var beforeCyclePushHour = ""
    var beforeCyclePushMinute = ""
    var eatPillHour = ""
    var eatPillMinute = ""

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSettingBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // pageId is set before the page-click action so that call reports this screen.
        pageId = App.AppCenterPage.SETTING.pageId
        App.app.doPageClickAction(pageId)

        adapter = SettingAdapter()

        binding.layoutToolbar.tvToolbarTitle.text = getString(R.string.menu_setting_title)

        binding.rvSetting.layoutManager = LinearLayoutManager(context_)
        binding.rvSetting.adapter = adapter

        binding.btnLogout.setOnClickListener {
            logout()
        }

        // Rows are matched by their displayed title, so each item title must be unique and equal
        // to the string used when the list was built. Header rows have no detail and match
        // nothing, and the version row has no branch, so tapping either does nothing.
        adapter.setOnItemClickListener { position ->
            var directions: NavDirections? = null

            when (settingList[position].detail?.title) {
                getString(R.string.menu_setting_modify_cycle_info) -> {
                    startActivity(BasicInfoActivity::class.java)
                }
                getString(R.string.menu_setting_app_lock) -> {
                    // Each detail destination gets a mode name plus the current SettingType values
                    // it needs; slots it does not use are passed as null.
                    directions =
                        SettingFragmentDirections.actionNavigationSettingToNavigationSettingDetail(
                            "appLock"
                        )
                }
                getString(R.string.menu_setting_pill_mode) -> {
                    directions =
                        SettingFragmentDirections.actionNavigationSettingToNavigationSettingDetail(
                            "pillMode",
                            SettingType.DrugModeYN.value,
                            SettingType.DrugType.value
                        )
                }
                getString(R.string.menu_setting_expected_cycle_notification) -> {
                    directions =
                        SettingFragmentDirections.actionNavigationSettingToNavigationSettingDetail(
                            "notificationCycle",
                            null, null, SettingType.BeforeCyclePushYN.value, SettingType.BeforeCyclePushDt.value, SettingType.BeforeCyclePushTime.value
                        )
                }
                getString(R.string.menu_setting_check_weight_notification) -> {
                    directions =
                        SettingFragmentDirections.actionNavigationSettingToNavigationSettingDetail(
                            "notificationWeight",
                            null, null, SettingType.WeightPushYN.value, null, SettingType.WeightPushTime.value
                        )
                }
                getString(R.string.menu_setting_eat_pill_notification) -> {
                    directions =
                        SettingFragmentDirections.actionNavigationSettingToNavigationSettingDetail(
                            "notificationEatPill",
                            null, null, SettingType.DrugReminderYN.value, null, SettingType.DrugReminderTime.value
                        )
                }
                getString(R.string.menu_setting_marketing_info_notification) -> {

                    // The same six-character random value goes into the state query parameter and
                    // into the SSO_REQUEST_STATE extra, so the web screen holds the state that was
                    // sent.
                    val random = Utils.generateRandomString(6)
                    // The login key read here is the stored value that logout removes.
                    val ssoUrl = App.ssoHost + "login?client_id=${App.ssoClientId}&return_url=/user/terms&site_code=MYGF&state=${random}&login_key=${App.app.loadData("LOGIN_KEY")}"
                    startActivity(
                        Intent(context_, WebViewerActivity::class.java)
                            .putExtra("URL", ssoUrl)
                            .putExtra("TITLE", getString(R.string.menu_setting_marketing_info_notification))
                            .putExtra("SSO_REQUEST_STATE", random)
                            .putExtra("TO_USER_TERMS", true)
                    )

                }
                getString(R.string.menu_setting_usage) -> {
                    startActivity(TutorialActivity::class.java)
                }
                getString(R.string.menu_setting_terms) -> {
                    startActivity(
                        WebViewerActivity::class.java,
                        Intent().putExtra("URL", App.ssoHost + "terms/mygf/terms")
                            .putExtra(
                                "TITLE",
                                getString(R.string.terms_agree_service_use_title)
                            )
                            .putExtra("SCREEN_PADDING_ENABLE", true)
                    )
                }
                getString(R.string.menu_setting_privacy_policy) -> {
                    startActivity(
                        WebViewerActivity::class.java,
                        Intent().putExtra("URL", App.ssoHost + "terms/brand")
                            .putExtra(
                                "TITLE",
                                getString(R.string.terms_agree_privacy_policy_title)
                            )
                            .putExtra("SCREEN_PADDING_ENABLE", true)
                    )
                }
                getString(R.string.menu_setting_physical_info_terms) -> {
                    startActivity(
                        TermsActivity::class.java,
                        Intent().putExtra("USER_TYPE", App.user.userType)
                    )
                }
                getString(R.string.menu_setting_ask_email) -> {
                    startActivity(Intent.createChooser(App.app.getEmailInquiryIntent(), ""))
                }
            }

            // Only the detail branches set directions; the activity branches leave it null, so no
            // navigation happens for them.
            if (directions != null) {
                switchContent(directions)
            }
        }

        // Fires for switch rows. The new state is saved as Y or N under the row's key before any
        // side effect; shake mode is also applied to the hosting activity at once, and the
        // marketing switch is additionally sent to the marketing push endpoint.
        adapter.setOnCheckedChangeListener { _, type, status ->

            val value = if (status) "Y" else "N"
            // type is forced non-null, so the adapter must pass a key for every toggle or this
            // throws.
            setSetting(type!!, value)

            if (type == SettingType.ShakeYN.key) {
                (context_ as BaseActivity).setShakeMode(status)

            } else if (type == SettingType.MarketingPushYN.key) {
                setPushAgreement(value)

            }

        }

        // Only SettingType is updated here; nothing is saved and no row is changed.
        switchPillMode.observe(viewLifecycleOwner, Observer {
            SettingType.DrugModeYN.value = it
        })

        changePillMode.observe(viewLifecycleOwner, Observer {
            SettingType.DrugType.value = it.key
            // Index 5 is the pill mode row; a type without a stringId leaves its description null.
            changeSettingDesc(5,
                it.stringId?.let { stringId ->
                    getString(stringId)
                })

        })

        beforeCyclePushEvent.observe(viewLifecycleOwner, Observer {
            SettingType.BeforeCyclePushYN.value = it
            setSetting(SettingType.BeforeCyclePushYN.key, it)
        })

        beforeCyclePushDateEvent.observe(viewLifecycleOwner, Observer {
            // Day and time are handled separately and either may be null; each present value is
            // stored in SettingType and saved.
            it.day?.let { it1 ->
                SettingType.BeforeCyclePushDt.value = it1.toString()
                setSetting(SettingType.BeforeCyclePushDt.key, it1.toString())
            }
            it.time?.let { it1 ->
                SettingType.BeforeCyclePushTime.value = it1
                setSetting(SettingType.BeforeCyclePushTime.key, it1)

                // The time is expected as HHmm: "0830" gives hour "08" and minute "30"; fewer than
                // four characters throws.
                beforeCyclePushHour = it1.substring(0, 2)
                beforeCyclePushMinute = it1.substring(2, 4)
                // A day of 0 takes a fixed same-day label; any other day shows its number followed
                // by a suffix, so day 3 shows "3" plus that suffix.
                changeSettingDesc(7, getString(R.string.menu_setting_notification_before_date_desc, if (it.day == 0) "당일" else "${it.day}일 전", beforeCyclePushHour, beforeCyclePushMinute))
            }

            // A missing time clears row 7's description even when a day was saved above.
            if (it.time == null) changeSettingDesc(7, null)

        })

        eatPillPushEvent.observe(viewLifecycleOwner, Observer {
            SettingType.DrugReminderYN.value = it
            setSetting(SettingType.DrugReminderYN.key, it)
        })

        eatPillPushTimeEvent.observe(viewLifecycleOwner, Observer {
            it?.let { it1 ->
                SettingType.DrugReminderTime.value = it1
                setSetting(SettingType.DrugReminderTime.key, it1)

                // The same HHmm split: "2130" gives "21" and "30", which are written into row 9.
                eatPillHour = it1.substring(0, 2)
                eatPillMinute = it1.substring(2, 4)
                changeSettingDesc(9, getString(R.string.common_time, eatPillHour, eatPillMinute))

            }

            // A null time clears the reminder row's description.
            if (it == null) changeSettingDesc(9, null)

        })

        appLockEvent.observe(viewLifecycleOwner, Observer {
            val str = when (it) {
                true -> getString(R.string.common_on)
                false -> getString(R.string.common_off)
            }

            changeSettingDesc(4, str)
        })

        // Any post to Setting.userAccountCheckEvent starts a server check that may log the user
        // out.
        Setting.userAccountCheckEvent.observe(viewLifecycleOwner, Observer {
            checkUserAccountAlive()
        })
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so values changed elsewhere and the whole row list are reloaded
        // each time the screen returns.
        getSetting()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding getter throws from here until the next onCreateView, so late callbacks must
        // use _binding.
        _binding = null
    }

    private fun getSetting() {
        // The call and its three handlers are set up inside apply, and only then is the request
        // started by executeWithProgress.
        RetrofitBuilder().apply {
            setCall(
                create(RetrofitApi.ApiGetUserAppConfig::class.java)
                    .addParams(App.app.encode(App.user.userNo))
            )

            onSuccess { json ->
                val result = parse(json, SettingResult::class.java)

                SettingType.ExpectedDateReminderYN.value = result.expectedDateReminderYN
                SettingType.BeforeCyclePushYN.value = result.beforeCyclePushYN
                SettingType.BeforeCyclePushDt.value = result.beforeCyclePushDt
                // Only four-character times replace the stored value: "0900" is taken, while ""
                // keeps the previous value, so the later substring(0, 2) and (2, 4) calls have
                // enough characters whenever the value was set here.
                SettingType.BeforeCyclePushTime.value =
                    if (result.beforeCyclePushTime.length == 4) result.beforeCyclePushTime else SettingType.BeforeCyclePushTime.value
                SettingType.MarketingPushYN.value = result.marketingPushYN
                SettingType.ShakeYN.value = result.shakeYN

                SettingType.DrugModeYN.value = result.drugModeYN
                // The drug type is copied only while pill mode is on; otherwise the previous
                // DrugType value stays and still drives the pill mode row text.
                if (SettingType.DrugModeYN.value == "Y") SettingType.DrugType.value = result.drugType

                // A blank answer becomes "N", so the reminder row then shows no time.
                SettingType.DrugReminderYN.value =
                    result.drugReminderYN.ifBlank { "N" }

                SettingType.DrugReminderTime.value =
                    if (result.drugReminderTime.length == 4) result.drugReminderTime else SettingType.DrugReminderTime.value

                // The list is rebuilt only after every SettingType value above is assigned,
                // because the rows read those values.
                initSettingList()

                // Users of type "102" get no logout button. initSettingList also leaves out their
                // privacy policy row.
                // An answer that arrives after the view is gone has no button to show.
                if (App.user.userType != User.USER_TYPE_NONMEMBER)
                    _binding?.btnLogout?.visibility = View.VISIBLE

                // Replaced on each successful load with the server's support email info.
                App.emailReceiver = result.csEmailInfo
            }

            // Server errors are ignored; only request failures show a toast.
            onError { _, _ ->
            }

            onFailure {
                showToast(R.string.common_request_fail)
            }

        }.executeWithProgress(context_)
    }

    /**
     * Does nothing before the first list build, so an event that arrives earlier only changes
     * SettingType and the saved setting, and the next initSettingList shows it. Otherwise the
     * description is rewritten in place and just that row is notified.
     */
    private fun changeSettingDesc(position: Int, desc: String?) {
        if (settingList.isNotEmpty()) {
            settingList[position].detail?.desc = desc
            adapter.submitList(settingList)
            adapter.notifyItemChanged(position)
        }
    }

    /**
     * Clears and rebuilds every row from SettingType, userProvider and the current user;
     * getSetting calls it on each success.
     */
    fun initSettingList() {
        settingList.clear()

        val first = context_.getString(R.string.menu_setting_personal)
        // Only this first header gets isFirstHeader set to true.
        settingList.add(Setting(first, null, true))

        val firstTitle_1 = context_.getString(R.string.menu_setting_modify_cycle_info)
        val firstDesc_1 = context_.getString(R.string.menu_setting_modify_cycle_info_desc)
        // isFirstItem is true on the first item under each header: this row, the cycle
        // notification row and the version row.
        val setting_1 = Setting.SettingDetail(firstTitle_1, firstDesc_1, Setting.TYPE_BUTTON, true)
        settingList.add(Setting(null, setting_1))

        val firstTitle_2 =
            context_.getString(R.string.menu_setting_display_expected_date_in_calendar)
        val firstDesc_2 = context_.getString(R.string.menu_setting_display_expected_date_in_calendar_desc)

        val setting_2 = Setting.SettingDetail(
            firstTitle_2,
            firstDesc_2,
            Setting.TYPE_SWITCH,
            settingType = SettingType.ExpectedDateReminderYN
        )
        settingList.add(Setting(null, setting_2))

        val firstTitle_3 = context_.getString(R.string.menu_setting_shake)
        val firstDesc_3 = context_.getString(R.string.menu_setting_shake_desc)

        val setting_3 = Setting.SettingDetail(
            firstTitle_3,
            firstDesc_3,
            Setting.TYPE_SWITCH,
            settingType = SettingType.ShakeYN
        )
        settingList.add(Setting(null, setting_3))

        val firstTitle_4 = context_.getString(R.string.menu_setting_app_lock)
        // The app-lock text comes from userProvider, not from SettingType.
        val firstDesc_4 = if (userProvider.isAppLock) context_.getString(R.string.common_on) else context_.getString(R.string.common_off)

        val setting_4 = Setting.SettingDetail(firstTitle_4, firstDesc_4, Setting.TYPE_BUTTON)
        settingList.add(Setting(null, setting_4))

        val firstTitle_5 = context_.getString(R.string.menu_setting_pill_mode)
        // An unknown or empty type key gives the pill mode row no description.
        val firstDesc_5 = when (SettingType.DrugType.value) {
            DrugType.Type1.key -> {
                context_.getString(DrugType.Type1.stringId!!)
            }
            DrugType.Type2.key -> {
                context_.getString(DrugType.Type2.stringId!!)
            }
            DrugType.Type3.key -> {
                context_.getString(DrugType.Type3.stringId!!)
            }
            DrugType.Type4.key -> {
                context_.getString(DrugType.Type4.stringId!!)
            }
            else -> null
        }

        val setting_5 = Setting.SettingDetail(
            firstTitle_5, firstDesc_5, Setting.TYPE_BUTTON,
            settingType = SettingType.DrugType
        )
        settingList.add(Setting(null, setting_5))

        val second = context_.getString(R.string.menu_setting_notification)
        settingList.add(Setting(second, null))

        val firstTitle_6 = context_.getString(R.string.menu_setting_expected_cycle_notification)
        // Time and day are read only when this notification is on; then BeforeCyclePushTime must
        // be non-null with four characters and BeforeCyclePushDt numeric, so "0" gives the
        // same-day label and "2" gives "2" with the suffix.
        val firstDesc_6 = if (SettingType.BeforeCyclePushYN.value == "Y") {
            beforeCyclePushHour = SettingType.BeforeCyclePushTime.value!!.substring(0, 2)
            beforeCyclePushMinute = SettingType.BeforeCyclePushTime.value!!.substring(2, 4)

            val day = SettingType.BeforeCyclePushDt.value?.toInt()
            val dayString = if (day == 0) "당일" else SettingType.BeforeCyclePushDt.value + "일 전"

            context_.getString(R.string.menu_setting_notification_before_date_desc, dayString, beforeCyclePushHour, beforeCyclePushMinute)
        } else {
            null
        }

        val setting_6 = Setting.SettingDetail(
            firstTitle_6,
            firstDesc_6,
            Setting.TYPE_BUTTON,
            true,
            SettingType.BeforeCyclePushYN
        )
        settingList.add(Setting(null, setting_6))

        // The weight time is split whether or not weight notifications are on, so weightTime must
        // be set with at least four characters either way.
        val weightHour = userProvider.weightTime!!.substring(0, 2)
        val weightMinute = userProvider.weightTime!!.substring(2, 4)

        val firstTitle_7 = context_.getString(R.string.menu_setting_check_weight_notification)
        val firstDesc_7 =
            if (userProvider.weightYN == "Y") getString(R.string.common_time, weightHour, weightMinute) else {
                null
            }
        val setting_7 = Setting.SettingDetail(
            firstTitle_7,
            firstDesc_7,
            Setting.TYPE_BUTTON,
            settingType = SettingType.WeightPushYN
        )
        settingList.add(Setting(null, setting_7))

        val firstTitle_8 = context_.getString(R.string.menu_setting_eat_pill_notification)
        // Read only when the reminder is on; DrugReminderTime must then be non-null with at least
        // four characters.
        val firstDesc_8 = if (SettingType.DrugReminderYN.value == "Y") {
            eatPillHour = SettingType.DrugReminderTime.value!!.substring(0, 2)
            eatPillMinute = SettingType.DrugReminderTime.value!!.substring(2, 4)
            getString(R.string.common_time, eatPillHour, eatPillMinute)
        } else null

        val setting_8 = Setting.SettingDetail(
            firstTitle_8,
            firstDesc_8,
            Setting.TYPE_BUTTON,
            settingType = SettingType.DrugReminderYN
        )
        settingList.add(Setting(null, setting_8))

        val firstTitle_9 =
            context_.getString(R.string.menu_setting_marketing_info_notification)
        val firstDesc_9 = context_.getString(R.string.menu_setting_marketing_info_notification_desc)

        // Toggling this switch goes through setPushAgreement, while tapping the row opens the SSO
        // web page.
        val setting_9 = Setting.SettingDetail(
            firstTitle_9,
            firstDesc_9,
            Setting.TYPE_SWITCH,
            settingType = SettingType.MarketingPushYN
        )
        settingList.add(Setting(null, setting_9))

        val third = context_.getString(R.string.menu_setting_support)
        settingList.add(Setting(third, null))

        val firstTitle_10 = context_.getString(R.string.menu_setting_version_info)

        // A TYPE_TEXT row built with no description and no branch in the click handler.
        val setting_10 = Setting.SettingDetail(
            title = firstTitle_10,
            desc = null,
            Setting.TYPE_TEXT,
            true
        )
        settingList.add(Setting(null, setting_10))

        val firstTitle_11 = context_.getString(R.string.menu_setting_usage)

        val setting_11 =
            Setting.SettingDetail(
                firstTitle_11,
                null,
                Setting.TYPE_BUTTON
            )
        settingList.add(Setting(null, setting_11))

        val firstTitle_12 = context_.getString(R.string.menu_setting_terms)

        val setting_12 = Setting.SettingDetail(
                firstTitle_12,
                null,
                Setting.TYPE_BUTTON
            )
        settingList.add(Setting(null, setting_12))

        // Users of the non-member type get no privacy policy row; it follows index 9, so the fixed
        // indices are unaffected.
        if (App.user.userType != User.USER_TYPE_NONMEMBER) {
            val firstTitle_13 = context_.getString(R.string.menu_setting_privacy_policy)

            val setting_13 =
                Setting.SettingDetail(
                    firstTitle_13,
                    null,
                    Setting.TYPE_BUTTON
                )
            settingList.add(Setting(null, setting_13))
        }

        val firstTitle_14 = context_.getString(R.string.menu_setting_physical_info_terms)

        val setting_14 =
            Setting.SettingDetail(
                firstTitle_14,
                null,
                Setting.TYPE_BUTTON
            )
        settingList.add(Setting(null, setting_14))

        val firstTitle_15 = context_.getString(R.string.menu_setting_ask_email)

        val setting_15 =
            Setting.SettingDetail(
                firstTitle_15,
                null,
                Setting.TYPE_BUTTON
            )
        settingList.add(Setting(null, setting_15))

        // Every row may have changed, so the whole list is notified rather than single items.
        adapter.submitList(settingList)
        adapter.notifyDataSetChanged()
    }

    /**
     * Removes the stored login flag and key and resets the user's agreement flags in memory, then
     * calls finishApp on the host activity and starts InitActivity. checkUserAccountAlive also
     * calls it when the server reports no account.
     */
    fun logout() {
        App.app.removeData("LOGGED_IN")
        App.app.removeData("LOGIN_KEY")
        App.user.apply {
            appTermAgreeYN = "N"
            bodyDataAgreeYN = "N"
            personalDataAgreeYN = "N"
            marketingAgreeYN = "N"
            marketingPushYN = "N"
        }

        (context_ as BaseActivity).finishApp()
        startActivity(InitActivity::class.java)
    }

    private fun checkUserAccountAlive() {
        // Only userChkYN "N" acts, by logging out; any other value, a server error or a request
        // failure is ignored.
        RetrofitBuilder().apply {
            setCall(
                create(RetrofitApi.ApiGetUserChk::class.java)
                    .addParams(App.app.encode(App.user.userNo))
            )

            onSuccess { json ->
                val result = parse(json, UserCheckResult::class.java)

                when (result.userChkYN) {
                    "N" -> {  // 아이디 없음 - 탈퇴된 계정
                        logout()
                    }
                }
            }

            onError { _, _ ->
            }

            onFailure {
            }

        }.executeWithProgress(context_)
    }

    /**
     * Sends the encoded userId (the other requests here send userNo) with the Y/N value. The
     * switch value was already saved through setSetting before this call, so an error toast here
     * does not revert it.
     */
    private fun setPushAgreement(agreementStr: String) {
        RetrofitBuilder().apply {
            setCall(
                create(RetrofitApi.ApiSetMarketingPushInfo::class.java)
                    .addParams(App.app.encode(App.user.userId), agreementStr)
            )

            onSuccess {
                App.app.showPushAgreementMsg(agreementStr)
            }

            onError { _, msg ->
                showToast(msg)
            }

            onFailure {
                showToast(R.string.common_request_fail)
            }

        }.executeWithProgress(context_)
    }

    /**
     * A row is either a header (header set, detail null) or an item (detail set, header null); the
     * click handler and changeSettingDesc only touch detail.
     */
    data class Setting(
        val header: String?,
        val detail: SettingDetail?,
        val isFirstHeader: Boolean = false
    ) {
        /**
         * desc is mutable so changeSettingDesc can rewrite it in place; settingType links an item
         * to the SettingType entry it shows.
         */
        data class SettingDetail(
            val title: String,
            var desc: String?,
            var buttonType: String,
            val isFirstItem: Boolean = false,
            val settingType: SettingType? = null
        )

        /**
         * String constants for buttonType, plus userAccountCheckEvent, which SettingFragment
         * observes.
         */
        companion object {
            val TYPE_BUTTON = "button"
            val TYPE_SWITCH = "switch"
            val TYPE_TEXT = "text"
            val userAccountCheckEvent = SingleLiveEvent<Unit>()
        }
    }
}
