/*
 * Builds the Kakao template arguments for a friend invite from the banner config and the friend
 * code. When KakaoTalk sharing is available it shares them there. Otherwise it opens the web
 * sharer link for the same template, first through Kakao's default custom tab and, if that is
 * unsupported, through a plain custom tab. first must be a Context, second a State<BannerConfig?>
 * and third a State<String?>. The click is logged to Firebase Analytics after either path.
 */
package app.fortune

import com.kakao.sdk.common.util.KakaoCustomTabsClient
import android.content.ActivityNotFoundException
import android.content.Context
import android.net.Uri
import android.os.Bundle
import androidx.browser.customtabs.CustomTabsIntent
import androidx.compose.runtime.State
import util.CashFormatter as Formats
import com.google.firebase.analytics.FirebaseAnalytics
import com.melsanix.data.config.BannerConfig
import com.melsanix.voca.inapp.post.KakaoShareCallback as ShareCallback
import app.kakao.share.ShareClient
import com.kakao.sdk.share.WebSharerClient
import com.safedk.android.utils.Logger
import java.util.HashMap
import kotlinx.coroutines.launch

/**
 * Shares the friend invite through Kakao, or opens its link in a custom tab, and logs the click.
 */
class FriendInviteShareAction(private val first: Any?, private val second: Any?, private val third: Any?) : Function0<Any> {
    override fun invoke(): Any {
        val items = HashMap<String, String>()
        // Falls back to 500 when the config, its friend section or the cash is null. The number is
        // formatted through CashFormatter.decimalFormat.
        items["invite_cash"] = Formats.decimalFormat.format((second as State<BannerConfig?>).value?.friend_conf?.friendInviteCash ?: 500).toString()
        items["friend_code"] = java.lang.String.valueOf((third as State<String?>).value)
        // The same friend code fills both template keys.
        items["market_friend_code"] = java.lang.String.valueOf((third as State<String?>).value)


        // When the check passes, the items map is handed to shareCustom. Otherwise a link for
        // the same id 97766 and the same items is built and opened instead.
        if (ShareClient.instance.isKakaoTalkSharingAvailable(first as Context)) {
            ShareClient.instance.shareCustom(first, 97766, items, ShareCallback(first, 1))

        } else {

            var url = WebSharerClient.instance.makeCustomUrl(97766, items)
            // Set only when openWithDefault returns without UnsupportedOperationException; it
            // gates the second attempt.
            var opened = false
            try {
                KakaoCustomTabsClient.openWithDefault(first, url)
                opened = true
            } catch (e: UnsupportedOperationException) {
            }

            try {
                val intent: CustomTabsIntent = CustomTabsIntent.Builder().setShowTitle(true).setUrlBarHidingEnabled(true).build()

                // A missing browser raises ActivityNotFoundException, which is swallowed, so the
                // share then opens nothing while the event is still logged.
                if (!opened) safedk_CustomTabsIntent_launchUrl_46a735ad316dd66561bc1347435a4f91(intent, first, url)

            } catch (e: ActivityNotFoundException) {
            }
        }

        //  친구 초대 공유하기
        FirebaseAnalytics.getInstance(first).logEvent("click_friend", Bundle().apply {
            putString("invite_list", "share_kakao")
        })
        return Unit
    }
    companion object {
        @JvmStatic
        fun safedk_CustomTabsIntent_launchUrl_46a735ad316dd66561bc1347435a4f91(p0: CustomTabsIntent, p1: Context, p2: Uri?) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/browser/customtabs/CustomTabsIntent;->launchUrl(Landroid/content/Context;Landroid/net/Uri;)V");
            if (p2 == null) return
            p0.launchUrl(p1, p2)
        }
    }
}
