/*
 * Shows a terms-agreement screen in one of two layouts, member or nonmember, and saves the user's
 * consent choices to the server. onCreate reads the member type from the intent, falling back to
 * App.user. For members it may first wait on an SSO user-detail request, and only then does initUI
 * fill the checkboxes from App.user and wire the listeners. Every checkbox change runs
 * checkTermsAgreement, which enables Next and syncs the "agree all" box. Next sends the Y/N flags,
 * copies them into App.user on success, and then either notifies two change events and finishes or
 * moves on toward the main screen.
 */
package com.cyriro.mygoodfeel.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.cyriro.mygoodfeel.App
import com.cyriro.mygoodfeel.R
import com.cyriro.mygoodfeel.databinding.ActivityTermsBinding
import com.cyriro.mygoodfeel.model.SSOUserDetailResult
import com.cyriro.mygoodfeel.model.User
import com.cyriro.mygoodfeel.module.RetrofitApi
import com.cyriro.mygoodfeel.module.RetrofitBuilder
import com.cyriro.mygoodfeel.ui.fragment.MyCycleFragment
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class TermsActivity : BaseActivity() {
    private lateinit var binding: ActivityTermsBinding

    // 메인 화면이 실행된 이후에 진입한 경우
    internal var isAfterMainActivityLaunching: Boolean = false

    /**
     * Picks which body is shown and which checkboxes count toward enabling Next and toward the
     * saved flags.
     */
    internal lateinit var memberType: String

    /**
     * Asset file name under android_asset/html, set by initUI for the current member type and read
     * by the view buttons; reading it before initUI throws.
     */
    private lateinit var termsOfPhysicalInfoFN: String

    private lateinit var termsOfSensitiveInfoFN: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityTermsBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)

        // A missing extra falls back to the type already stored on App.user.
        memberType = intent.getStringExtra(KEY_USER_TYPE) ?: App.user.userType
        isAfterMainActivityLaunching = intent.getBooleanExtra(KEY_IS_AFTER_MAIN_ACTIVITY_LAUNCHING, false)

        // The when has no else, so a type matching neither constant never runs initUI and no
        // listeners are attached.
        when (memberType) {
            User.USER_TYPE_MEMBER -> {
                // When the SSO user is initialized, building the UI waits until the detail request
                // answers or fails; both paths end in initUI.
                if (App.isSsoUserInit()) {
                    requestSsoUserDetail()
                } else {
                    initUI()
                }
            }
            User.USER_TYPE_NONMEMBER -> initUI()
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    private fun initUI() {
        with(binding) {
            when (memberType) {
                User.USER_TYPE_MEMBER -> {
                    // INVISIBLE rather than GONE keeps the hidden body's space in the layout.
                    clTermsMemberBody.visibility = View.VISIBLE
                    clTermsNonmemberBody.visibility = View.INVISIBLE

                    termsOfSensitiveInfoFN = TERMS_OF_SENSITIVE_INFO_MEMBER
                    termsOfPhysicalInfoFN = TERMS_OF_PHYSICAL_INFO_MEMBER

                    // Only the member body shows the two terms texts inline in WebViews; the
                    // nonmember body reaches them only through the view buttons.
                    wvTermsAgreeSensitiveInfoContent.loadUrl("file:///android_asset/html/$termsOfSensitiveInfoFN")
                    wvTermsAgreePhysicalInfoContent.loadUrl("file:///android_asset/html/$termsOfPhysicalInfoFN")

                    // Only the exact string "Y" checks a box; "N" or any other value leaves it
                    // unchecked.
                    cbTermsAgreeSensitiveInfoMember.isChecked = App.user.personalDataAgreeYN == "Y"
                    cbTermsAgreePhysicalInfoMember.isChecked = App.user.bodyDataAgreeYN == "Y"
                }
                User.USER_TYPE_NONMEMBER -> {
                    clTermsMemberBody.visibility = View.INVISIBLE
                    clTermsNonmemberBody.visibility = View.VISIBLE

                    termsOfSensitiveInfoFN = TERMS_OF_SENSITIVE_INFO_NONMEMBER
                    termsOfPhysicalInfoFN = TERMS_OF_PHYSICAL_INFO_NONMEMBER

                    cbTermsAgreeServiceUse.isChecked = App.user.appTermAgreeYN == "Y"
                    cbTermsAgreeSensitiveInfo.isChecked = App.user.personalDataAgreeYN == "Y"
                    cbTermsAgreePhysicalInfo.isChecked = App.user.bodyDataAgreeYN == "Y"
                    cbTermsAgreeMarketingPurpose.isChecked = App.user.marketingAgreeYN == "Y"
                    cbTermsAgreePushReceive.isChecked = App.user.marketingPushYN == "Y"
                }
            }
            // Runs once before the change listeners below are attached, so Next and "agree all"
            // match the restored state. The isChecked assignments above fire no callbacks because
            // no listener exists yet.
            checkTermsAgreement()

            ibBack.setOnClickListener { onBackPressed() }

            btnTermsAgreeServiceUseView.setOnClickListener {
                showWebViewPopDialogWithMargin(App.ssoHost + "terms/mygf/terms", getString(R.string.terms_agree_service_use_title))
            }

            btnTermsAgreeSensitiveInfoView.setOnClickListener {
                showWebViewPopDialog("file:///android_asset/html/$termsOfSensitiveInfoFN", getString(R.string.terms_agree_sensitive_info_title))
            }

            btnTermsAgreePhysicalInfoView.setOnClickListener {
                showWebViewPopDialog("file:///android_asset/html/$termsOfPhysicalInfoFN", getString(R.string.terms_agree_physical_info_title))
            }

            btnTermsAgreeMarketingPurposeView.setOnClickListener {
                showWebViewPopDialog(App.ssoHost + "terms/mygf/marketing", getString(R.string.terms_agree_marketing_purpose_title))
            }

            btnTermsAgreePushReceiveView.setOnClickListener {
                showWebViewPopDialog(App.ssoHost.toString(), getString(R.string.terms_agree_push_receive_title))
            }

            btnNext.setOnClickListener {
                // Each val is assigned exactly once in each branch of the when below.
                val appTermAgreeYN: String
                val personalDataAgreeYN: String
                val bodyDataAgreeYN: String
                val marketingAgreeYN: String

                when (memberType) {
                    User.USER_TYPE_MEMBER -> {
                        // Members send the stored service-use and marketing values unchanged; only
                        // the two member checkboxes come from the screen. The push-receive box is
                        // sent in neither branch.
                        appTermAgreeYN = App.user.appTermAgreeYN
                        personalDataAgreeYN = if (cbTermsAgreeSensitiveInfoMember.isChecked) "Y" else "N"
                        bodyDataAgreeYN = if (cbTermsAgreePhysicalInfoMember.isChecked) "Y" else "N"
                        marketingAgreeYN = App.user.marketingAgreeYN
                    }

                    else -> {
                        appTermAgreeYN = if (cbTermsAgreeServiceUse.isChecked) "Y" else "N"
                        personalDataAgreeYN = if (cbTermsAgreeSensitiveInfo.isChecked) "Y" else "N"
                        bodyDataAgreeYN = if (cbTermsAgreePhysicalInfo.isChecked) "Y" else "N"

                        marketingAgreeYN = if (cbTermsAgreeMarketingPurpose.isChecked) "Y" else "N"
                    }
                }
                val builder = RetrofitBuilder()
                // Argument order is encoded user id, then service-use, personal-data, body-data
                // and marketing flags.
                builder.call = builder.create(RetrofitApi.ApiSetAppTermAgree::class.java)
                    .addParams(
                        App.app.encode(App.user.userId), appTermAgreeYN, personalDataAgreeYN,
                        bodyDataAgreeYN, marketingAgreeYN
                    )
                // App.user changes only after the server accepts the call, so an error or failure
                // leaves the local flags as they were.
                builder.onSuccess {
                    App.user.appTermAgreeYN = appTermAgreeYN
                    App.user.personalDataAgreeYN = personalDataAgreeYN
                    App.user.bodyDataAgreeYN = bodyDataAgreeYN
                    App.user.marketingAgreeYN = marketingAgreeYN

                    // Opened from an already running main screen: the two events are notified so
                    // those screens can react, then this screen closes.
                    if (isAfterMainActivityLaunching) {
                        DiaryActivity.physicalInfoTermsAgreeChangeEvent.call()
                        MyCycleFragment.physicalInfoTermsAgreeChangeEvent.call()
                        finish()
                    } else {
                        checkTermsAgreeAndGoToMain(memberType)
                    }
                }
                // A server-side error shows the returned message; a transport failure shows a
                // generic toast.
                builder.onError { _, message -> showSnackbar(message) }
                builder.onFailure { showToast(R.string.common_request_fail) }
                builder.executeWithProgress(context)
            }

            // All seven boxes share one listener, so every change re-evaluates Next and "agree
            // all", even on the hidden body.
            cbTermsAgreeSensitiveInfoMember.setOnCheckedChangeListener { _, _ -> checkTermsAgreement() }
            cbTermsAgreePhysicalInfoMember.setOnCheckedChangeListener { _, _ -> checkTermsAgreement() }
            cbTermsAgreeServiceUse.setOnCheckedChangeListener { _, _ -> checkTermsAgreement() }
            cbTermsAgreeSensitiveInfo.setOnCheckedChangeListener { _, _ -> checkTermsAgreement() }
            cbTermsAgreePhysicalInfo.setOnCheckedChangeListener { _, _ -> checkTermsAgreement() }
            cbTermsAgreeMarketingPurpose.setOnCheckedChangeListener { _, _ -> checkTermsAgreement() }
            cbTermsAgreePushReceive.setOnCheckedChangeListener { _, _ -> checkTermsAgreement() }

            // This uses a click listener rather than a checked-change listener. Setting
            // cbTermsAgreeAll from checkTermsAgreement therefore never cascades back into the
            // other boxes. Each assignment below still triggers checkTermsAgreement through the
            // boxes' own listeners, which rewrites "agree all" to match.
            cbTermsAgreeAll.setOnClickListener {
                val allChecked = cbTermsAgreeAll.isChecked
                cbTermsAgreeSensitiveInfoMember.isChecked = allChecked
                cbTermsAgreePhysicalInfoMember.isChecked = allChecked
                cbTermsAgreeServiceUse.isChecked = allChecked
                cbTermsAgreeSensitiveInfo.isChecked = allChecked
                cbTermsAgreePhysicalInfo.isChecked = allChecked
                cbTermsAgreeMarketingPurpose.isChecked = allChecked
                cbTermsAgreePushReceive.isChecked = allChecked
            }
        }
    }

    /**
     * The request is asynchronous; the user id comes from saved data "USER_ID" after passing
     * through generateSsoUserDetailId.
     */
    private fun requestSsoUserDetail() {
        RetrofitBuilder.ssoBuilder
            .create(RetrofitApi.ApiSSOUserDetail::class.java)
            .addParams(App.app.generateSsoUserDetailId(App.app.loadData("USER_ID")))
            .enqueue(object : Callback<SSOUserDetailResult> {
                override fun onResponse(call: Call<SSOUserDetailResult>, response: Response<SSOUserDetailResult>) {
                    // initUI runs on any answer, even without a body or data. In that case
                    // App.ssoUser keeps its earlier values.
                    response.body()?.also {
                        it.data?.also { data ->
                            App.ssoUser.name = data.name
                            App.ssoUser.phoneNumber = data.mobile
                            App.ssoUser.termsAgreeMarketingPurpose = data.marketing_agree
                            // Push consent is derived by substring. For example, adinfo_receive
                            // "SMS,APPPUSH" gives "Y", and "SMS" gives "N".
                            App.ssoUser.termsAgreePushReceive = if (data.adinfo_receive.contains("APPPUSH")) {
                                "Y"
                            } else {
                                "N"
                            }
                        }
                        initUI()
                    } ?: initUI()
                }

                // Without the detail the screen is still built; App.ssoUser keeps its values.
                override fun onFailure(call: Call<SSOUserDetailResult>, t: Throwable) {
                    initUI()
                }
            })
    }

    /**
     * Opens WebViewerActivity with the page URL and the title passed as "URL" and "TITLE" extras.
     */
    private fun showWebViewPopDialog(url: String, title: String) {
        Intent()
            .putExtra("URL", url)
            .putExtra("TITLE", title)
            .run { startActivity(WebViewerActivity::class.java, this) }
    }

    /**
     * Same as showWebViewPopDialog, but adds SCREEN_PADDING_ENABLE=true; only the service-use
     * terms use it.
     */
    private fun showWebViewPopDialogWithMargin(url: String, title: String) {
        Intent()
            .putExtra("URL", url)
            .putExtra("TITLE", title)
            .putExtra("SCREEN_PADDING_ENABLE", true)
            .run { startActivity(WebViewerActivity::class.java, this) }
    }

    /**
     * Member: Next needs only the sensitive-info box, and "agree all" needs both member boxes.
     * Nonmember: Next needs service-use and sensitive-info, and "agree all" also needs
     * physical-info; marketing and push affect neither. For example, a nonmember with service-use
     * and sensitive-info checked but physical-info unchecked gets an enabled Next and an unchecked
     * "agree all".
     */
    private fun checkTermsAgreement() {
        with(binding) {
            when (memberType) {
                User.USER_TYPE_MEMBER -> {
                    setNextButtonEnable(cbTermsAgreeSensitiveInfoMember.isChecked)

                    cbTermsAgreeAll.isChecked =
                        if (cbTermsAgreeSensitiveInfoMember.isChecked && cbTermsAgreePhysicalInfoMember.isChecked) {
                            true
                        } else {
                            false
                        }
                }
                User.USER_TYPE_NONMEMBER -> {
                    setNextButtonEnable(cbTermsAgreeServiceUse.isChecked && cbTermsAgreeSensitiveInfo.isChecked)

                    cbTermsAgreeAll.isChecked =
                        if (cbTermsAgreeServiceUse.isChecked && cbTermsAgreeSensitiveInfo.isChecked && cbTermsAgreePhysicalInfo.isChecked) {
                            true
                        } else {
                            false
                        }
                }
            }
        }
    }

    /**
     * Background colour and enabled state are always set together, so the button's look matches
     * whether it accepts clicks.
     */
    private fun setNextButtonEnable(enabled: Boolean) {
        with(binding.btnNext) {
            setBackgroundColor(getColor(if (enabled) R.color.color_primary else R.color.color_disabled))
            isEnabled = enabled
        }
    }

    companion object {
        /**
         * Intent extra keys read in onCreate for the member type and the after-main flag.
         */
        const val KEY_USER_TYPE = "USER_TYPE"

        const val KEY_IS_AFTER_MAIN_ACTIVITY_LAUNCHING = "IS_AFTER_MAIN_ACTIVITY_LAUNCHING"

        /**
         * File names under assets/html; member and nonmember users get separate physical-info and
         * sensitive-info documents.
         */
        const val TERMS_OF_PHYSICAL_INFO_MEMBER = "terms_of_physical_info_member.html"
        const val TERMS_OF_PHYSICAL_INFO_NONMEMBER = "terms_of_physical_info_nonmember.html"

        const val TERMS_OF_SENSITIVE_INFO_MEMBER = "terms_of_sensitive_info_member.html"
        const val TERMS_OF_SENSITIVE_INFO_NONMEMBER = "terms_of_sensitive_info_nonmember.html"
    }
}
