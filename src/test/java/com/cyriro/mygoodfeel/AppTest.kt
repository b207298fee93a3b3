package com.cyriro.mygoodfeel

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import androidx.test.platform.app.InstrumentationRegistry
import com.cyriro.mygoodfeel.model.User
import com.cyriro.mygoodfeel.module.RetrofitApi
import com.cyriro.mygoodfeel.module.RetrofitBuilder
import com.cyriro.mygoodfeel.ui.activity.BaseActivity
import com.cyriro.mygoodfeel.ui.dialog.CommonDialog
import com.cyriro.mygoodfeel.ui.dialog.PushAgreementDialog
import com.google.gson.Gson
import com.google.gson.internal.LinkedTreeMap
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.util.UUID

/**
 * Shared set-up: the backend replacement (18080) and the sign-in stand-in (18081) run once per JVM;
 * each test gets its own device id, so the backend gives it a fresh non-member.
 */
@RunWith(AndroidJUnit4::class)
abstract class AppTest {

    val app: App get() = ApplicationProvider.getApplicationContext()

    @Before
    fun startServersAndDevice() {
        synchronized(System::class.java) {
            if (System.getProperties()["mgf.backend"] == null) {
                System.getProperties()["mgf.backend"] = backend.BackendServer.start(18080)
                sso.SsoServer.start(18081)
                // App Center's ingestion is not rebuilt: its batches go to a closed local port, fail
                // as retryable, and are kept, so no answer from outside turns the channel off.
                com.microsoft.appcenter.AppCenter.setLogUrl("https://127.0.0.1:1")
            }
        }
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "dev-" + UUID.randomUUID())
    }

    private val launched = mutableListOf<ActivityController<*>>()

    /**
     * Lets the requests in flight answer and their answers reach their screens, as a user waits
     * behind the loading dialog before the next tap.
     */
    fun awaitAnswers() {
        val client = (RetrofitBuilder::class.java.getDeclaredField("apiRetrofit").apply { isAccessible = true }
            .get(null) as retrofit2.Retrofit?)?.callFactory() as OkHttpClient? ?: return
        do {
            idleUntil { client.dispatcher.runningCallsCount() + client.dispatcher.queuedCallsCount() == 0 }
            shadowOf(Looper.getMainLooper()).idle()
        } while (client.dispatcher.runningCallsCount() + client.dispatcher.queuedCallsCount() > 0)
    }

    @After
    fun closeScreens() {
        // Answers still on their way reach their screens before these close, not the next test.
        awaitAnswers()
        // Screens are destroyed as the system would, so observers of the app's shared events
        // do not outlive their test.
        launched.asReversed().forEach { runCatching { it.pause().stop().destroy() } }
        forgetDialogs()
    }

    fun forgetDialogs() {
        // CommonDialog keeps one process-wide instance; a dialog left by one test must not be
        // handed to the next.
        ShadowDialog.getShownDialogs().filter { it.isShowing }.forEach { it.dismiss() }
        for (cls in listOf(CommonDialog::class.java, PushAgreementDialog::class.java)) {
            cls.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        }
    }

    fun idleUntil(timeoutMs: Long = 10_000, cond: () -> Boolean) {
        val end = System.nanoTime() + timeoutMs * 1_000_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (cond()) return
            check(System.nanoTime() < end) { "condition not met in $timeoutMs ms" }
            Thread.sleep(5)
        }
    }

    /** Lets animations and delayed posts run. */
    fun idleFor(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(ms))

    /** Opens the main screen and lets Home finish loading, as a user sees it before moving on. */
    fun openMain(): com.cyriro.mygoodfeel.ui.activity.MainActivity {
        val main = launch(com.cyriro.mygoodfeel.ui.activity.MainActivity::class.java)
        idleUntil { main.findViewById<TextView>(R.id.tv_status_date)?.text?.isNotEmpty() == true }
        return main
    }

    /** Taps the bottom-navigation item [tabId] and waits until its screen [T] shows. */
    inline fun <reified T : Fragment> FragmentActivity.tab(tabId: Int): T {
        awaitAnswers()
        view<View>(R.id.bnv_main).findViewById<View>(tabId).performClick()
        idleUntil { shownFragment(this) is T }
        awaitAnswers()
        return shownFragment(this) as T
    }

    /** Opens the Menu tab, taps its button [button] and waits until that page [T] shows. */
    inline fun <reified T : Fragment> FragmentActivity.menuPage(button: Int): T {
        tab<com.cyriro.mygoodfeel.ui.fragment.MenuFragment>(R.id.navigation_menu).requireView().findViewById<View>(button).performClick()
        idleUntil { shownFragment(this) is T }
        awaitAnswers()
        return shownFragment(this) as T
    }

    fun <T : Activity> launch(cls: Class<T>, intent: Intent = Intent()): T {
        val controller = Robolectric.buildActivity(cls, intent.setClass(app, cls))
        launched += controller
        return controller.setup().get().also { awaitAnswers() }
    }

    /** Starts the activity the given one asked for, as the system would. */
    fun <T : Activity> follow(from: Activity, cls: Class<T>): T {
        val next = nextStarted(from)
        check(next.component?.className == cls.name) { "started ${next.component} instead of $cls" }
        return launch(cls, next)
    }

    fun nextStarted(from: Activity): Intent {
        idleUntil { shadowOf(from).peekNextStartedActivity() != null }
        return shadowOf(from).nextStartedActivity
    }

    /** The main NavHost's fragment on screen. */
    fun shownFragment(a: FragmentActivity): Fragment? =
        (a.supportFragmentManager.findFragmentById(R.id.fragment_nav_host) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment

    /** Opens a page by [open] and taps a push of [code] before the page's answers land; the page shown after. */
    fun pushWhileLoading(a: FragmentActivity, code: String, open: () -> Unit): Fragment? {
        val pages = a.supportFragmentManager.findFragmentById(R.id.fragment_nav_host)!!.childFragmentManager
        open()
        pages.executePendingTransactions()
        val push = hashMapOf("MessageType" to "102", "MessageCd" to code)
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(a, Intent().putExtra(BaseActivity.KEY_PUSH_DATA, push))
        pages.executePendingTransactions()
        awaitAnswers()
        return shownFragment(a)
    }

    fun <V : View> Activity.view(id: Int): V = findViewById(id)

    /** The dialog on top (the loading dialog of a request may have come and gone after it). */
    fun dialog(): Dialog? = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing }

    fun dialogMessage(): String? = dialog()?.findViewById<TextView>(R.id.tv_message)?.text?.toString()

    fun clickDialog(id: Int) {
        dialog()!!.findViewById<View>(id).performClick()
        idleUntil { true }
    }

    fun toast(): String? = ShadowToast.getTextOfLatestToast()?.toString()

    fun snackbar(a: Activity): String? =
        a.window.decorView.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString()

    fun deviceId(): String = Settings.Secure.getString(app.contentResolver, Settings.Secure.ANDROID_ID)

    /**
     * The app's way in: the first-login check (non-member by device id, or member by SSO user id),
     * then the terms agreement, then the prefs the way to Main saves them.
     */
    fun loginNonMember(bodyAgree: String = "Y", termsAgree: Boolean = true, memberId: String? = null): User {
        var user: User? = null
        val deviceId = deviceId()
        RetrofitBuilder().run {
            call = create(RetrofitApi.ApiFirstLoginChk::class.java)
                .addParams(App.app.encode(memberId ?: deviceId), deviceId, "101", if (memberId != null) "101" else "102")
            onSuccess { user = parse(it, User::class.java) }
            execute()
        }
        idleUntil { user != null }
        App.user = user!!
        if (termsAgree) {
            var done = false
            RetrofitBuilder().run {
                call = create(RetrofitApi.ApiSetAppTermAgree::class.java)
                    .addParams(App.app.encode(user!!.userId), "Y", "Y", bodyAgree, "N")
                onSuccess { done = true }
                execute()
            }
            idleUntil { done }
            App.user.apply { appTermAgreeYN = "Y"; personalDataAgreeYN = "Y"; bodyDataAgreeYN = bodyAgree }
            App.app.saveData("LOGGED_IN", "Y")
            App.app.saveData("USER_ID", App.user.userId)
        }
        // Screens shown once per install are taken as seen, unless a test looks at them.
        App.app.saveData("MARKETING_PUSH_POPUP_SHOWN", "Y")
        App.app.saveData("TUTORIAL_NEVER_SHOW_AGAIN", "Y")
        App.app.saveData("BASIC_INFO_NEVER_SHOW_AGAIN", "Y")
        return App.user
    }

    /** Posts a form to the backend beside the app (to record data a test starts from). */
    fun backendPost(name: String, vararg fields: Pair<String, String>) {
        val form = okhttp3.FormBody.Builder().apply { fields.forEach { add(it.first, it.second) } }.build()
        val body = OkHttpClient().newCall(Request.Builder().url("http://127.0.0.1:18080/$name").post(form).build())
            .execute().body!!.string()
        check(body.contains(RetrofitBuilder.SUCCESS_CODE)) { body }
    }

    /** Reads what the backend holds, with a plain GET beside the app: path segments after the name. */
    fun backendData(vararg segments: String): LinkedTreeMap<*, *> {
        val url = "http://127.0.0.1:18080/" + segments.joinToString("/")
        val body = OkHttpClient().newCall(Request.Builder().url(url).build()).execute().body!!.string()
        @Suppress("UNCHECKED_CAST")
        val envelope = Gson().fromJson(body, LinkedTreeMap::class.java) as LinkedTreeMap<String, Any?>
        check(envelope["code"] == RetrofitBuilder.SUCCESS_CODE) { body }
        return envelope["data"] as LinkedTreeMap<*, *>
    }

    fun userNo() = App.app.encode(App.user.userNo)

    /** The version the backend announces for Android (its content has no other way in). */
    fun announceVersion(versionInfo: String, updateYN: String) {
        val backend = System.getProperties()["mgf.backend"]!!
        val content = backend.javaClass.getDeclaredField("content").apply { isAccessible = true }.get(backend)
                as com.google.gson.JsonObject
        content.getAsJsonObject("version").getAsJsonObject("101").apply {
            addProperty("VersionInfo", versionInfo)
            addProperty("UpdateYN", updateYN)
        }
    }

    /** What the backend holds for the logged-in user. */
    fun storedUser() = backendData("ApiGetAppUserInfo", App.app.encode(App.user.userId), deviceId(), "101")

    fun RecyclerView.row(position: Int): View {
        scrollToPosition(position)
        idleUntil { idleFor(20); findViewHolderForAdapterPosition(position) != null }
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Suppress("UNCHECKED_CAST")
    fun Any?.list(key: String) = (this as Map<String, Any?>)[key] as List<Map<String, Any?>>
}
