package com.cyriro.mygoodfeel.module

import android.content.Context
import android.webkit.WebChromeClient

/**
 * WebChromeClient of the app's web screens. JavaScript dialogs keep the WebView's own handling.
 */
class DDABbWebChromeClient(context: Context) : WebChromeClient()
