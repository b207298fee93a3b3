package com.cyriro.mygoodfeel.module

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import java.net.URISyntaxException

/**
 * WebViewClient of the app's web screens.
 * - http/https pages load in the WebView.
 * - The app's own scheme (the sign-in callback "ddab://login?...") goes to handleUri, which
 *   screens override.
 * - intent:, tel:, mailto:, sms: and market: links are handed to the app that handles them.
 */
open class DDABbWebViewClient(private val context: Context) : WebViewClient() {

    companion object {
        const val SCHEME_APP = "ddab"
        private val EXTERNAL_SCHEMES = setOf("intent", "tel", "mailto", "sms", "market")
    }

    /**
     * Receives the callback of the sign-in page. Does nothing by default.
     */
    open fun handleUri(uri: Uri, wv: WebView) {
    }

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean =
        overrideUrlLoading(view, request.url)

    @Deprecated("Called below API 24 only")
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean =
        overrideUrlLoading(view, Uri.parse(url))

    private fun overrideUrlLoading(view: WebView, uri: Uri): Boolean {
        val scheme = uri.scheme?.lowercase()
        return when {
            scheme == SCHEME_APP -> {
                handleUri(uri, view)
                true
            }
            scheme in EXTERNAL_SCHEMES -> {
                try {
                    val intent = if (scheme == "intent") {
                        Intent.parseUri(uri.toString(), Intent.URI_INTENT_SCHEME)
                    } else {
                        Intent(Intent.ACTION_VIEW, uri)
                    }
                    context.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    // No app takes the link; the page stays as it is.
                } catch (e: URISyntaxException) {
                }
                true
            }
            else -> false
        }
    }
}
