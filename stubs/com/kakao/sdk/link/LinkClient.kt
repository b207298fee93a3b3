// Stand-in for the Kakao SDK (com.kakao.sdk), which is not served here. Written from this app's
// callers (ContentsDetailActivity): only the members they use.
package com.kakao.sdk.link

import android.content.Context
import com.kakao.sdk.link.model.LinkResult
import com.kakao.sdk.template.model.DefaultTemplate

/**
 * Sends a message through KakaoTalk. KakaoTalk is another app and is not part of this build, so
 * the stand-in reports it absent and callers take the web sharer path.
 */
class LinkClient {

    fun isKakaoLinkAvailable(context: Context): Boolean = false

    fun defaultTemplate(
        context: Context,
        defaultTemplate: DefaultTemplate,
        serverCallbackArgs: Map<String, String>? = null,
        callback: (linkResult: LinkResult?, error: Throwable?) -> Unit
    ) {
        callback(null, IllegalStateException("KakaoTalk is not installed"))
    }

    companion object {
        val instance by lazy { LinkClient() }
    }
}
