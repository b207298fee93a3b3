/*
 * Runs a web-based single sign-on login or sign-up inside a WebView and turns its redirect into an
 * app session. onCreate builds the SSO URL with a random state and loads it. The custom WebView
 * client's handleUri checks the callback, decodes the id token into App.ssoUser, and then calls
 * requestFirstLoginCheck. That method reads App.ssoUser, so it only works after handleUri has
 * filled it; on success it stores the returned user and tokens and closes the screen.
 */
package com.cyriro.mygoodfeel.ui.activity

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.webkit.CookieManager
import android.webkit.WebSettings
import android.webkit.WebView
import com.cyriro.mygoodfeel.App
import com.cyriro.mygoodfeel.R
import com.cyriro.mygoodfeel.databinding.ActivitySsoBinding
import com.cyriro.mygoodfeel.model.SSOUser
import com.cyriro.mygoodfeel.model.User
import com.cyriro.mygoodfeel.module.DDABbWebChromeClient
import com.cyriro.mygoodfeel.module.DDABbWebViewClient
import com.cyriro.mygoodfeel.module.RetrofitApi
import com.cyriro.mygoodfeel.module.RetrofitBuilder
import com.cyriro.mygoodfeel.module.Utils
import com.cyriro.mygoodfeel.ui.fragment.MenuFragment
import com.auth0.android.jwt.JWT

class SSOActivity : BaseActivity() {

    /**
     * Six random characters, created once per activity instance, sent in the URL and compared
     * against the callback's state parameter in handleUri.
     */
    private var state: String = Utils.generateRandomString(6)

    companion object {
        const val KEY_ACTION = "ACTION"
        const val ACTION_JOIN = "JOIN"
        const val ACTION_LOGIN = "LOGIN"
    }

    private lateinit var binding: ActivitySsoBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySsoBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        pageId = App.AppCenterPage.LOGIN.pageId
        // An unknown or missing action adds no path, so the URL becomes the host followed directly
        // by the query; for example, ACTION_LOGIN gives ssoHost +
        // "login?client_id=...&state=<state>".
        val uri = App.ssoHost + when (intent.getStringExtra(KEY_ACTION)) {
            ACTION_JOIN -> "account/join"
            ACTION_LOGIN -> "login"
            else -> ""
        } + "?client_id=${App.ssoClientId}&return_url=ddab://login&site_code=MYGF&state=${state}"

        binding.wvSso.run {
            // Session cookies are cleared before the page loads, so earlier browser session
            // cookies are not sent with the login request.
            CookieManager.getInstance().removeSessionCookies { }
            settings.javaScriptEnabled = true
            settings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW

            // Appends the app's SSO marker to the WebView's default user agent instead of
            // replacing it.
            settings.userAgentString = settings.userAgentString + App.app.generateSsoUserAgent()

            webViewClient = object : DDABbWebViewClient(context) {
                override fun handleUri(uri: Uri, wv: WebView) {

                    // Accept the callback only when it returns the state sent with the request and
                    // an id token
                    if (state == uri.getQueryParameter("state") && !uri.getQueryParameter("id_token").isNullOrEmpty()) {
                        // The empty fallback is never used, because the check above already
                        // rejected a null or empty token.
                        val idToken = uri.getQueryParameter("id_token") ?: ""

                        // Decodes the token's claims locally; a claim that is absent or not a
                        // string yields null, which is stored as an empty string below.
                        val jwt = JWT(idToken)
                        // The callback carries no phone number or agreement flags, so those
                        // stay empty.
                        App.ssoUser = SSOUser(
                            idToken = idToken,
                            accessToken = uri.getQueryParameter("access_token") ?: "",
                            refreshToken = uri.getQueryParameter("refresh_token") ?: "",
                            expiresIn = uri.getQueryParameter("expires_in") ?: "",
                            userId = jwt.getClaim("user_id").asString() ?: "",
                            name = jwt.getClaim("name").asString() ?: "",
                            loginKey = jwt.getClaim("login_key").asString() ?: "",
                            phoneNumber = "",
                            termsAgreeMarketingPurpose = "",
                            termsAgreePushReceive = ""
                        )

                        requestFirstLoginCheck()
                    } else {
                        // A missing or different state, or a missing token (a cancelled or failed
                        // login), rejects the callback and closes the screen.
                        showToast(R.string.common_request_fail)
                        finish()
                    }

                }
            }
            webChromeClient = DDABbWebChromeClient(context)

            loadUrl(uri)

        }
    }

    /**
     * Back steps through the WebView's page history first and leaves the screen only when there is
     * nothing to go back to.
     */
    override fun onBackPressed() {
        if (binding.wvSso.canGoBack()) {
            binding.wvSso.goBack()
        } else {
            super.onBackPressed()
        }
    }

    fun requestFirstLoginCheck() {
        RetrofitBuilder().apply {
            // The user id is passed through App.app.encode together with this device's UUID and
            // the member user type.
            setCall(create(RetrofitApi.ApiFirstLoginChk::class.java).addParams(
                App.app.encode(App.ssoUser.userId), Utils.getDeviceUUID(context), "101", User.USER_TYPE_MEMBER))
            onSuccess {

                // The parsed user and the three tokens are saved before the page action and the
                // terms check run, so those steps see the new session.
                App.user = parse(it, User::class.java)
                App.app.saveData("ID_TOKEN", App.ssoUser.idToken)
                App.app.saveData("LOGIN_KEY", App.ssoUser.loginKey)
                App.app.saveData("ACCESS_TOKEN", App.ssoUser.accessToken)
                App.app.doPageClickAction(pageId)
                checkTermsAgreeAndGoToMain(User.USER_TYPE_MEMBER)
                // Sets the shared completion flag so MenuFragment can react to the finished login.
                MenuFragment.ssoLoginCompleteEvent.value = true
                finish()
            }
            // Server errors and network failures only report the problem and keep the screen open,
            // unlike a rejected callback, which closes it.
            onError { _, message ->
                showSnackbar(message)
            }
            onFailure {
                showToast(R.string.common_request_fail)
            }
        }.executeWithProgress(context)
    }

}
