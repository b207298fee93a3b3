/*
 * Shows a web page in a WebView that is set up from intent extras: the URL, the title, optional
 * side margins and an SSO state value. Before loading, it clears session cookies, turns on
 * JavaScript, turns off caching and mixed content, and adds an SSO marker to the user agent. When
 * the client's handleUri hook is called, the URI's state query parameter is checked against the
 * SSO state extra. A match loads the terms page, and a mismatch shows a toast and closes. Back
 * arrow and system back (once history is used up) go through closeWebView. A page can also close
 * the screen through the "elle" JavaScript bridge.
 */
package com.cyriro.mygoodfeel.ui.activity

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.webkit.CookieManager
import android.webkit.JavascriptInterface
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.constraintlayout.widget.ConstraintLayout
import com.cyriro.mygoodfeel.App
import com.cyriro.mygoodfeel.R
import com.cyriro.mygoodfeel.databinding.ActivityWebViewerBinding
import com.cyriro.mygoodfeel.module.DDABbWebChromeClient
import com.cyriro.mygoodfeel.module.DDABbWebViewClient
import com.cyriro.mygoodfeel.ui.fragment.SettingFragment

class WebViewerActivity : BaseActivity() {
    private lateinit var binding: ActivityWebViewerBinding

    /**
     * Read once in onCreate; closeWebView uses it to decide whether to fire the account-check
     * event.
     */
    private var toUserTerms = false

    /**
     * Intent extra keys that callers use when they start this activity.
     */
    companion object {
        const val KEY_URL = "URL"
        const val KEY_TITLE = "TITLE"
        const val KEY_TO_USER_TERMS = "TO_USER_TERMS"
        const val KEY_SET_WEB_VIEW_MARGIN = "SCREEN_PADDING_ENABLE"
        const val KEY_SSO_REQUEST_STATE = "SSO_REQUEST_STATE"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWebViewerBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)

        toUserTerms = intent.getBooleanExtra(KEY_TO_USER_TERMS, false)
        val ssoRequestState = intent.getStringExtra(KEY_SSO_REQUEST_STATE)

        // The margin is the spacing_16 dimension, turned into whole pixels, on the left and right
        // only. The cast requires the WebView's parent to be a ConstraintLayout.
        if (intent.getBooleanExtra(KEY_SET_WEB_VIEW_MARGIN, false)) {
            val margin = resources.getDimension(R.dimen.spacing_16).toInt()
            val params = binding.wvWebViewer.layoutParams as ConstraintLayout.LayoutParams

            params.setMargins(margin, 0, margin, 0)
        }

        binding.tvWebViewerTitle.text = intent.getStringExtra(KEY_TITLE)

        // 세션 쿠키 삭제
        CookieManager.getInstance().removeSessionCookies { }

        binding.wvWebViewer.apply {

            settings.javaScriptEnabled = true // 자바스크립트 설정
            settings.cacheMode = WebSettings.LOAD_NO_CACHE // 캐시 사용 안함
            settings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW // mixed content 설정

            // 유저에이전트에 구분값 추가
            settings.userAgentString = settings.userAgentString + App.app.generateSsoUserAgent()

            // Anonymous subclass, so both overrides can reach binding, ssoRequestState and the
            // activity's showToast and finish.
            webViewClient = object : DDABbWebViewClient(context) {

                override fun onPageFinished(view: WebView?, s: String?) {
                    super.onPageFinished(view, s)

                    // Runs on every page finish, so the progress bar stays hidden once the first
                    // page has loaded.
                    binding.pbWebViewer.visibility = View.GONE
                }

                override fun handleUri(uri: Uri, wv: WebView) {
                    // Example: with the extra "abc", a URI carrying state=abc loads the terms
                    // page, while state=xyz or no state shows the failure toast and closes.
                    if (ssoRequestState == uri.getQueryParameter("state")) {
                        // this@apply is the WebView; a plain this here would be the client object.
                        this@apply.loadUrl(App.ssoHost + "user/terms")
                    } else {
                        showToast(R.string.common_request_fail)
                        finish()
                    }
                }

            }

            webChromeClient =  DDABbWebChromeClient(context)
            // Page JavaScript reaches WebBridge as window.elle.
            addJavascriptInterface(WebBridge(), "elle")
            loadUrl(intent.getStringExtra(KEY_URL))
        }

        binding.ibBack.setOnClickListener {
            closeWebView()
        }
    }

    /**
     * Walks back through the WebView's history first, and closes the screen only when there is
     * nothing left to go back to.
     */
    override fun onBackPressed() {
        // WebView back 허용
        if (binding.wvWebViewer.canGoBack()) {
            binding.wvWebViewer.goBack()
        } else {
            closeWebView()
        }
    }

    /**
     * Fires the account-check event only when opened for user terms, then finishes.
     */
    private fun closeWebView() {
        if (toUserTerms) {
            SettingFragment.Setting.userAccountCheckEvent.call()
        }

        finish()
    }

    /**
     * Finishing through this bridge does not call closeWebView, so the account-check event is not
     * fired on this path.
     */
    inner class WebBridge {
        @JavascriptInterface
        fun sendEventResult(code: String) {
            // JavascriptInterface methods are called on a WebView background thread, so finish is
            // posted to the UI thread.
            runOnUiThread {
                finish()
            }
        }
    }
}
