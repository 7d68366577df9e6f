/*
 * Builds share-template arguments from the stored nickname and referral code plus an uploaded
 * image URL and a category. It then shares them through the Kakao app if sharing there is
 * available, or otherwise opens a web sharer page in a browser. The scope passed to invoke is
 * ignored.
 */
package com.melsanix.voca.lockscreen

import kotlinx.coroutines.CoroutineScope

import kotlinx.coroutines.flow.first
import android.content.ActivityNotFoundException
import android.content.Context
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent
import com.kakao.sdk.common.util.KakaoCustomTabsClient
import com.kakao.sdk.share.WebSharerClient
import com.kakao.sdk.share.model.ImageUploadResult
import com.melsanix.voca.inapp.post.KakaoShareCallback
import com.safedk.android.utils.Logger
import app.kakao.share.ShareClient
import app.prefs.UserRepository

class KakaoInviteCoroutine(
    private val repository: UserRepository,
    private val uploadResult: ImageUploadResult,
    private val category: String,
    private val context: Context
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = invite()
    suspend fun invite() {
        // first() suspends until each flow emits once; a null nickname becomes a fixed default
        // name and a null code becomes an empty string.
        val nickname = repository.nicknameFlow.first()
        val friendCode = repository.referralCdFlow.first()
        // The keys are the template's argument names, and THU carries the uploaded image's
        // original URL.
        val args = hashMapOf<String, String>(
            "THU" to uploadResult.infos.original.url,
            "nickname" to (nickname ?: "똑똑보카"),
            "friend_code" to (friendCode ?: ""),
            "category" to category
        )
        // Share through the installed app when possible, otherwise open the web sharer page
        if (ShareClient.instance.isKakaoTalkSharingAvailable(context)) {
            ShareClient.instance.shareCustom(
                context,
                100691L,
                args,
                KakaoShareCallback(context, 2)
            )
        } else {
            // The same template number as the app path is used, turned into a web sharer URL.
            val uri = WebSharerClient.instance.makeCustomUrl(100691L, args)
            // A successful open in the default browser returns at once; an
            // UnsupportedOperationException is swallowed so that the Custom Tabs attempt below
            // runs.
            try {
                KakaoCustomTabsClient.openWithDefault(context, uri)
                return
            } catch (e: UnsupportedOperationException) {
            }
            // If no activity handles the Custom Tab either, the exception is swallowed and nothing
            // is shown.
            try {
                val builder = CustomTabsIntent.Builder()
                builder.setShowTitle(true)
                builder.setUrlBarHidingEnabled(true)
                safedk_CustomTabsIntent_launchUrl_46a735ad316dd66561bc1347435a4f91(builder.build(), context, uri)
            } catch (e: ActivityNotFoundException) {
            }
        }
    }

    companion object {
        /**
         * Logs a debug line, does nothing for a null uri, and otherwise launches the Custom Tab.
         */
        @JvmStatic
        fun safedk_CustomTabsIntent_launchUrl_46a735ad316dd66561bc1347435a4f91(customTabsIntent: CustomTabsIntent, context: Context, uri: Uri?) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/browser/customtabs/CustomTabsIntent;->launchUrl(Landroid/content/Context;Landroid/net/Uri;)V");
            if (uri == null) {
                return;
            }
            customTabsIntent.launchUrl(context, uri);
        }
    }
}
