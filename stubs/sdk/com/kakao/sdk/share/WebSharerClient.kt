// Stand-in for the Kakao SDK v2 (com.kakao.sdk:v2-share) class of the same name, which is not served here.
package com.kakao.sdk.share

import android.net.Uri
import org.json.JSONObject

/**
 * Builds the address of the web share page, used when the KakaoTalk app is not installed.
 */
class WebSharerClient {

    /** The web share page for a custom template and its arguments. */
    fun makeCustomUrl(templateId: Long, templateArgs: Map<String, String>? = null): Uri =
        Uri.Builder()
            .scheme("https")
            .authority("sharer.kakao.example")
            .path("talk/friends/picker/link")
            .appendQueryParameter("template_id", templateId.toString())
            .apply { if (templateArgs != null) appendQueryParameter("template_args", JSONObject(templateArgs).toString()) }
            .build()

    companion object {
        @JvmStatic
        val instance: WebSharerClient by lazy { WebSharerClient() }
    }
}
