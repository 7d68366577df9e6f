package app.kakao.share

import android.content.Context
import android.content.Intent
import android.net.Uri

import app.events.ShopEventSource

import java.util.HashMap

import retrofit2.Retrofit

// 카카오톡 공유 클라이언트
// 메시지 규격 검증, 카카오톡 공유 가능 여부 확인
class ShareClient {
    @JvmField
    val shareApi: ShareApi = (v8.a_2.c.value as Retrofit).create(ShareApi::class.java)

    @JvmField
    val kakaotalkShareIntentClient: KakaotalkShareIntentClient =
        KakaotalkShareIntentClient.instance.value as KakaotalkShareIntentClient

    // 앱 설치 여부 확인
    fun isKakaoLinkAvailable(context: Context): Boolean {
        // Returns false when no installed app resolves a view intent for the kakaolink scheme with
        // the send authority.
        val intent = Intent(Intent.ACTION_VIEW, Uri.Builder().scheme("kakaolink").authority("send").build())
        return kakaotalkShareIntentClient.intentResolver.getResolveInfo(context, intent) != null
    }

    companion object {
        /**
         * The default lazy is synchronized, so one ShareClient is built and shared.
         */
        @JvmField
        val shared = lazy(ShopEventSource.shareClientFactory)

        // 메시지 규격을 검증하고 결과를 콜백으로 전달
        @JvmStatic
        fun sendLink(client: ShareClient, context: Context, templateId: Long, templateArgs: HashMap<String, String>?, callback: Function2<*, *, *>) {
            val call = client.shareApi.validateTemplate(templateId, templateArgs)
            // enqueue returns immediately; the validation result reaches the callback later,
            // through ValidationCallback.
            call.enqueue(ValidationCallback(callback, client, context, null))
        }
    }
}
