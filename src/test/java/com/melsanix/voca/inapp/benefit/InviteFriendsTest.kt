/*
 * Checks the invite flow from the benefit page for a signed-in user whose referral code is stored
 * before the activity starts. The test composes MainNavGraph at "BenefitPage", waits for the
 * config-driven offer text, then scrolls to and opens the invite card. Tapping the shown code must
 * put it on the clipboard. The text-message button must start an ACTION_SENDTO intent whose
 * "sms_body" ends with the code as the friend_code parameter.
 */
package com.melsanix.voca.inapp.benefit

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import androidx.activity.compose.setContent
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import app.navgraph.MainNavGraph
import app.prefs.UserRepository
import app.prefs.userInfoDataStore
import backend.SignedInRule
import com.melsanix.voca.inapp.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Inviting friends from the benefit page's invite card: the user's code copied, and sent by text message. */
@RunWith(RobolectricTestRunner::class)
class InviteFriendsTest {

    // The code the user-info sync stores.
    @get:Rule(order = 0)
    val signedIn = SignedInRule { runBlocking { UserRepository(context.userInfoDataStore).saveReferralCd("INVITE7") } }

    /**
     * Order 1 runs this rule inside the signed-in rule, so the referral code is already stored
     * when MainActivity starts.
     */
    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun theInviteCardOpensInvitingWhichCopiesAndTextsTheCode() {
        compose.runOnUiThread {
            compose.activity.setContent {
                val nav = rememberNavController()
                NavHost(nav, "BenefitPage", builder = MainNavGraph(nav, remember { mutableStateOf<Pair<String?, String?>>(null to null) }))
            }
        }
        // The offer text appears only once the page has loaded its config, so the test waits up to
        // 30 s for it before scrolling.
        compose.waitUntil(30_000) { compose.onAllNodes(hasText("최대 10캐시")).fetchSemanticsNodes().isNotEmpty() }
        // The card offers the config's invite cash.
        compose.onNode(hasScrollAction()).performScrollToNode(hasText("무제한 500캐시 받기"))
        compose.onNodeWithText("무제한 500캐시 받기").performClick()
        // The code appears on the screen the invite card opens. Its text is the value stored in
        // the rule's setup.
        compose.waitUntil(30_000) { compose.onAllNodes(hasText("INVITE7")).fetchSemanticsNodes().isNotEmpty() }

        compose.onNodeWithText("INVITE7").performClick()
        val clipboard = compose.activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The `!!` fails the test if nothing was copied. Only the first clip item is checked.
        assertEquals("INVITE7", clipboard.primaryClip!!.getItemAt(0).text)

        compose.onNodeWithText("문자로 초대하기").performClick()
        // This takes the intent started by the text-message button and removes it from the
        // recorded list.
        val sms = shadowOf(compose.activity).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, sms.action)
        // The check is on the end of the message body only, so the text before the friend_code
        // parameter may change.
        assertTrue(sms.getStringExtra("sms_body")!!.endsWith("friend_code=INVITE7"))
    }
}
