// Stand-in for the Kakao SDK v2 (com.kakao.sdk:v2-common) class of the same name, which is not served here.
package com.kakao.sdk.common.util

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.content.pm.PackageManager
import android.net.Uri

/**
 * Opens a web page (such as the web share page) in the default browser.
 */
object KakaoCustomTabsClient {
    /**
     * Opens [uri] in the browser that handles it; throws [UnsupportedOperationException] when no
     * installed browser does. Returns no service connection.
     */
    @JvmStatic
    fun openWithDefault(context: Context, uri: Uri): ServiceConnection? {
        val intent = Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        val info = context.packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY)
            ?: throw UnsupportedOperationException("No browser supports custom tabs protocol on this device.")
        intent.component = ComponentName(info.activityInfo.packageName, info.activityInfo.name)
        context.startActivity(intent)
        return null
    }
}
