/*
 * Handles the result of a KakaoTalk share request. An error is logged. Otherwise a returned result
 * has its intent started from the stored context, and its warning and argument messages are
 * logged. Both callbackKind branches take the same steps.
 */
package com.melsanix.voca.inapp.post

import android.content.Context
import android.util.Log
import com.kakao.sdk.share.model.SharingResult

internal class KakaoShareCallback(
    private val context: Context,
    private val callbackKind: Int,
) : (SharingResult?, Throwable?) -> Unit {
    override fun invoke(sharingResult: SharingResult?, err: Throwable?) {
        when (callbackKind) {
            0 -> {
                // If both err and sharingResult are null, nothing happens.
                if (err != null) {
                    Log.e("kakaoShare", "카카오톡 공유 실패", err)
                } else if (sharingResult != null) {
                    Log.d("kakaoShare", "카카오톡 공유 성공 ${sharingResult.intent}")
                    // The intent is started only when the result carries one; the messages below
                    // are logged either way.
                    sharingResult.intent?.let(context::startActivity)
                    Log.w("kakaoShare", "Warning Msg: ${sharingResult.warningMsg}")
                    Log.w("kakaoShare", "Argument Msg: ${sharingResult.argumentMsg}")
                }
            }
            else -> {
                if (err != null) {
                    Log.e("kakaoShare", "카카오톡 공유 실패", err)
                } else if (sharingResult != null) {
                    Log.d("kakaoShare", "카카오톡 공유 성공 ${sharingResult.intent}")
                    sharingResult.intent?.let(context::startActivity)
                    Log.w("kakaoShare", "Warning Msg: ${sharingResult.warningMsg}")
                    Log.w("kakaoShare", "Argument Msg: ${sharingResult.argumentMsg}")
                }
            }
        }
    }
}
