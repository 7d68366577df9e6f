// Stand-in for the Kakao SDK v2 (com.kakao.sdk:v2-common) class of the same name, which is not served here.
package com.kakao.sdk.common.util

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo

/**
 * Finds the installed app that would open an intent (KakaoTalk for the kakaolink scheme).
 */
class IntentResolveClient {
    /** The activity that resolves [intent], or null when no installed app handles it. */
    fun getResolveInfo(context: Context, intent: Intent): ResolveInfo? =
        context.packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY)

    companion object {
        @JvmStatic
        val instance: IntentResolveClient by lazy { IntentResolveClient() }
    }
}
