// Stand-in for the Kakao SDK (com.kakao.sdk), which is not served here. Written from this app's
// callers (ContentsDetailActivity): only the members they use.
package com.kakao.sdk.link

import android.net.Uri
import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import com.kakao.sdk.template.model.DefaultTemplate

/**
 * Builds the address of the Kakao web sharer for a template, for use when KakaoTalk is absent.
 */
class WebSharerClient {

    /**
     * https://sharer.kakao.com/talk/friends/picker/link with the template as JSON in
     * validation_params and the server callback arguments as JSON in lcba.
     */
    fun defaultTemplateUri(defaultTemplate: DefaultTemplate, serverCallbackArgs: Map<String, String>? = null): Uri {
        val gson = GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create()
        val builder = Uri.Builder()
            .scheme("https")
            .authority(SHARER_AUTHORITY)
            .path(SHARER_PATH)
            .appendQueryParameter("validation_action", "default")
            .appendQueryParameter("validation_params", gson.toJson(defaultTemplate))
        serverCallbackArgs?.let { builder.appendQueryParameter("lcba", gson.toJson(it)) }
        return builder.build()
    }

    companion object {
        private const val SHARER_AUTHORITY = "sharer.kakao.com"
        private const val SHARER_PATH = "talk/friends/picker/link"

        val instance by lazy { WebSharerClient() }
    }
}
