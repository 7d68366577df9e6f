package app.kakao.share

import app.net.ApiCallback
import com.kakao.sdk.share.model.ImageUploadResult

/** Hands the answer of an image upload ([ShareApi.uploadImage]) to [callback]: the result, or the error. */
class ImageUploadCallback(
    private val callback: (ImageUploadResult?, Throwable?) -> Unit,
) : ApiCallback<ImageUploadResult>() {
    override fun onResult(result: ImageUploadResult?, error: Throwable?) {
        callback(result, error)
    }
}
