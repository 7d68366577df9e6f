/*
 * Shares a postcard once its short dynamic link is ready, with the share type choosing the method.
 * "link" opens the system chooser with a plain-text message that holds the sender name and the
 * short link. "kakao" builds template arguments from the gift, card id, friend code and user name.
 * It sends them through KakaoTalk sharing when available, and otherwise opens the web sharer URL
 * in a browser tab. Any other shareType does nothing.
 */
package com.melsanix.voca.inapp.post

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent
import androidx.compose.runtime.State
import com.google.firebase.dynamiclinks.ShortDynamicLink
import app.kakao.share.ShareClient
import com.kakao.sdk.share.WebSharerClient
import com.kakao.sdk.common.util.KakaoCustomTabsClient
import java.util.HashMap

internal class PostBoxShareClick(
    private val shareType: String,
    private val giftItem: String,
    private val cardId: Int,
    private val context: Context,
    private val userNameState: State<String>,
    private val friendCodeState: State<String>,
) : (ShortDynamicLink) -> Unit {
    override fun invoke(shortLink: ShortDynamicLink) {
        when (shareType) {
            "link" -> {
                val shareIntent: Intent = Intent().apply {
                    setAction("android.intent.action.SEND")
                    // The text joins the user name read at share time, a fixed message and the
                    // short link URI.
                    putExtra(
                        "android.intent.extra.TEXT",
                        userNameState.value +
                            " 님이 선물과 메시지를 보냈어요.\n\n친구의 마음이 담긴 선물과 카드 메시지는 단어친구 앱에서 나만 볼 수 있어요.\n\n" +
                            shortLink.shortLink,
                    )
                    setType("text/plain")
                }
                // A null chooser title leaves the system default title.
                context.startActivity(Intent.createChooser(shareIntent, null))
            }
            "kakao" -> {
                val templateArgs = HashMap<String, String>()
                templateArgs["THU"] = giftItem
                // Example: cardId 12 gives ep toyou_12, the same tag PostBoxActions puts on its
                // links.
                templateArgs["ep"] = "toyou_$cardId"
                templateArgs["friend_code"] = friendCodeState.value.toString()
                templateArgs["user_name"] = userNameState.value.toString()
                templateArgs["card_id"] = cardId.toString()
                // The result goes to KakaoShareCallback kind 0, which starts the returned intent.
                if (ShareClient.instance.isKakaoTalkSharingAvailable(context)) {
                    ShareClient.instance.shareCustom(
                        context,
                        101681L,
                        templateArgs,
                        callback = KakaoShareCallback(context, 0),
                    )
                } else {
                    // Without KakaoTalk the template is shared through the web sharer page.
                    val shareUrl: Uri = WebSharerClient.instance.makeCustomUrl(101681L, templateArgs)
                    // An UnsupportedOperationException here is swallowed, and the custom tab
                    // launch below runs only when this call throws.
                    try {
                        KakaoCustomTabsClient.openWithDefault(context, shareUrl)
                        return
                    } catch (_: UnsupportedOperationException) {
                    }
                    // Fallback custom tab shows the page title and hides the URL bar on scroll; if
                    // no activity can open it, the share ends without feedback.
                    try {
                        val builder = CustomTabsIntent.Builder()
                        builder.setShowTitle(true)
                        builder.setUrlBarHidingEnabled(true)
                        builder.build().launchUrl(context, shareUrl)
                    } catch (_: ActivityNotFoundException) {
                    }
                }
            }
        }
    }
}
