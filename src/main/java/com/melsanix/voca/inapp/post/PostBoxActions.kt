/*
 * Implements PostcardBridge for the post box screen, turning bridge calls into Compose state
 * writes, navigation and toasts. notiPageState writes the page type, and optionally visibility,
 * into shared MutableState that other UI reads. sendToPostcard builds a web link and an invite
 * link that both carry the card id, an ep tag and the friend code. It then requests a short
 * dynamic link and passes the result to PostBoxShareClick for the chosen share type.
 */
package com.melsanix.voca.inapp.post

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.reminder.ReminderHelper.createDynamicLink2 as actionToCreateDynamicLink
import com.google.firebase.dynamiclinks.ShortDynamicLink
import app.ops.TensorUtils.appendQueryParameters as buildUrl

public class PostBoxActions(
    private val friendCodeState: State<String>,
    private val context: Context,
    private val userNameState: State<String>,
    private val notiPageTypeState: MutableState<String>,
    private val notiVisibleState: MutableState<Boolean>,
    private val navController: NavController,
) : PostcardBridge {
    override fun notiPageState(pageType: String) {
        notiPageTypeState.value = pageType
    }

    override fun notiPageState(pageType: String, visible: Boolean) {
        notiPageTypeState.value = pageType
        notiVisibleState.value = visible
    }

    override fun goToCashHistoryPage() {
        // Navigation runs in a new Main-dispatcher scope, so navigate is called on the main thread
        // whatever thread invoked the bridge.
        CoroutineScope(Dispatchers.Main).launch { navController.navigate("CashHistory") }
    }

    override fun goToReceivePostcardPage() {
        // Duration 0 is Toast.LENGTH_SHORT.
        Toast.makeText(context, "goToReceivePostcardPage", 0).show()
    }

    override fun sendToPostcard(
        type: String,
        postcardId: Int,
        message: String,
        giftItem: String,
    ) {
        // Example: postcardId 12 gives card_id=12 and ep=toyou_12 on both links; the friend code
        // is read from state at call time.
        val webLink: String = buildUrl(
            "https://www.wordfriend.example/",
            ("card_id" to postcardId.toString()),
            ("ep" to "toyou_$postcardId"),
            ("friend_code" to friendCodeState.value),
        )
        val dynamicLink: String = buildUrl(
            "https://to-you.event-wordfriend.example/invite",
            ("card_id" to postcardId.toString()),
            ("ep" to "toyou_$postcardId"),
            ("friend_code" to friendCodeState.value),
        )
        val shareAction = PostBoxShareClick(type, giftItem, postcardId, context, userNameState, friendCodeState)
        // The completion lambda casts its argument to ShortDynamicLink before handing it to
        // shareAction, so the callback must deliver that type.
        actionToCreateDynamicLink(
            "단어친구는 사랑을 싣고-",
            webLink,
            giftItem,
            dynamicLink,
            "여기를 눌러 선물과 카드를 확인하세요.",
            true,
            { shareAction(it as ShortDynamicLink) },
        )
    }

    override fun sendToPostcardResult() {
        Toast.makeText(context, "답장 보내기가 완료 되었습니다.", 0).show()
    }

    override fun showAlertMessage(message: String) {
        Toast.makeText(context, message, 0).show()
    }
}
