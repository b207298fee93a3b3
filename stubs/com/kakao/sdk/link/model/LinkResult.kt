// Stand-in for the Kakao SDK (com.kakao.sdk), which is not served here. Written from this app's
// callers (ContentsDetailActivity): only the members they use.
package com.kakao.sdk.link.model

import android.content.Intent

/**
 * The intent that opens KakaoTalk with the message.
 */
class LinkResult(val intent: Intent)
