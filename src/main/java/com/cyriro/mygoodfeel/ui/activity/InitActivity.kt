/*
 * Runs the launch screen, which first checks the app version and then either logs in automatically
 * or shows the login buttons. Control flows from onCreate through AppIronTask into initAction and
 * checkLatestVersion; only when the version check passes do checkLoginAutoOrManual and initUI run.
 * An auto login goes through checkSSOLogin or straight to getUserInfo, and both store the fetched
 * User in App.user. Any failure on those paths, and any manual start, falls back to animateGroup1,
 * which chains three animation groups that end with the buttons fading in. State is shared through
 * the stored keys LOGGED_IN, LOGIN_KEY, ACCESS_TOKEN and USER_ID.
 */
package com.cyriro.mygoodfeel.ui.activity

import android.content.Intent
import android.graphics.Paint
import android.graphics.drawable.TransitionDrawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import com.cyriro.mygoodfeel.App
import com.cyriro.mygoodfeel.R
import com.cyriro.mygoodfeel.databinding.ActivityInitBinding
import com.cyriro.mygoodfeel.model.SSOLoginCheckResponse
import com.cyriro.mygoodfeel.model.User
import com.cyriro.mygoodfeel.model.Version
import com.cyriro.mygoodfeel.module.AppIronTask
import com.cyriro.mygoodfeel.module.RetrofitApi
import com.cyriro.mygoodfeel.module.RetrofitBuilder
import com.cyriro.mygoodfeel.module.Utils
import com.cyriro.mygoodfeel.ui.dialog.CommonDialog
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class InitActivity : BaseActivity() {

    companion object {
        /**
         * Used as translationY in animateGroup2, so the logo container moves up 400 pixels from
         * its laid-out position.
         */
        private const val DISTANCE_TRANS_Y = -400f
        private const val DURATION_SHORT_ACTION = 400L
        /**
         * Worked value: 400 * 2 - 50 = 750 ms, used for the title fades, the logo move and both
         * background transitions.
         */
        private const val DURATION_LONG_ACTION = DURATION_SHORT_ACTION * 2 - 50
        /**
         * Pause in milliseconds that staggers each chained animation step after the first one.
         */
        private const val DELAY = 300L
    }

    private lateinit var binding: ActivityInitBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityInitBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)

        toFullscreenStatusBarOverlay()

        // initAction runs as the block handed to AppIronTask, once execute() is called on it.
        AppIronTask(context) {
            initAction()
        }.execute()
    }

    /**
     * An intent delivered to this existing instance repeats only the login decision with the new
     * intent, without a new version check or initUI.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        checkLoginAutoOrManual(intent)
    }

    private fun initAction() {
        // If an update is required, or the version request errors or fails, the login decision and
        // button wiring never run.
        checkLatestVersion {
            checkLoginAutoOrManual(intent)
            initUI()
        }
    }

    private fun initUI() {
        binding.btnSsoJoin.paintFlags = binding.btnSsoJoin.paintFlags or Paint.UNDERLINE_TEXT_FLAG

        binding.btnSsoLogin.setOnClickListener {
            val intent = Intent()
                .putExtra(SSOActivity.KEY_ACTION, SSOActivity.ACTION_LOGIN)
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            startActivity(SSOActivity::class.java, intent)
        }

        binding.btnNonmemberLogin.setOnClickListener {
            val dialog = CommonDialog.getInstance(context, CommonDialog.TYPE_TWO)
            dialog.setTitle(dialog.getString(R.string.login_nonmember_sign_in))
            dialog.setMessage(dialog.getString(R.string.login_nonmember_sign_in_desc))
            dialog.setTypeTwoFirstButtonText(dialog.getString(R.string.common_cancel))
            dialog.setTypeTwoSecondButtonText(dialog.getString(R.string.common_ok))
            dialog.setTypeTwoSecondButtonClickListener {
                requestFirstLoginCheck()
            }
            dialog.show()
        }

        binding.btnSsoJoin.setOnClickListener {
            val intent = Intent()
                .putExtra(SSOActivity.KEY_ACTION, SSOActivity.ACTION_JOIN)
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            startActivity(SSOActivity::class.java, intent)
        }

        (binding.clContainer.background as TransitionDrawable).startTransition(DURATION_LONG_ACTION.toInt())
    }


    /**
     * Copies every query parameter of the intent's data URI into a map under KEY_PUSH_DATA. For
     * example, ?a=1&b=2 gives {a=1, b=2}. The map is added before the extras are read, so
     * pushBundle includes it.
     */
    private fun checkLoginAutoOrManual(intent: Intent?) {
        intent?.data?.let {
            val pushApnsMap = hashMapOf<String, String?>()
            it.queryParameterNames?.iterator()?.forEach { key ->
                pushApnsMap[key] = it.getQueryParameter(key)
            }

            intent.putExtra(KEY_PUSH_DATA, pushApnsMap)
        }

        // With a null intent, pushBundle becomes null and the login decision still runs.
        BaseActivity.pushBundle = intent?.extras

        //자동로그인 or 수동로그인 판단
        if (App.app.loadData("LOGGED_IN") == "Y") {
            //자동로그인
            if (App.app.loadData("LOGIN_KEY").isNotEmpty()) {
                //SSO 로그인
                checkSSOLogin()
            } else {
                //비회원 로그인
                getUserInfo(User.USER_TYPE_NONMEMBER)
            }
        } else {
            // 수동로그인
            animateGroup1()
        }
    }

    /**
     * The update dialog shows only when updateYN is "Y" and versionInfo parses to more than 19.
     * For example, "20" shows the dialog, while "19" or updateYN "N" calls updatePassListener.
     * Both dialog buttons end in finishApp, so the dialog offers no way into the app.
     */
    private fun checkLatestVersion(updatePassListener: () -> Unit) {
        RetrofitBuilder().run {
            call = create(RetrofitApi.ApiGetVersionInfo::class.java).addParams("101")
            onSuccess {
                val version = parse(it, Version::class.java)
                if (version.updateYN == "Y" && Integer.parseInt(version.versionInfo) > 19) {
                    val dialog = CommonDialog.getInstance(context, CommonDialog.TYPE_TWO)
                    dialog.setMessage(dialog.getString(R.string.init_app_update_guide))
                    dialog.setTypeTwoFirstButtonText(dialog.getString(R.string.common_exit))
                    dialog.setTypeTwoSecondButtonText(dialog.getString(R.string.common_update))
                    dialog.setTypeTwoFirstButtonClickListener {
                        finishApp()
                    }
                    dialog.setTypeTwoSecondButtonClickListener {
                        val intent = Intent(Intent.ACTION_VIEW)
                        intent.addCategory(Intent.CATEGORY_DEFAULT)
                        // Opens the store listing for this app's own package name through a market
                        // URI.
                        intent.data = Uri.parse("market://details?id=$packageName")
                        startActivity(intent)
                        finishApp()
                    }
                    dialog.show()
                } else {
                    updatePassListener()
                }
            }
            onError { _, msg ->
                showSnackbar(msg)
            }
            onFailure {
                showToast(R.string.common_request_fail)
            }

            execute()
        }
    }


    /**
     * Checks the stored LOGIN_KEY asynchronously with Retrofit's enqueue. On success it saves the
     * access token and loads member info. With the key removed on failure, a later run that still
     * finds LOGGED_IN as "Y" takes the non-member branch.
     */
    private fun checkSSOLogin() {
        RetrofitBuilder.ssoBuilder
            .create(RetrofitApi.ApiSSOAutoLoginCheck::class.java)
            .addParams("MYGF", App.app.loadData("LOGIN_KEY"))
            .enqueue(object : Callback<SSOLoginCheckResponse> {
                override fun onResponse(call: Call<SSOLoginCheckResponse>, response: Response<SSOLoginCheckResponse>) {
                    // body() is null for a non-successful HTTP response, which falls through to
                    // the elvis branch below.
                    response.body()?.run {
                        if (login) {
                            //auto login success
                            App.app.saveData("ACCESS_TOKEN", access_token)
                            //auto login member type : SSO 회원
                            getUserInfo(User.USER_TYPE_MEMBER)
                        } else {
                            //auto login fail -> need again log in
                            App.app.removeData("LOGIN_KEY")
                            animateGroup1()
                        }
                    } ?: animateGroup1() // no answer body: the login buttons show, the key is kept
                }

                // The check could not be made: the login buttons show, the key is kept.
                override fun onFailure(call: Call<SSOLoginCheckResponse>, t: Throwable) {
                    animateGroup1()
                }
            })
    }

    //비회원로그인
    internal fun requestFirstLoginCheck() {
        // Non-member sign-in identifies the device by its UUID, which is sent once through
        // App.app.encode and once as is. The returned User becomes App.user, and true is passed to
        // checkTermsAgreeAndGoToMain.
        RetrofitBuilder().run {
            call = create(RetrofitApi.ApiFirstLoginChk::class.java).addParams(
                App.app.encode(Utils.getDeviceUUID(context)),
                Utils.getDeviceUUID(context),
                "101",
                User.USER_TYPE_NONMEMBER
            )
            onSuccess {
                App.user = parse(it, User::class.java)
                checkTermsAgreeAndGoToMain(User.USER_TYPE_NONMEMBER, true)
            }
            onError { _, msg ->
                showSnackbar(msg)
            }
            onFailure {
                showToast(R.string.common_request_fail)
            }

            execute()
        }
    }

    /**
     * Loads the user stored under USER_ID. memberType is only passed on to
     * checkTermsAgreeAndGoToMain. Errors and failures show no message and bring up the login
     * buttons instead.
     */
    private fun getUserInfo(memberType: String) {
        RetrofitBuilder().run {
            call = create(RetrofitApi.ApiGetUserInfo::class.java).addParams(
                App.app.encode(App.app.loadData("USER_ID")),
                Utils.getDeviceUUID(context),
                "101"
            )
            onSuccess {
                App.user = parse(it, User::class.java)
                checkTermsAgreeAndGoToMain(memberType)
                // This activity closes after the hand-off to the next screen, so back navigation
                // does not return here.
                finish()
            }
            onFailure {
                animateGroup1()
            }
            onError { _, _ ->
                animateGroup1()
            }
            execute()
        }
    }

    /**
     * First group: the title fades in over 750 ms, and its end action starts the second group.
     */
    private fun animateGroup1() {
        binding.tvInitTitle.animate()
            .setDuration(DURATION_LONG_ACTION)
            .alpha(1f)
            .withEndAction {
                animateGroup2()
            }.start()
    }

    /**
     * Second group: after 300 ms the logo rises over 750 ms. At its start, the title fades out and
     * the background is replaced and transitioned, and its end starts the button group.
     */
    private fun animateGroup2() {
        binding.clLogoContainer.animate()
            .setStartDelay(DELAY)
            .setDuration(DURATION_LONG_ACTION)
            .translationY(DISTANCE_TRANS_Y)
            .withStartAction {
                binding.tvInitTitle.animate().setDuration(DURATION_LONG_ACTION).alpha(0f).start()
                // A fresh drawable is set so that the second transition starts from its own first
                // layer, not from the finished first transition.
                binding.clContainer.background = ContextCompat.getDrawable(context, R.drawable.bg_init_transition_end)
                (binding.clContainer.background as TransitionDrawable).startTransition(DURATION_LONG_ACTION.toInt())
            }.withEndAction {
                animateGroup3()
            }.start()
    }

    /**
     * Buttons appear in order: SSO login, then non-member, then join. Each one is made visible at
     * its own start and starts the next one after 300 ms, so fades of 400 ms overlap in a stagger.
     * Visibility is set inside the start actions because an alpha change alone would not show a
     * view that is not visible.
     */
    private fun animateGroup3() {
        binding.btnSsoLogin.animate()
            .setDuration(DURATION_SHORT_ACTION)
            .alpha(1f)
            .withStartAction {
                binding.btnSsoLogin.visibility = View.VISIBLE
                binding.btnNonmemberLogin.animate()
                    .setStartDelay(DELAY)
                    .setDuration(DURATION_SHORT_ACTION)
                    .alpha(1f)
                    .withStartAction {
                        binding.btnNonmemberLogin.visibility = View.VISIBLE
                        binding.btnSsoJoin.animate()
                            .setStartDelay(DELAY)
                            .setDuration(DURATION_SHORT_ACTION)
                            .alpha(1f)
                            .withStartAction {
                                binding.btnSsoJoin.visibility = View.VISIBLE
                            }.start()
                    }.start()
            }.start()
    }
}
