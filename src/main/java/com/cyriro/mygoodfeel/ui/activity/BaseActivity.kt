/*
 * Base class for the app's activities: onCreate sets up the context, a crash handler, the user
 * settings and an accelerometer shake listener that opens DiaryActivity for today's date. Every
 * setContentView call repaints the status bar gray, and onResume sends the user to the PIN screen
 * when an app lock is pending. The startActivity overloads resolve the target through
 * App.app.getActivityClass and add a fade transition. Loading dialogs are kept in a list so one
 * call closes them all, including on destroy. The companion's shakeModeLock and pushBundle are
 * shared by every activity in the process.
 */
package com.cyriro.mygoodfeel.ui.activity

import android.app.ActivityOptions
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import androidx.navigation.findNavController
import com.cyriro.mygoodfeel.App
import com.cyriro.mygoodfeel.MainNavigationDirections
import com.cyriro.mygoodfeel.R
import com.cyriro.mygoodfeel.module.ExceptionHandler
import com.cyriro.mygoodfeel.module.ShakeEventListener
import com.cyriro.mygoodfeel.module.UserProvider
import com.cyriro.mygoodfeel.ui.dialog.CommonDialog
import com.google.android.material.snackbar.Snackbar
import java.util.Date

/**
 * 액티비티 공통 클래스
 */
abstract class BaseActivity : AppCompatActivity() {
    /**
     * Nullable until onCreate assigns them, so the ?. calls in setShakeMode and onDestroy do
     * nothing before that point.
     */
    private var sensorManager: SensorManager? = null
    private var shakeListener: ShakeEventListener? = null
    lateinit var context: Context
    /**
     * The context property already produces a JVM getter named getContext, so this function is
     * renamed on the JVM to keep the two signatures apart.
     */
    @JvmName("getContextFn") fun getContext(): Context = context
    private var layoutResID = 0
    /**
     * Holds each dialog opened by showLoadingDialog, so overlapping loads can be closed together
     * by dismissLoadingDialog.
     */
    private val loadingDialogList = ArrayList<AlertDialog>()
    var onBackPressedListener: (() -> Unit)? = null
    lateinit var userProvider: UserProvider

    /**
     * Each case carries a fixed string code; nothing in this class maps a code back to a case.
     */
    enum class MOVEACTION(val code: String) {
        SFMC       ("100"),
        CALENDAR   ("101"),
        EVENT      ("102"),
        NOTICE     ("103"),
        STORE      ("104"),
        SAMPLE     ("105"),
        DEFAULT    ("106"),
        CONTENT    ("107")
    }
    /**
     * Subclasses are expected to assign this; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    open lateinit var pageId: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        context = this
        // Installed on the thread running onCreate, and replaced by each new activity that is
        // created.
        Thread.currentThread().uncaughtExceptionHandler = ExceptionHandler(this)
        userProvider = UserProvider(context)
        sensorManager = getSystemService(Context.SENSOR_SERVICE) as SensorManager
        shakeListener = ShakeEventListener()
        shakeListener?.setOnShakeListener(object : ShakeEventListener.OnShakeListener {
            override fun onShake() {
                // InitActivity, SSOActivity and WebViewerActivity ignore shakes; in other
                // activities a shake opens the diary with targetDate formatted by
                // App.FORMATTED_DATE.
                if (!shakeModeLock
                    && context !is InitActivity
                    && context !is SSOActivity
                    && context !is WebViewerActivity) {
                    startActivity(
                        Intent(context, DiaryActivity::class.java)
                            .putExtras(
                                bundleOf(
                                    Pair("targetDate", App.FORMATTED_DATE.format(Date()))
                                )
                            )
                    )
                    // The lock lives in the companion, so after one launch, shakes in every
                    // activity are ignored until something clears it.
                    shakeModeLock = true
                }
            }
        })
        // Applies the saved preference, which registers or unregisters the listener.
        setShakeMode(userProvider.isShakeMode)
    }

    override fun setContentView(layoutResID: Int) {
        super.setContentView(layoutResID)
        this.layoutResID = layoutResID

        // Both setContentView overloads reset the status bar to gray, so a subclass that wants
        // another color must call setStatusBarColor after setting its content.
        setStatusBarColor(STATUS_BAR_TYPE_GRAY)
    }

    override fun setContentView(view: View?) {
        super.setContentView(view)

        setStatusBarColor(STATUS_BAR_TYPE_GRAY)
    }

    override fun onDestroy() {
        super.onDestroy()
        dismissLoadingDialog()
        // The shake listener registered in onCreate stops with this activity.
        sensorManager?.unregisterListener(shakeListener)
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

    override fun onResume() {
        super.onResume()

        // The PIN screen opens only when a lock is needed, the screen is not InitActivity, and the
        // stored APP_LOCK value is "Y"; findNavController throws if the layout has no
        // fragment_nav_host.
        if (App.app.isAppLock() && checkAppLockClass() && App.app.loadData("APP_LOCK") == "Y") {
            findNavController(R.id.fragment_nav_host).navigate(
                MainNavigationDirections.actionGlobalPinNumberActivity("input")
            )
            App.app.unLock()
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
        }
    }

    fun startActivity(cls: Class<*>) {
        val activityClass = App.app.getActivityClass(cls)
        startActivity(Intent(context, activityClass))
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

    /**
     * Only the extras and flags of the given intent are copied onto a fresh intent for the
     * resolved class; for example, checkTermsAgreeAndGoToMain passes its CLEAR_TOP and SINGLE_TOP
     * flags this way.
     */
    fun startActivity(cls: Class<*>, intent: Intent) {
        val activityClass = App.app.getActivityClass(cls)
        startActivity(
            Intent(context, activityClass)
                .putExtras(intent)
                .addFlags(intent.flags)
        )
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

    fun startActivity(cls: Class<*>, activityOption: ActivityOptions) {
        val activityClass = App.app.getActivityClass(cls)
        startActivity(Intent(context, activityClass), activityOption.toBundle())
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

    /**
     * Starts made for a result also get the fade transition.
     */
    override fun startActivityForResult(intent: Intent, requestCode: Int) {
        super.startActivityForResult(intent, requestCode)
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

    /**
     * 전체화면 상태표시바
     */
    fun toFullscreenStatusBarOverlay() {
        val decorView = window.decorView
        // Lays content out behind the status bar, which becomes transparent, and uses dark status
        // bar icons.
        decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        window.statusBarColor = Color.TRANSPARENT
    }

    /**
     * 상태표시바 색 설정
     * @param type
     */
    fun setStatusBarColor(type: String) {
        // Any unknown type string falls back to the teal color.
        val color = when (type) {
            STATUS_BAR_TYPE_TEAL ->
                getColor(R.color.color_primary_dark)

            STATUS_BAR_TYPE_PURPLE ->
                getColor(R.color.color_status_bar_purple)

            STATUS_BAR_TYPE_GRAY ->
                getColor(R.color.color_status_bar_gray)

            else -> getColor(R.color.color_primary_dark)
        }
        window.statusBarColor = color

        if(type == STATUS_BAR_TYPE_GRAY) {
            val decorView = window.decorView
            // Assigning the flag replaces all other systemUiVisibility flags, so this undoes the
            // layout flags set by toFullscreenStatusBarOverlay; the other types leave the flags as
            // they are.
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
    }

    /**
     * 로딩 다이얼로그 표시
     */
    fun showLoadingDialog() {
        // Each call creates and shows a new dialog that cannot be cancelled, with a transparent
        // background and no dim; nothing stops several from stacking up.
        val dialog = AlertDialog.Builder(context)
            .setView(View.inflate(context, R.layout.dialog_progress, null))
            .setCancelable(false)
            .create()
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.window?.setDimAmount(0f)
        dialog.show()
        loadingDialogList.add(dialog)
    }

    /**
     * 로딩 다이얼로그 닫기
     */
    fun dismissLoadingDialog() {
        // Closes every tracked dialog and then empties the list; with an empty list this does
        // nothing.
        for (dialog in loadingDialogList) {
            dialog?.dismiss()
        }
        loadingDialogList.clear()
    }

    /**
     * 스낵바 표시
     * @param msg
     */
    fun showSnackbar(msg: String) {
        // Anchored to the window's content view, so it works without a CoordinatorLayout
        // reference.
        Snackbar.make(
            window.decorView.findViewById(android.R.id.content),
            msg,
            Snackbar.LENGTH_LONG
        )
            .show()
    }

    fun showSnackbar(msgResID: Int) {
        showSnackbar(getString(msgResID))
    }

    fun showToast(msg: String, length: Int = Toast.LENGTH_SHORT) {
        Toast.makeText(context, msg, length).show()
    }

    fun showToast(msgResID: Int, length: Int = Toast.LENGTH_SHORT) {
        showToast(getString(msgResID), length)
    }

    /**
     * 다른 프레그먼트로 전환
     * @param viewId
     * @param directions
     */
    fun switchContent(viewId: Int, directions: NavDirections) {
        findNavController(viewId).navigate(directions)
    }

    /**
     * 앱 잠금 대상 화면인지 확인 (InitActivity 제외)
     */
    private fun checkAppLockClass(): Boolean {
        // Compares only the last dot-separated segment of localClassName; for example,
        // "ui.activity.InitActivity" gives "InitActivity", so the result is false.
        val className = this.localClassName.split(".")
        return className[className.size - 1] != "InitActivity"
    }

    /**
     * 약관 동의 여부를 체크하여 메인 화면 또는 약관 화면으로 이동
     * @param memberType
     * @param forceTermsShow
     */
    fun checkTermsAgreeAndGoToMain(memberType: String, forceTermsShow: Boolean = false) {
        // Both agreements must be "Y" and forceTermsShow false to reach the main screen after
        // storing LOGGED_IN and USER_ID; otherwise TermsActivity opens with USER_TYPE set, even
        // for a user who has agreed if forced.
        if (App.user.appTermAgreeYN == "Y" && App.user.personalDataAgreeYN == "Y" && !forceTermsShow) {
            App.app.saveData("LOGGED_IN", "Y")

            App.app.saveData("USER_ID", App.user.userId)
            val intent = Intent()
                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            startActivity(MainActivity::class.java, intent)
        } else {
            val intent = Intent().putExtra("USER_TYPE", memberType)
            startActivity(TermsActivity::class.java, intent)
        }
    }



    fun setShakeMode(isShakeMode: Boolean) {
        userProvider.isShakeMode = isShakeMode
        // The preference is stored before it is read back, so registration always follows the
        // value just passed; ShakeEventListener's static update switch is then set to match.
        if(userProvider.isShakeMode) {
            sensorManager?.registerListener(
                shakeListener, sensorManager!!.getDefaultSensor(
                    Sensor.TYPE_ACCELEROMETER
                ), SensorManager.SENSOR_DELAY_UI
            )
        } else {
            sensorManager?.unregisterListener(shakeListener)
        }
        ShakeEventListener.setSensorUpdateEnabled(userProvider.isShakeMode)
    }

    /**
     * 앱 종료 알림
     */
    fun confirmAppExit() {
        // Only the second (exit) button gets a listener here; it closes this activity and every
        // activity below it in the same affinity.
        val dialog = CommonDialog.getInstance(context, CommonDialog.TYPE_TWO)
        dialog.setMessage(dialog.getString(R.string.common_app_exit_confirm))
        dialog.setTypeTwoFirstButtonText(dialog.getString(R.string.common_cancel))
        dialog.setTypeTwoSecondButtonText(dialog.getString(R.string.common_exit))
        dialog.setTypeTwoSecondButtonClickListener {
            finish()
            finishAffinity()
        }
        dialog.show()
    }
    /**
     * Same exit as the confirmation dialog, without asking.
     */
    fun finishApp() {
        finish()
        finishAffinity()
    }

    companion object {
        /**
         * Type keys accepted by setStatusBarColor.
         */
        const val STATUS_BAR_TYPE_TEAL = "TEAL"
        const val STATUS_BAR_TYPE_PURPLE = "PURPLE"
        const val STATUS_BAR_TYPE_GRAY = "GRAY"

        const val KEY_PUSH_DATA = "PUSH_DATA"
        const val TAG = "[DDAB]"
        /**
         * Static, so the value is shared by every BaseActivity subclass for the life of the
         * process.
         */
        var shakeModeLock = false
        var pushBundle: Bundle? = null
    }
}
