// Stand-in for the Kakao SDK v2 (com.kakao.sdk:v2-share) class of the same name, which is not served here.
package com.kakao.sdk.share

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.google.gson.JsonObject
import com.kakao.sdk.common.util.IntentResolveClient
import com.kakao.sdk.share.model.SharingResult
import com.kakao.sdk.share.model.ValidationResult
import org.json.JSONObject

/**
 * Turns a checked share template into the intent that opens the KakaoTalk share.
 */
class KakaotalkShareIntentClient(val intentResolver: IntentResolveClient = IntentResolveClient.instance) {

    /** The share intent for [response]'s template (kakaolink://send), with its warnings. */
    fun sharingResultFromResponse(
        context: Context,
        response: ValidationResult,
        serverCallbackArgs: Map<String, String>?,
    ): SharingResult {
        val uri = Uri.Builder().scheme("kakaolink").authority("send")
            .appendQueryParameter("linkver", "4.0")
            .appendQueryParameter("template_id", response.templateId.toString())
            .appendQueryParameter("template_args", response.templateArgs?.toString() ?: "{}")
            .appendQueryParameter("template_json", response.templateMsg.toString())
            .apply { if (serverCallbackArgs != null) appendQueryParameter("lcba", JSONObject(serverCallbackArgs).toString()) }
            .build()
        val intent = Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        return SharingResult(intent, toMap(response.warningMsg), toMap(response.argumentMsg))
    }

    private fun toMap(json: JsonObject): Map<String, String> =
        json.entrySet().associate { it.key to it.value.toString() }

    companion object {
        @JvmStatic
        val instance: KakaotalkShareIntentClient by lazy { KakaotalkShareIntentClient() }
    }
}
