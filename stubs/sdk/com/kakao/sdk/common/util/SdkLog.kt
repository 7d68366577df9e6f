// Stand-in for the Kakao SDK v2 (com.kakao.sdk:v2-common) class of the same name, which is not served here.
package com.kakao.sdk.common.util

import android.util.Log

/**
 * The SDK's log: writes each message to the Android log under the tag "KakaoSDK".
 */
class SdkLog {
    companion object {
        @JvmStatic
        fun i(msg: Any?) {
            Log.i(TAG, msg.toString())
        }

        @JvmStatic
        fun e(msg: Any?) {
            if (msg is Throwable) Log.e(TAG, msg.toString(), msg) else Log.e(TAG, msg.toString())
        }

        private const val TAG = "KakaoSDK"
    }
}
