package app.kakao.share

import android.content.Context
import app.net.ApiCallback
import com.kakao.sdk.share.model.SharingResult
import com.kakao.sdk.share.model.ValidationResult

/**
 * Receives the template check of [ShareClient.shareCustom] and hands [callback] either the error
 * or the KakaoTalk share intent built from the checked template.
 */
class ValidationCallback(
    private val callback: (SharingResult?, Throwable?) -> Unit,
    private val client: ShareClient,
    private val context: Context,
    private val serverCallbackArgs: Map<String, String>?,
) : ApiCallback<ValidationResult>() {
    override fun onResult(result: ValidationResult?, error: Throwable?) {
        if (error != null) {
            callback(null, error)
            return
        }
        try {
            callback(client.kakaotalkShareIntentClient.sharingResultFromResponse(context, result!!, serverCallbackArgs), null)
        } catch (e: Throwable) {
            callback(null, e)
        }
    }
}
