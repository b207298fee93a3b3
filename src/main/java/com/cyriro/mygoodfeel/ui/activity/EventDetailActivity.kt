/*
 * Shows one event's detail screen. It reads eventNo and moveType from its navigation arguments,
 * sets up the toolbar and an in-app WebView, then requests the event's data using the encoded user
 * number and the event number. moveType decides what the response fills: an image loaded into
 * ivEvent, or a page loaded in wvEvent. The binding must be set in onCreate before getEvent runs,
 * because the success callback writes into its views.
 */
package com.cyriro.mygoodfeel.ui.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.webkit.WebSettings
import android.webkit.WebViewClient
import androidx.navigation.navArgs
import com.cyriro.mygoodfeel.App
import com.cyriro.mygoodfeel.R
import com.cyriro.mygoodfeel.databinding.ActivityEventDetailBinding
import com.cyriro.mygoodfeel.model.EventDetail
import com.cyriro.mygoodfeel.module.GlideApp
import com.cyriro.mygoodfeel.module.RetrofitApi
import com.cyriro.mygoodfeel.module.RetrofitBuilder

class EventDetailActivity: BaseActivity() {
    val args by navArgs<EventDetailActivityArgs>()
    lateinit var binding: ActivityEventDetailBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEventDetailBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        val eventNo = args.eventNo

        binding.run {
            layoutToolbar.tvToolbarTitle.text = getString(R.string.menu_event_title_ko)
            layoutToolbar.ibBack.setOnClickListener {
                onBackPressed()
            }
            // JavaScript is on for the event page. Plain http content inside an https page is
            // blocked. Overview mode with a wide viewport fits the page to the screen width, and
            // textZoom 100 keeps the page text at its own size instead of following the system
            // font scale.
            wvEvent.settings.apply {
                javaScriptEnabled = true
                mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
                loadWithOverviewMode = true
                useWideViewPort = true
                textZoom = 100
            }
            // An empty WebViewClient keeps link navigation inside this WebView instead of handing
            // it to another app.
            wvEvent.webViewClient = object : WebViewClient() {

            }
        }
        getEvent(eventNo)
    }

    private fun getEvent(eventNo: String) {
        RetrofitBuilder().run {
            call = create(RetrofitApi.ApiGetEventData::class.java)
                .addParams(App.app.encode(App.user.userNo), eventNo)
            // The success, error and failure handlers are all attached before executeWithProgress
            // starts the request.
            onSuccess {
                val data = parse(it, EventDetail::class.java)
                // "101" shows the event image, "102" opens the event page with the id token appended
                when (args.moveType) {
                    "101" -> {
                        GlideApp.with(binding.ivEvent).load(data.eventDetailPath).centerInside().into(binding.ivEvent)
                    }
                    "102" -> {
                        // The token is appended directly to moveUrl with no separator, so the URL
                        // from the server must already end where the token belongs.
                        binding.wvEvent.loadUrl(data.moveUrl + App.app.loadData("ID_TOKEN"))
                    }
                }
            }
            onError { _, msg ->
                showSnackbar(msg)
            }
            onFailure {
                showToast(R.string.common_request_fail)
            }
            executeWithProgress(context)
        }
    }
}
