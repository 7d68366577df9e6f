package app.kakao.share

import android.content.Context
import android.content.Intent
import android.net.Uri

import com.kakao.sdk.share.KakaotalkShareIntentClient
import com.kakao.sdk.share.model.SharingResult

import java.util.HashMap

import network.RetrofitProvider

// 카카오톡 공유 클라이언트
// 메시지 규격 검증, 카카오톡 공유 가능 여부 확인
class ShareClient {
    @JvmField
    val shareApi: ShareApi = RetrofitProvider.kapi.value.create(ShareApi::class.java)

    @JvmField
    val kakaotalkShareIntentClient: KakaotalkShareIntentClient =
        KakaotalkShareIntentClient.instance

    // 앱 설치 여부 확인
    fun isKakaoTalkSharingAvailable(context: Context): Boolean {
        val intent = Intent(Intent.ACTION_VIEW, Uri.Builder().scheme("kakaolink").authority("send").build())
        // True only when some installed app resolves the intent; null resolve info means nothing
        // can handle it.
        return kakaotalkShareIntentClient.intentResolver.getResolveInfo(context, intent) != null
    }

    // 메시지 규격을 검증하고 결과를 콜백으로 전달
    fun shareCustom(context: Context, templateId: Long, templateArgs: HashMap<String, String>?, callback: (SharingResult?, Throwable?) -> Unit) {
        val call = shareApi.validateTemplate(templateId, templateArgs)
        call.enqueue(ValidationCallback(callback, this, context, null))
    }

    companion object {
        @JvmStatic
        val instance: ShareClient by lazy { ShareClient() }
    }
}
