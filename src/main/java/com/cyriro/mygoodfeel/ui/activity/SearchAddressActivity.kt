/*
 * Hosts a WebView that loads an address search page, calls the page's search function once loading
 * ends, and hands the chosen postal code and address back to the caller as an activity result. The
 * page reaches the activity through a JavaScript bridge registered as "SearchAddress". The bridge
 * packs both values into an Intent, sets RESULT_OK and closes the activity, so callers must start
 * it for a result to read the "zoneCode" and "fullAddress" extras.
 */
package com.cyriro.mygoodfeel.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.webkit.JavascriptInterface
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import com.cyriro.mygoodfeel.databinding.ActivitySearchAddressBinding

class SearchAddressActivity : BaseActivity() {

    lateinit var binding: ActivitySearchAddressBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySearchAddressBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)

        binding.wvSearchAddress.let {
            it.settings.javaScriptEnabled = true // 웹페이지 자바스클비트 허용 여부
            it.settings.javaScriptCanOpenWindowsAutomatically = true
            it.settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE // 콘텐츠 접근 허용 여부

            // 웹페이지에서 보일 브리지는 loadUrl 전에 등록해야 함 (the object only becomes visible to the page on its
            // next load, and only methods marked @JavascriptInterface can be called from the
            // page).
            it.addJavascriptInterface(SearchAddressBridge(), "SearchAddress")
            it.webViewClient = object : WebViewClient() {
                // onPageFinished runs after every page load in this WebView, so the search
                // function is called again after each load.
                override fun onPageFinished(view: WebView?, url: String?) {
                    // 페이지 로드 후 주소 검색 스크립트 실행
                    binding.wvSearchAddress.loadUrl("javascript:sample2_execDaumPostcode();")
                }
            }
            it.loadUrl("https://pages.example/searchAddress.html")
        }
    }

    /**
     * processDATA is called by the page script on a thread owned by WebView, not on the main
     * thread.
     */
    inner class SearchAddressBridge {
        // 웹에서 주소 검색 결과가 전달되었을 때
        @JavascriptInterface
        fun processDATA(zoneCode: String, fullAddress: String) {

            val returnIntent = Intent()
            //웹으로부터 넘겨받은 데이터 전달
            returnIntent.putExtra("zoneCode",zoneCode)
            returnIntent.putExtra("fullAddress",fullAddress)

            //데이터 전달하고 데이터 전송 후 닫기
            setResult(Activity.RESULT_OK,returnIntent)
            finish()
        }
    }
}
