// Stand-in for the Kakao SDK (com.kakao.sdk), which is not served here. Written from this app's
// callers (ContentsDetailActivity): only the members they use.
package com.kakao.sdk.template.model

/**
 * A message template that KakaoTalk or the web sharer can send.
 */
interface DefaultTemplate

/**
 * A feed message: one content block, an optional social line and buttons.
 */
data class FeedTemplate(
    val content: Content,
    val social: Social? = null,
    val buttons: List<Button>? = null,
    val objectType: String = "feed"
) : DefaultTemplate

data class Content(
    val title: String,
    val imageUrl: String,
    val link: Link,
    val description: String? = null
)

/**
 * Where a tap leads: web URLs, or the parameters handed to the app on Android / iOS.
 */
data class Link(
    val webUrl: String? = null,
    val mobileWebUrl: String? = null,
    val androidExecutionParams: Map<String, String>? = null,
    val iosExecutionParams: Map<String, String>? = null
)

data class Social(
    val likeCount: Int? = null,
    val commentCount: Int? = null,
    val sharedCount: Int? = null
)

data class Button(
    val title: String,
    val link: Link
)
