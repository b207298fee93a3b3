/*
 * Shows one notice by reading a board number from the navigation arguments, requesting that notice
 * from the server, and filling the toolbar, title, date, image and an HTML body rendered in a
 * WebView. Once a notice has loaded and been shown, a second request reports it as read for the
 * same board number. The previous and next buttons reload this same screen by requesting another
 * board number, so the views are refilled again after each successful load.
 */
package com.cyriro.mygoodfeel.ui.activity

import android.os.Bundle
import android.util.Base64
import android.view.LayoutInflater
import android.webkit.WebSettings
import android.webkit.WebViewClient
import androidx.navigation.navArgs
import com.cyriro.mygoodfeel.App
import com.cyriro.mygoodfeel.R
import com.cyriro.mygoodfeel.databinding.ActivityNoticeDetailBinding
import com.cyriro.mygoodfeel.model.NoticeDetail
import com.cyriro.mygoodfeel.module.DDABbWebChromeClient
import com.cyriro.mygoodfeel.module.GlideApp
import com.cyriro.mygoodfeel.module.RetrofitApi
import com.cyriro.mygoodfeel.module.RetrofitBuilder
import com.cyriro.mygoodfeel.module.Utils

class NoticeDetailActivity : BaseActivity() {
    /**
     * Read lazily from the intent extras on first access; a null boardNo means onCreate sends no
     * request and the screen stays empty.
     */
    val args: NoticeDetailActivityArgs by navArgs()
    lateinit var binding: ActivityNoticeDetailBinding
    /**
     * Must be set before the first request, because both network calls send it as a parameter;
     * reading a lateinit property before assignment throws.
     */
    lateinit var userNo: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNoticeDetailBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)

        userNo = App.app.encode(App.user.userNo)

        args.boardNo?.let { getNoticeDetail(it) }

        binding.wvContents.apply {
            settings.apply {
                javaScriptEnabled = true //javascript 허용
                loadWithOverviewMode = true //메타태그 허용
                useWideViewPort = true //화면 사이즈 맞추기 허용
                mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW // 웹뷰 내 컨텐츠의 혼합모드 허용 : https 내 http 컨텐츠 부를 시 필요
            }

            // A plain WebViewClient makes links open inside this WebView rather than handing them
            // to an external browser.
            webViewClient = WebViewClient()
            webChromeClient = DDABbWebChromeClient(this.context)
        }
    }

    /**
     * Runs after each successful load, including loads from the previous and next buttons; setting
     * a new click listener replaces the old one, so an enabled button always requests the
     * neighbour of the notice now shown.
     */
    fun initViews(noticeDetail: NoticeDetail) {
        binding.layoutToolbar.tvToolbarTitle.text = getString(R.string.menu_notice_title)

        // back button
        binding.layoutToolbar.ibBack.setOnClickListener {
            onBackPressed()
        }

        binding.layoutTitle.apply {
            tvTitle.text = noticeDetail.boardTitle
            tvDate.text = Utils.formatDate(noticeDetail.createDt, "yyyy.MM.dd")
        }

        GlideApp.with(binding.ivNoticeContent).load(noticeDetail.boardImagePath).into(binding.ivNoticeContent)
        // The HTML is passed as a string with no base URL, so relative links or images in
        // boardContent have nothing to resolve against.
        // Base64, so a '#' or '%' in the content is not read as URL syntax.
        binding.wvContents.loadData(Base64.encodeToString(noticeDetail.boardContent.toByteArray(), Base64.NO_PADDING), "text/html; charset=utf-8", "base64")

        // A neighbour number of "0" means there is no neighbour, so that side is disabled and a
        // toast is shown. For example, previousNo "0" and nextNo "15" disable only the previous
        // button, and next loads notice 15.
        if (noticeDetail.previousNo != "0") {
            binding.flPrev.isEnabled = true
            binding.tvPrev.isEnabled = true

            binding.flPrev.setOnClickListener { getNoticeDetail(noticeDetail.previousNo) }

        } else { // none prev
            binding.tvPrev.isEnabled = false
            binding.flPrev.isEnabled = false
            showToast(R.string.menu_notice_last_post)
        }

        if (noticeDetail.nextNo != "0") {
            binding.tvNext.isEnabled = true
            binding.flNext.isEnabled = true

            binding.flNext.setOnClickListener { getNoticeDetail(noticeDetail.nextNo) }
        } else { // none next
            binding.tvNext.isEnabled = false
            binding.flNext.isEnabled = false
            showToast(R.string.menu_notice_last_post)
        }
    }

    /**
     * Builds a fresh RetrofitBuilder for every call. The read request is sent only after the
     * detail has been parsed and shown, so a load that ends in an error or failure does not mark
     * the notice read.
     */
    private fun getNoticeDetail(boardNo: String) {
        val retrofitBuilder = RetrofitBuilder()
        val api = retrofitBuilder.create(RetrofitApi.ApiGetNoticeDetail::class.java)

        retrofitBuilder.apply {
            setCall(api.addParams(boardNo, userNo))

            onSuccess {
                val noticeDetail = parse(it, NoticeDetail::class.java)
                initViews(noticeDetail)

                readNotice(boardNo)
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

    /**
     * Success needs no change to the UI, so its handler is empty, but errors are still shown as a
     * snackbar or toast. Unlike the detail request, this one runs with execute() instead of
     * executeWithProgress.
     */
    private fun readNotice(boardNo: String) {
        val retrofitBuilder = RetrofitBuilder()
        val api = retrofitBuilder.create(RetrofitApi.ApiSetNoticeRead::class.java)

        retrofitBuilder.apply {
            setCall(api.addParams(boardNo, userNo))

            onSuccess { }

            onError { _, msg ->
                showSnackbar(msg)
            }

            onFailure {
                showToast(R.string.common_request_fail)
            }
            execute()
        }
    }
}
