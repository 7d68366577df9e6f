/*
 * Callback for the result of an image upload through the Kakao SDK. It logs a failure, or on
 * success launches KakaoInviteCoroutine in the given scope with the upload result.
 */
package com.melsanix.voca.lockscreen

import android.content.Context
import android.util.Log
import com.kakao.sdk.share.model.ImageUploadResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.prefs.UserRepository

class ShareImageHandler(
    private val scope: CoroutineScope,
    private val repository: UserRepository,
    private val imagePath: String,
    private val context: Context
) : (ImageUploadResult?, Throwable?) -> Unit {
    override fun invoke(p1: ImageUploadResult?, p2: Throwable?) {
        // An error wins even when a result is also present, and when both are null nothing
        // happens.
        if (p2 != null) {
            Log.e("share_kakao", "이미지 업로드 실패", p2)
        } else if (p1 != null) {
            scope.launch(block = KakaoInviteCoroutine(repository, p1, imagePath, context))
        }
    }
}
