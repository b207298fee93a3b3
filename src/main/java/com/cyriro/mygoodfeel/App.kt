package com.cyriro.mygoodfeel

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.util.Base64
import android.view.View
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationManagerCompat
import androidx.preference.PreferenceManager
import com.cyriro.mygoodfeel.model.Banner
import com.cyriro.mygoodfeel.model.SSOUser
import com.cyriro.mygoodfeel.model.User
import com.cyriro.mygoodfeel.module.notificationhub.NHubRegistrationIntentService
import com.cyriro.mygoodfeel.ui.activity.ContentsDetailActivity
import com.cyriro.mygoodfeel.ui.activity.EventDetailActivity
import com.cyriro.mygoodfeel.ui.activity.SSOActivity
import com.cyriro.mygoodfeel.ui.activity.SampleDetailActivity
import com.cyriro.mygoodfeel.ui.activity.WebViewerActivity
import com.cyriro.mygoodfeel.ui.dialog.CommonDialog
import com.google.firebase.FirebaseApp
import com.microsoft.appcenter.AppCenter
import com.microsoft.appcenter.analytics.Analytics
import org.json.JSONObject
import java.net.URLEncoder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Application: shared state (signed-in user, settings cache), the preference store, analytics and
 * a few helpers the screens call through App.app.
 */
class App : Application() {

    companion object {
        lateinit var app: App

        lateinit var user: User
        lateinit var ssoUser: SSOUser

        /**
         * Dates sent to and read from the server.
         */
        val FORMATTED_DATE = SimpleDateFormat("yyyy-MM-dd", Locale.KOREA)

        /**
         * Base URL of the sign-in site, ending in "/".
         */
        val ssoHost: String
            get() = app.getString(R.string.sso_host)
        val ssoClientId: String
            get() = app.getString(R.string.sso_client_id)
        val hubName: String
            get() = app.getString(R.string.hub_name)
        val hubListenConnectionString: String
            get() = app.getString(R.string.hub_listen_connection_string)

        /**
         * Receiver of e-mail inquiries. Starts with the address in the settings and is replaced by
         * the one the server's user config sends.
         */
        lateinit var emailReceiver: String

        fun isSsoUserInit(): Boolean = ::ssoUser.isInitialized

        private const val ANALYTICS_PAGE_VIEW = "PageView"
        private const val ANALYTICS_BANNER_CLICK = "BannerClick"
        private const val ANALYTICS_EVENT_CLICK = "EventClick"
        private const val ANALYTICS_STORE_CLICK = "StoreClick"
    }

    /**
     * Symptoms of the diary. The entry names are the server's field names; value is the label.
     */
    enum class Symptom(@StringRes val value: Int) {
        MenstrualPainYN(R.string.symptom_menstrual_pain),
        FeverYN(R.string.symptom_fever),
        IndigestionYN(R.string.symptom_indigestion),
        ConstipationYN(R.string.symptom_constipation),
        ChestPainYN(R.string.symptom_chest_pain),
        MusclePainYN(R.string.symptom_muscle_pain),
        EdibleChangeYN(R.string.symptom_edible_change),
        EmotionUpDownYN(R.string.symptom_emotion_up_down),
        FatigueYN(R.string.symptom_fatigue),
        DiarrheaYN(R.string.symptom_diarrhea),
        TroubleYN(R.string.symptom_trouble)
    }

    /**
     * User settings. key is the setting name sent to the server; value caches the last value read
     * or written. The defaults are the "off" state, and the times are valid "HHmm".
     */
    enum class SettingType(val key: String, var value: String?) {
        ExpectedDateReminderYN("ExpectedDateReminderYN", "N"),
        BeforeCyclePushYN("BeforeCyclePushYN", "N"),
        BeforeCyclePushDt("BeforeCyclePushDt", "0"),
        BeforeCyclePushTime("BeforeCyclePushTime", "0900"),
        MarketingPushYN("MarketingPushYN", "N"),
        WeightPushYN("WeightPushYN", "N"),
        WeightPushTime("WeightPushTime", "0900"),
        ShakeYN("ShakeYN", "N"),
        DrugModeYN("DrugModeYN", "N"),
        DrugType("DrugType", "105"),
        DrugReminderYN("DrugReminderYN", "N"),
        DrugReminderTime("DrugReminderTime", "0900")
    }

    /**
     * Page names reported to analytics.
     */
    enum class AppCenterPage(val pageId: String) {
        LOGIN("Login"),
        HOME("Home"),
        CYCLE_INFO_MONTHLY("CycleInfoMonthly"),
        CYCLE_INFO_DAILY("CycleInfoDaily"),
        DAILY_REPORT("DailyReport"),
        USER_INFO_REGISTER("UserInfoRegister"),
        EVENT("Event"),
        CONTENT("Content"),
        STORE("Store"),
        FNB("FNB"),
        NOTICE("Notice"),
        SETTING("Setting")
    }

    /**
     * The store that UserProvider also writes.
     */
    val prefs: SharedPreferences by lazy { PreferenceManager.getDefaultSharedPreferences(this) }

    /**
     * Process-level "lock pending" flag: true at cold start and again whenever the app has gone to
     * the background. BaseActivity shows the PIN screen while it is set and clears it.
     */
    private var appLock = true
    private var startedActivityCount = 0
    private var hubRegistrationStarted = false

    override fun onCreate() {
        super.onCreate()
        app = this
        emailReceiver = getString(R.string.email_receiver)

        FirebaseApp.initializeApp(this)
        AppCenter.start(this, getString(R.string.appcenter_app_secret), Analytics::class.java)
        createNotificationChannels()

        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            override fun onActivityStarted(activity: Activity) {
                startedActivityCount++
            }

            override fun onActivityStopped(activity: Activity) {
                startedActivityCount--
                // A configuration change stops and restarts the activity without leaving the app.
                if (startedActivityCount <= 0 && !activity.isChangingConfigurations) {
                    startedActivityCount = 0
                    appLock = true
                }
            }

            override fun onActivityResumed(activity: Activity) {
                // Started from the first screen shown, when the app is in the foreground.
                if (!hubRegistrationStarted) {
                    hubRegistrationStarted = true
                    startService(Intent(this@App, NHubRegistrationIntentService::class.java))
                }
            }

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
    }

    /**
     * Channels used by push messages (PushListener) and local reminders (AlarmReceiver).
     */
    private fun createNotificationChannels() {
        val channels = listOf(
            "CYCLE" to R.string.channel_cycle,
            "EVENT" to R.string.channel_event,
            "MARKETING" to R.string.channel_marketing,
            "DEFAULT" to R.string.channel_default
        ).map { (id, name) ->
            NotificationChannelCompat.Builder(id, NotificationManagerCompat.IMPORTANCE_DEFAULT)
                .setName(getString(name))
                .build()
        }
        NotificationManagerCompat.from(this).createNotificationChannelsCompat(channels)
    }

    /**
     * Encodes a value sent in a request path or field: Base64, URL-safe, no padding, no line
     * breaks, of the UTF-8 bytes.
     */
    fun encode(value: String): String =
        Base64.encodeToString(
            value.toByteArray(Charsets.UTF_8),
            Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP
        )

    fun loadData(key: String): String = prefs.getString(key, "") ?: ""

    fun saveData(key: String, value: String) {
        prefs.edit().putString(key, value).apply()
    }

    fun removeData(key: String) {
        prefs.edit().remove(key).apply()
    }

    fun isAppLock(): Boolean = appLock

    fun unLock() {
        appLock = false
    }

    /**
     * Activity actually launched for a requested class; no screen is replaced.
     */
    fun getActivityClass(cls: Class<*>): Class<*> = cls

    fun booleanToVisible(b: Boolean): Int = if (b) View.VISIBLE else View.GONE

    /**
     * Appends the saved SSO id token to the URL, which ends in "id_token=" (as in EventDetailActivity).
     */
    fun makeUrlWithSsoToken(url: String): String = url + loadData("ID_TOKEN")

    fun getEmailInquiryIntent(): Intent =
        Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$emailReceiver"))
            .putExtra(Intent.EXTRA_SUBJECT, getString(R.string.email_inquiry_subject))

    /**
     * Tells the user the marketing push consent the server accepted, with today's date.
     */
    fun showPushAgreementMsg(agreementYN: String) {
        val date = SimpleDateFormat("yyyy.MM.dd", Locale.KOREA).format(Date())
        val result = if (agreementYN == "Y") "동의" else "거부"
        Toast.makeText(this, getString(R.string.push_agreement_result, date, result), Toast.LENGTH_LONG).show()
    }

    /**
     * Asks a non-member to log in or sign up; both lead to the sign-in page.
     */
    fun showSignUpDialog(context: Context) {
        CommonDialog.getInstance(context, CommonDialog.TYPE_TWO).apply {
            setMessage(context.getString(R.string.sign_up_dialog_message))
            typeTwoFirstButtonText = context.getString(R.string.common_login)
            typeTwoSecondButtonText = context.getString(R.string.common_sign_up)
            typeTwoFirstButtonClickListener = {
                context.startActivity(
                    Intent(context, SSOActivity::class.java)
                        .putExtra(SSOActivity.KEY_ACTION, SSOActivity.ACTION_LOGIN)
                )
            }
            typeTwoSecondButtonClickListener = {
                context.startActivity(
                    Intent(context, SSOActivity::class.java)
                        .putExtra(SSOActivity.KEY_ACTION, SSOActivity.ACTION_JOIN)
                )
            }
            show()
        }
    }

    /**
     * Suffix of the WebView user agent that tells the sign-in pages this app is calling.
     */
    fun generateSsoUserAgent(): String = " MYGF_APP/Android/${BuildConfig.VERSION_NAME}"

    /**
     * Value of the form field jsonEnc of the SSO user-detail request: the JSON {"user_id": …}
     * encoded with encode(), then URL-encoded, because the field is sent as already encoded.
     */
    fun generateSsoUserDetailId(userId: String): String {
        val json = JSONObject().put("user_id", userId).toString()
        return URLEncoder.encode(encode(json), "UTF-8")
    }

    fun doPageClickAction(pageId: String) {
        Analytics.trackEvent(ANALYTICS_PAGE_VIEW, mapOf("pageId" to pageId))
    }

    fun doEventClickAction(eventNo: String) {
        Analytics.trackEvent(ANALYTICS_EVENT_CLICK, mapOf("eventNo" to eventNo))
    }

    fun doStoreClickAction(goodsNo: String) {
        Analytics.trackEvent(ANALYTICS_STORE_CLICK, mapOf("goodsNo" to goodsNo))
    }

    /**
     * Reports a banner click and opens what the banner points at.
     */
    fun doBannerClickAction(context: Context, pageId: String, banner: Banner) {
        Analytics.trackEvent(
            ANALYTICS_BANNER_CLICK,
            mapOf("pageId" to pageId, "bannerNo" to banner.bannerNo, "bannerType" to banner.bannerType)
        )

        val isNonMember = App.user.userType == User.USER_TYPE_NONMEMBER
        when (banner.bannerType) {
            Banner.TYPE_CONTENT -> context.startActivity(
                Intent(context, ContentsDetailActivity::class.java)
                    .putExtra("contentsNo", banner.indexNo)
            )
            Banner.TYPE_EVENT -> if (isNonMember) {
                showSignUpDialog(context)
            } else {
                // Same move types as the event list: 101 detail screen, 102 web viewer, 103 browser.
                when (banner.moveType) {
                    "101" -> context.startActivity(
                        Intent(context, EventDetailActivity::class.java)
                            .putExtra("eventNo", banner.indexNo)
                            .putExtra("moveType", banner.moveType)
                    )
                    "102" -> context.startActivity(
                        Intent(context, WebViewerActivity::class.java)
                            .putExtra(WebViewerActivity.KEY_URL, makeUrlWithSsoToken(banner.moveUrl))
                            .putExtra(WebViewerActivity.KEY_TITLE, banner.indexInfo)
                    )
                    "103" -> context.startActivity(
                        Intent(Intent.ACTION_VIEW, Uri.parse(makeUrlWithSsoToken(banner.moveUrl)))
                    )
                }
            }
            Banner.TYPE_STORE -> context.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse(banner.moveUrl))
            )
            Banner.TYPE_SAMPLE -> if (isNonMember) {
                showSignUpDialog(context)
            } else {
                context.startActivity(Intent(context, SampleDetailActivity::class.java))
            }
        }
    }
}
