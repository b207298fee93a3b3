// Stand-in for the Kakao SDK (com.kakao.sdk), which is not served here. Written from this app's
// callers (ContentsDetailActivity): only the members they use.
package com.kakao.sdk.common.util

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Opens a Kakao web page. The stand-in hands the address to the default browser.
 */
object KakaoCustomTabsClient {

    fun openWithDefault(context: Context, uri: Uri) {
        context.startActivity(Intent(Intent.ACTION_VIEW, uri))
    }
}
